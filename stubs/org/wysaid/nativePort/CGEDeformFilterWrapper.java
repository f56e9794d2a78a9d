/*
 * Stand-in for gpuimage-plus's CGEDeformFilterWrapper (org.wysaid), a native mesh-warp filter.
 * It renders no warp: it counts the deforms applied as its mesh state and keeps the pushed steps,
 * so undo, redo, canUndo and canRedo follow the history as the native filter's do.
 */
package org.wysaid.nativePort;

import java.util.ArrayList;
import java.util.List;

public class CGEDeformFilterWrapper {

    private static long sLastAddress = 0;

    private final long mAddress;
    /** stands for the mesh: how many deforms have been applied */
    private int mMesh = 0;
    private final List<Integer> mSteps = new ArrayList<>();
    private int mStepIndex = -1;
    private int mUndoSteps = 0;

    private CGEDeformFilterWrapper() {
        synchronized (CGEDeformFilterWrapper.class) {
            mAddress = ++sLastAddress;
        }
    }

    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper();
    }

    public long getNativeAddress() {
        return mAddress;
    }

    public void setUndoSteps(int steps) {
        mUndoSteps = steps;
    }

    public void bloatDeform(float x, float y, float width, float height, float radius, float intensity) {
        mMesh++;
    }

    public void wrinkleDeform(float x, float y, float width, float height, float radius, float intensity) {
        mMesh++;
    }

    public void restoreWithPoint(float x, float y, float width, float height, float radius, float intensity) {
        mMesh++;
    }

    public void forwardDeform(float startX, float startY, float endX, float endY, float width, float height,
                              float radius, float intensity) {
        mMesh++;
    }

    /** Records the current mesh; steps that were undone are dropped. */
    public void pushDeformStep() {
        while (mSteps.size() > mStepIndex + 1) {
            mSteps.remove(mSteps.size() - 1);
        }
        mSteps.add(mMesh);
        // The first step is the state the undo steps go back to.
        if (mSteps.size() > mUndoSteps + 1) {
            mSteps.remove(0);
        }
        mStepIndex = mSteps.size() - 1;
    }

    public boolean canUndo() {
        return mStepIndex > 0;
    }

    public boolean canRedo() {
        return mStepIndex < mSteps.size() - 1;
    }

    public void undo() {
        if (canUndo()) {
            mMesh = mSteps.get(--mStepIndex);
        }
    }

    public void redo() {
        if (canRedo()) {
            mMesh = mSteps.get(++mStepIndex);
        }
    }

    public void release(boolean withFilter) {
        mSteps.clear();
        mStepIndex = -1;
    }
}
