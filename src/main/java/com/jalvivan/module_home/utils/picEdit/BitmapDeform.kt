/*
 * Loads a bitmap from the in-memory cache, shows it in a GL image view inside a given container,
 * and lets touch drags warp it with a native deform filter. showToLayout must run first: it
 * attaches the view and, once the GL surface exists, creates the deform wrapper on the GL thread
 * and installs it as the view's filter, so touches do nothing until then. Each move event applies
 * the selected deform, lifting the finger records an undo step, and undo, redo and touch end
 * report can-undo and can-redo flags to the listener on the main thread. save writes the rendered
 * result back under the same cache key.
 */
package com.jalvivan.module_home.utils.picEdit

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import org.wysaid.nativePort.CGEDeformFilterWrapper
import org.wysaid.view.ImageGLSurfaceView

/**
 * One editing session for the bitmap stored under originalBitmapCacheKey; the same key is read
 * when showing and overwritten when saving.
 */
class BitmapDeform(
    //上下文
    var context: Context,
    //BitmapDeform加载的bitmap key
    private var originalBitmapCacheKey: String,
) {

    /**
     * Single listener slot that addChangeListener replaces; it receives (canUndo, canRedo).
     */
    private var onChange: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Moves listener calls from the GL thread onto the main thread.
     */
    private val handle: Handler by lazy { Handler(Looper.getMainLooper()) }

    enum class DeformMode {
        //还原
        Restore,

        //前推
        Forward,

        //膨胀
        Bloat,

        //收缩
        Wrinkle
    }

    /**
     * Created on the GL thread after the surface exists and set to null by onPause, so every use
     * is null-checked because touches can arrive before or after it exists.
     */
    private var mDeformWrapper: CGEDeformFilterWrapper? = null
    /**
     * Fixed brush radius passed with every deform call, alongside the viewport size.
     */
    private val mTouchRadius = 200.0f
    private var mTouchIntensity = 0.1f
    /**
     * Forward is only the starting mode: setFunctionAndIntensity picks only Bloat or Wrinkle, and
     * Restore is never selected in this class.
     */
    private var mDeformMode = DeformMode.Forward

    private val imageGLSurfaceView = ImageGLSurfaceView(context, null)

    fun showToLayout(frameLayout: FrameLayout) {
        val bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(originalBitmapCacheKey)
        imageGLSurfaceView.setOnTouchListener(mTouchListener)
        imageGLSurfaceView.setSurfaceCreatedCallback(object : ImageGLSurfaceView.OnSurfaceCreatedCallback {
            override fun surfaceCreated() {
                imageGLSurfaceView.setImageBitmap(bitmap)
                imageGLSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)

                // Runs on the GL thread, where the native filter must be created.
                imageGLSurfaceView.queueEvent {
                    var w = bitmap.width
                    var h = bitmap.height
                    val maxLength = 1280.0f
                    // Fits the longer side into 1280. For a 4000x3000 image the scale is min(0.32,
                    // 0.4267) = 0.32, giving 1280x960. A 1000x800 image gets 1.28 and keeps its
                    // size, because only shrinking is applied.
                    val scale = (maxLength / w).coerceAtMost(maxLength / h)
                    if (scale < 1.0) {
                        w = (w * scale).toInt()
                        h = (h * scale).toInt()
                    }

                    // Up to 200 undo steps are kept. The filter is installed below only if create
                    // returned a wrapper.
                    mDeformWrapper = CGEDeformFilterWrapper.create(w, h, 10.0f)
                    mDeformWrapper?.setUndoSteps(200)

                    if (mDeformWrapper != null) {
                        imageGLSurfaceView.imageHandler.apply {
                            //把 CGEDeformFilterWrapper 设置给 imageHandler
                            setFilterWithAddres(mDeformWrapper!!.nativeAddress)
                            // Renders the image once through the newly set filter.
                            processFilters()
                        }
                    }
                }
            }
        })

        // Starts at full size so the next layout pass measures the whole available area.
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Width-to-height ratio of the source image. At least the container's measured ratio means
        // the picture is as wide in aspect or wider, so the frame fits the available width.
        val whSc: Float = bitmap.width.toFloat() / bitmap.height
        // Posted so it runs after layout, when the measured sizes are valid.
        frameLayout.post {
            // Example: a 1000x500 image (ratio 2.0) in a 1080x1920 container (ratio 0.5625) takes
            // this branch and gets a 1080x540 frame.
            if (whSc >= frameLayout.measuredWidth.toFloat() / frameLayout.measuredHeight) {
                val layoutParams =
                    FrameLayout.LayoutParams(
                        frameLayout.measuredWidth,
                        (frameLayout.measuredWidth.toFloat() * bitmap.height / bitmap.width).toInt()
                    )
                layoutParams.gravity = Gravity.CENTER
                frameLayout.layoutParams = layoutParams
            } else {
                // For a narrower image, the frame first fills the height with a wrapped width.
                // After another layout pass, the width is set from the measured height: a 500x1000
                // image in a 1080x1000 container becomes 500x1000.
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams.gravity = Gravity.CENTER
                frameLayout.layoutParams = layoutParams
                frameLayout.post {
                    val l = FrameLayout.LayoutParams(
                        (frameLayout.measuredHeight.toFloat() * bitmap.width / bitmap.height).toInt(),
                        (frameLayout.measuredHeight)
                    );
                    l.gravity = Gravity.CENTER
                    frameLayout.layoutParams = l
                }
            }
        }
        // Clears the container so the GL view is its only child.
        frameLayout.removeAllViews()
        frameLayout.addView(imageGLSurfaceView)
        imageGLSurfaceView.makeVisible()
    }

    //回调
    fun save(onResult: () -> Unit) {
        imageGLSurfaceView.getResultBitmap(object :
            ImageGLSurfaceView.QueryResultBitmapCallback {
            override fun get(bmp: Bitmap?) {
                // Stores the result under the original key, so a later showToLayout with this key
                // loads the edited image.
                CacheMemoryUtils.getInstance().put(originalBitmapCacheKey, bmp)
                // Posted to the view so onResult runs on the main thread; the view is released
                // right after the result is taken.
                imageGLSurfaceView.post {
                    onResult()
                }
                imageGLSurfaceView.release()
            }

        })
    }

    //重做
    fun redo() {
        // The redo is performed inside the flush callback. The listener is notified once, on the
        // main thread, so UI code in onChange can touch views and reads the state after the redo.
        imageGLSurfaceView.flush(true, Runnable {
            mDeformWrapper?.redo()
            handle.post {
                onChange?.invoke(canUndo(), canRedo())
            }
        })
    }

    /**
     * Reports false while no filter exists, which is the case before the surface is ready and
     * after onPause.
     */
    fun canUndo(): Boolean {
        return mDeformWrapper?.canUndo() ?: false
    }

    //撤销
    fun undo() {
        // Mirrors redo: the undo runs inside the flush, and the flags are then reported on the
        // main thread.
        imageGLSurfaceView.flush(true, Runnable {
            mDeformWrapper?.undo()
            handle.post {
                onChange?.invoke(canUndo(), canRedo())
            }
        })
    }

    fun canRedo(): Boolean {
        return mDeformWrapper?.canRedo() ?: false
    }

    /*回调*/
    fun addChangeListener(onChange: (Boolean, Boolean) -> Unit) {
        this.onChange = onChange
    }


    //触摸事件
    private val mTouchListener = object : View.OnTouchListener {

        var mIsMoving = false

        var mHasMotion = false

        // Previous touch point in viewport coordinates, used as the start of a Forward drag
        // segment.
        var mLastX = 0f
        var mLastY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {

            // Returning false on ACTION_DOWN leaves the gesture unconsumed, so its later events
            // are not delivered here.
            if (mDeformWrapper == null) {
                return false
            }

            // Coordinates are taken relative to the rendered image area, and its size goes to each
            // deform call.
            val viewport = imageGLSurfaceView.getRenderViewport()
            val s_w = viewport.width.toFloat()
            val s_h = viewport.height.toFloat()
            val x = event.x - viewport.x
            val y = event.y - viewport.y

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mIsMoving = true
                    mLastX = x
                    mLastY = y

                    // Records the untouched state as a step when there is nothing to undo yet, so
                    // the first stroke can be undone.
                    if (!mDeformWrapper!!.canUndo()) {
                        mDeformWrapper?.pushDeformStep()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Captured now because mLastX/mLastY are overwritten below, before the
                    // deferred block runs.
                    val lx = mLastX
                    val ly = mLastY

                    imageGLSurfaceView.lazyFlush(true) {

                        mDeformWrapper?.let {
                            when (mDeformMode) {
                                DeformMode.Restore -> {
                                    mDeformWrapper?.restoreWithPoint(
                                        x,
                                        y,
                                        s_w,
                                        s_h,
                                        mTouchRadius,
                                        mTouchIntensity
                                    )
                                }
                                DeformMode.Bloat -> {
                                    mDeformWrapper?.bloatDeform(
                                        x,
                                        y,
                                        s_w,
                                        s_h,
                                        mTouchRadius,
                                        mTouchIntensity
                                    )
                                }
                                DeformMode.Wrinkle -> {
                                    mDeformWrapper?.wrinkleDeform(
                                        x,
                                        y,
                                        s_w,
                                        s_h,
                                        mTouchRadius,
                                        mTouchIntensity
                                    )
                                }
                                // Forward is the only mode given both the previous and the current
                                // point, so it acts along the drag segment; the other modes use
                                // only the current point.
                                DeformMode.Forward -> {
                                    mDeformWrapper?.forwardDeform(
                                        lx,
                                        ly,
                                        x,
                                        y,
                                        s_w,
                                        s_h,
                                        mTouchRadius,
                                        mTouchIntensity
                                    )
                                }
                            }
                            // Set only when a deform was actually applied, so a tap pushes no step.
                            mHasMotion = true
                        }
                    }
                    mLastX = x
                    mLastY = y
                }
                // A cancelled gesture ends the stroke the same way as lifting the finger.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mIsMoving = false

                    if (mHasMotion) {
                        mHasMotion = false
                        // Queued on the GL thread so the step is pushed in order after the pending
                        // deforms.
                        imageGLSurfaceView.queueEvent {
                            mDeformWrapper?.pushDeformStep()
                        }
                    }

                    // Queued after the step above, and reported on the main thread, so the flags
                    // include that step.
                    imageGLSurfaceView.queueEvent {
                        handle.post { onChange?.invoke(canUndo(), canRedo()) }
                    }
                }
            }
            // Every event is consumed once the filter exists.
            return true
        }
    }

    /**
     * Index 0 selects Bloat and any other value selects Wrinkle; for example, (1, 0.3f) gives
     * Wrinkle at intensity 0.3. The intensity is stored without a range check.
     */
    fun setFunctionAndIntensity(index: Int, intensity: Float) {
        mDeformMode = if (index == 0) {
            DeformMode.Bloat
        } else {
            DeformMode.Wrinkle
        }
        mTouchIntensity = intensity
        Log.d(
            "BitmapDeform",
            "setFunctionAndIntensity => mDeformMode:${mDeformMode},index:${index},intensity:${intensity}"
        )
    }

    /**
     * Releases the filter and its undo history, then the view. Afterwards touches return false and
     * both flags read false until a surface-created callback builds a new filter.
     */
    fun onPause() {
        mDeformWrapper?.release(false)
        mDeformWrapper = null
        imageGLSurfaceView.release()
        imageGLSurfaceView.onPause()
    }

    fun onResume() {
        // Only resumes the view; it does not recreate the filter.
        imageGLSurfaceView.onResume()
    }
}
