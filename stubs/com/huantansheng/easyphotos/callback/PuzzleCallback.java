/*
 * Stand-in for EasyPhotos' PuzzleCallback (com.huantansheng.easyphotos, not served here): the
 * finished puzzle, or onCancel when none was made.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

public abstract class PuzzleCallback {

    public abstract void onResult(Photo photo);

    public void onCancel() {
    }
}
