/*
 * Submits feedback through FeedbackActivity's button with StandInServer behind it. With text the
 * screen closes; with empty text a hint toast shows and the screen stays open.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.module_home.StandInSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Before
    fun backend() {
        StandInSession.start()
    }

    @Test
    fun feedbackWithTextIsSentAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.etContext.setText("保存后图片变暗")
        activity.binding.etPhone.setText("13800138000")
        activity.binding.btnSubmit.performClick()
        // waitFor does not fail on timeout, so the next line makes the check.
        StandInSession.waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyTextShowsTheHintAndSendsNothing() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.etPhone.setText("13800138000")
        activity.binding.btnSubmit.performClick()
        // The condition never holds, so this runs the looper for a full second, long enough for
        // any request that went out to finish the screen.
        StandInSession.waitFor(1000) { false }
        assertEquals("请输入要反馈的内容及联系方式!", StandInSession.toast())
        assertFalse(activity.isFinishing)
    }
}
