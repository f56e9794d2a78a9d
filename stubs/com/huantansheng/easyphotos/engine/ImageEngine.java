/*
 * Stand-in for EasyPhotos' image-engine interface (com.huantansheng.easyphotos, a photo picker and
 * puzzle library that no registry here serves): how the picker stand-in loads its thumbnails and
 * the puzzle stand-in its pictures. The app's GlideEngine implements it.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Unlike EasyPhotos' own engine, no GIF-loading methods are declared here.
 */
public interface ImageEngine {

    /** Shows the picture at uri in imageView. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** The picture at uri at about width x height; called off the main thread. */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
