/*
 * Gates actions on the user's login and VIP state, parses color strings, reports analytics events,
 * keeps single selection in a list adapter and loads bitmaps through Glide. The two vipNext
 * overloads check UserInfoUtils in the same order: not logged in shows LoginDialog, logged in but
 * not VIP shows VIPDialog, and only a VIP user reaches onNext. loadBitmapFormUrl loads one URL, or
 * two URLs whose results are joined into a single callback. The String receiver versions forward
 * to the top-level loaders.
 */
package com.jalvivan.module_home.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalvivan.libbasecoreui.BaseApplication
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.makeShow
import com.wellemex.libdatarepository.bean.CommonResBean
import com.umeng.analytics.MobclickAgent

/**
 * With extra false the action runs with no login or VIP check. A null tag is passed to VIPDialog
 * as an empty string.
 */
inline fun Any.vipNext(tag: String? = null, extra: Boolean = true, crossinline onNext: () -> Unit) {
    if (!extra) {
        onNext()
        return
    }
    if (!UserInfoUtils.getInstance().isLogin) {
        LoginDialog.show()

    } else if (!UserInfoUtils.getInstance().isVip) {
        VIPDialog.show(tag ?: "", false) {}

    } else onNext()
}

/**
 * Same checks as the overload above, but with no way to bypass them.
 */
inline fun Any.vipNext(tag: String? = null, crossinline onNext: () -> Unit) {
    if (!UserInfoUtils.getInstance().isLogin) {
        LoginDialog.show()
    } else if (!UserInfoUtils.getInstance().isVip) {
        VIPDialog.show(tag ?: "", false) {}
    } else onNext()
}

/**
 * True only for a non-VIP user when extra is true; for example, a non-VIP user with extra false
 * yields false.
 */
fun Any.hasVipTag(extra: Boolean = true): Boolean {
    return !UserInfoUtils.getInstance().isVip && extra
}

fun View.makeVIP(extra: Boolean = true) = makeShow(hasVipTag(extra))

/**
 * Any parse failure, such as a malformed or empty string, is caught and yields the fixed fallback
 * value instead of throwing.
 */
fun String.toColor(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Throwable) {
        e.printStackTrace()
        0xffffff00.toInt()
    }
}

fun Any.report(eventName: String, pageName: String) {
    // The top activity serves as the context, and pageName is sent under the class_click_type key.
    MobclickAgent.onEventObject(ActivityUtils.getTopActivity(), eventName, mapOf("class_click_type" to pageName))
}

fun onReport(context: Context, key: String, value: String) {
}


/**
 * Every item is cleared before the clicked one is marked, so at most one item stays selected; an
 * out-of-range index leaves all items unselected but still refreshes the list.
 */
fun BaseQuickAdapter<CommonResBean, *>.setOnSelectItemClick(onSelect: (CommonResBean) -> Unit) {
    setOnItemClickListener { adapter, view, i ->
        data.forEach {
            it.isSelect = false
        }
        data.getOrNull(i)?.let {
            it.isSelect = true
            onSelect(it)
        }
        notifyDataSetChanged()
    }
}

fun loadBitmapFormUrl(url: String, onRes: (Bitmap) -> Unit) {
    var builder = Glide.with(BaseApplication.getApplication())
        .asBitmap()
        .load(url)
    if (url.startsWith("file:///")) {
        builder = builder.skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    builder.into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onRes(resource)
        }

        // onRes also fires when the target is cleared, with the placeholder converted to a bitmap,
        // so a caller can receive more than one bitmap.
        override fun onLoadCleared(placeholder: Drawable?) {
            onRes(ConvertUtils.drawable2Bitmap(placeholder))
        }

    })

}

/**
 * A null receiver is loaded as an empty URL.
 */
@JvmName("loadBitmapOfUrl")
fun String?.loadBitmapFormUrl(onLoad: (Bitmap) -> Unit) = loadBitmapFormUrl(orEmpty(), onLoad)

@JvmName("loadBitmapOfUrls")
fun String.loadBitmapFormUrl(other: String, onRes: (Bitmap, Bitmap) -> Unit) = loadBitmapFormUrl(this, other, onRes)

fun loadBitmapFormUrl(url1: String, url2: String, onRes: (Bitmap, Bitmap) -> Unit) {
    var bit1: Bitmap? = null
    var bit2: Bitmap? = null
    // The two loads finish independently, so the pair is delivered only once both slots are
    // filled, in whichever order they arrive; any later callback, such as a clear, delivers the
    // pair again with the newest bitmaps.
    val invokeRes: () -> Unit = {
        if (bit1 != null && bit2 != null) {
            onRes(bit1!!, bit2!!)
        }
    }

    var builder = Glide.with(BaseApplication.getApplication())
        .asBitmap()
        .load(url1)
    if (url1.startsWith("file:///")) {
        builder = builder.skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    builder.into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            bit1 = resource
            invokeRes()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            bit1 = ConvertUtils.drawable2Bitmap(placeholder)
            invokeRes()
        }

    })
    var builder2 = Glide.with(BaseApplication.getApplication())
        .asBitmap()
        .load(url2)
    if (url2.startsWith("file:///")) {
        builder2 = builder2.skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    builder2.into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            bit2 = resource
            invokeRes()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            bit2 = ConvertUtils.drawable2Bitmap(placeholder)
            invokeRes()
        }

    })

}
