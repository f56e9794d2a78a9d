/*
 * Shows a cached bitmap in a crop view and returns the cropped result. showToLayout reads the
 * bitmap by key, swaps the crop layout into the container, starts in fit-image mode and styles the
 * handles, guides and overlay. setCropType switches the aspect ratio, and save crops synchronously
 * and passes the bitmap to the callback.
 */
package com.jalvivan.module_home.utils.picEdit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.getColorCompat
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ViewImageCropBinding
import com.jalvivan.module_home.utils.simplecropview.CropImageView

@SuppressLint("CheckResult")
class BitmapCrop(var context: Context, private var originalBitmapCacheKey: String) {

    /**
     * The binding is inflated once per instance, so repeated showToLayout calls reuse the same
     * crop view.
     */
    private val binding = ViewImageCropBinding.inflate(LayoutInflater.from(context))


    fun showToLayout(frameLayout: FrameLayout) {
        val bitmap = CacheMemoryUtils.getInstance().get(originalBitmapCacheKey) as Bitmap?

        frameLayout.removeAllViews()
        frameLayout.addView(binding.root)
        binding.cropView.setImageBitmap(bitmap)
        setCropType(0)

        binding.cropView.setHandleColor(context.getColorCompat(R.color.editAction))
        binding.cropView.setGuideColor(context.getColorCompat(R.color.editActionLine))
        binding.cropView.setFrameColor(context.getColorCompat(R.color.editAction))
        binding.cropView.setOverlayColor(context.getColorCompat(R.color.editTranslucent))
        binding.cropView.setHandleSizeInDp(8)
        binding.cropView.handleShowMode = CropImageView.ShowMode.SHOW_ALWAYS
        binding.cropView.guideShowMode = CropImageView.ShowMode.SHOW_ON_TOUCH
        binding.cropView.handleShadowEnabled = false
        binding.cropView.setTouchPaddingInDp(20)
    }


    // 裁剪类型：0适应图片 1 1:1 2 4:3 3 3:4 4 9:16 5 16:9
    fun setCropType(index: Int) {
        // Indices outside 0..5 match no branch and leave the current crop mode unchanged.
        when (index) {
            0 -> binding.cropView.cropMode = CropImageView.CropMode.FIT_IMAGE
            1 -> binding.cropView.cropMode = CropImageView.CropMode.SQUARE
            2 -> binding.cropView.cropMode = CropImageView.CropMode.RATIO_4_3
            3 -> binding.cropView.cropMode = CropImageView.CropMode.RATIO_3_4
            4 -> binding.cropView.cropMode = CropImageView.CropMode.RATIO_9_16
            5 -> binding.cropView.cropMode = CropImageView.CropMode.RATIO_16_9
        }
    }

    fun save(onResult: (Bitmap)-> Unit) {
        val cropSingle = binding.cropView.cropAsSingle()
        // blockingGet waits on the calling thread until cropping finishes and throws any error
        // from the crop, so the callback runs only with a successful result.
        onResult(cropSingle.blockingGet())
    }

}
