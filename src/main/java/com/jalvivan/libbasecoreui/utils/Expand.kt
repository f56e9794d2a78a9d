/*
 * Kotlin extension functions for views: visibility toggles, colour and drawable lookups through
 * ContextCompat, Glide image loading with optional circle crop or corner rounding, and a
 * press/release touch hook. The corner-rounding helpers all funnel into the two six-argument load
 * overloads, one for a URL and one for a drawable resource, which build a RoundedCornersTransform,
 * pass it the four corner flags and hand it to Glide. Each Glide request here is delivered into an
 * ImageViewTarget wrapping the receiving view. No state is kept between calls.
 */
package com.jalvivan.libbasecoreui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeShow(show: Boolean?) {
    // Both null and false hide the view with GONE, so it also gives up its layout space.
    visibility = if (show == true) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE and GONE both count as not shown.
 */
fun View.isShow(): Boolean {
    return visibility == View.VISIBLE
}

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))

fun View.setBackgroundColorRes(@ColorRes color: Int) = setBackgroundColor(context.getColorCompat(color))

fun View.setBackgroundRes(@DrawableRes drawable: Int) {
    background = context.getDrawableCompat(drawable)
}

/**
 * 简单的加载
 */
fun ImageView.load(imgUrl: String?) {
    // A null URL clears the image rather than leaving the previous one in place, which matters
    // when views are recycled: a request still in flight is cancelled so it cannot show later.
    if (imgUrl == null) {
        Glide.with(this).clear(this)
        setImageBitmap(null)
        return
    }

    // Local file URLs bypass both the memory and disk caches, so a file rewritten at the same path
    // is read again rather than served stale.
    if (imgUrl.startsWith("file:///")) {
        Glide.with(this)
            .load(imgUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(ImageViewTarget(this))
    } else {

        Glide.with(this).load(imgUrl).into(ImageViewTarget(this))
    }
}

fun ImageView.load(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(ImageViewTarget(this))
}

/**
 * 加载为圆形
 *
 */
fun ImageView.loadCircle(imgUrl: String) {
    Glide.with(this)
        .asDrawable()
        .circleCrop()
        .load(imgUrl)
        .into(ImageViewTarget(this))
}


/**
 * 支持圆角
 */
fun ImageView.load(imgUrl: String, radius: Int, lt: Boolean, rt: Boolean, lb: Boolean, rb: Boolean) {
    RoundedCornersTransform(context, radius).let {
        // The flags go through in the order lt, rt, lb, rb, matching the parameter order of this
        // function.
        it.setNeedCorner(lt, rt, lb, rb)
        Glide.with(this).asDrawable()
                .load(imgUrl)
                .transform(it)
                .dontAnimate()
                .into(ImageViewTarget(this))
    }
}

fun ImageView.load(@DrawableRes resId: Int, radius: Int, lt: Boolean, rt: Boolean, lb: Boolean, rb: Boolean) {
    RoundedCornersTransform(context, radius).let {
        it.setNeedCorner(lt, rt, lb, rb)
        Glide.with(this).asDrawable()
                .load(resId)
                .transform(it)
                .dontAnimate()
                .into(ImageViewTarget(this))
    }
}

fun ImageView.load(imgUrl: String, radius: Int) {
    load(imgUrl, radius, true, true, true, true)

}

/**
 * These wrappers choose the corners by flag: loadTop sets lt and rt, loadBottom sets lb and rb,
 * loadLeft sets lt and lb, loadRight sets rt and rb.
 */
fun ImageView.loadTop(imgUrl: String, radius: Int) {
    load(imgUrl, radius, true, true, false, false)
}

fun ImageView.loadBottom(imgUrl: String, radius: Int) {
    load(imgUrl, radius, false, false, true, true)
}

fun ImageView.loadLeft(imgUrl: String, radius: Int) {
    load(imgUrl, radius, true, false, true, false)
}

fun ImageView.loadRight(imgUrl: String, radius: Int) {
    load(imgUrl, radius, false, true, false, true)
}

fun ImageView.load(@DrawableRes resId: Int, radius: Int) {
    load(resId, radius, true, true, true, true)

}

fun ImageView.loadTop(@DrawableRes resId: Int, radius: Int) {
    load(resId, radius, true, true, false, false)
}

fun ImageView.loadBottom(@DrawableRes resId: Int, radius: Int) {
    load(resId, radius, false, false, true, true)
}

fun ImageView.loadLeft(@DrawableRes resId: Int, radius: Int) {
    load(resId, radius, true, false, true, false)
}

fun ImageView.loadRight(@DrawableRes resId: Int, radius: Int) {
    load(resId, radius, false, true, false, true)
}

fun View.onTouch(onDown: () -> Unit, onUp: () -> Unit) {
    // setOnTouchListener replaces any listener set earlier on this view.
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onDown.invoke()
                // Consuming ACTION_DOWN is what lets the matching ACTION_UP reach this listener;
                // it also means the view's own click handling does not receive the gesture.
                true
            }
            MotionEvent.ACTION_UP -> {
                onUp.invoke()
                true
            }
            else -> {
                // Other actions, including ACTION_CANCEL, call neither callback, so a cancelled
                // press never reaches onUp.
                false
            }
        }
    }
}
