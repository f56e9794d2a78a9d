package com.jalvivan.aliyun

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliFunCoreTest {
    private lateinit var base: String

    @Before
    fun pointAtStandIn() {
        base = StandInServer.shared()
        Utils.init(RuntimeEnvironment.getApplication())
        // HttpUtil answers on the looper of the activity on top.
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    private fun call(action: ((String, String?) -> Unit) -> Unit): Pair<String, String?> {
        var reply: Pair<String, String?>? = null
        action { url, error -> reply = url to error }
        val end = System.currentTimeMillis() + 10_000
        while (reply == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return reply!!
    }

    @Test
    fun photoRestorationAnswersTheUrlOfTheResult() {
        val image = "${base}img/red.png"
        val (url, error) = call { AliFunCore.photoRestoration(image, it) }
        assertNull(error)
        assertTrue(url, url.startsWith(base))
        assertArrayEquals(URL(image).readBytes(), URL(url).readBytes())
    }

    @Test
    fun faceFusionMergesIntoTheTemplateItWasGiven() {
        val (templateId, templateError) = call { AliFunCore.faceFusionTemplate("${base}img/blue.png", it) }
        assertNull(templateError)
        val (url, error) = call { AliFunCore.faceFusionResult("${base}img/red.png", templateId, it) }
        assertNull(error)
        assertTrue(url, url.startsWith(base))
        val (_, unknownTemplate) = call { AliFunCore.faceFusionResult("${base}img/red.png", "none", it) }
        assertTrue(unknownTemplate, unknownTemplate!!.endsWith("(InvalidParameter.TemplateId)"))
    }

    @Test
    fun anImageThatCannotBeFetchedAnswersTheErrorText() {
        val image = "${base}oss/missing.png"
        val (url, error) = call { AliFunCore.aiCutout(image, it) }
        assertEquals("", url)
        assertEquals("The image $image cannot be downloaded.(InvalidImage.Download)", error)
    }
}
