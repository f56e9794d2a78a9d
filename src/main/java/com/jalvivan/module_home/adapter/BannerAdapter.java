/*
 * Binds a list of drawable resource ids to item_banner rows, setting each one as the image of the
 * R.id.image view; MainActivity2 fills it with three banners.
 */
package com.jalvivan.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvivan.module_home.R;

public class BannerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public BannerAdapter() {
        super(R.layout.item_banner);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer resId) {
        holder.setImageResource(R.id.image, resId);
    }
}
