package com.jalvivan.module_home.utils;

/** Progress of an upload to the object store, reported on the main thread. */
public interface OssListener {

    void onStart();

    void onSuccess(String url, String fileName);

    void onFailed(String message);
}
