/*
 * Handles a choice from the increase menu, taking the chosen index. Non-VIP users only see the VIP
 * dialog. VIP users get the loading overlay, which runs an IncreaseFunctionAction. The result
 * callback given to that action either shows the error, or loads the result image, puts it on the
 * cover and caches it under cacheTemporaryKey, where the cancel and home actions later remove it.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.utils.VIPDialog

class IncreaseFunctionHandler(
    val build: PictureEditActivity.EditBuild
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        UserInfoUtils.getInstance().let { user ->
            if (!user.isVip()) {
                VIPDialog.show("", false, VipDialogCallback)
            } else {
                build.activity.showFunctionLoad(
                    IncreaseFunctionAction(
                        this,
                        index,
                        { localImgUrl: String, errorMsg: String? ->
                            errorMsg?.let {
                                // Even on error, the contrast view appears once the overlay hides.
                                ToastUtils.showLong(errorMsg)
                                build.activity.hideFunctionLoad {
                                    build.activity.binding.ivContrast.makeVisible()
                                }
                            } ?: build.activity.loadUrlBitmap(localImgUrl) { bitmap ->
                                build.activity.let { thisActivity ->
                                    thisActivity.upBitmap(
                                        thisActivity.binding.ivCover,
                                        bitmap
                                    )
                                    // Storing the result under the temporary key leaves cacheKey
                                    // pointing at the source bitmap, which the cancel and home
                                    // actions redraw from.
                                    CacheMemoryUtils.getInstance().put(
                                        thisActivity.cacheTemporaryKey,
                                        bitmap
                                    )
                                    thisActivity.hideFunctionLoad {
                                        thisActivity.binding.ivContrast.makeVisible()
                                    }
                                }
                            }
                        })
                )
                // Called in the same pass as showFunctionLoad, outside its callback.
                build.activity.resizeFootAnimHeight()
            }
        }
    }
}
