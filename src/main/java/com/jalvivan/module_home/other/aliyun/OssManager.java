package com.jalvivan.module_home.other.aliyun;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.utils.OssListener;

import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files to the object store (OSS) and answers the URL that serves each one.
 *
 * The store's address is the setting oss_endpoint (a string resource, or the system property of that
 * name when set); an object is put to and served from that address plus its name.
 */
public class OssManager {

    /**
     * Null until init runs; getInstance returns it as is.
     */
    private static OssManager sInstance;

    private final String endpoint;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OssManager(String endpoint) {
        this.endpoint = endpoint;
    }

    public static void init(Context context) {
        // The resource is read even when the property is set, so it must exist.
        sInstance = new OssManager(System.getProperty("oss_endpoint", context.getString(R.string.oss_endpoint)));
    }

    public static OssManager getInstance() {
        return sInstance;
    }

    /**
     * The file is read before this returns, so it may be overwritten at once; the listener hears
     * onStart, then onSuccess with the URL or onFailed.
     */
    public void getOssUrl(String path, OssListener listener) {
        // Runs on the main thread, as do all listener calls here.
        handler.post(listener::onStart);
        // Read on the caller's thread, so a large file blocks that thread.
        byte[] bytes = FileIOUtils.readFile2BytesByStream(path);
        if (bytes == null) {
            handler.post(() -> listener.onFailed("文件读取失败"));
            return;
        }
        String ext = FileUtils.getFileExtension(path);
        // Each upload gets a random name: photo.jpg becomes <uuid>.jpg, and a file without an
        // extension becomes just <uuid>.
        String fileName = UUID.randomUUID() + (ext.isEmpty() ? "" : "." + ext);
        // Plain concatenation, so endpoint must end with its own separator.
        String url = endpoint + fileName;
        new Thread(() -> {
            Request request = new Request.Builder().url(url).put(RequestBody.create(bytes, null)).build();
            // try-with-resources closes the response on every path.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    handler.post(() -> listener.onSuccess(url, fileName));
                } else {
                    handler.post(() -> listener.onFailed("上传失败(" + response.code() + ")"));
                }
            } catch (Exception e) {
                handler.post(() -> listener.onFailed(e.getMessage()));
            }
        }).start();
    }
}
