/*
 * Sends an empty form-encoded POST to a URL on a new background thread, parses the JSON reply into
 * RequestBean, and reports the outcome through a two-argument callback on the main looper. On
 * success the first argument carries the image URL, or else the template id, and the second is
 * null. On any failure the first argument is an empty string and the second holds a readable
 * message.
 */
package com.jalvivan.aliyun

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object HttpUtil {

    fun actionOfNet(host: String, url: String, onRequestRes: (imgUrl: String?, msg: String?) -> Unit) {
        Thread {
            val okBuilder = OkHttpClient.Builder()
            // The timeout bounds the whole call at 15 s; when it expires, execute throws and the
            // catch branch reports the error.
            okBuilder.callTimeout(15000, TimeUnit.MILLISECONDS)
            val client = okBuilder.build()
            // The form body is empty, so anything the server needs must already be in url.
            val body = FormBody.Builder().build()
            try {
                val response = client.newCall(
                    Request.Builder().post(body).url(url)
                        .addHeader("content-type", "application/x-www-form-urlencoded")
                        .addHeader("host", host.replace("https://", "")).build()
                ).execute()

                // A malformed reply makes Gson throw here, and the catch branch reports it.
                val resObject: RequestBean = GsonUtils.fromJson<RequestBean>(
                    response.body?.string(),
                    RequestBean::class.java
                )
                // 回调需在主线程执行
                Handler(Looper.getMainLooper()).post {
                    // Any non-null data counts as success; when both imageURL and templateId are
                    // null, the caller gets "" with a null message.
                    if (resObject.data != null) {
                        onRequestRes.invoke(
                            resObject.data.imageURL ?: (resObject.data.templateId ?: ""),
                            null
                        )
                    } else {
                        // This one code gets a fixed no-face hint; any other code yields the
                        // message followed by the code in brackets, e.g. message "Bad" and code
                        // "X" give "Bad(X)".
                        if (resObject.code == "InvalidImage.Resolution") {
                            onRequestRes.invoke("", "目标图片没有找到人脸哟\n请换一张图片再试~")
                        } else {
                            onRequestRes.invoke("", resObject.message + "(" + resObject.code + ")")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure is also posted to the main looper, with or without a screen left.
                Handler(Looper.getMainLooper()).post {
                    onRequestRes.invoke("", "程序发生异常")
                }
            }
        }.start()
    }
}
