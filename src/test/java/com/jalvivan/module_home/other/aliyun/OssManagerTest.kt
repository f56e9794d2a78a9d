package com.jalvivan.module_home.other.aliyun

import android.app.Application
import android.os.Looper
import com.jalvivan.module_home.utils.OssListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OssManagerTest {

    @Test
    fun uploadAnswersAUrlServingTheSameBytes() {
        StandInServer.shared()
        val app = RuntimeEnvironment.getApplication()
        OssManager.init(app)
        val bytes = ByteArray(3000) { it.toByte() }
        val file = File(app.cacheDir, "lampImg.png").apply { writeBytes(bytes) }
        val heard = mutableListOf<String>()
        OssManager.getInstance().getOssUrl(file.path, object : OssListener {
            override fun onStart() {
                heard += "start"
            }

            override fun onSuccess(url: String, fileName: String) {
                heard += url
            }

            override fun onFailed(message: String) {
                heard += "failed: $message"
            }
        })
        // The next upload of the app writes the same file at once.
        file.writeBytes(ByteArray(10))
        val end = System.currentTimeMillis() + 10_000
        while (heard.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("start", heard[0])
        assertArrayEquals(bytes, URL(heard[1]).readBytes())
    }
}
