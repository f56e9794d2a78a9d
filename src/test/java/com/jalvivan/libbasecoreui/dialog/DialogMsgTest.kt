package com.jalvivan.libbasecoreui.dialog

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvivan.libbasecoreui.R
import com.kongzue.dialogx.DialogX
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogMsgTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        DialogX.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun view(id: Int): TextView {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView.findViewById(id)!!
    }

    @Test
    fun showsTheMessageAndCallsBackOnConfirmAndOnCancel() {
        val calls = mutableListOf<String>()
        DialogMsg.show("确定要退出登录?", onCancel = { calls += "cancel" }, onConfirm = { calls += "confirm" },
            onDismiss = { calls += "dismiss" })
        assertEquals("确定要退出登录?", view(R.id.tv_info).text.toString())
        assertEquals("确定", view(R.id.tv_confirm).text.toString())
        view(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm", "dismiss"), calls)

        calls.clear()
        DialogMsg.show("账号注销将清空账号内数据和会员状态", cancel = "再想想", onCancel = { calls += "cancel" },
            onConfirm = { calls += "confirm" })
        assertEquals("再想想", view(R.id.tv_cancel).text.toString())
        view(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), calls)
    }
}
