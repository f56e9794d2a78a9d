package com.jalvivan.module_home.other.baidu

/**
 * Reply of the Baidu image-process endpoints: image (base64) on success, error_code and
 * error_msg on failure.
 */
class Result {
    /**
     * Null on success; set together with error_msg when the call fails.
     */
    var error_code: Long? = null
    var error_msg: String? = null
    var image: String? = null
}
