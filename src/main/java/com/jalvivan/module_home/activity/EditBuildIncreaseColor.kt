/*
 * Binds a result callback and returns a function that sends an image URL for color enhancement.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.aliyun.AliFunCore

/** 优化 效果 色彩 */
val EditBuildIncreaseColor: ((String, String?) -> Unit) -> (String) -> Unit = { onRes ->
    { aliImgUrl: String ->
        AliFunCore.colorEnhancement(aliImgUrl, onRes)
        Unit
    }
}
