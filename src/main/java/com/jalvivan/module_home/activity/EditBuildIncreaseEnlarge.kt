/*
 * Binds a result callback and returns a function that sends an image URL for enlargement.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.aliyun.AliFunCore

/** 优化 效果 放大 */
val EditBuildIncreaseEnlarge: ((String, String?) -> Unit) -> (String) -> Unit = { onRes ->
    { aliImgUrl: String ->
        AliFunCore.imageEnlargement(aliImgUrl, onRes)
        Unit
    }
}
