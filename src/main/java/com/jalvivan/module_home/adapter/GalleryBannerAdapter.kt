/*
 * Pages gallery covers in a banner from FunCoverBean items. Each page wraps an item_gallery view
 * in a full-size frame, and funType fixes its shape once, when the holder is made. Each bind loads
 * the cover and icon through FrescoUtils and sets the name.
 */
package com.jalvivan.module_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.jalvivan.libbasecoreui.utils.FrescoUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.databinding.ItemGalleryBinding
import com.wellemex.libdatarepository.bean.FunCoverBean
import com.youth.banner.adapter.BannerAdapter

/**
 * funType is read only in onCreateHolder, so changing it affects only holders created afterwards.
 */
class GalleryBannerAdapter(data: List<FunCoverBean>, var  funType:String) : BannerAdapter<FunCoverBean, GalleryBannerAdapter.BannerViewHolder>(data) {


    /**
     * Pixel value of 20dp as a Float, computed once and passed with every cover load.
     */
    private val dp20 by lazy {
        ConvertUtils.dp2px(20f).toFloat()
    }

    class BannerViewHolder(var itemGalleryBinding: ItemGalleryBinding, var frameLayout: FrameLayout): RecyclerView.ViewHolder(frameLayout)
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val fl = FrameLayout(parent.context)
        fl.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * Inflated without a parent; addView below places it inside the frame built above.
         */
        val binding = ItemGalleryBinding.inflate(LayoutInflater.from(parent.context))
        /**
         * An exact match on "TYPE_PHOTO_REPAIR" gives a 1005:872 box with title and icon hidden;
         * any other value gives 1120:1496 with both shown.
         */
        if (funType == "TYPE_PHOTO_REPAIR"){
            binding.flRatio.setSizeRatio(1005f,872f)
            binding.tvTitle.makeGone()
            binding.flIcon.makeGone()
        }else{
            binding.flRatio.setSizeRatio(1120f,1496f)
            binding.tvTitle.makeVisible()
            binding.flIcon.makeVisible()
        }

        fl.addView(binding.root)
        return BannerViewHolder(binding,fl)
    }

    /**
     * Only images and text change per bind; the title text is set even when it is hidden for photo
     * repair.
     */
    override fun onBindView(holder: BannerViewHolder, item: FunCoverBean, position: Int, size: Int) {
        FrescoUtils.showfilletPic(
            item.coverImgUrl, holder.itemGalleryBinding.ivImg, dp20
        )

        FrescoUtils.showBasicPic(
            item.content, holder.itemGalleryBinding.ivIcon)

        holder.itemGalleryBinding.tvTitle.text = item.name
    }
}
