/*
 * Binds a result callback and returns a function that sends an image URL for photo restoration.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.aliyun.AliFunCore

/** 优化 效果 修复 */
val EditBuildIncreaseRestore: ((String, String?) -> Unit) -> (String) -> Unit = { onRes ->
    { aliImgUrl: String ->
        AliFunCore.photoRestoration(aliImgUrl, onRes)
        Unit
    }
}
