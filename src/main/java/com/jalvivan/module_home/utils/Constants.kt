package com.jalvivan.module_home.utils

object Constants {
    /**
     * MMKV key of the privacy tick on the login screens; LoginActivity writes the same key.
     */
    const val KEY_APPLY_PRIVACY = "login_apply_privacy"

    /**
     * Payment choices are compared as strings, and each value equals its constant name.
     */
    const val PAY_TYPE_WECHAT = "PAY_TYPE_WECHAT"
    const val PAY_TYPE_ALIPAY = "PAY_TYPE_ALIPAY"
}
