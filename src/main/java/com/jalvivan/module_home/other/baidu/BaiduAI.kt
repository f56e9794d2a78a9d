/*
 * Sends an image URL to a remote image-processing service that either restyles it or enhances it,
 * and keeps the decoded result bitmap in an in-memory cache. getAuth fetches an access token and
 * stores it in baiduToken. Both action methods call getAuth on their own worker thread when that
 * token is empty, add the token to the request URL and post a form that carries the image URL.
 * They parse the JSON reply into Result with Gson and post the outcome to the main looper. Callers
 * then use the cache key they receive to read the bitmap from CacheMemoryUtils.
 */
package com.jalvivan.module_home.other.baidu

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvivan.module_home.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * <pre>
 *     desc   : 转二次元服务
</pre> *
 */
@Deprecated("转阿里的服务了,请使用 AliFunCore")
object BaiduAI {

    private const val BAIDU_AI_CLIENT_ID = "YOUR_BAIDU_AI_CLIENT_ID" //百度Aid申请APP的id
    private const val BAIDU_AI_CLIENT_SECRET = "YOUR_BAIDU_AI_CLIENT_SECRET" //百度Aid的密钥
    private const val URL_STYLE = "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans" //转为动漫的api
    /**
     * Token shared by getAuth and both action methods. A null or empty value makes the next call
     * fetch a new one. A non-empty value is reused as is, with no expiry check.
     */
    private var baiduToken: String? = ""

    /**
     * The service's address https://aip.baidubce.com/ in [url] becomes the setting baidu_ai_endpoint
     * (a string resource, or the system property of that name when set).
     */
    private fun onEndpoint(url: String) = url.replace(
        "https://aip.baidubce.com/",
        System.getProperty("baidu_ai_endpoint") ?: Utils.getApp().getString(R.string.baidu_ai_endpoint)
    )

    /**
     * Returns the cached token when there is one; otherwise it makes one blocking GET and stores
     * the token it gets.
     */
    internal fun getAuth(): String? {
        // 获取token地址
        if (!baiduToken.isNullOrEmpty()) {
            return baiduToken
        }
        // The client credentials travel as query parameters together with
        // grant_type=client_credentials.
        val authHost =
            "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=$BAIDU_AI_CLIENT_ID&client_secret=$BAIDU_AI_CLIENT_SECRET"
        val client = OkHttpClient.Builder()
            .callTimeout(15000, TimeUnit.MILLISECONDS).build()
        val request = Request.Builder().get().url(onEndpoint(authHost)).build()
        // execute() is synchronous, so getAuth must run off the main thread. A network failure,
        // a timeout or a reply that is no JSON gives null, as an error status does.
        try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                // A missing body becomes an empty string, so JSONObject throws, the catch logs it,
                // and the method returns null.
                val json = JSONObject(response.body?.string() ?: "")
                // getString throws if "access_token" is missing, for example on an error body that
                // still has HTTP 200; that also gives null.
                baiduToken = json.getString("access_token")
                return baiduToken
            }
            // Closes the response only on a failed status; the success path has already read and
            // consumed the body through string().
            response.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 图片风格转换
     * 结果图片缓存到内存后, 把缓存key回调给调用者(失败为null)
     */
    fun actionToStyle(
        aliFileUrl: String,
        style: String,
        onResult: (originUrl: String?, style: String?, styleUrl: String?) -> Unit
    ) {
        // Each call starts a new thread. Concurrent calls are not ordered, so their callbacks can
        // arrive in any order.
        Thread {
            // 确保baiduToken 不为空
            if (baiduToken.isNullOrEmpty()) {
                // If getAuth fails, baiduToken becomes null, so a later call tries to fetch the
                // token again.
                baiduToken = getAuth()
            }
            // 请求地址
            val urlHost = "${onEndpoint(URL_STYLE)}?access_token=$baiduToken"
            // 发送请求
            val client = OkHttpClient.Builder()
                .callTimeout(15000, TimeUnit.MILLISECONDS).build()
            // The style is sent as the form field option, for example ConstantStyle.OPTIONS_WARM
            // gives option=warm.
            val requestBody = FormBody.Builder()
                .add("url", aliFileUrl)
                .add("option", style)
                .build()
            val request = Request.Builder()
                .post(requestBody)
                .url(urlHost)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Connection", "Keep-Alive")
                .build()
            // An IOException from execute(), as with no network or a timeout, reports a null key
            // like the other failures.
            val response = try {
                client.newCall(request).execute()
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post { onResult.invoke(aliFileUrl, style, null) }
                return@Thread
            }
            if (response.isSuccessful) {
                try {
                    val json = response.body?.string()
                    // Only error_code, error_msg and image are read from the parsed Result.
                    val result: Result =
                        Gson().fromJson(json, object : TypeToken<Result?>() {}.type)
                    // A non-null error_code marks a service-side error even though the HTTP status
                    // was successful.
                    if (result.error_code != null) {
                        ToastUtils.showLong("图像处理接口异常[${result.error_msg}(${result.error_code})]")
                        Handler(Looper.getMainLooper()).post { onResult.invoke(aliFileUrl, style, null) }
                        return@Thread
                    }
                    // base64 转图片并缓存
                    val skinBitmap = ConvertUtils.bytes2Bitmap(EncodeUtils.base64Decode(result.image))
                    // The key is the MD5 of the URL and style joined directly, for example "a.jpg"
                    // and "warm" hash "a.jpgwarm". It has no intensity part, so it differs from
                    // getCacheKey for the same inputs.
                    val cacheKey = EncryptUtils.encryptMD5ToString(aliFileUrl + style)
                    // The bitmap is only in memory; callers read it back with
                    // CacheMemoryUtils.getInstance().get(cacheKey).
                    CacheMemoryUtils.getInstance().put(cacheKey, skinBitmap)
                    Handler(Looper.getMainLooper()).post { onResult.invoke(aliFileUrl, style, cacheKey) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post { onResult.invoke(aliFileUrl, style, null) }
                }
            } else {
                // A non-2xx status gives a null key, with no message.
                response.close()
                Handler(Looper.getMainLooper()).post { onResult.invoke(aliFileUrl, style, null) }
            }
        }.start()
    }

    /**
     * 使用百度AI对图像做增强处理
     * @param aliFileUrl 原始图像
     * @param style 图像增强接口地址[EnhancedStyle]
     * @param onResult 任务结果返回给调用者(原始图像路径、接口地址、处理后图像的本地缓存记录[失败为null]、错误信息[成功为null])
     */
    fun actionToStyleOfImageEnhancement(
        aliFileUrl: String, // 原始图像
        style: String, // 接口地址
        onResult: (originUrl: String?, style: String?, styleUrl: String?, errorMsg: String?) -> Unit // 任务结果返回给调用者
    ) {
        // Same thread-per-call and token rules as actionToStyle, but failures come with an error
        // message instead of a toast.
        Thread {
            if (baiduToken.isNullOrEmpty()) {
                baiduToken = getAuth()
            }
            // 请求地址
            val urlHost = "${onEndpoint(style)}?access_token=$baiduToken"
            // 发送请求
            val client = OkHttpClient.Builder()
                .callTimeout(15000, TimeUnit.MILLISECONDS).build()
            // Only the url field is sent; these endpoints take no option.
            val requestBody = FormBody.Builder()
                .add("url", aliFileUrl)
                .build()
            val request = Request.Builder()
                .post(requestBody)
                .url(urlHost)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Connection", "Keep-Alive")
                .build()
            // The same rule holds here: an IOException from execute() reports an error message.
            val response = try {
                client.newCall(request).execute()
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    onResult.invoke(aliFileUrl, style, null, "程序异常[${e.message}]")
                }
                return@Thread
            }
            if (response.isSuccessful) {
                try {
                    val json = response.body?.string()
                    val result: Result =
                        Gson().fromJson(json, object : TypeToken<Result?>() {}.type)
                    // base64 转图片
                    val skinBitmap = ConvertUtils.bytes2Bitmap(EncodeUtils.base64Decode(result.image))

                    // Intensity is fixed at 0f, so the key hashes the URL, the endpoint and "0.0",
                    // for example "a.jpg" + endpoint + "0.0".
                    val cacheKey = getCacheKey(aliFileUrl, style, 0f)

                    // The bitmap is cached only when the service reported no error.
                    if (result.error_code == null) {
                        // 返回成功的结果
                        CacheMemoryUtils.getInstance().put(cacheKey, skinBitmap)
                        Handler(Looper.getMainLooper()).post {
                            onResult.invoke(
                                aliFileUrl,
                                style,
                                cacheKey,
                                null
                            )
                        }
                    } else {
                        // The service's message and code are passed to the caller in the errorMsg
                        // argument.
                        Handler(Looper.getMainLooper()).post {
                            onResult.invoke(
                                aliFileUrl,
                                style,
                                null,
                                "图像处理接口异常[${result.error_msg}(${result.error_code})]"
                            )
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        onResult.invoke(
                            aliFileUrl,
                            style,
                            null,
                            "程序异常[${e.message}]"
                        )
                    }
                }
            } else {
                // Any non-2xx status is reported with this fixed message, whatever its cause.
                response.close()
                Handler(Looper.getMainLooper()).post {
                    onResult.invoke(
                        aliFileUrl,
                        style,
                        null,
                        "网络获取权限异常"
                    )
                }
            }
        }.start()
    }

    /**
     * 获取一个缓存的key
     */
    fun getCacheKey(aliFileUrl: String, style: String, intensity: Float): String {
        // A Float is turned into text with its decimal point, so 0f adds "0.0" and 1.5f adds "1.5"
        // before hashing.
        return EncryptUtils.encryptMD5ToString("$aliFileUrl$style$intensity")
    }

    /**
     * 风格指定
     */
    object ConstantStyle {
        /**
         * These values are passed as style to actionToStyle, become the form field option, and are
         * part of its cache key.
         */
        const val OPTIONS_MONONOKE = "mononoke" //原神
        const val OPTIONS_WARM = "warm" //日系动漫
        const val OPTIONS_WAVE = "wave" //新海诚
        const val OPTIONS_LAVENDER = "lavender" //樱花
        const val OPTIONS_SCREAM = "scream" //怪物猎人
        const val OPTIONS_GOTHIC = "gothic" //暗黑系
    }

    /**
     * 图像增强接口地址
     */
    object EnhancedStyle {
        // 图像清晰度增强、图像去雾、图像对比度增强
        const val URL_DEFINITION_ENHANCE = "https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance" //图像清晰增强
        /**
         * Each EnhancedStyle value is passed as style to actionToStyleOfImageEnhancement. It is
         * the request URL, it is returned as style in the callback, and it is part of getCacheKey.
         */
        const val URL_DEMIST = "https://aip.baidubce.com/rest/2.0/image-process/v1/dehaze" //图像去雾
        const val URL_CONTRAST = "https://aip.baidubce.com/rest/2.0/image-process/v1/contrast_enhance" //图像对比度增强

        /**
         * This has the same endpoint as URL_DEFINITION_ENHANCE, so both share cache keys for the
         * same image.
         */
        const val URL_REPAIR = "https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance" //图像修复

        /**
         * Like the other constants here it starts with the prefix that onEndpoint replaces.
         */
        const val URL_STRETCHING = "https://aip.baidubce.com/rest/2.0/image-process/v1/stretch_restore" // 拉伸恢复

        //黑白图像上色
        const val URL_COLOR = "https://aip.baidubce.com/rest/2.0/image-process/v1/colourize" //黑白图像上色

        const val URL_COLOR_ENHANCE = "https://aip.baidubce.com/rest/2.0/image-process/v1/color_enhance" // 颜色增强

        /**
         * Picking a different endpoint gives a different cache key for the same image, because the
         * URL is hashed into it.
         */
        const val URL_AMP = "https://aip.baidubce.com/rest/2.0/image-process/v1/image_quality_enhance" // 高清放大
    }
}
