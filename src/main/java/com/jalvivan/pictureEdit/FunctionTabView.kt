/*
 * Shows a row of function tabs for a picture editor and a shared slider below them, and reports
 * taps and slider changes through the callback properties. Each TYPE gets its own list of TabBean
 * items with inflated item views, built once by createItem and cached by the type's index.
 * toggleTypeUI picks the cached or new list, and refreshList lays it out and tints it. A tap goes
 * through onItemClick, which first stores the slider value into the item that is losing the
 * selection. The slider then shows the new item's stored value. failSlide and resetSlide bracket
 * programmatic slider moves so that the progress callbacks stay silent in between.
 */
package com.jalvivan.pictureEdit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.jalvivan.libbasecoreui.utils.getColorCompat
import com.jalvivan.libbasecoreui.utils.getDrawableCompat
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setTextColorRes
import com.jalvivan.pictureEdit.databinding.WidgetFunctionTabBinding
import com.jalvivan.pictureEdit.databinding.WidgetTabItemBinding

/**
 * <p>
 *     图片编辑功能TAB视图
 * </p>
 */
class FunctionTabView : FrameLayout {
    /**
     * Inflated once in the constructor with this view as parent; every method reaches llContent,
     * scrollView and slide through it.
     */
    private val binding: WidgetFunctionTabBinding

    //当前TAB的数字（用来确定使用哪个集合）
    private var funType: TYPE = TYPE.TYPE_EDIT_FUNCTION_HOME
    //需要缓存的数据  不用每次都重复生成
    private var cacheItem = HashMap<Int, CacheBean>()
    //当前显示的数据集合
    private var nowItem: CacheBean? = null
    //当前处理的下边索引项目
    private var nowIndex = 0

    //当前集合是否显示选中状态
    private var hasSelect = true
    //为true时进度条变化不回调
    private var isReset = false

    /** 选择二级菜单 */
    var onFunctionClick: ((index: Int) -> Unit)? = null

    /** 选择二级菜单进度条调节修改 */
    var onActionProcessChange: ((index: Int, process: Int) -> Unit)? = null

    /** 选择二级菜单进度条停止修改 */
    var onActionProcessStopChange: ((index: Int, scale: Float) -> Unit)? = null

    /** 选择二级菜单(返回值判断是否允许选择) */
    var onFunctionResClick: ((index: Int) -> Boolean)? = null

    /** 保存修改的属性值保存 */
    var onSaveAction: ((process: Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The XML attribute fun_type picks the first list; the slider lambdas are attached only after
     * that list is built, so progress set while building it is not forwarded through them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = WidgetFunctionTabBinding.inflate(LayoutInflater.from(context), this, true)
        val array = context.obtainStyledAttributes(attrs,
            R.styleable.FunctionTabView
        )
        // Without fun_type no list is built or added, and the row stays empty until
        // setFunctionType is called.
        if (array.hasValue(R.styleable.FunctionTabView_fun_type)) {
            val typeIndex: Int = array.getInt(R.styleable.FunctionTabView_fun_type, 0)
            // An integer that matches no TYPE index falls back to TYPE_EDIT_FUNCTION_HOME.
            funType = TYPE.from(typeIndex)
            toggleTypeUI()
        }
        array.recycle()
        // Progress is reported with the index of the selected item: the one last clicked, or
        // the one selected in the list shown by setFunctionType or resetFunction.
        binding.slide.onProgressChanged = { progress ->
            if (!isReset) {
                onActionProcessChange?.invoke(nowIndex, progress)
            }
        }
        // Unlike the per-change callback, the stop callback passes the slider's scale rather than
        // its integer progress.
        binding.slide.onChangedStop = {
            if (!isReset) {
                onActionProcessStopChange?.invoke(
                    nowIndex,
                    binding.slide.getScale()
                )
            }
        }
    }

    //切换UI显示
    private fun toggleTypeUI() {
        // The cache is keyed by TYPE.index, so each type's list and views are built at most once
        // until resetFunction or onDestroy removes them.
        if (cacheItem.containsKey(funType.index)) {
            // A cached list keeps its selection, its highlighting and slider values from the last
            // visit to this type.
            cacheItem[funType.index]?.let {
                nowItem = it
                hasSelect = it.hasSelect
            }
        } else {
            // createItem both sets nowItem and stores the new list in cacheItem, so refreshList
            // below always has a list to show.
            createItem()
        }
        // indexOfFirst gives -1 when nothing is selected, and that is clamped to 0. For example, a
        // fresh TYPE_BEAUTY_HUMAN_FACE list has no preselected item, so slider callbacks report
        // index 0 until an item is tapped.
        nowIndex = nowItem?.dataList?.indexOfFirst { it.isSel }?.coerceAtLeast(0) ?: 0
        refreshList()
    }

    //创建TAB的ITEM
    @SuppressLint("SetTextI18n")
    private fun createItem() {
        //数据集合
        val mTabList = arrayListOf<TabBean>()
        // The when covers all thirteen TYPE values; each branch fills the items and sets
        // hasSelect, which decides whether a selected item is highlighted at all.
        when (funType) {
            TYPE.TYPE_EDIT_FUNCTION_HOME -> {
                mTabList.add(TabBean(R.drawable.ic_fun_filter, "滤镜"))
                mTabList.add(TabBean(R.drawable.ic_fun_text, "文字"))
                mTabList.add(TabBean(R.drawable.ic_fun_graffiti, "涂鸦"))
                mTabList.add(TabBean(R.drawable.ic_fun_adjust, "调节"))
                mTabList.add(TabBean(R.drawable.ic_fun_crop, "裁剪"))
                mTabList.add(TabBean(R.drawable.ic_fun_rotate, "旋转"))
                mTabList.add(TabBean(R.drawable.ic_fun_blurry, "模糊"))
                mTabList.add(TabBean(R.drawable.ic_fun_image_enhancement, "图像增强"))
                mTabList.add(TabBean(R.drawable.ic_fun_deformation, "变形"));
                // Set per type when a list is created, and kept with the list in its cache entry.
                hasSelect = false
            }
            TYPE.TYPE_AI_CUTOUT -> {
                mTabList.add(TabBean(R.drawable.ic_fun_cutout_bg, "更换背景"))
                mTabList.add(TabBean(R.drawable.ic_fun_cutout_add, "新增抠图"))
                hasSelect = false
            }
            TYPE.TYPE_EDIT_ADJUST -> {
                //调节
                mTabList.add(TabBean(R.drawable.ic_fun_e1, "亮度", true).also {
                    // Slider items start at half the seek bar's maximum; with a maximum of 100
                    // they start at 50.
                    it.attrValue = binding.slide.getSeekBar().max / 2
                }.also { it.isSel = true })
                mTabList.add(TabBean(R.drawable.ic_fun_e2, "对比度", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_e3, "饱和度", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_e4, "锐化", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                hasSelect = true

            }
            TYPE.TYPE_EDIT_CROP -> {
                //裁剪
                mTabList.add(TabBean(R.drawable.ic_fun_a1, "原始").also { it.isSel = true })
                mTabList.add(TabBean(R.drawable.ic_fun_a2, "1:1"))
                mTabList.add(TabBean(R.drawable.ic_fun_a3, "4:3"))
                mTabList.add(TabBean(R.drawable.ic_fun_a4, "3:4"))
                mTabList.add(TabBean(R.drawable.ic_fun_a5, "9:16"))
                mTabList.add(TabBean(R.drawable.ic_fun_a6, "16:9"))
                hasSelect = true
            }
            TYPE.TYPE_EDIT_DEFORM -> {
                //变形
                mTabList.add(TabBean(R.drawable.ic_fun_d1, "膨胀", true).also { it.attrValue = 100 }.also { it.isSel = true })
                mTabList.add(TabBean(R.drawable.ic_fun_d2, "波纹", true).also { it.attrValue = 100 })
                hasSelect = true
            }
            TYPE.TYPE_EDIT_ROTATE -> {
                //旋转
                mTabList.add(TabBean(R.drawable.ic_fun_c1, "旋转90度"))
                mTabList.add(TabBean(R.drawable.ic_fun_c2, "水平翻转"))
                mTabList.add(TabBean(R.drawable.ic_fun_c3, "上下反转"))
                hasSelect = false
            }
            // Highlighting is on here but no item is preselected, so nothing is tinted until the
            // first tap.
            TYPE.TYPE_EDIT_IMAGE_ENHANCEMENT -> {
                //图像加强
                mTabList.add(TabBean(R.drawable.ic_fun_b3, "无损放大"))
                mTabList.add(TabBean(R.drawable.ic_fun_b5, "色彩"))
                mTabList.add(TabBean(R.drawable.ic_fun_b6, "清晰度"))
                hasSelect = true
            }
            TYPE.TYPE_BEAUTY_FUNCTION_HOME -> {
                //人脸美颜
                mTabList.add(TabBean(R.drawable.ic_fun_g3, "人脸美颜"))
                hasSelect = false
            }
            TYPE.TYPE_BEAUTY_HUMAN_FACE-> {
                //脸型
                mTabList.add(TabBean(R.drawable.ic_fun_h1, "脸颊", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_h2, "额骨", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_h3, "脸长", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_h4, "下巴", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_h5, "下颚", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                hasSelect = true
            }
            TYPE.TYPE_BEAUTY_HUMAN_EYE -> {
                //眼睛
                mTabList.add(TabBean(R.drawable.ic_fun_z1, "大小", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_n1, "间距", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_n2, "上下", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_n3, "眼角", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                hasSelect = true
            }
            TYPE.TYPE_BEAUTY_HUMAN_LIPS -> {
                //嘴唇
                mTabList.add(TabBean(R.drawable.ic_fun_z1, "大小", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_j2, "唇宽", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_j3, "唇高", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                hasSelect = true
            }
            TYPE.TYPE_BEAUTY_HUMAN_NOSE -> {
                //鼻子
                mTabList.add(TabBean(R.drawable.ic_fun_z1, "大小", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_i2, "鼻翼", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_i3, "鼻长", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_i4, "鼻尖", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                hasSelect = true
            }
            TYPE.TYPE_BEAUTY_HUMAN_MAKEUPS -> {
                //美肌
                mTabList.add(TabBean(R.drawable.ic_fun_m1, "锐化", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_m2, "磨皮", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                mTabList.add(TabBean(R.drawable.ic_fun_m3, "美白", true).also { it.attrValue = binding.slide.getSeekBar().max / 2 })
                hasSelect = true
            }
        }
        // The item views are created without a parent; refreshList adds them to llContent each
        // time the list is shown.
        val bindingList = arrayListOf<WidgetTabItemBinding>()
        mTabList.forEach { bean ->
            val bind = WidgetTabItemBinding.inflate(LayoutInflater.from(context))
            val dr = context.getDrawableCompat(bean.icon)
            // An item is tinted with the action color only when it is selected and its list has
            // hasSelect; otherwise isSel is kept but drawn like any other item.
            if (bean.isSel && hasSelect) {
                dr?.setTint(context.getColorCompat(R.color.editAction))
                bind.tvTitle.setTextColorRes(R.color.editAction)
                //是否显示属性
                if (bean.hasSlider) {
                   //走到这里就需要显示属性滑块和属性值
                   binding.slide.setProgress(bean.attrValue)
                    binding.slide.makeVisible()
                }
            } else {
                dr?.setTint(context.getColorCompat(R.color.font_main))
                bind.tvTitle.setTextColorRes(R.color.font_main)
            }
            bind.tvTitle.text = bean.name
            bind.ivIcon.setImageDrawable(dr)
            bind.root.setOnClickListener {
                // TabBean equality uses only icon, name and hasSlider, so indexOf finds this
                // item's position only while no two items in one list share all three.
                onItemClick(mTabList.indexOf(bean))
            }
            bindingList.add(bind)
        }

        // The CacheBean records hasSelect with the list so that toggleTypeUI can restore it when
        // the type is shown again.
        CacheBean(mTabList, bindingList, hasSelect).let {
            cacheItem[funType.index] = it
            nowItem = it
        }
    }

    //重新刷新数据
    private fun refreshList() {
        // Nothing happens while nowItem is null, and this method never hides the slider, only
        // shows it for a selected slider item.
        nowItem?.let { cacheBean ->

            //清楚所有
            binding.llContent.removeAllViews()
            //更换宽度
            val wrapShow = cacheBean.dataList.size <= 5
            //添加集合
            cacheBean.bindingList.forEach {
                // A view added without layout params gets LinearLayout's defaults, which is why
                // the cast to LinearLayout.LayoutParams below holds.
                binding.llContent.addView(it.root)
                val layoutParam = it.root.layoutParams as LinearLayout.LayoutParams
                // Lists of up to five items share the row width equally. Longer lists, such as the
                // six crop ratios or the nine home items, keep their natural width with 12dp side
                // padding inside the scroll view.
                if (wrapShow) {
                    layoutParam.weight = 1f
                    layoutParam.width = 0
                    it.root.setPadding(0, 0, 0, 0)
                } else {
                    layoutParam.weight = 0f
                    layoutParam.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.root.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0)
                }
                it.root.layoutParams = layoutParam
            }
            // The tint is redone on every refresh because a tap may have moved isSel since the
            // views were last drawn.
            cacheBean.dataList.forEachIndexed { index, bean ->
                //配置选中界面
                val bind = cacheBean.bindingList[index]
                val dr = context.getDrawableCompat(bean.icon)
                if (bean.isSel && hasSelect) {
                    dr?.setTint(context.getColorCompat(R.color.editAction))
                    bind.tvTitle.setTextColorRes(R.color.editAction)
                    //是否显示属性
                    if (bean.hasSlider) {
                        //走到这里就需要显示属性滑块和属性值
                        binding.slide.setProgress(bean.attrValue)
                        binding.slide.makeVisible()
                    }
                } else {
                    dr?.setTint(context.getColorCompat(R.color.font_main))
                    bind.tvTitle.setTextColorRes(R.color.font_main)
                }
                bind.ivIcon.setImageDrawable(dr)

            }
            binding.scrollView.requestLayout()
        }
    }

    /**
     * If onFunctionResClick returns false, nothing changes: no selection, no onFunctionClick, no
     * save.
     */
    private fun onItemClick(mIndex: Int) {
        val res = onFunctionResClick?.invoke(mIndex) ?: true
        if (res) {
            nowIndex = mIndex
            //调用三级菜单
            onFunctionClick?.invoke(nowIndex)
            // The slider's value stays with the item it belongs to, before the selection moves.
            saveAttrValue()
            //重置数据
            nowItem?.dataList?.let { list ->
                list.forEach { f ->
                    f.isSel = false
                }
                // Selection is exclusive within a list: all flags are cleared and only the tapped
                // index is set.
                list[mIndex].isSel = true
                //更新属性
                list[mIndex].let { item ->
                    binding.slide.setProgress(item.attrValue)
                    binding.slide.makeShow(item.hasSlider)
                }
            }
            // refreshList re-adds the views and applies the new tints.
            refreshList()
        }
    }

    /**
     * 外部更改功能类型
     */
    fun setFunctionType(type: TYPE) {
        // Switching types keeps the old type's list in the cache, including its selection and
        // stored slider values.
        funType = type
        toggleTypeUI()
    }

    /**
     * 重置当前功能（只能调用清楚缓存进行刷新当前界面）
     */
    fun resetFunction() {
        // Dropping the cache entry makes toggleTypeUI rebuild the current type from its defaults,
        // so any stored slider values and selection are lost.
        binding.slide.makeGone()
        nowIndex = 0
        cacheItem.remove(funType.index)
        toggleTypeUI()
    }

    /**
     * 获取二级菜单属性视图
     */
    fun getSlideView(): SliderView {
        return binding.slide
    }

    /** 保存属性值*/
    fun saveAttrValue() {
        // Only the selected slider item is updated, and only when its value differs from the
        // slider; onSaveAction then gets the new value once. For example, with 50 stored and the
        // slider at 70, the item becomes 70 and 70 is reported, while a second call reports
        // nothing.
        nowItem?.dataList?.let { list ->
            list.forEach { f->
                if (f.isSel && f.hasSlider && f.attrValue != binding.slide.getProgress()) {
                    f.attrValue = binding.slide.getProgress()
                    onSaveAction?.invoke(f.attrValue)
                }
            }
        }
    }

    /**
     * 获取二级菜单属性值（参数表示是否需要多计算比例值）
     */
    fun getSlideStrength(hasMultipleType: Boolean = false): Float {
        // With hasMultipleType the scale is turned into distance from the middle, doubled: 0.75
        // gives 0.5, 0.2 gives 0.6, 0.5 gives 0. The direction is lost.
        return if (!hasMultipleType) {
            binding.slide.getScale()
        } else {
            val sc = binding.slide.getScale()
            if (sc == 0.5f) {
                0f
            } else if (sc > 0.5f) {
                (sc - 0.5f) * 2f
            } else {
                (0.5f - sc) * 2f
            }
        }
    }

    /**
     * 重置进度条
     */
    fun failSlide() {
        // Puts the slider back to half its maximum with both progress callbacks muted; they stay
        // muted until resetSlide is called.
        isReset = true
        binding.slide.setProgress(binding.slide.getSeekBar().max / 2)
    }

    /**
     * 重置滑动条
     */
    fun resetSlide() {
        // Turns the progress callbacks back on after failSlide.
        isReset = false
    }


    fun onDestroy() {
        // Only the cache is cleared; nowItem and the views already in llContent are left as they
        // are.
        cacheItem.clear()
    }

    /**
     * index is both the value expected from the fun_type attribute and the cache key, so the
     * indexes must stay unique.
     */
    enum class TYPE(var index: Int) {
        TYPE_EDIT_FUNCTION_HOME(0), //首页
        TYPE_EDIT_ADJUST(1),        //调节
        TYPE_EDIT_CROP(2),          //裁剪
        TYPE_EDIT_DEFORM(3),        //变形
        TYPE_EDIT_ROTATE(4),        //旋转
        TYPE_EDIT_IMAGE_ENHANCEMENT(5),    //图像增强
        TYPE_BEAUTY_FUNCTION_HOME(6),      //美颜首页
        TYPE_BEAUTY_HUMAN_FACE(7),         //人脸
        TYPE_BEAUTY_HUMAN_EYE(8),          //眼睛
        TYPE_BEAUTY_HUMAN_NOSE(9),         //鼻子
        TYPE_BEAUTY_HUMAN_LIPS(10),        //嘴唇
        TYPE_BEAUTY_HUMAN_MAKEUPS(11),     //美肌
        TYPE_AI_CUTOUT(12),
        ;
        companion object{

            /**
             * This is a linear search over all values. The first match wins, and
             * TYPE_EDIT_FUNCTION_HOME is the result when nothing matches.
             */
            fun from(typeIndex: Int): TYPE {
                for (item in values()) {
                    if (item.index == typeIndex) {
                        return item;
                    }
                }
                return TYPE_EDIT_FUNCTION_HOME
            }
        }
    }
    /**
     * attrValue and isSel are declared in the class body, so they take no part in equals or
     * hashCode; the click handler's indexOf lookup relies on this.
     */
    data class TabBean(val icon: Int, val name: String, var hasSlider: Boolean = false) {
        var attrValue: Int = 0 //属性值
        var isSel = false   //是否已被选中
    }
    /**
     * The data list and the binding list run in parallel, with item i drawn by binding i;
     * refreshList indexes one by the other.
     */
    data class CacheBean(
        val dataList: List<TabBean>,
        val bindingList: List<WidgetTabItemBinding>,
        val hasSelect: Boolean
    )

}
