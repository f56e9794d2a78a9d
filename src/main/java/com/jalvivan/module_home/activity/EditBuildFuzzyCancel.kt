package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

/** 模糊 取消 */
val EditBuildFuzzyCancel: PictureEditActivity.(PictureEditActivity.EditBuild) -> Unit = { build ->

    StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "blur_cancel")
    // 删除临时缓存
    CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
    // 获取原图
    val bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
    // 更新图片
    upBitmap(binding.ivCover, bitmap)
    // 展示图层
    binding.ivCover.makeVisible()
    // 返回主功能
    build.toggleToFunction(FunctionType.FUN_HOME)
}
