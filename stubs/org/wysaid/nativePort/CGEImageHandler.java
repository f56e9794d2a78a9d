/*
 * Stand-in for gpuimage-plus's CGEImageHandler (org.wysaid), the native image handler of
 * ImageGLSurfaceView. It keeps the address of the filter set on it; the stand-in renders no
 * native filter, so processing leaves the picture as it is.
 */
package org.wysaid.nativePort;

public class CGEImageHandler {

    private long mFilterAddress;

    public void setFilterWithAddres(long address) {
        mFilterAddress = address;
    }

    public void processFilters() {
    }
}
