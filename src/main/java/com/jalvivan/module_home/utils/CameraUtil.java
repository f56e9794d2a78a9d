/*
 * Captures a photo with the system camera into a new file of the app's picture folder and reports
 * it to a listener. registeredOnActivityCreate registers the result callback and returns the
 * launcher. startCamera asks for the camera permission, creates the target file, shares it through
 * a FileProvider, and starts the capture with that launcher. Between the two steps the target file
 * lives in the static sPhotoFile, so the callback reads whichever file the latest launch set.
 */
package com.jalvivan.module_home.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.io.File;

/**
 * Takes a photo with the system camera into a new file of the app's picture folder.
 */
public class CameraUtil {

    public interface OnCameraListener {
        void onSelected(File file);

        void onError(String details);
    }

    /**
     * The file the running capture writes to.
     */
    private static File sPhotoFile;

    /**
     * Must run before the activity is started; the listener gets the photo once the camera
     * returns with one.
     */
    public static ActivityResultLauncher<Intent> registeredOnActivityCreate(FragmentActivity activity, OnCameraListener listener) {
        return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A result counts only if the camera returned RESULT_OK and the file now exists; a
            // cancelled capture leads to no listener call.
            if (result.getResultCode() == Activity.RESULT_OK && sPhotoFile != null && sPhotoFile.exists()) {
                listener.onSelected(sPhotoFile);
            }
        });
    }

    public static void startCamera(ActivityResultLauncher<Intent> launcher, FragmentActivity activity, OnCameraListener listener) {
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                listener.onError("未给予相机权限");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Naming the file by the current time in milliseconds gives each capture a fresh file
            // in the picture folder.
            File file = new File(FileUtils.INSTANCE.getPicturePath(), System.currentTimeMillis() + ".jpg");
            // The authority must match a FileProvider declared as the package name plus
            // .fileprovider, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write into the content URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Set before launching so the result callback finds the file the camera writes to.
            sPhotoFile = file;
            try {
                launcher.launch(intent);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed activity handles the capture intent.
                listener.onError("没有可用的相机");
            }
        });
    }
}
