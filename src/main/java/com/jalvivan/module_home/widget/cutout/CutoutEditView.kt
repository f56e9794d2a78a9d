/*
 * Shows an image in an editing view with a draggable thumbnail map and a vertical zoom slider, and
 * records finger strokes as brush paths over the image. setData stores the bitmap and requests
 * layout, and onMeasure then records the padded size and calls refresh. refresh derives every
 * rect, the magnification and the offset from zoom and the last map touch. onTouchEvent chooses
 * map, slider or smear on ACTION_DOWN and routes later moves through touchToMap, touchToSlider or
 * path building, each ending with invalidate. dispatchDraw draws the enlarged image, the map, the
 * slider and the brush paths, then the children on top.
 */
package com.jalvivan.module_home.widget.cutout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.blankj.utilcode.util.ColorUtils
import com.cysion.other.dp2px
import com.jalvivan.module_home.R

//抠图编辑

class CutoutEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Which control the current gesture drives: set on ACTION_DOWN, read on move and up, and set
     * back to NONA when the finger lifts.
     */
    enum class TouchType {
        NONA, MAP, SLIDER, SMEAR
    }

    //    复原的
    private var revokePictureLink = arrayListOf<Path>()

    //笔刷
    private var stepPictureLink = arrayListOf<Path>()

    /**
     * Fraction of the map covered by its visible rect and of the slider track above the knob;
     * touchToSlider keeps it between 0.01 and 1, and refresh turns it into magnification.
     */
    private var zoom: Float = 0.5F
    private var sliderRadius: Float = dp2px(this, 12)

    private var dp10 = dp2px(this, 10)
    private var dp5 = dp2px(this, 5)
    private var devWidth: Float = 0F
    private var devHeight: Float = 0F
    private var devCx: Float = 0F
    private var devCy: Float = 0F
    private var enlargeX: Float = 0F
    private var enlargeY: Float = 0F

    //大图放大倍数及可视区域左上角（未放大时的坐标）
    private var magnification: Float = 1F
    private var visibleX: Float = 0F
    private var visibleY: Float = 0F

    //第一次进入的bitmap矩形
    private var bitmapFirstRect = Rect()

    //现在的大小rect
    private var sizeRect: Rect = Rect()

    //最终显示呈现的rect
    private var destRect: Rect = Rect()

    //地图矩形
    private var mapRect: Rect = Rect()

    //地图可视rect
    private var mapTouchX = 0F
    /**
     * mapTouchX and mapTouchY hold the last finger position on the map in view pixels; refresh
     * centres the visible rect on it and then pushes the rect back inside mapRect.
     */
    private var mapTouchY = 0F
    private var mapVisibleRect: Rect = Rect()

    //滑块rect
    private var sliderRect: Rect = Rect()

    //滑块轨道rect
    private var sliderTrackRect: Rect = Rect()

    //裁剪rect
    private var cutoutRect: Rect = Rect()
    private var lineColor = Color.WHITE
    private var lineWidth = dp2px(this, 1)

    private var nowBitmap: Bitmap? = null
    private var cutoutBitmap: Bitmap? = null

    /**
     * setData runs here, so it may only touch properties declared above this block; the lazy
     * paints, touchState and the path fields below are not yet initialized when init runs.
     */
    init {
        nowBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_vip_b1)
        setData(nowBitmap!!)
    }

    private val mBitPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            setDither(true)
        }
    }

    private val mBitEnlargePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(Color.WHITE)
            setFilterBitmap(true)
            setDither(true)

            lineColor = Color.WHITE
            strokeWidth = dp2px(this@CutoutEditView, 3)
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val mapPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setFilterBitmap(true)
            setDither(true)

            color = ColorUtils.setAlphaComponent(Color.WHITE, 0.3F)

            lineColor = Color.WHITE
            strokeWidth = dp2px(this@CutoutEditView, 1)
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val mapVisiblePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setFilterBitmap(true)
            setDither(true)

            color = ColorUtils.setAlphaComponent(Color.WHITE, 0.5F)

            lineColor = Color.WHITE
            strokeWidth = dp2px(this@CutoutEditView, 1)
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * Shared by the slider track and knob; dispatchDraw changes its alpha before each one, so both
     * draws must set it.
     */
    private val slidePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setFilterBitmap(true)
            setDither(true)
            strokeWidth = dp10

            strokeCap = Paint.Cap.ROUND
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    /**
     * The stroke width applies in image coordinates, since the paths are drawn after canvas.scale;
     * at magnification 2 a stroke appears 2 * dp10 wide on screen.
     */
    private val smearPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setFilterBitmap(true)
            setDither(true)
            color = Color.YELLOW
            strokeWidth = dp10

            strokeCap = Paint.Cap.ROUND

            style = Paint.Style.STROKE
        }
    }

    /**
     * Draw order is the enlarged image, the map background, the whole bitmap shrunk into mapRect,
     * the visible-rect overlay, the slider and the brush strokes, and finally the children via
     * super, so later items cover earlier ones.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (nowBitmap == null) {
            return
        }
        // Reset so the image and thumbnail draw without any blend mode left on the shared paint.
        mBitPaint.xfermode = null
        //大图start
        canvas.save()
        // The same transform is applied before drawing the image and before drawing the brush
        // paths: the map's visible rect is moved to the top-left corner and enlarged to fill the
        // view. Brush paths are stored in these untransformed coordinates, so they stay on the
        // image. With zoom 0.5 the factor is 2.
        canvas.scale(magnification, magnification)
        canvas.translate(-visibleX, -visibleY)
        canvas.drawBitmap(nowBitmap!!, sizeRect, destRect, mBitPaint)
        canvas.restore()
        //大图end

        //地图

        //背景
        canvas.drawRect(mapRect, mapPaint)
        //图
        canvas.drawBitmap(nowBitmap!!, bitmapFirstRect, mapRect, mBitPaint)
        //可视区域
        canvas.drawRect(mapVisibleRect, mapVisiblePaint)

        //滑块

        //轨道
        slidePaint.alpha = 80
        // drawLine uses the paint's stroke width and round cap, so the track is dp10 thick with
        // rounded ends despite the FILL style.
        canvas.drawLine(
            sliderTrackRect.centerX().toFloat(), sliderTrackRect.top.toFloat(),
            sliderTrackRect.centerX().toFloat(), (sliderTrackRect.bottom).toFloat(), slidePaint
        )
        //滑块
        slidePaint.alpha = 255
        canvas.drawCircle(
            sliderRect.centerX().toFloat(),
            sliderRect.centerY().toFloat(),
            sliderRadius,
            slidePaint
        )

        //笔刷

        canvas.save()
        canvas.scale(magnification, magnification)
        canvas.translate(-visibleX, -visibleY)
        stepPictureLink.forEach {
            canvas.drawPath(it, smearPaint)
        }
        canvas.restore()

        //完成
        super.dispatchDraw(canvas)
    }

    /**
     * The padded content size feeds every rect in refresh, so refresh runs on each measure,
     * including the one requested by setData.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        devWidth = (measuredWidth - paddingLeft - paddingRight).toFloat()
        devHeight = (measuredHeight - paddingTop - paddingBottom).toFloat()
        devCx = devWidth / 2F + paddingLeft.toFloat()
        devCy = devHeight / 2F + paddingTop.toFloat()
        refresh()
    }

    /**
     * Recomputes all layout rects from devWidth, devHeight, bitmapFirstRect, zoom and the map
     * touch point, so it must run after onMeasure has set the sizes.
     */
    private fun refresh() {
        if (nowBitmap == null) {
            return
        }
        // This local copy is floored at 0.1 and sizes the map's visible rect and the image's
        // magnification. The slider position below reads this.zoom, which touchToSlider can set as
        // low as 0.01.
        val zoom = if (zoom > 0.1) zoom else 0.1f
        // sizeRect takes the bitmap's full width and a height with the view's aspect ratio, so
        // destRect fills the view undistorted: a 500x800 bitmap in a 1000x1600 view gives sizeRect
        // 500x800 and destRect 1000x1600.
        val w = bitmapFirstRect.width() //原始宽
        val h = (w * devHeight / devWidth).toInt()
        sizeRect.left = 0
        sizeRect.top = 0
        sizeRect.right = w
        sizeRect.bottom = h
//子区域
        destRect.left = 0
        destRect.top = 0
        destRect.right = devWidth.toInt()
        destRect.bottom = devHeight.toInt()

        // The map takes the right quarter of the view at the bottom edge with the bitmap's aspect
        // ratio: with the same numbers mapRect spans 750..1000 across and 1200..1600 down, since
        // 250 * 800 / 500 = 400.
        mapRect.left = (devWidth * 0.75f).toInt()
        mapRect.right = devWidth.toInt()
        val mapHeight = mapRect.width() * bitmapFirstRect.height() / bitmapFirstRect.width()
        mapRect.top = (devHeight - mapHeight).toInt()
        mapRect.bottom = mapRect.top + mapHeight

        //地图可视区域
        val mapVisibleRectWidth = mapRect.width() * zoom
        val mapVisibleRectHeight = mapRect.height() * zoom
        mapVisibleRect.left = (mapTouchX - mapVisibleRectWidth / 2F).toInt()
        mapVisibleRect.right = (mapTouchX + mapVisibleRectWidth / 2F).toInt()
        mapVisibleRect.top = (mapTouchY - mapVisibleRectHeight / 2F).toInt()
        mapVisibleRect.bottom = (mapTouchY + mapVisibleRectHeight / 2F).toInt()


        // Each overshooting edge is pinned and the opposite edge recomputed from the size, so the
        // size stays fixed; before any map touch the stored point is (0, 0), so the rect starts at
        // the map's top-left corner.
        if (mapVisibleRect.left < mapRect.left) {
            mapVisibleRect.left = mapRect.left
            mapVisibleRect.right = mapVisibleRect.left + mapVisibleRectWidth.toInt()
        }
        if (mapVisibleRect.top < mapRect.top) {
            mapVisibleRect.top = mapRect.top
            mapVisibleRect.bottom = mapVisibleRect.top + mapVisibleRectHeight.toInt()
        }
        if (mapVisibleRect.right > mapRect.right) {
            mapVisibleRect.right = mapRect.right
            mapVisibleRect.left = mapRect.right - mapVisibleRectWidth.toInt()
        }
        if (mapVisibleRect.bottom > mapRect.bottom) {
            mapVisibleRect.bottom = mapRect.bottom
            mapVisibleRect.top = mapRect.bottom - mapVisibleRectHeight.toInt()
        }
        // The image is drawn at the view's width, so map pixels scale to it by devWidth over the
        // map width, and the visible rect fills the view at 1 / zoom.
        magnification = 1 / zoom
        // Continuing the example, visibleX = (837 - 750) * 1000 / 250 = 348 and visibleY = (1400 -
        // 1200) * 4 = 800, with magnification 2.
        visibleX = (mapVisibleRect.left - mapRect.left) * devWidth / mapRect.width()
        visibleY = (mapVisibleRect.top - mapRect.top) * devWidth / mapRect.width()

        // The track runs from 2 * dp10 below the top to 2 * dp10 above the map, with its left edge
        // 4 * dp10 in from the right of the content width.
        sliderTrackRect.top = (2 * dp10).toInt()
        sliderTrackRect.bottom = (mapRect.top - 2 * dp10).toInt()
        sliderTrackRect.left = (devWidth - 4 * dp10).toInt()
        sliderTrackRect.right = (sliderTrackRect.left + dp10).toInt()

        sliderRect.left = (sliderTrackRect.centerX() - sliderRadius).toInt()
        sliderRect.right = (sliderTrackRect.centerX() + sliderRadius).toInt()
        // The knob's centre sits zoom of the way down the track, so a lower knob means a larger
        // visible rect and less magnification.
        val sliderZoom = sliderTrackRect.height() * (this.zoom)

        sliderRect.top = (sliderTrackRect.top + sliderZoom - sliderRadius).toInt()
        sliderRect.bottom = (sliderTrackRect.top + sliderZoom + sliderRadius).toInt()
    }

    /**
     * Stores the raw touch even when it lies outside the map; refresh clamps the rect, not the
     * stored point.
     */
    private fun touchToMap(x: Float, y: Float) {
        mapTouchX = x
        mapTouchY = y
        refresh()
        invalidate()
    }

    private fun touchToSlider(x: Float, y: Float) {
        // Inverse of the knob placement in refresh: with the track top at 60 and height 900, y =
        // 510 gives zoom 0.5, and the result is clamped to 0.01..1.
        zoom = (y - sliderTrackRect.top) / sliderTrackRect.height()
        if (zoom >= 1) {
            zoom = 1F
        }
        if (zoom <= 0) {
            zoom = 0.01F
        }
        refresh()
        invalidate()
    }

    private var touchState: TouchType = TouchType.NONA
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        enlargeX = event?.x ?: 0F
        enlargeY = event?.y ?: 0F

        when (event?.action) {


            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Hit tests run in this order: the whole map rect, then only the knob's square, so
                // a press on the bare track falls through to smearing.
                if (mapRect.contains(event.x.toInt(), event.y.toInt())) {
                    touchState = TouchType.MAP
                    touchToMap(event.x, event.y)
                    return true
                }
                if (sliderRect.contains(event.x.toInt(), event.y.toInt())) {
                    touchState = TouchType.SLIDER
                    touchToSlider(event.x, event.y)
                    return true
                }
                // Brush points are taken back to the image's untransformed coordinates.
                mLastX = downX / magnification + visibleX
                mLastY = downY / magnification + visibleY
                touchState = TouchType.SMEAR
                // Each press starts a new Path appended to stepPictureLink, so strokes are kept
                // and drawn in order.
                mCurrentPath = Path()
                stepPictureLink.add(mCurrentPath!!)
                mCurrentPath?.moveTo(mLastX, mLastY)
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                when (touchState) {
                    TouchType.NONA -> {

                    }
                    TouchType.MAP -> {
                        touchToMap(event.x, event.y)
                    }
                    TouchType.SLIDER -> {
                        touchToSlider(event.x, event.y)
                    }
                    TouchType.SMEAR -> {
                        // Converted as on ACTION_DOWN: at magnification 2 and visibleX 348, x =
                        // 100 becomes 398.
                        val x = event.x / magnification + visibleX
                        val y = event.y / magnification + visibleY

                        // Curving to the midpoint with the last point as control smooths the
                        // stroke, leaving the path half a step behind the finger after each move.
                        mCurrentPath?.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2)
                        mLastX = x
                        mLastY = y
                        invalidate()
                    }
                }

            }

            MotionEvent.ACTION_UP -> {
                when (touchState) {
                    TouchType.NONA -> {

                    }
                    TouchType.MAP -> {

                    }
                    TouchType.SLIDER -> {

                    }
                    TouchType.SMEAR -> {
                        val x = event.x / magnification + visibleX
                        val y = event.y / magnification + visibleY
                        mCurrentPath?.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2)
                        // Clearing the current path ends the stroke; the Path itself stays in
                        // stepPictureLink.
                        mCurrentPath = null
                    }
                }
                // Reset at the end of every gesture, so a move without a new ACTION_DOWN does
                // nothing.
                touchState = TouchType.NONA
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    private var mCurrentPath: Path? = null
    private var downY: Float = 0f
    private var downX: Float = 0f
    private var mLastX: Float = 0f
    private var mLastY: Float = 0f


    /**
     * Replaces the image and records its full bounds as the thumbnail source and the width used by
     * refresh; layout is requested so onMeasure reruns refresh, which keeps the current zoom and
     * map touch point.
     */
    fun setData(bitmap: Bitmap) {
        nowBitmap = bitmap
        //bitmap
        bitmapFirstRect.left = 0
        bitmapFirstRect.top = 0
        bitmapFirstRect.right = bitmap.width
        bitmapFirstRect.bottom = bitmap.height

        //显示
        requestLayout()
    }
}
