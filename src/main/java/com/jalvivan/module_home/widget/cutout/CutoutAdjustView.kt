/*
 * A FrameLayout that draws a stack of bitmap layers above its child views and lets the user
 * select, drag, rotate, scale, copy, delete and reorder them by touch. Layers live in layerLink in
 * draw order, so later entries appear on top. Each layer fits its bitmap into the content area
 * found in onMeasure, scales it about its centre (cX, cY) and rotates the canvas by rotationAngle
 * when drawn. ACTION_DOWN first tests the selected layer's four corner buttons and then hit-tests
 * layers from the top down. ACTION_MOVE then either shifts the centre by the drag delta or, after
 * the move button was pressed, sets rotation and scale from the finger. The first child, if
 * present, is the menu that showMenu places beside the selected layer.
 */
package com.jalvivan.module_home.widget.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.cysion.other.dp2px
import com.jalvivan.module_home.R
import com.jalvivan.module_home.widget.PointUtil
import java.util.Collections
import java.util.LinkedList
import kotlin.math.abs

class CutoutAdjustView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One layer. sizeRect is the whole bitmap used as the draw source, noScaleRect is the
     * aspect-fit box at scale 1, and resultRect is that box scaled about the centre; rotation is
     * applied only through the canvas and touch matrices, never to the rects.
     */
    private inner class LayerRectBean(val tagId: String, var bitmap: Bitmap) {
        var isSel = false
        var rotationAngle = 0.0f
        var sizeRect = Rect()
        var noScaleRect = Rect()
        var resultRect = Rect()
        /**
         * These take the content centre known when the layer is built, which is still 0 before the
         * first onMeasure.
         */
        var cX = devCx
        var cY = devCy
        var scaleRatio = 1.0f
        val matrix = Matrix()

        init {
            sizeRect.left = 0
            sizeRect.top = 0
            sizeRect.right = bitmap.width
            sizeRect.bottom = bitmap.height
            refresh()
        }

        fun refresh() {
            // Before measuring there is no content size, so the rects stay empty until onMeasure
            // calls refresh again.
            if (devWidth <= 0 || devHeight <= 0)
                return
            // A zero coordinate counts as unset and is replaced by the content centre, so a layer
            // added before measuring is centred once sizes are known.
            if (cX == 0f || cY == 0f) {
                cX = devCx
                cY = devCy
            }
            val bitmapRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            val devRatio = devWidth / devHeight
            // Example: a 400x200 bitmap (ratio 2) in a 300x300 area (ratio 1) is wider, so it gets
            // the full 300 width and 300 / 2 = 150 height, centred on cX, cY.
            if (bitmapRatio > devRatio) {
                val tmpHeight = devWidth / bitmapRatio
                noScaleRect.left = (cX - devWidth / 2.0f).toInt()
                noScaleRect.right = (cX + devWidth / 2.0f).toInt()
                noScaleRect.top = (cY - tmpHeight / 2.0f).toInt()
                noScaleRect.bottom = (cY + tmpHeight / 2.0f).toInt()
            } else {
                val tmpWidth = devHeight * bitmapRatio
                noScaleRect.left = (cX - tmpWidth / 2.0f).toInt()
                noScaleRect.right = (cX + tmpWidth / 2.0f).toInt()
                noScaleRect.top = (cY - devHeight / 2.0f).toInt()
                noScaleRect.bottom = (cY + devHeight / 2.0f).toInt()
            }
            // Half sizes of the scaled box; with the 300x150 box and scaleRatio 0.5, resultRect
            // becomes 150x75 around the same centre.
            val tmpWidth = noScaleRect.width() * scaleRatio / 2.0f
            val tmpHeight = noScaleRect.height() * scaleRatio / 2.0f
            resultRect.left = (cX - tmpWidth).toInt()
            resultRect.top = (cY - tmpHeight).toInt()
            resultRect.right = (cX + tmpWidth).toInt()
            resultRect.bottom = (cY + tmpHeight).toInt()
        }

        /**
         * setMatrix replaces the canvas matrix with a pure rotation about the centre; the same
         * matrix field is then read by the button hit tests below.
         */
        fun onDrawBitmap(canvas: Canvas?) {
            matrix.reset()
            matrix.postRotate(rotationAngle, cX, cY)
            canvas?.setMatrix(matrix)
            canvas?.drawBitmap(bitmap, sizeRect, resultRect, mBitPaint)
        }

        /**
         * Only the selected layer gets a frame and its four buttons, each a 2 * btnRadius square
         * centred on a corner: copy top-left, move bottom-left, delete top-right, more
         * bottom-right. All four reuse btnLocalRect, so each must be drawn before the rect is
         * rewritten.
         */
        fun onDrawHelp(canvas: Canvas?) {
            if (this.isSel) {
                matrix.reset()
                matrix.preRotate(rotationAngle, cX, cY)
                canvas?.setMatrix(matrix)
                canvas?.drawRect(resultRect, linePaint)
                btnLocalRect.left = resultRect.left - btnRadius
                btnLocalRect.top = resultRect.top - btnRadius
                btnLocalRect.right = resultRect.left + btnRadius
                btnLocalRect.bottom = resultRect.top + btnRadius
                canvas?.drawBitmap(btnCopyBitmap, btnSizeRect, btnLocalRect, mBitPaint)
                btnLocalRect.left = resultRect.left - btnRadius
                btnLocalRect.top = resultRect.bottom - btnRadius
                btnLocalRect.right = resultRect.left + btnRadius
                btnLocalRect.bottom = resultRect.bottom + btnRadius
                canvas?.drawBitmap(btnMoveBitmap, btnSizeRect, btnLocalRect, mBitPaint)
                btnLocalRect.left = resultRect.right - btnRadius
                btnLocalRect.top = resultRect.top - btnRadius
                btnLocalRect.right = resultRect.right + btnRadius
                btnLocalRect.bottom = resultRect.top + btnRadius
                canvas?.drawBitmap(btnDelBitmap, btnSizeRect, btnLocalRect, mBitPaint)
                btnLocalRect.left = resultRect.right - btnRadius
                btnLocalRect.top = resultRect.bottom - btnRadius
                btnLocalRect.right = resultRect.right + btnRadius;
                btnLocalRect.bottom = resultRect.bottom + btnRadius;
                canvas?.drawBitmap(btnMoreBitmap, btnSizeRect, btnLocalRect, mBitPaint)
            }
        }

        /**
         * Called on every move after the move button was grabbed. The angle is the difference
         * between the PointUtil angles of the unrotated bottom-left corner and of the finger, both
         * measured against the centre.
         */
        fun ofRotateAndScaleRatio(ex: Float, ey: Float) {
            val centerPointF = floatArrayOf(cX, cY)
            val originPointF = floatArrayOf(resultRect.left.toFloat(), resultRect.bottom.toFloat())
            val newPointF = floatArrayOf(ex, ey)
            rotationAngle = (PointUtil.calculateAngleBetweenPoints(originPointF, centerPointF) - PointUtil.calculateAngleBetweenPoints(newPointF, centerPointF)).toFloat()
            // Only the integer part of the absolute angle is compared, so 90.7 or -180.3 also turn
            // the frame red; ACTION_UP turns it white again.
            val iRot = abs(rotationAngle).toInt()
            if (iRot == 0 || iRot == 90 || iRot == 180 || iRot == 270 || iRot == 360)
                linePaint.color = Color.RED
            else
                linePaint.color = Color.WHITE
            val maxPointF = floatArrayOf(cX, cY)
            val minPointF = floatArrayOf(noScaleRect.left.toFloat(), noScaleRect.bottom.toFloat())
            val pointF = floatArrayOf(ex, ey)
            // The scale is the centre-to-finger distance over the centre-to-unscaled-corner
            // distance, so the finger on that corner gives 1. Values of 150 and 100 give 1.5; 20
            // and 100 give 0.2, which is raised to 0.3.
            scaleRatio = (PointUtil.calculatePointDistance(maxPointF, pointF) / PointUtil.calculatePointDistance(maxPointF, minPointF))
            if (scaleRatio <= 0.3f) {
                scaleRatio = 0.3f
            }
        }

        /**
         * The touch point is rotated back by -rotationAngle about the centre, so a plain contains
         * test on the unrotated resultRect matches the rotated image.
         */
        fun isSelect(eventX: Float, eventY: Float): Boolean {
            val outPointF = floatArrayOf(eventX, eventY)
            val matrix = Matrix()
            matrix.preRotate(-rotationAngle, cX, cY)
            matrix.mapPoints(outPointF)
            return resultRect.contains(outPointF[0].toInt(), outPointF[1].toInt())
        }

        /**
         * The corner goes through the matrix set at the last draw, so the hit area follows the
         * on-screen rotation of that draw. A touch counts when it lies within btnRadius on both
         * axes, which is a square and not a circle.
         */
        fun isCopy(eventX: Float, eventY: Float): Boolean {
            val outPointF = floatArrayOf(resultRect.left.toFloat(), resultRect.top.toFloat())
            matrix.mapPoints(outPointF)
            val diffX: Float = abs(eventX - outPointF[0])
            val diffY: Float = abs(eventY - outPointF[1])
            return diffX <= btnRadius && diffY <= btnRadius;
        }

        fun isDel(eventX: Float, eventY: Float): Boolean {
            val outPointF = floatArrayOf(resultRect.right.toFloat(), resultRect.top.toFloat())
            matrix.mapPoints(outPointF)
            val diffX: Float = abs(eventX - outPointF[0])
            val diffY: Float = abs(eventY - outPointF[1])
            return diffX <= btnRadius && diffY <= btnRadius;
        }

        fun isMove(eventX: Float, eventY: Float): Boolean {
            val outPointF = floatArrayOf(resultRect.left.toFloat(), resultRect.bottom.toFloat())
            matrix.mapPoints(outPointF)
            val diffX: Float = abs(eventX - outPointF[0])
            val diffY: Float = abs(eventY - outPointF[1])
            return diffX <= btnRadius && diffY <= btnRadius;
        }

        fun isMore(eventX: Float, eventY: Float): Boolean {
            val outPointF = floatArrayOf(resultRect.right.toFloat(), resultRect.bottom.toFloat())
            matrix.mapPoints(outPointF)
            val diffX: Float = abs(eventX - outPointF[0])
            val diffY: Float = abs(eventY - outPointF[1])
            return diffX <= btnRadius && diffY <= btnRadius;
        }

    }

    /**
     * Down position of the finger; ACTION_MOVE adds its offset from here to onDownCx/onDownCy, the
     * selected layer's centre at that down.
     */
    private var dX: Float = 0.0f
    private var dY: Float = 0.0f
    /**
     * Content area inside the view padding plus mPadding on every side, plus its centre; all are
     * set in onMeasure.
     */
    private var devWidth = 0.0f
    private var devHeight = 0.0f
    private var devCx = 0.0f
    private var devCy = 0.0f
    private var onDownCx: Float = 0.0f
    private var onDownCy: Float = 0.0f
    private var onLayerSelect: ((tagId: String) -> Unit)? = null

    /**
     * Set when a down lands on the move button, switching ACTION_MOVE from dragging to
     * rotate-and-scale.
     */
    private var isScale = false
    private var layerLink = LinkedList<LayerRectBean>()
    private var moreView: View? = null

    private var btnDelBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_cutout_btn_close)    //关闭
    private var btnMoreBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_cutout_btn_more)    //更多
    private var btnCopyBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_cutout_btn_copy)    //复制
    private var btnMoveBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_cutout_btn_move)     //移动

    /**
     * Source rect for every button icon, taken from the delete icon's size in initConfig.
     */
    private val btnSizeRect = Rect()
    private val btnLocalRect = Rect()
    private val btnRadius = dp2px(12).toInt()      //按钮半径
    private val mPadding = dp2px(20)

    private var lineColor = Color.WHITE
    private var lineWidth = dp2px(1)
    /**
     * Offset in both axes for a copied layer, so the copy does not hide the original exactly.
     */
    private var dp10 = dp2px(10)

    private val mBitPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }
    private val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
            color = lineColor
            strokeWidth = lineWidth
            style = Paint.Style.STROKE
        }
    }
    /**
     * When false, dispatchTouchEvent returns false, so neither this view nor its children get the
     * gesture.
     */
    private var isInterceptTouch = false

    init {
        isInterceptTouch = true
        initConfig()
    }

    private fun initConfig() {
        btnSizeRect.left = 0
        btnSizeRect.top = 0
        btnSizeRect.right = btnDelBitmap.width
        btnSizeRect.bottom = btnDelBitmap.height
    }

    /**
     * Every bitmap is drawn before any frame, so the selected layer's frame and buttons stay above
     * all layers. restore undoes the rotations before super draws the children, so the menu is
     * upright and on top.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()

        layerLink.forEach {
            it.onDrawBitmap(canvas)
        }

        layerLink.forEach {
            it.onDrawHelp(canvas)
        }

        canvas.restore()
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: measured 1000x800, no view padding and mPadding of 40 px give devWidth 920,
        // devHeight 720, devCx 500 and devCy 400.
        devWidth = measuredWidth.toFloat() - paddingLeft - paddingRight - 2 * mPadding
        devHeight = measuredHeight.toFloat() - paddingTop - paddingBottom - 2 * mPadding
        devCx = devWidth / 2.0f + paddingLeft + mPadding
        devCy = devHeight / 2.0f + paddingTop + mPadding
        layerLink.forEach {
            it.refresh()
        }

        // The first child is taken as the menu; with no child, showMenu does nothing.
        moreView = if (childCount > 0) getChildAt(0) else null
        Log.d("CutoutView", "moreWidget:${moreView?.measuredWidth},moreHeight:${moreView?.measuredHeight}")
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!isInterceptTouch) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!isInterceptTouch) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isInterceptTouch) {
            return false
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down inside the visible menu leaves the layers and the menu as they are.
                if (ofMenuPosition(event.x, event.y)) {
                    invalidate()
                    return super.onTouchEvent(event)
                }

                dX = event.x
                dY = event.y
                isScale = false
                // Any other down hides the menu until the more button is pressed again.
                moreView?.visibility = View.GONE
                // Buttons are tested only on the selected layer, in the order more, delete, move,
                // copy. On a very small layer the squares can overlap, and the first match wins.
                val selectLayer = getNowSelectLayer()
                selectLayer?.let {
                    onDownCx = it.cX
                    onDownCy = it.cY
                    if (it.isMore(event.x, event.y)) {
                        showMenu(it)
                        invalidate()
                        return true
                    } else if (it.isDel(event.x, event.y)) {
                        layerLink.remove(it)
                        // After a delete, the top layer becomes selected without calling
                        // onLayerSelect.
                        layerLink.lastOrNull()?.isSel = true
                        invalidate()
                        return true
                    } else if (it.isMove(event.x, event.y)) {
                        isScale = true
                        invalidate()
                        return true
                    } else if (it.isCopy(event.x, event.y)) {
                        // The copy shares the bitmap object, keeps scale and rotation, moves dp10
                        // down and right, is added on top and takes the selection.
                        it.isSel = false
                        // The suffix is taken from the clock, so repeated copies of one layer each
                        // get their own tagId.
                        val layerBean = LayerRectBean(it.tagId + "_${System.nanoTime()}", it.bitmap)
                        layerBean.cX = (it.cX + dp10)
                        layerBean.cY = (it.cY + dp10)
                        layerBean.scaleRatio = it.scaleRatio
                        layerBean.rotationAngle = it.rotationAngle
                        layerBean.isSel = true
                        layerBean.refresh()
                        layerLink.add(layerBean)
                        invalidate()
                        return true
                    }
                }

                // No button matched, so the selection is cleared and the topmost layer under the
                // finger is selected. If none is hit, nothing stays selected and the listener is
                // not called.
                layerLink.forEach { it.isSel = false }
                // 从最上层图层开始查找被点中的图层
                uFor(layerLink) {
                    if (it.isSelect(event.x, event.y)) {
                        onDownCx = it.cX
                        onDownCy = it.cY
                        it.isSel = true
                        onLayerSelect?.invoke(it.tagId)
                        return@uFor true
                    }
                    false
                }

                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val nowSel = getNowSelectLayer()
                nowSel?.let {
                    // The centre, or the scale and angle, change first; refresh then rebuilds the
                    // rects from them.
                    if (isScale) {
                        it.ofRotateAndScaleRatio(event.x, event.y)
                    } else {
                        it.cX = (onDownCx + (event.x - dX))
                        it.cY = (onDownCy + (event.y - dY))
                    }
                }

                nowSel?.refresh()
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Ends the red frame hint shown at right angles.
                linePaint.color = Color.WHITE
                invalidate()
            }
        }

        // Because ACTION_DOWN returns true, the later MOVE and UP events of the same gesture reach
        // this method.
        return super.onTouchEvent(event)
    }

    /**
     * Returns the first selected layer in list order, or null when none is selected.
     */
    private fun getNowSelectLayer(): LayerRectBean? {
        layerLink.forEach {
            if (it.isSel) {
                return it
            }
        }
        return null
    }

    /**
     * Bounds are strict and use the child's position in this view's coordinates, the same space as
     * the touch.
     */
    private fun ofMenuPosition(eventX: Float, eventY: Float): Boolean {
        var isOf = false
        if (moreView != null && moreView?.visibility == View.VISIBLE) {
            if (moreView != null) {
                isOf = eventX > moreView!!.left && eventX < moreView!!.right && eventY > moreView!!.top && eventY < moreView!!.bottom
            }
        }
        return isOf
    }

    /**
     * The menu is placed at the unrotated bottom-right of resultRect and shifted back by its own
     * size when it would pass devWidth or devHeight. Example: right 900, menu width 200 and
     * devWidth 920 give 1100 > 920, so left becomes 700.
     */
    private fun showMenu(nowSel: LayerRectBean) {
        moreView?.let {
            it.visibility = View.VISIBLE
            val left = if (nowSel.resultRect.right + it.measuredWidth <= devWidth) nowSel.resultRect.right else if (nowSel.resultRect.right + it.measuredWidth > devWidth) nowSel.resultRect.right - it.measuredWidth else 0
            val top = if (nowSel.resultRect.bottom + it.measuredHeight <= devHeight) nowSel.resultRect.bottom else if (nowSel.resultRect.bottom + it.measuredHeight > devHeight) nowSel.resultRect.bottom - it.measuredHeight else 0
            (it.layoutParams as LayoutParams).setMargins(left, top, 0, 0)
            it.requestLayout()
        }
    }

    /**
     * Walks the list from last to first, which is top to bottom in drawing, and stops at the first
     * item for which onRes returns true.
     */
    private fun <T> uFor(list: LinkedList<T>, onRes: (item: T) -> Boolean) {
        val li = list.listIterator(list.size)

        while (li.hasPrevious()) {
            if (onRes.invoke(li.previous())) {
                break
            }
        }
    }

    /**
     * 当前图层向上移动
     */
    fun moveNowLayerUp(): Boolean {
        // Swapping with the next index makes the layer draw later, so it appears above; false when
        // there is one layer, none is selected or it is already on top.
        if (layerLink.size <= 1) return false
        val nowSel = getNowSelectLayer()
        nowSel?.let {
            val index = layerLink.indexOf(it)
            val targetIndex = index + 1
            if (targetIndex < layerLink.size) {
                Collections.swap(layerLink, index, targetIndex)
                it.refresh()
                invalidate()
                return true
            }
        }
        return false
    }

    /**
     * 当前图层向下移动
     */
    fun moveNowLayerDown(): Boolean {
        // Swaps with the previous index so the layer draws earlier; false when there is one layer,
        // none is selected or it is already at the bottom.
        if (layerLink.size <= 1) return false
        val nowSel = getNowSelectLayer()
        nowSel?.let {
            val index = layerLink.indexOf(it)
            val targetIndex = index - 1
            if (targetIndex >= 0) {
                Collections.swap(layerLink, index, targetIndex)
                it.refresh()
                invalidate()
                return true
            }
        }
        return false
    }

    /**
     * Replaces the selected layer's bitmap with a mirror made by scaling x by -1. The size stays
     * the same, so the layer keeps its place and box.
     */
    fun turn() {
        val sel = getNowSelectLayer()
        sel?.let {
            val m = Matrix()
            m.postScale(-1f, 1f)
            it.bitmap = Bitmap.createBitmap(it.bitmap, 0, 0, it.bitmap.width, it.bitmap.height, m, true)
            getNowSelectLayer()?.refresh()
            invalidate()
        }
    }

    /**
     * The new layer goes on top, unselected, at the content centre; before measuring, the next
     * onMeasure places it.
     */
    fun addBitmapData(tag: String, bitmap: Bitmap) {
        layerLink.add(LayerRectBean(tag, bitmap))
        invalidate()
    }

    fun removeBitmapByTag(tag: String) {
        layerLink.forEach {
            if (it.tagId == tag) {
                // Returning right after the remove stops the loop before its iterator advances
                // over the changed list; only the first matching layer is removed.
                layerLink.remove(it)
                return
            }
        }
    }

    /**
     * onRes is called exactly once, with the first matching layer's bitmap or with null.
     */
    fun getBitmapByTag(tag: String, onRes: ((bitmap: Bitmap?) -> Unit)) {
        layerLink.forEach {
            if (it.tagId == tag) {
                onRes.invoke(it.bitmap)
                return
            }
        }
        onRes.invoke(null)
    }

    /**
     * Only the first layer with this tag is updated, and its box is refitted to the new bitmap's
     * ratio.
     */
    fun updateBitmapByTag(tag: String, bitmap: Bitmap) {
        layerLink.forEach {
            if (it.tagId == tag) {
                it.bitmap = bitmap
                it.refresh()
                invalidate()
                return
            }
        }
    }

    fun getLayerCount(): Int {
        return layerLink.size
    }

    fun getNowLayerBitmap(): Bitmap? {
        return layerLink.find { it.isSel }?.bitmap
    }

    fun hasLayerSelect(): Boolean {
        // True only when some layer has isSel set.
        return layerLink.find { it.isSel }?.isSel ?: false
    }

    fun setOnSelectListener(onLayerSelect: (tagId: String) -> Unit) {
        this.onLayerSelect = onLayerSelect
    }

    fun resetSelect() {
        layerLink.forEach { it.isSel = false }
        invalidate()
    }

    /**
     * Controls whether this view and its children take part in touch handling at all.
     */
    fun setInterceptTouch(isInterceptTouch: Boolean) {
        this.isInterceptTouch = isInterceptTouch
    }

}
