/*
 * Adapts Glide to the EasyPhotos image-engine interface through one shared instance. loadPhoto
 * starts an asynchronous load of the uri into the view, while getCacheBitmap waits for a decoded
 * bitmap.
 */
package com.jalvivan.module_home.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Loads EasyPhotos' pictures with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // submit(width, height).get() blocks the calling thread until the decode at the requested
        // size finishes, or throws its failure to the caller.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
