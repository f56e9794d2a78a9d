/*
 * Shows a before/after comparison: a transparency pattern stretched over the view, the result
 * bitmap cropped to fill it, and the origin bitmap over the left part up to a split, with labels,
 * an orange divider and a slider image on the split. refresh() turns the measured size, the
 * bitmaps and progress into source and target rects, and onDraw only paints them. Touch,
 * setProgress, setData and playAnim each change progress, then call refresh() and invalidate() in
 * that order.
 */
package com.jalvivan.module_home.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import com.blankj.utilcode.util.ConvertUtils
import com.cysion.other.dp2px
import com.jalvivan.module_home.R
import kotlin.math.abs

/**
 * 对比控件
 * transparentBitmap是背景透明图 用于拉伸背景图
 * sliderBitmap是滑杆
 * 依次绘制三张图 0透明 1结果图 2原图 结果图和原图都是居中剪切
 * 原图右边和结果图左边有竖线划分
 * 数据适配参见 setData方法
 * */
class ReferView : FrameLayout {
    private var resultBitmap: Bitmap? =
        null//结果图 如果有变化 需要调用setData方法
    private var originBitmap: Bitmap? = null //原图 如果有变化 需要调用setData方法
    private var transparentBitmap: Bitmap? = BitmapFactory.decodeResource(
        resources,
        R.mipmap.ic_transparent
    )//背景透明图
    private var sliderBitmap: Bitmap? = BitmapFactory.decodeResource(
        resources,
        R.mipmap.ic_refer_slider
    )//滑杆

    private val destViewRect = Rect()//渲染的目标 控件
    private val destBitmapRect = Rect()//结果图的剪切区域

    private val originViewRect = Rect()//原图在控件中的区域
    private val originBitmapRect = Rect()//原图的剪切区域

    private val transparentRect = Rect()//背景透明图的区域
    private val leftRect = Rect()//原图标签
    private val rightRect = Rect()//结果图标签
    private val sliderRect = Rect()//滑杆在控件中的区域
    private val sliderBitmapRect = Rect()//滑杆图片的区域

    /**
     * Share of the view width, from the left, covered by the origin image; touch keeps it in 0..1
     * and setData resets it to 0.5.
     */
    private var progress=0.3f
    private var textY = 0F//文字居中坐标

    private val mBitPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
        }
    }
    private val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
            color = Color.parseColor("#feac31")
            strokeWidth = dp2px(1)
            style = Paint.Style.FILL
        }
    }
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
            color = Color.WHITE
            strokeWidth = dp2px(2)
            style = Paint.Style.FILL
            textSize = ConvertUtils.sp2px(14f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // A ViewGroup skips onDraw by default; without this the comparison would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //\u900f\u660e\u80cc\u666f\u56fe
        canvas.drawBitmap(transparentBitmap!!, transparentRect, destViewRect, mBitPaint)
        //\u7ed3\u679c\u56fe
        resultBitmap?.apply { canvas.drawBitmap(this, destBitmapRect, destViewRect, mBitPaint) }
        //\u539f\u56fe
        originBitmap?.apply {
            canvas.drawBitmap(this, originBitmapRect, originViewRect, mBitPaint)
        }
        // linePaint is shared and changed mid-draw: black at 30% alpha (255*30/100 = 76) for the
        // origin label box, then orange at full alpha again for the divider and the result label
        // box, so every frame starts from the same values.
        linePaint.color=Color.BLACK
        linePaint.alpha=255*30/100
        canvas.drawRect(leftRect, linePaint)//刷背景
        canvas.drawText("原图", leftRect.centerX().toFloat(), textY, textPaint)
        linePaint.color= Color.parseColor("#feac31")
        linePaint.alpha=255
        canvas.drawLine(originViewRect.right.toFloat(),0F,originViewRect.right.toFloat(),measuredHeight.toFloat(),linePaint)//画笔中间中间分割线
        canvas.drawRect(rightRect, linePaint)//刷背景
        canvas.drawText("结果图", rightRect.centerX().toFloat(), textY, textPaint)
        // Drawn last so the slider sits on top of both images and the divider.
        canvas.drawBitmap(sliderBitmap!!, sliderBitmapRect, sliderRect, mBitPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        refresh()
    }
    private fun refresh(){
        // Data can come before the first measure (a cached image); onMeasure lays it out then.
        if (measuredWidth == 0 || measuredHeight == 0) return
        destViewRect.apply {
            left = 0
            top = 0
            right = measuredWidth
            bottom = measuredHeight

        }
        //结果图和原图数据需要保持一致性
        originBitmap?.apply {
            // The crop axis is chosen by comparing the view and bitmap aspect ratios: a bitmap
            // wider than the view is cut at its sides, a taller one at top and bottom. Both images
            // use the crop worked out from the origin bitmap, so they must have the same size.
            if (measuredWidth / measuredHeight.toFloat() < width / height.toFloat()) {
                // Example: view 500x1000, bitmap 800x800; 0.5 < 1, so w = 500*800/1000 = 400 and l
                // = 200, the source spans x 200..600, and at progress 0.5 the origin source ends
                // at x 400 while its view rect ends at 250.
                val w = (measuredWidth * height / measuredHeight.toFloat()).toInt()
                val l = ((width - w) / 2f).toInt()
                destBitmapRect.apply {
                    left = l
                    top = 0
                    right = l + w
                    bottom = height
                }
                // Both the view rect and the source rect of the origin are cut at progress, so the
                // left part shows exactly the slice lined up with the result beneath it.
                originViewRect.apply {
                    left = 0
                    top = 0
                    right = (measuredWidth * progress).toInt()
                    bottom = measuredHeight
                }
                originBitmapRect.apply {
                    left =l
                    top = 0
                    right = (left + w * progress).toInt()
                    bottom = height
                }
            } else {
                // Example: view 1000x500, bitmap 800x800; 2 < 1 fails, so h = 500*800/1000 = 400
                // and t = 200, the source spans rows 200..600, and at progress 0.5 the origin
                // source ends at x 400, its view rect at 500.
                val h = (measuredHeight * width / measuredWidth.toFloat()).toInt()
                val t = ((height - h) / 2f).toInt()
                destBitmapRect.apply {
                    left = 0
                    top = t
                    right = width
                    bottom = t + h
                }
                originViewRect.apply {
                    left = 0
                    top = 0
                    right = (measuredWidth * progress).toInt()
                    bottom = measuredHeight
                }
                originBitmapRect.apply {
                    left =0
                    top = t
                    right = (width * progress).toInt()
                    bottom = t + h
                }
            }
        }

        transparentBitmap?.apply {
            // Takes the pattern's full width and a height with the view's aspect ratio so it
            // scales evenly; a 300 wide pattern in a 1000x500 view uses rows 0..150.
            transparentRect.apply {
                top = 0
                left = 0
                right = width
                bottom = width * measuredHeight / measuredWidth
            }
        }
        // A 20dp square centred on the split at the vertical middle of the view, so the slider
        // follows progress.
        sliderRect.apply {
            top = originViewRect.centerY() - dp2px(10).toInt()
            bottom = originViewRect.centerY() + dp2px(10).toInt()
            left = originViewRect.right - dp2px(10).toInt()
            right = originViewRect.right+ dp2px(10).toInt()
        }


        sliderBitmap?.apply {
            sliderBitmapRect.apply {
                top = 0
                left = 0
                right = width
                bottom = height
            }
        }
        // Label boxes are the text height plus 16dp tall and the text width plus 20dp wide; the
        // origin label starts at the left edge, the result label at the split.
        val fr = textPaint.fontMetrics
        rightRect.apply {
            top = 0
            left = originViewRect.right
            bottom = (abs(fr.top) + abs(fr.bottom)).toInt() + dp2px(16).toInt()
            right = originViewRect.right+ textPaint.measureText("结果图").toInt() + dp2px(20).toInt()
        }
        leftRect.apply {
            top = 0
            left = 0
            bottom = (abs(fr.top) + abs(fr.bottom)).toInt() + dp2px(16).toInt()
            right= textPaint.measureText("原图").toInt() + dp2px(20).toInt()
        }
        // Baseline that puts the text's vertical middle on the box centre: the centre plus half
        // the font height, minus the descent below the baseline.
        textY = leftRect.centerY() + (fr.bottom - fr.top)/2f - fr.bottom


    }
    // 禁用事件分发
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returns onTouchEvent's result without calling super, so child views never receive
        // touches and this view handles every gesture itself.
        return onTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While playAnim runs, touches go to the default handling and cannot move the split.
        if (isAnim) {
            return super.onTouchEvent(event)
        }
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Progress comes from the x coordinate in the view divided by the view width, kept
            // within 0..1 when the finger leaves the view.
            progress = (event.x / measuredWidth).coerceIn(0f, 1f)
            refresh()
            invalidate()
            // Claiming the down event is what lets the following move events reach this view.
            return true
        } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
            progress = (event.x / measuredWidth).coerceIn(0f, 1f)
            refresh()
            invalidate()
        }
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator from driving refresh() after the view leaves the window.
        anim?.cancel()
    }

    private var isAnim = false
    private var anim: ValueAnimator? = null
    /**
     * Sweeps progress from 1 to 0.5 over one second; the overshoot interpolator carries it briefly
     * below 0.5 before it settles, and touch is ignored until the end callback clears isAnim.
     */
    fun playAnim() {
        isAnim=true
        anim = ValueAnimator.ofFloat(1f, 0.5f)

        anim?.addUpdateListener { animator ->
            progress = animator.animatedValue as Float
            refresh()
            invalidate()
        }

        anim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnim=false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        anim?.interpolator = OvershootInterpolator()
        anim?.duration = 1000
        anim?.start()
    }

    fun setProgress(mProgress: Float) {
        // The fraction is applied as given, then the rects are rebuilt and a redraw is queued.
        progress= mProgress
        refresh()
        invalidate()
    }

    //结果图 原图
    fun setData(destBitmap: Bitmap, originBitmap: Bitmap) {
        // Both images are cropped using the origin bitmap's size, so the result must have the same
        // dimensions; the split restarts at the middle.
        resultBitmap = destBitmap
        this.originBitmap = originBitmap
        progress = 0.5f
        refresh()
        invalidate()
    }
}
