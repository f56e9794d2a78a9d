/*
 * Applies the filter chosen in the edit filter list and holds VIP items back behind a dialog. The
 * shared action resets the slider and passes the item's filterAttr to the BitmapFilter, or an
 * empty string when no item is selected. It then resizes the footer a frame later.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.utils.AdCacheUtil
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.module_home.utils.picEdit.BitmapFilter

/**
 * 消費のアクション、true:消費されている。 false: actionをしていない
 */
class LoadFunctionOfFilterApply(val build: PictureEditActivity.EditBuild, val filter: BitmapFilter) :
    (String, String) -> Boolean {
    override fun invoke(imgUrl: String, name: String): Boolean {
        // 编辑广告也使用
        val action: () -> Unit = {
            build.editFilterView.funList.failSlide()
            filter.setFilterType(build.editFilterView.funList.nowItem?.filterAttr.orEmpty())
            build.editFilterView.funList.resetSlide()
            // The slider shows after this returns, so the footer is measured after that layout.
            build.activity.post { build.activity.resizeFootAnimHeight() }
        }
        // The filter is held back only when no ad unlock is recorded for this item under
        // TYPE_EDIT, the user is not VIP and the item is VIP. In that case it is applied later
        // from onNext, which also reselects the item and records the unlock.
        return if (!AdCacheUtil.isAction(
                "TYPE_EDIT",
                build.editFilterView.funList.getNowItemId()
            ) && !UserInfoUtils.getInstance().isVip && build.editFilterView.funList.nowItem!!.isVip
        ) {
            VIPDialog.show("VIPpopup_filter", onNext = {
                action()
                build.editFilterView.funList.selectItemData(build.editFilterView.funList.getNowItemPosition())
                AdCacheUtil.actionResOfAd(
                    "TYPE_EDIT", build.editFilterView.funList.getNowItemId()
                )
            })
            false
        } else {
            action()
            true
        }
    }
}
