/*
 * Checks a payment that ends unpaid. After a tourist sign-in, VIPDialog loads its three combos,
 * Alipay is chosen and submit is clicked. The test then waits for the 支付失败 toast. Afterwards the
 * loading mask must be gone, the user must still not be VIP, and the unlock callback must not have
 * run.
 */
package com.jalvivan.module_home.utils

import android.content.pm.PackageInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.databinding.DialogVipBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VIPDialogTest {

    @Test
    fun aPaymentFromTheGateEndsUnpaidAndTheActionStaysLocked() {
        StandInSession.start()
        StandInSession.tourist()
        // Registers a package by this name in the shadow package manager before the dialog opens.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // VIPDialog.show is given no activity, so one is set up first for it to appear in.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        var unlocked = false
        val dialog = VIPDialog.show("VIPpopup_filter", false) { unlocked = true }
        // Waits until the combo list has three entries, so the clicks below act on a loaded
        // dialog.
        StandInSession.waitFor { dialog.comboList.size == 3 }

        // Reads the data binding attached to the dialog's root view to reach its buttons and mask.
        val binding = DataBindingUtil.getBinding<DialogVipBinding>(dialog.requireView())!!
        binding.inPay.llAlipay.performClick()
        binding.ivSubmit.performClick()
        StandInSession.waitFor { StandInSession.toast() == "支付失败" }

        assertEquals("支付失败", StandInSession.toast())
        assertEquals(View.GONE, binding.flLoadingMask.visibility)
        assertFalse(UserInfoUtils.getInstance().isVip)
        assertFalse(unlocked)
    }
}
