package com.jalvivan.module_home

import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.wellemex.libdatarepository.bean.UserInfoBean
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Test set-up at the backend stand-in: a user signed in and kept in UserInfoUtils as the app keeps it. */
object StandInSession {

    fun start() {
        BaseRetrofitManager.initRetrofit(StandInServer.shared(), 0, BaseRetrofitManager.buildHeaderListener)
    }

    /**
     * Sends the current token and, if given, the body {"param":...}. Returns only the reply's
     * "data" field.
     */
    private fun call(method: String, path: String, param: String?): JsonElement {
        val connection = URL(StandInServer.shared() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Before any sign-in this is whatever token UserInfoUtils holds. After signIn, calls act
        // as that user.
        connection.setRequestProperty("token", UserInfoUtils.getInstance().token)
        if (param != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write("""{"param":$param}""".toByteArray()) }
        }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"]
    }

    /** Posts param to path (user/login, user/register), keeps the token and fetches user/me/. */
    fun signIn(path: String, param: String): UserInfoBean {
        // The token has to be stored before me(), which sends it.
        UserInfoUtils.getInstance().token = call("POST", path, param).asString
        return me().also { UserInfoUtils.getInstance().userInfo = it }
    }

    fun me(): UserInfoBean = Gson().fromJson(call("GET", "user/me/", null), UserInfoBean::class.java)

    /**
     * nanoTime gives each tourist a fresh device id, so tourists from different tests never share
     * an account.
     */
    fun tourist(): UserInfoBean = signIn("user/login", """{"type":"2","unionInfo":"device-${System.nanoTime()}"}""")

    /** The text of the last toast shown (ToastUtils puts it in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Runs the main looper until done() holds, while the app's requests go out on other threads. */
    fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the main looper clock by 100 ms and runs what is due. The sleep lets other
            // threads answer. On timeout this returns without failing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
