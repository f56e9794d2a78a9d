/*
 * A horizontal picker view shows an optional row of tabs above a row of items and a slider, and it
 * reports taps and slider moves through its public callback properties. The constructor reads the
 * type attribute and runs one of four init functions, which set the slide, tab, title and
 * multi-select flags; the filter and makeup types fill the item row at once from built-in lists.
 * For the tab types, setTabData builds the tabs and selects the first. A tab whose items are not
 * yet loaded asks for them through onTabDataLoadListener and shows the loading layer until
 * setTabItemData(index, ...) caches them. mTabList backs TabAdapter and mItemList backs
 * ItemAdapter; both are refilled in place, so each adapter keeps seeing the current contents.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.FrescoUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setTextColorRes
import com.jalvivan.pictureEdit.databinding.WidgetEditTagItemBinding
import com.jalvivan.pictureEdit.databinding.WidgetImgTabListBinding
import com.jalvivan.pictureEdit.databinding.WidgetImgTabListItemBinding
import com.wellemex.libdatarepository.bean.CommonResBean

class ImgTabListView : FrameLayout {

    /**
     * Inflating with attachToParent true adds the layout as this view's child. As a property
     * initializer it runs before the constructor body, so binding is ready when the init functions
     * use it.
     */
    private val binding: WidgetImgTabListBinding = WidgetImgTabListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This list is handed to ItemAdapter and is only cleared and refilled, never reassigned. When
     * a tab's items are shown, it holds the same ItemBean objects as that tab's cached list, so
     * selection marks set here also show in the cache.
     */
    private val mItemList = ArrayList<ItemBean>()
    private val mTabList = ArrayList<TabBean>()
    private var tabAdapter: TabAdapter? = null
    private var itemAdapter: ItemAdapter? = null

    /**
     * Receives the item's imgUrl and title, plus the slider's current scale at tap time.
     */
    var onItemListener: ((String, String, Float) -> Unit)? = null
    var onItemResSelectListener: ((String, String) -> Unit)? = null
    /**
     * The color argument is null when the item's content did not parse as a color.
     */
    var onItemResSelectOrColorListener: ((String, Int?, String) -> Unit)? = null
    /**
     * Returning false vetoes a tap: no other item listener fires and the selection stays as it
     * was. When no listener is set, null == false is false, so the tap goes through.
     */
    var onItemResSelectResultListener: ((String, String) -> Boolean)? = null
    var onTabSelectListener: ((tabId: String?, tabIndex: Int) -> Unit)? = null
    var onTabDataLoadListener: ((tabId: String?, tabIndex: Int) -> Unit)? = null
    var onAddButtonClickListener: (() -> Unit)? = null
    var onSlideValueListener: ((Float) -> Unit)? = null
    var onSlideValueStopListener: ((Float) -> Unit)? = null
    /**
     * While true, slider changes are not forwarded to the slide listeners. failSlide sets it, and
     * resetSlide or reset clears it.
     */
    private var isReset = false
    private var hasSlide = false
    private var hasTab = false
    private var hasTitle = false
    private var isMultiple = false
    var nowItem: ItemBean? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImgTabListView)
        // Type 0 is makeup, 1 is filter, 2 is sticker and 3 is human face. A missing or unknown
        // value leaves every flag false and the item row empty.
        if (typedArray.hasValue(R.styleable.ImgTabListView_type)) {
            val type = typedArray.getInt(R.styleable.ImgTabListView_type, 0)
            when (type) {
                0 -> {
                    initToMakeupsType()
                }
                1 -> {
                    initToFilterType()
                }
                2 -> {
                    initToStickerType()
                }
                3 -> {
                    initToHumanFaceType()
                }
            }
        }
        typedArray.recycle()
        // Both slider hooks report getScale() rather than the raw progress.
        binding.slide.onProgressChanged = {
            if (!isReset) {
                onSlideValueListener?.invoke(binding.slide.getScale())
            }
        }
        binding.slide.onChangedStop = {
            if (!isReset) {
                onSlideValueStopListener?.invoke(binding.slide.getScale())
            }
        }
    }

    /**
     * The slider starts hidden. A later item tap shows it through makeShow(hasSlide).
     */
    fun initToFilterType() {
        hasSlide = true
        hasTab = false
        hasTitle = true
        isMultiple = false
        binding.listTag.makeGone()
        binding.slide.makeGone()
        addFilterData()
    }

    fun initToMakeupsType() {
        hasSlide = true
        hasTab = false
        hasTitle = true
        isMultiple = false
        binding.listTag.makeGone()
        binding.slide.makeGone()
        addMakeupsData()
    }

    /**
     * The human face and sticker types differ only in isMultiple. The item row stays empty until
     * tab data arrives.
     */
    fun initToHumanFaceType() {
        hasSlide = false
        hasTab = true
        hasTitle = true
        isMultiple = false
        binding.listTag.makeVisible()
    }

    fun initToStickerType() {
        hasSlide = false
        hasTab = true
        hasTitle = true
        isMultiple = true
        binding.listTag.makeVisible()
    }


    /**
     * The tab adapter and its click handler are created on the first call only. Each call discards
     * the earlier tabs together with their cached items. It then selects tab 0, and because new
     * tabs are never loaded, this fires onTabDataLoadListener. An empty list leaves the item row
     * as it was.
     */
    fun setTabData(list: List<CommonResBean>) {
        if (tabAdapter == null) {
            tabAdapter = TabAdapter()
            binding.listTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.listTag.adapter = tabAdapter
            tabAdapter?.setOnItemClickListener { adapter, view, position ->
                selectTabIndex(position)
            }
        }
        mTabList.clear()
        list.forEach {
            val tabBean = TabBean(it.name)
            tabBean.tabId = it.id
            mTabList.add(tabBean)
        }
        tabAdapter?.notifyDataSetChanged()
        if (mTabList.isNotEmpty()) {
            selectTabIndex(0)
        }
    }

    fun selectTabIndex(index: Int) {
        val tabLength = mTabList.size
        // An out-of-range index is ignored; with 3 tabs, index 3 returns here.
        if (index < 0 || tabLength <= index) {
            return
        }
        val nowTab = mTabList[index]
        mTabList.forEach { it.isSelect = false }
        nowTab.isSelect = true
        // The select listener fires before the loaded check, and it also fires when the tab is
        // already selected.
        onTabSelectListener?.invoke(nowTab.tabId, index)
        if (nowTab.isLoad) {
            setItemData(nowTab.itemList ?: ArrayList())
            binding.flLoad.makeGone()
            tabAdapter?.notifyDataSetChanged()
        } else {
            // The item row keeps its previous contents under the loading layer until
            // setTabItemData fills this tab.
            onTabDataLoadListener?.invoke(nowTab.tabId, index)
            binding.flLoad.makeVisible()
        }
    }

    /**
     * The item at position is marked, but the slider value comes from nowItem, which only taps
     * set. Both position must be in range of mItemList and nowItem must be non-null, or this
     * throws.
     */
    fun selectItemData(position: Int) {
        mItemList.forEach { it.isSelect = false }
        mItemList[position].isSelect = true
        binding.slide.setProgress(nowItem!!.attrValue)
        binding.slide.makeShow(hasSlide)
        itemAdapter?.notifyDataSetChanged()
    }

    fun getNowItemPosition(): Int {
        // The result is -1 when nowItem is not in the shown list, for example after a tab switch.
        // indexOf uses data-class equality on imgUrl, title and isVip, so an earlier item with the
        // same three values matches first.
        return mItemList.indexOf(nowItem)
    }

    fun getNowItemId(): String? {
        return nowItem?.id
    }


    /**
     * Items are cached on the tab, with content parsed as a color where possible. They are shown
     * only if the tab is still selected, so a late load for a tab the user left is stored without
     * replacing the visible row.
     */
    fun setTabItemData(index: Int, data: List<CommonResBean>) {
        val tabLength = mTabList.size
        if (index < 0 || tabLength <= index) {
            return
        }
        val tabBean = mTabList[index]
        // A fresh list replaces any earlier cache, so selection marks in this tab are dropped.
        tabBean.itemList = ArrayList()
        for (it in data) {
            tabBean.itemList?.add(ItemBean(it.coverImgUrl, it.name, it.isVip == 1).apply {
                id = it.id
                color = try {
                    Color.parseColor(it.content)
                } catch (e: Throwable) {
                    null
                }
            })
        }
        tabBean.isLoad = true
        if (tabBean.isSelect) {
            setItemData(tabBean.itemList!!)
            binding.flLoad.makeGone()
        }
        tabAdapter?.notifyDataSetChanged()
    }

    /**
     * This variant shows items directly without caching them on a tab. filterAttr keeps the raw
     * content, or an empty string when content is null.
     */
    fun setTabItemData(data: List<CommonResBean>) {
        val list = ArrayList<ItemBean>()
        for (it in data) {
            list.add(ItemBean(it.coverImgUrl, it.name, it.isVip == 1).apply {
                id = it.id
                filterAttr = it.content ?: ""
                iconId = null
                color = try {
                    Color.parseColor(it.content)
                } catch (e: Throwable) {
                    null
                }
            })
        }
        binding.flLoad.makeGone()
        setItemData(list)
    }

    fun addNowTabItemData(index: Int, itemBean: ItemBean) {
        // The item is inserted into the selected tab's cached list at index, which must be within
        // 0..size. Nothing is inserted when no tab is selected or its items are not loaded yet.
        val nowTab = mTabList.firstOrNull { it.isSelect }
        if (nowTab != null) {
            val list = nowTab.itemList
            if (list != null) {
                list.add(index, itemBean)
                setItemData(list)
            }
        }
        itemAdapter?.notifyDataSetChanged()
    }


    fun setItemData(list: List<ItemBean>) {
        if (itemAdapter == null) {
            itemAdapter = ItemAdapter()
            binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.list.adapter = itemAdapter
            // The listener is attached once and reads mItemList when clicked, so it follows later
            // list swaps.
            itemAdapter?.setOnItemClickListener { adapter, view, position ->
                val nowItem = mItemList[position]
                this@ImgTabListView.nowItem = nowItem
                // Id "-1" marks the add entry, which uses item type 1 and the add layout. Tapping
                // it fires only onAddButtonClickListener, selects the entry and leaves the slider
                // alone.
                if (nowItem.id == "-1") {
                    onAddButtonClickListener?.invoke()
                    if (!isMultiple) {
                        mTabList.forEach {
                            it.itemList?.forEach { item ->
                                item.isSelect = false
                            }
                        }
                        mItemList.forEach { it.isSelect = false }
                    }
                    nowItem.isSelect = true
                } else {
                    if (onItemResSelectResultListener?.invoke(nowItem.imgUrl, nowItem.title) == false) {
                        return@setOnItemClickListener
                    }
                    // The three listeners run in this order, after the veto check passes.
                    onItemResSelectOrColorListener?.invoke(nowItem.imgUrl, nowItem.color, nowItem.title)
                    onItemResSelectListener?.invoke(nowItem.imgUrl, nowItem.title)
                    onItemListener?.invoke(nowItem.imgUrl, nowItem.title, binding.slide.getScale())
                    // In single-select mode, the selection is cleared in every tab's cached list
                    // and in the shown list, which is the only one when there are no tabs, so at
                    // most one item is marked.
                    if (!isMultiple) {
                        mTabList.forEach {
                            it.itemList?.forEach { item ->
                                item.isSelect = false
                            }
                        }
                        mItemList.forEach { it.isSelect = false }
                    }
                    nowItem.isSelect = true

                    //设置当前强度
                    binding.slide.setProgress(nowItem.attrValue)
                    // The slider appears only for the filter and makeup types.
                    binding.slide.makeShow(hasSlide)
                }
                itemAdapter?.notifyDataSetChanged()
            }
        }
        mItemList.clear()
        mItemList.addAll(list)
        itemAdapter?.notifyDataSetChanged()

    }


    fun failSlide() {
        isReset = true
        // This moves the seek bar to the middle using integer division: a max of 1000 gives 500
        // and a max of 999 gives 499. isReset has already been set, so the move is not reported.
        binding.slide.setProgress(binding.slide.getSeekBar().max / 2)
    }

    fun resetSlide() {
        isReset = false
    }

    fun reset() {

        // Only the tab types are affected; the filter and makeup types keep their marks and their
        // isReset value. It clears the marks in every cached list, selects tab 0 again (firing
        // onTabSelectListener) and scrolls both rows to the start.
        if (mTabList.isNotEmpty()) {
            mTabList.forEach {
                it.isSelect = false
                it.itemList?.forEach { item ->
                    item.isSelect = false
                }
            }
            isReset = false
            tabAdapter?.notifyDataSetChanged()
            itemAdapter?.notifyDataSetChanged()
            selectTabIndex(0)
            binding.listTag.scrollToPosition(0)
            binding.list.scrollToPosition(0)
        }

    }

    fun needVip(): Boolean {
        // With tabs, every cached list is checked, so a selected VIP item in a tab that is not
        // shown still counts. Without tabs, only the shown list is checked. The user's own VIP
        // state is not consulted here.
        if (mTabList.isNotEmpty()) {
            mTabList.forEach {
                it.itemList?.forEach { item ->
                    if (item.isVip && item.isSelect) {
                        return true
                    }
                }
            }
        } else if (mItemList.isNotEmpty()) {
            mItemList.forEach {
                if (it.isVip && it.isSelect) {
                    return true
                }
            }
        }
        return false
    }

    fun deleteSticker(imgUrl: String) {
        // The first item whose imgUrl matches, searching tabs in order, is unmarked and the search
        // stops. Without tabs nothing changes.
        if (mTabList.isNotEmpty()) {
            mTabList.forEach {
                val find = it.itemList?.firstOrNull { item ->
                    item.imgUrl == imgUrl
                }
                if (find != null) {
                    find.isSelect = false
                    itemAdapter?.notifyDataSetChanged()
                    return
                }

            }

        }
    }

    private fun addFilterData() {
        // Each entry carries a preset filterAttr string. The list is shown directly, not under a
        // tab, and ids stay null.
        val itemList = ArrayList<ItemBean>()
        itemList.add(ItemBean("", "001", false).apply {
            filterAttr = ""
        })
        itemList.add(ItemBean("", "002", false).apply {
            filterAttr = "@curve RGB(0,255)(255,0) @style cm mapping0.jpg 80 80 8 3"
        })
        itemList.add(ItemBean("", "003", false).apply {
            filterAttr = "@beautify face 1 480 640"
        })
        itemList.add(ItemBean("", "004", false).apply {
            filterAttr = "@adjust lut edgy_amber.png"
        })
        setItemData(itemList)
        binding.flLoad.makeGone()
    }

    private fun addMakeupsData() {
        // Each entry uses a drawable icon and an attrValue of 500, so a tap sets the slider to 500
        // instead of the default 300.
        val itemList = ArrayList<ItemBean>()
        itemList.add(ItemBean("", "基础妆", false).apply {
            iconId = R.mipmap.filter0
            attrValue = 500
            id = "01"
        })
        itemList.add(ItemBean("", "少女妆", false).apply {
            iconId = R.mipmap.filter1
            attrValue = 500
            id = "02"
        })
        itemList.add(ItemBean("", "活力妆", false).apply {
            iconId = R.mipmap.filter2
            attrValue = 500
            id = "03"
        })

        itemList.add(ItemBean("", "优雅妆", false).apply {
            iconId = R.mipmap.filter3
            attrValue = 500
            id = "04"
        })

        itemList.add(ItemBean("", "魅惑妆", false).apply {
            iconId = R.mipmap.filter4
            attrValue = 500
            id = "05"
        })
        itemList.add(ItemBean("", "梅子妆", false).apply {
            iconId = R.mipmap.filter5
            attrValue = 500
            id = "06"
        })

        setItemData(itemList)
        binding.flLoad.makeGone()
    }

    /**
     * The two view types come from ItemBean.itemType. Type 1 has no binding work, so its layout
     * shows as inflated.
     */
    inner class ItemAdapter : BaseMultiItemQuickAdapter<ItemBean, BaseViewHolder>(mItemList) {
        init {
            addItemType(0, R.layout.widget_img_tab_list_item)
            addItemType(1, R.layout.widget_img_tab_add)
        }


        /**
         * The image comes from the color if set, else from iconId, else from imgUrl, each with a 2
         * dp corner radius. The VIP badge appears only when the item is VIP and the current user
         * is not, and the user's state is read on each bind.
         */
        override fun convert(helper: BaseViewHolder, item: ItemBean) {
            val vip = UserInfoUtils.getInstance().isVip
            when (item.itemType) {
                0 -> {
                    val itemBinding = WidgetImgTabListItemBinding.bind(helper.itemView)
                    itemBinding.tvTitle.text = item.title

                    if (item.color != null) {
                        FrescoUtils.showColor(item.color, itemBinding.myImageView, ConvertUtils.dp2px(2f))
                    } else if (item.iconId != null) {
                        FrescoUtils.showfilletPic(item.iconId, itemBinding.myImageView, ConvertUtils.dp2px(2f))
                    } else {
                        FrescoUtils.showFilletPicOfCenterInside(item.imgUrl, itemBinding.myImageView, ConvertUtils.dp2px(2f))
                    }
                    itemBinding.flMark.makeShow(item.isSelect)
                    itemBinding.tvTitle.makeShow(hasTitle)
                    Log.e("aaaa", "convert1: ${item.isVip}")
                    Log.e("aaaa", "convert2: ${!vip}")
                    itemBinding.ivVip.makeShow(item.isVip && !vip)
                }
                1 -> {

                }
            }

        }
    }

    inner class TabAdapter : BaseQuickAdapter<TabBean, BaseViewHolder>(R.layout.widget_edit_tag_item, mTabList) {
        /**
         * Both branches set the color and boldness, because a recycled view keeps whatever style
         * it had before.
         */
        override fun convert(helper: BaseViewHolder, item: TabBean) {
            val itemBinding = WidgetEditTagItemBinding.bind(helper.itemView)
            itemBinding.tvTag.text = item.tag
            if (item.isSelect) {
                itemBinding.tvTag.setTextColorRes(R.color.font_action)
                itemBinding.tvTag.paint.isFakeBoldText = true
            } else {
                itemBinding.tvTag.setTextColorRes(R.color.font_main)
                itemBinding.tvTag.paint.isFakeBoldText = false

            }
        }
    }

    /**
     * itemList stays null until the tab's items are cached, and isLoad is set at the same time.
     * Data-class equality compares only tag.
     */
    data class TabBean(val tag: String) {
        var itemList: MutableList<ItemBean>? = null
        var isSelect = false
        var isLoad = false
        var tabId: String? = null
    }

    /**
     * Equality and hashCode use only imgUrl, title and isVip; the mutable fields are ignored.
     * attrValue defaults to 300 unless a preset sets it.
     */
    data class ItemBean(val imgUrl: String, val title: String, val isVip: Boolean) : MultiItemEntity {
        var isSelect: Boolean = false
        var attrValue = 300
        var iconId: Int? = null
        var filterType: String? = null
        var filterAttr: String? = null
        var color: Int? = null
        var id: String? = null

        override val itemType: Int get() {
            // The type is derived from id on each read, so assigning id "-1" turns an item into
            // the add entry.
            return if (id == "-1") 1 else 0
        }

    }

}
