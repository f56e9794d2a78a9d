/*
 * Ties each function kind to a fixed id string and resolves an id back to its constant.
 */
package com.jalvivan.module_home.utils

enum class FunctionIdType(var id: String) {
    T3D("VnfDUJWhQCCYqp6gGtoOSA"),//3D
    ART_STYLE("N2lghc4ESsOENOt_0kCZNA"),//艺术风格
    ANIME("D5PY-8SQRJKuJbFPloRWvg"),//二次元
    HAND_DRAWN("3RlyJbY5TFuCpgEMKOHqpg"),//手绘
    SKETCH("78cztXBbSpiSPxEQ4GesXw"),//素描
    SKETCH_HEAD("69mppC_YS26da_zhfiukzw"),//素描头像
    SKETCH_FULL("ZkPQnP4GQ4mdx07w5b9T3g"),//素描全身
    PHOTO_RESTORATION1("PjL7q9hdRmGeRL-7bI4-yg"),//照片修复
    PHOTO_RESTORATION2("Ix6EfMYvSkGYq70ZFDZXNQ"),//照片修复
    OPTIONS_LAVENDER("uiZD_sRVQ3-mu1RoTGNG9w"),//薰衣草少女
    OPTIONS_WARM("ogElCeHuQgKw0QW4LZhyNA"),//温暖日记
    OPTIONS_MONONOKE("vLf8CDWET8eaHC3yEUkbYw"),//莫奈之眼
    OPTIONS_WAVE("hWJkSzvOT0mqMkrx7bRwYA"),//神奈川波浪
    OPTIONS_SCREAM("oh_m2HWrRtKNAVpwxIRRUg"),//呐喊
    OPTIONS_GOTHIC("a3jhYT1aQFalFUFM8OH-BQ"),//哥特科幻
    ;

    companion object {
        /**
         * Scans all constants in declaration order and returns the first whose id matches. An
         * unknown or empty id falls back to T3D rather than failing, so callers cannot tell a miss
         * from a real T3D. Because id is a var, reassigning it changes what this lookup matches.
         */
        fun from(id: String): FunctionIdType {
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            return T3D
        }
    }
}
