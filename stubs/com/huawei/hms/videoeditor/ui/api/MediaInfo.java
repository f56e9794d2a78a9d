/*
 * Stand-in for the Huawei video editor kit's com.huawei.hms.videoeditor.ui.api.MediaInfo: the
 * exported video.
 */
package com.huawei.hms.videoeditor.ui.api;

public class MediaInfo {

    private final String mediaPath;

    public MediaInfo(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }
}
