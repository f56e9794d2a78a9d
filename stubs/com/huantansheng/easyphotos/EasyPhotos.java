/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), a photo picker and puzzle library that no
 * registry here serves. createAlbum gives the picker stand-in (builder/AlbumBuilder);
 * startPuzzleWithPhotos joins the photos into one picture, a grid of square cells, writes it as
 * <dir>/<name>.jpg and hands it to the callback on the main thread (onCancel if it fails).
 */
package com.huantansheng.easyphotos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class EasyPhotos {

    private static final int PUZZLE_WIDTH = 1080;

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera,
                                           boolean useWidth, ImageEngine imageEngine) {
        // isShowCamera and useWidth are ignored, so this picker never offers a camera, unlike
        // EasyPhotos, which shows one when isShowCamera is true.
        return new AlbumBuilder(activity, imageEngine);
    }

    public static void startPuzzleWithPhotos(final FragmentActivity activity, final ArrayList<Photo> photos,
                                             final String puzzleSaveDirPath, final String puzzleSaveNamePrefix,
                                             boolean replaceCustom, final ImageEngine imageEngine,
                                             final PuzzleCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Unlike EasyPhotos, which opens its puzzle editor so the user can arrange the pictures,
        // the stub builds a fixed grid by itself on a background thread, and replaceCustom is
        // ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Photo result = puzzle(activity, photos, puzzleSaveDirPath, puzzleSaveNamePrefix, imageEngine);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                }
            }
        }).start();
    }

    private static Photo puzzle(FragmentActivity activity, ArrayList<Photo> photos, String dirPath,
                                String name, ImageEngine imageEngine) throws Exception {
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = (photos.size() + columns - 1) / columns;
        int cell = PUZZLE_WIDTH / columns;
        Bitmap puzzle = Bitmap.createBitmap(columns * cell, rows * cell, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(puzzle);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap bitmap = imageEngine.getCacheBitmap(activity, photos.get(i).uri, cell, cell);
            // The middle square of each picture fills its cell.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            int left = (bitmap.getWidth() - side) / 2;
            int top = (bitmap.getHeight() - side) / 2;
            int x = i % columns * cell;
            int y = i / columns * cell;
            canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side),
                    new Rect(x, y, x + cell, y + cell), null);
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            puzzle.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath());
    }
}
