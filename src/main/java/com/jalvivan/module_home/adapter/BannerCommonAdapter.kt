/*
 * Shows banner pages, each a full-size ImageView with FIT_XY, so the picture stretches to fill the
 * page; each item is an Int that Glide loads as a drawable resource, unless onImgLoad is set, in
 * which case the callback does all the loading.
 */
package com.jalvivan.module_home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class BannerCommonAdapter(data: List<Int>, var onImgLoad: ((imageView: ImageView, data: Int) -> Unit)? = null): BannerAdapter<Int, BannerCommonAdapter.BannerCommonViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerCommonViewHolder {
        val imageView = ImageView(parent.context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerCommonViewHolder(imageView)

    }

    /**
     * onImgLoad is checked on every bind, so setting or clearing it later only changes pages bound
     * after that; the callback gets just the view and the raw Int.
     */
    override fun onBindView(holder: BannerCommonViewHolder, data: Int, position: Int, size: Int) {
        if(onImgLoad == null){
            Glide.with(holder.itemView).load(data).into(holder.imageView)
        }else{
            onImgLoad!!.invoke(holder.imageView, data)
        }
    }

    class BannerCommonViewHolder(var imageView: ImageView)
            : RecyclerView.ViewHolder(imageView)
}
