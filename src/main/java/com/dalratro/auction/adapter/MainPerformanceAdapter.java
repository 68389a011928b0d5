/*
 * Binds each MainPerformanceBean to a row managed by BaseQuickAdapter, which calls convert for
 * every row it shows. The status and name labels are set in one chained call, and the cover image
 * is loaded with Glide with a cross-fade, falling back to image_error on failure.
 */
package com.dalratro.auction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.MainPerformanceBean;

import java.util.List;

public class MainPerformanceAdapter extends BaseQuickAdapter<MainPerformanceBean, BaseViewHolder> {


    public MainPerformanceAdapter(int layoutResId, List<MainPerformanceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainPerformanceBean item) {

        // Only "H" shows as in preview; every other status, including null, shows as in auction.
        helper.setText(R.id.tv_status, "H".equals(item.getAuctionStatus()) ? "预展中" : "拍卖中")
                .setText(R.id.tv_name, item.getPerName());
        Glide.with(mContext).load(item.getPerImage()).crossFade()
                .error(R.mipmap.image_error).into((ImageView) helper.getView(R.id.iv));
    }
}
