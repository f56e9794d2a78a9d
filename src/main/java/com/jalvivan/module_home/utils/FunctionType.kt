package com.jalvivan.module_home.utils

/**
 * Comic-face styles, each with the algoType string the effect request sends.
 */
enum class FunctionType(val type: String) {
    /**
     * Renaming a constant is harmless, but changing its string changes what the request sends.
     */
    T3D("3d"),
    ANIME("anime"),
    SKETCH("sketch"),
    ART_STYLE("artstyle"),
    HAND_DRAWN("handdrawn"),
}
