/*
 * Wraps an inflated SeekBar and forwards its changes to two optional callbacks: onProgressChanged
 * on every progress change, and onChangedStop with the final progress when a drag ends. Callers
 * can read the position either raw or as a fraction of max, and can set it within 0 to 1000.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.ConvertUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.pictureEdit.databinding.WidgetEditSlideViewBinding

class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private val binding = WidgetEditSlideViewBinding.inflate(LayoutInflater.from(context), this, true)

    //拖动时回调
    var onProgressChanged: ((Int) -> Unit)? = null

    //拖动停止时回调
    var onChangedStop: ((Int) -> Unit)? = null

    init {
        binding.seekbar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so progress set from code reaches the callback just like a drag.
        onProgressChanged?.invoke(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        onChangedStop?.invoke(binding.seekbar.progress)
    }

    fun getProgress(): Int {
        return binding.seekbar.progress
    }

    fun setProgress(progress: Int) {
        // Values outside 0..1000 are dropped rather than clamped, leaving the bar where it was.
        if (progress in 0..1000) {
            binding.seekbar.progress = progress
        }
    }

    fun getSeekBar(): SeekBar {
        return binding.seekbar
    }

    fun getScale(): Float {
        // Fraction of the bar's max; for example, progress 250 of 1000 gives 0.25.
        return binding.seekbar.progress.toFloat() / binding.seekbar.max.toFloat()
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
        binding.root.setPadding(ConvertUtils.dp2px(10f), 0, ConvertUtils.dp2px(10f), 0)
        binding.tvTitle.makeVisible()
    }

}
