/*
 * Shows a two-tab bar whose left and right entries switch the highlighted side and fire a matching
 * callback. A tap on either entry calls toggleMenu with 0 or 1. toggleMenu tints that side's icon
 * and label with the action color and resets the other side to the main font color. It then swaps
 * which underline is visible and invokes onClickOfLeft or onClickOfRight.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.getColorCompat
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setTextColorRes
import com.jalvivan.pictureEdit.databinding.WidgetEditNavBinding

class EditNavView(context: Context, attributeSet: AttributeSet?, defStyle: Int)
    : FrameLayout(context, attributeSet, defStyle) {

    private val binding = WidgetEditNavBinding.inflate(LayoutInflater.from(context), this, true)
    var onClickOfLeft:(()->Unit)?=null
    var onClickOfRight:(()->Unit)?=null
    init {
        binding.flLeft._setOnClickListener {
            toggleMenu(0)
        }
        binding.flRight._setOnClickListener {
            toggleMenu(1)
        }
        // Runs during construction, before any caller can assign onClickOfLeft, so it only applies
        // the left styling and fires no callback.
        toggleMenu(0)
    }

    /**
     * Any value other than 0 or 1 changes nothing; calling it directly fires the callback just as
     * a tap does.
     */
    fun toggleMenu(type:Int){
        when(type){
            0->{
                binding.icLeft.drawable.setTint(context.getColorCompat(R.color.editAction))
                binding.tvLeft.setTextColorRes(R.color.editAction)
                binding.icRight.drawable.setTint(context.getColorCompat(R.color.font_main))
                binding.tvRight.setTextColorRes(R.color.font_main)
                binding.ivLeftLine.makeVisible()
                binding.ivRightLine.makeInVisible()
                onClickOfLeft?.invoke()
            }
            1->{
                binding.icLeft.drawable.setTint(context.getColorCompat(R.color.font_main))
                binding.tvLeft.setTextColorRes(R.color.font_main)
                binding.icRight.drawable.setTint(context.getColorCompat(R.color.editAction))
                binding.tvRight.setTextColorRes(R.color.editAction)
                binding.ivLeftLine.makeInVisible()
                binding.ivRightLine.makeVisible()
                onClickOfRight?.invoke()
            }
        }

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

}
