/*
 * Provides the edit page's title bar, with cancel and confirm buttons and either a plain title or
 * a strip of four tabs. Layout attributes pick the title text and which of the two modes is shown.
 * Callers can also switch modes with setTypeOfTitle and setTypeOfHumanFace. Tab clicks,
 * setItemSelect and reset all go through onItemClick. That method restyles the tabs, stores
 * nowSelectIndex and calls onClickOfHumanFaceItem.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setTextColorRes
import com.jalvivan.pictureEdit.databinding.WidgetEditTitleBarBinding

/**
 * 编辑页的标题栏，包括左右的取消确认操作
 */

class EditTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetEditTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A bar_type of 0 selects title mode and any other value selects tab mode. Without
        // bar_type neither method runs, so the layout's own visibilities stay as they are.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTitleBarView)
        if (typedArray.hasValue(R.styleable.EditTitleBarView_bar_title)) {
            binding.tvTitle.text = typedArray.getString(R.styleable.EditTitleBarView_bar_title)
        }

        if (typedArray.hasValue(R.styleable.EditTitleBarView_bar_type)) {
            if (typedArray.getInt(R.styleable.EditTitleBarView_bar_type, 0) == 0) {
                setTypeOfTitle()
            } else {
                setTypeOfHumanFace()
            }
        }

        // Released after every attribute has been read. The TypedArray must not be used after this
        // call.
        typedArray.recycle()

        binding.ivCancel._setOnClickListener {
            onClickOfCancel?.invoke()
        }

        binding.ivConfirm._setOnClickListener {
            onClickOfConfirm?.invoke()
        }

        // The four tabs map in order to indices 0 to 3.
        binding.llTab1._setOnClickListener {
            onItemClick(0)
        }

        binding.llTab2._setOnClickListener {
            onItemClick(1)
        }

        binding.llTab3._setOnClickListener {
            onItemClick(2)
        }

        binding.llTab4._setOnClickListener {
            onItemClick(3)
        }
    }

    /**
     * Every tab is first reset to the plain colour with its underline hidden, then one is
     * highlighted. An index outside 0 to 3, such as 5, leaves no tab highlighted but is still
     * stored and passed to the callback.
     */
    private fun onItemClick(index: Int) {
        binding.tvTab1Title.setTextColorRes(R.color.font_main)
        binding.tvTab2Title.setTextColorRes(R.color.font_main)
        binding.tvTab3Title.setTextColorRes(R.color.font_main)
        binding.tvTab4Title.setTextColorRes(R.color.font_main)

        binding.ivTab1Line.makeInVisible()
        binding.ivTab2Line.makeInVisible()
        binding.ivTab3Line.makeInVisible()
        binding.ivTab4Line.makeInVisible()

        when (index) {
            0 -> {
                binding.tvTab1Title.setTextColorRes(R.color.editAction)
                binding.ivTab1Line.makeVisible()
            }

            1 -> {
                binding.tvTab2Title.setTextColorRes(R.color.editAction)
                binding.ivTab2Line.makeVisible()
            }

            2 -> {
                binding.tvTab3Title.setTextColorRes(R.color.editAction)
                binding.ivTab3Line.makeVisible()
            }

            3 -> {
                binding.tvTab4Title.setTextColorRes(R.color.editAction)
                binding.ivTab4Line.makeVisible()
            }
        }

        nowSelectIndex = index
        // Fires on every selection, including a repeat tap on the current tab and selections made
        // in code through setItemSelect or reset.
        onClickOfHumanFaceItem?.invoke(nowSelectIndex)
    }

    /**
     * Starts at 0, but no tab is styled as selected by this class until onItemClick first runs.
     */
    var nowSelectIndex = 0

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * 设置类型为人像美化
     */
    fun setTypeOfHumanFace() {
        binding.llHumanFace.makeVisible()
        binding.tvTitle.makeGone()
    }

    /**
     * 设置类型为文字标题
     */
    fun setTypeOfTitle() {
        binding.llHumanFace.makeGone()
        binding.tvTitle.makeVisible()
    }

    /**
     * 取消按钮点击回调
     */
    var onClickOfCancel: (() -> Unit)? = null

    /**
     * 确定按钮点击回调
     */
    var onClickOfConfirm: (() -> Unit)? = null

    /**
     * 人像美化类型的某个ITEM点击
     */
    var onClickOfHumanFaceItem: ((position: Int) -> Unit)? = null

    /**
     * 设置哪一项选中
     */
    fun setItemSelect(position: Int) {
        // Runs the same path as a tap, so onClickOfHumanFaceItem is called here too.
        onItemClick(position)
    }

    /**
     * 重置
     */
    fun reset() {
        // Selecting tab 0 also calls onClickOfHumanFaceItem with 0.
        setItemSelect(0)
    }

}
