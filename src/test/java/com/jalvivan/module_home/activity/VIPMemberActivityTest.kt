/*
 * Runs VIPMemberActivity under Robolectric on a tourist session that @Before starts for every
 * test. The tests cover the plan list and its prices, an Alipay payment and a cancelled WeChat
 * payment that both leave the user unpaid, the dialog offered on back, and the refusal when the
 * user's level is 9. Tests that submit first wait for comboList to fill from the session's plans.
 * The payment tests check afterwards that UserInfoUtils reports no VIP and that the session's user
 * record stays at level 0.
 */
package com.jalvivan.module_home.activity

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.nightcamera.wxapi.WXPayEntryActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VIPMemberActivityTest {

    @Before
    fun touristSignedIn() {
        StandInSession.start()
        StandInSession.tourist()
    }

    @Test
    fun listsThePlansAndAnAlipayPaymentEndsUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val activity = Robolectric.buildActivity(VIPMemberActivity::class.java).setup().get()
        StandInSession.waitFor { activity.comboList.size == 3 }

        val list = activity.binding.listCombo
        // The list is measured and laid out by hand at 2000 by 400, so its rows exist as children
        // before their price views are read.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 400)
        val prices = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_combo_price)!!.text.toString() }
        assertEquals(listOf("18.0", "68.0", "98.0"), prices)

        // Chooses Alipay before submitting.
        activity.binding.inPay.llAlipay.performClick()
        activity.binding.ivSubmit.performClick()
        StandInSession.waitFor { StandInSession.toast() == "支付失败" }

        assertEquals("支付失败", StandInSession.toast())
        assertFalse(UserInfoUtils.getInstance().isVip)
        assertEquals(0, StandInSession.me().level)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCancelledWeChatPaymentClosesTheWaitDialogUnpaid() {
        // a WeChat with a signature, which the SDK reads and finds is not WeChat's, so it sends nothing
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val activity = Robolectric.buildActivity(VIPMemberActivity::class.java).setup().get()
        StandInSession.waitFor { activity.comboList.isNotEmpty() }
        activity.binding.ivSubmit.performClick()
        // The WaitDialog shown on submit must stay open until a payment answer arrives.
        val wait = WaitDialog.getInstance()
        assertTrue(wait.isShow)

        // The answer arrives through WXPayEntryActivity. A cancel code must finish that activity
        // and close the wait dialog once the main looper runs.
        val answer = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        answer.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(answer.isFinishing)
        assertFalse(wait.isShow)
        assertFalse(UserInfoUtils.getInstance().isVip)
        assertEquals(0, StandInSession.me().level)
    }

    @Test
    fun leavingUnpaidOffersTheStayDialog() {
        val activity = Robolectric.buildActivity(VIPMemberActivity::class.java).setup().get()
        // Back goes through onKeyDown and must not finish the activity. The dialog it shows has a
        // tv_exit view, and only clicking that finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        activity.window.decorView.findViewById<View>(R.id.tv_exit)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aForeverVipIsNotSoldAgain() {
        // With the user's level set to 9, submit must do nothing but show the already-permanent
        // toast.
        UserInfoUtils.getInstance().userInfo.level = 9
        val activity = Robolectric.buildActivity(VIPMemberActivity::class.java).setup().get()
        StandInSession.waitFor { activity.comboList.isNotEmpty() }
        activity.binding.ivSubmit.performClick()
        assertEquals("您已经是永久会员了,无需继续购买", StandInSession.toast())
    }
}
