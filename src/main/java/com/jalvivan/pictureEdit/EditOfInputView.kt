/*
 * Wraps a text field and a colour picker into one input bar for adding text to a picture. Typing,
 * clearing or picking a colour reports the current text and colour through onTextChangeListener,
 * and the submit button passes them to onTextConfirmListener. A TextWatcher on the field shows or
 * hides the clear button and switches the submit background. The isSettingText flag lets
 * setNowTextAndColor fill the field without running that watcher logic.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cysion.other._setOnClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jalvivan.libbasecoreui.utils.isShow
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setBackgroundRes
import com.jalvivan.pictureEdit.databinding.WidgetTextEditBinding

/**
 * 文字编辑框
 */
class EditOfInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = WidgetTextEditBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True only while setNowTextAndColor writes the field, so onTextChanged skips its work during
     * that write.
     */
    private var isSettingText = false

    init {
        //监听输入文字变化
        binding.etInput.addTextChangedListener(this)

        // Empty text is ignored. Otherwise the text and the picker's current colour go to
        // onTextConfirmListener. Emptying the field afterwards runs onTextChanged, which fades out
        // the clear button and reports "" to onTextChangeListener.
        binding.ivSubmit._setOnClickListener {
            val mText = binding.etInput.text
            if (mText.isEmpty()) return@_setOnClickListener
            onTextConfirmListener?.invoke(mText.toString(), binding.colorEdit.nowColor)
            binding.etInput.setText(null)
        }

        // A colour pick is reported with the text already typed, so the listener hears about
        // colour changes even when the text has not changed.
        binding.colorEdit.onColorSelectListener = {
            onTextChangeListener?.invoke(binding.etInput.text.toString(), it)
        }

        binding.ivClear._setOnClickListener {
            // Clearing the Editable also runs onTextChanged, which starts the clear button's
            // fade-out.
            binding.etInput.text.clear()
            onTextChangeListener?.invoke("", binding.colorEdit.nowColor)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text set through setNowTextAndColor leaves the clear button, the submit background and
        // onTextChangeListener untouched.
        if (isSettingText) return
        if (binding.etInput.text.isNotEmpty()) {
            // Fades in only when the button is hidden, so each further keystroke does not restart
            // the animation.
            if (!binding.ivClear.isShow()) {
                binding.ivClear.makeVisible()
                YoYo.with(Techniques.FadeIn)
                    .duration(300)
                    .playOn(binding.ivClear)
            }
            binding.ivSubmit.setBackgroundRes(R.drawable.shape_edit_submit)
        } else {
            if (binding.ivClear.isShow()) {
                YoYo.with(Techniques.FadeOut)
                    .duration(300)
                    .onEnd {
                        // Hidden only after FadeOut ends, so the button stays visible while it
                        // fades.
                        binding.ivClear.makeInVisible()
                    }
                    .playOn(binding.ivClear)
                // The submit background goes back to normal only in this branch, that is, when the
                // clear button was showing.
                binding.ivSubmit.setBackgroundRes(R.drawable.shape_edit_submit_normal)
            }
        }

        onTextChangeListener?.invoke(binding.etInput.text.toString(),binding.colorEdit.nowColor)
    }

    /**
     * 文字改变回调
     */
    var onTextChangeListener: ((text: String, color: Int) -> Unit)? = null

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * setText(null) runs with the guard off, so onTextChanged runs as for any other change to an
     * empty field.
     */
    fun reset() {
        binding.etInput.setText(null)
        binding.colorEdit.reset()
    }

    /**
     * 设置当前文字和颜色
     */
    fun setNowTextAndColor(text: String, color: Int) {
        // The guard covers the text write. The colour is set through the picker's own
        // setNowSelectColor.
        isSettingText = true
        binding.etInput.setText(text)
        binding.colorEdit.setNowSelectColor(color)
        isSettingText = false
    }

    /**
     * 确认选择文字的回调
     */
    var onTextConfirmListener: ((text: String, color: Int) -> Unit)? = null
}
