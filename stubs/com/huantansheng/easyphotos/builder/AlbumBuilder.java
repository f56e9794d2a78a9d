/*
 * Stand-in for EasyPhotos' album builder (com.huantansheng.easyphotos, a photo picker that no
 * registry here serves): start() opens a small picker dialog over the device's images
 * (MediaStore, newest first); tapping a picture selects or unselects it, up to the count;
 * 完成 returns the chosen photos, 取消 or back calls onCancel.
 */
package com.huantansheng.easyphotos.builder;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {

    private final FragmentActivity mActivity;
    private final ImageEngine mImageEngine;
    private int mCount = 1;
    private String mFileProviderAuthority;

    public AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
        mActivity = activity;
        mImageEngine = imageEngine;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    /** Kept for the camera, which this picker does not offer. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        mFileProviderAuthority = authority;
        return this;
    }

    private List<Photo> queryPhotos() {
        List<Photo> photos = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        try (Cursor cursor = mActivity.getContentResolver().query(images, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(images, cursor.getLong(0));
                photos.add(new Photo(cursor.getString(1), uri, cursor.getString(2)));
            }
        }
        return photos;
    }

    /**
     * Unlike EasyPhotos, which opens its own album screen with folders and a camera entry, the
     * stub shows one AlertDialog grid of every image MediaStore lists, with no folders and no
     * camera.
     */
    public void start(final SelectCallback callback) {
        final List<Photo> photos = queryPhotos();
        final ArrayList<Photo> selected = new ArrayList<>();
        final int size = mActivity.getResources().getDisplayMetrics().widthPixels / 4;

        final GridView grid = new GridView(mActivity);
        grid.setNumColumns(4);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mActivity);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Photo photo = photos.get(position);
                mImageEngine.loadPhoto(mActivity, photo.uri, image);
                // Chosen pictures are dimmed.
                image.setAlpha(selected.contains(photo) ? 0.4f : 1f);
                return image;
            }
        };
        grid.setAdapter(adapter);

        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(title(0))
                .setView(grid)
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (selected.isEmpty()) {
                            callback.onCancel();
                        } else {
                            // isOriginal is always false, as this picker has no original-picture
                            // option, unlike EasyPhotos' album.
                            callback.onResult(selected, false);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        callback.onCancel();
                    }
                })
                .create();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Photo photo = photos.get(position);
                if (selected.contains(photo)) {
                    selected.remove(photo);
                } else if (selected.size() < mCount) {
                    selected.add(photo);
                }
                dialog.setTitle(title(selected.size()));
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    private String title(int chosen) {
        return "选择图片 " + chosen + "/" + mCount;
    }
}
