/*
 * Home screen with a horizontal banner strip that advances by itself, plus entry points to photo
 * editing, settings, the camera house screen and the system camera. A Timer started in initView
 * moves selectPosition every five seconds on its own thread and posts message 0 to mHandler, which
 * scrolls the RecyclerView on the main thread. initData supplies three banner images, and the
 * touch listener swallows swipes so only the timer moves the strip. toCamera requests permissions,
 * creates a timestamped file under DCIM and launches the capture intent with request code 1, and
 * onActivityResult checks that file. An Integer event of 0 also runs toCamera.
 */
package com.jalvivan.module_home.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_statistics.UmEventUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity;
import com.jalvivan.module_home.adapter.BannerAdapter;
import com.jalvivan.module_home.databinding.ActivityMain2Binding;
import com.jalvivan.module_home.utils.PermissionUtil;
import com.jalvivan.module_home.utils.YiUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wellemex.libcore.base.BaseCommonActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity2 extends BaseCommonActivity<ActivityMain2Binding> {

    private BannerAdapter mAdapter;
    private LinearLayoutManager mManager;
    private Timer mTimer = new Timer();
    /**
     * Index of the banner being shown; written by the timer thread and read by the handler on the
     * main thread.
     */
    private int selectPosition = 0;

    private TimerTask mTimerTask;

    /**
     * Created while the activity is constructed, so it runs on the main looper and its callback
     * may touch views even though the timer posts from another thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                // Wrapping back to 0 jumps there at once instead of smooth-scrolling back across
                // every item; the other positions animate.
                if (selectPosition == 0) {
                    mBinding.recycler.scrollToPosition(selectPosition);
                } else {
                    mBinding.recycler.smoothScrollToPosition(selectPosition);
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing by default.
            return false;
        }
    });

    @Override
    public void initView() {
        super.initView();
        UmEventUtils.onEvent("home_page");
        mBinding.setView(this);

        mAdapter = new BannerAdapter();
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.recycler.setLayoutManager(mManager);
        mBinding.recycler.setAdapter(mAdapter);

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // With three banners the sequence is 0, 1, 2, 0: at 2 the test selectPosition > 1
                // resets to 0, otherwise one is added.
                if (selectPosition > 1) selectPosition = 0;
                else selectPosition += 1;
                mHandler.sendEmptyMessage(0);
            }
        };
        // First tick after 5000 ms, then every 5000 ms until onDestroy cancels the timer.
        mTimer.schedule(mTimerTask, 5000, 5000);
    }

    public void onClickOfEdit() {
        UmEventUtils.onEvent("pic_edit");
        SelectPhotoActivity.startOfPictureEdit(MainActivity2.this);
    }

    public void onSetting() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    public void goToCameraHouse() {
        Intent intent = new Intent(this, CameraHouseActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Three entries, matching the wrap-around after index 2 in the timer task.
        List<Integer> lists = new ArrayList<>();
        lists.add(R.mipmap.banner1);
        lists.add(R.mipmap.banner2);
        lists.add(R.mipmap.banner3);
        mAdapter.setList(lists);
    }

    /**
     * Target file of the current capture; set in toCamera and checked when the result comes back.
     */
    private File file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both capture paths; the toast depends only on the file
        // existing on disk at this point, not on resultCode.
        if (requestCode == 1 && file != null && file.exists()) {
            ToastUtils.showLong("图片保存成功");
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Consuming every touch event blocks manual scrolling, so only the timer moves the
        // banners.
        mBinding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    public void toCamera() {
        UmEventUtils.onEvent("photograph_page");

        // Only a granted CAMERA permission matters below; the storage permissions may be denied
        // and the capture still goes ahead.
        PermissionUtil.requestPermissions(getFragmentActivity(),
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA},
                new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (grantedList.contains(CAMERA)) {
                            // The name is the current timestamp plus .PNG, inside a DCIM subfolder
                            // named after the app.
                            file = new File(YiUtils.getPath("/DCIM/" + AppUtils.getAppName()),
                                    YiUtils.getCurrentTimeStamp() + ".PNG");
                            if (Build.VERSION.SDK_INT >= 24) {
                                takePhotoBiggerThan7(file.getAbsolutePath());
                            } else {
                                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri contentUri = Uri.fromFile(file);
                                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                                getFragmentActivity().startActivityForResult(mIntent, 1);
                            }
                        } else {
                            ToastUtils.showLong("未给予权限");
                        }
                    }
                });
    }

    /**
     * Inserts a MediaStore row whose data column points at filePath, then asks the camera app to
     * write into that row's URI, granting it read and write access to it. If the insert returns
     * null, the intent still launches without EXTRA_OUTPUT. Any exception is printed and reported
     * with a toast.
     */
    private void takePhotoBiggerThan7(String filePath) {
        try {
            ContentValues contentValues = new ContentValues(1);
            // These keys are the MediaStore MIME type and data columns.
            contentValues.put("mime_type", "image/jpg");
            contentValues.put("_data", filePath);
            Uri contentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (contentUri != null) {
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            }
            // Same request code 1 as the older path, so onActivityResult handles both alike.
            startActivityForResult(mIntent, 1);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("打开相机失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner timer runs for the activity's whole life and stops with it.
        mTimer.cancel();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Integer code) {
        // Posting 0 starts the camera flow exactly as the toCamera button handler would.
        if (code == 0) {
            toCamera();
        }
    }
}
