package com.wellemex.libdatarepository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jalvivan.lib_net.BuildHeadersListener
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.lib_net.exception.ServerResponseException
import com.jalvivan.lib_net.observer.AndroidObservable
import com.jalvivan.lib_net.observer.CommonObserver
import com.wellemex.libdatarepository.manager.CommonApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonApiTest {
    private var token: String? = null
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun pointAtStandIn() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        BaseRetrofitManager.initRetrofit(StandInServer.shared(), 0, BuildHeadersListener { mapOf("token" to token) })
    }

    private fun <T> result(observable: AndroidObservable<T>): T {
        var value: T? = null
        var error: Throwable? = null
        var done = false
        observable.with(owner).subscribe(object : CommonObserver<T>() {
            override fun onNext(t: T) {
                value = t
            }

            override fun onError(e: Throwable) {
                error = e
                done = true
            }

            override fun onComplete() {
                done = true
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return value!!
    }

    private fun serverError(observable: AndroidObservable<*>): ServerResponseException =
        try {
            result(observable)
            throw AssertionError("the request succeeded")
        } catch (e: ServerResponseException) {
            e
        }

    private fun param(vararg fields: Pair<String, Any>) = mapOf("param" to mapOf(*fields))

    @Test
    fun touristGetsAUserAndTheStylesTheScreensSwitchOn() {
        token = result(CommonApi.instance().getUserLogin(param("appId" to "YOUR_APP_ID", "type" to "2", "unionInfo" to "device-1", "unionId" to "device-1")))

        val user = result(CommonApi.instance().userInfo)
        assertEquals("2", user.type)
        assertEquals(0, user.level)
        assertTrue(user.account.length >= 11)

        val styles = result(CommonApi.instance().getCommonResList(param("appId" to "YOUR_APP_ID", "type" to "815")))
        assertEquals(listOf("日漫风", "3D特效", "手绘风", "艺术特效", "素描风"), styles.map { it.name })
        assertTrue(styles[0].coverImgUrl.startsWith(StandInServer.shared() + "img/"))
    }

    @Test
    fun wrongPasswordReachesTheObserverWithTheServersCode() {
        val phone = "139" + (10_000_000..99_999_999).random()
        result(CommonApi.instance().userRegister(param("account" to phone, "password" to "secret1", "type" to 0)))

        val e = serverError(CommonApi.instance().getAccountLogin(param("account" to phone, "password" to "secret2", "type" to 0)))
        assertEquals(1002, e.errorCode)
        assertEquals("账号或密码错误", e.message)
    }

    @Test
    fun unknownTokenIs996() {
        token = "not-a-token"
        assertEquals(996, serverError(CommonApi.instance().userInfo).errorCode)
    }
}
