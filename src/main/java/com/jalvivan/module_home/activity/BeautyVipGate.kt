/*
 * Gates a beauty effect behind VIP status. VIP users get FaceBeautyFailAction run at once and a
 * true result. Other users see a VIPDialog whose key depends on nowName, with the action wrapped
 * for retry, and get false.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.utils.VIPDialog

class BeautyVipGate(
    private val build: PictureEditActivity.EditBuild,
    private val loadFun: (nowName: Int, scale: Float) -> Unit
) : (Int) -> Boolean {
    override fun invoke(nowName: Int): Boolean {
        val apply = FaceBeautyFailAction(build, loadFun, nowName)
        if (UserInfoUtils.getInstance().isVip()) {
            apply()
        } else {
            when {
                // For example, 0 passes an empty key, 1 passes "microdermabrasion_vip" and 2 or
                // any other value passes "whitening_vip".
                nowName == 0 -> {
                    VIPDialog.show("", false, FaceBeautyRetryAction(apply))
                }
                nowName == 1 -> {
                    VIPDialog.show(
                        "microdermabrasion_vip",
                        false,
                        FaceBeautyRetryAction2(apply)
                    )
                }
                else -> {
                    VIPDialog.show("whitening_vip", false, FaceBeautyRetryAction3(apply))
                }
            }
            return false
        }
        return true
    }
}
