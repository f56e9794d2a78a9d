/*
 * Returns a slider listener that ignores its Int argument and rereads both sliders, then blurs the
 * source through the callback or restores it unblurred.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils

/** 模糊 滑动强度、模糊半径 改变时 */
val EditBuildFuzzySlideChange: PictureEditActivity.(PictureEditActivity.EditBuild, (Float, Float, Bitmap?) -> Unit, Bitmap?) -> (Int) -> Unit =
    { build, fuzzyBitmap, sourceBitmap ->
        { _: Int ->
            val downScale = 1 - build.editFuzzyView.slideIntensity.getScale()
            // Radius scale 0.5 gives 12.5; zero or less is raised to 0.01.
            var radius = build.editFuzzyView.slideRadius.getScale() * 25
            if (radius <= 0) {
                radius = 0.01f
            }
            // Intensity scale 1 gives downScale 0, which is passed on as 0.01.
            if (downScale == 0f) {
                fuzzyBitmap(0.01f, radius, sourceBitmap)
            } else if (downScale == 1f) {
                // No blur is pending, so confirm keeps the original.
                CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
                upBitmap(binding.ivCover, sourceBitmap)
            } else {
                fuzzyBitmap(downScale, radius, sourceBitmap)
            }
        }
    }
