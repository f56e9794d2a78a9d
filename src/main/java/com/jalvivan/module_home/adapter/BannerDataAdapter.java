/*
 * Adapter for a youth banner that shows CommonResBean items by loading each coverImgUrl through
 * Glide with rounded corners. Each page is an ImageView inside a FrameLayout built in code rather
 * than from a layout file, and the holder keeps both so binding reaches the image directly.
 */
package com.jalvivan.module_home.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wellemex.libdatarepository.bean.CommonResBean;

import java.util.List;

public class BannerDataAdapter
        extends com.youth.banner.adapter.BannerAdapter<CommonResBean, BannerDataAdapter.BannerViewHolder> {

    public BannerDataAdapter(List<CommonResBean> mData) {
        super(mData);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Width is the screen width minus 40dp, the same 20dp left and right padding set on the
        // frame below; height keeps a 335:201 ratio. On a 1080 px screen at 3x density, w = 1080 -
        // 120 = 960 and h = 960 * 201 / 335 = 576.
        int w = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40);
        // Multiplying before dividing keeps precision; integer division then drops any fraction of
        // a pixel.
        int h = (w * 201) / 335;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, h);
        imageView.setLayoutParams(params);

        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.addView(imageView);
        // The padding centres the fixed-width image horizontally inside the full-width frame.
        frameLayout.setPadding(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
        ViewGroup.LayoutParams frameParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(frameParams);
        return new BannerViewHolder(frameLayout, imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, CommonResBean data, int position, int size) {
        // The corner radius 30 is in pixels, so corners look smaller on denser screens.
        Glide.with(holder.itemView)
                .load(data.coverImgUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);
    }

    /**
     * Holds the frame as the item view and the image so onBindView can load into it without a
     * lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frameLayout;
        ImageView imageView;

        public BannerViewHolder(FrameLayout frameLayout, ImageView imageView) {
            super(frameLayout);
            this.frameLayout = frameLayout;
            this.imageView = imageView;
        }
    }
}
