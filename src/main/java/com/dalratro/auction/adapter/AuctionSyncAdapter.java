/*
 * Feeds AuctionMainBean items into a RecyclerView through BaseQuickAdapter. Each auction row shows
 * its name, start time, address and counts, plus an image loaded with Glide. It also holds a
 * nested horizontal RecyclerView of the auction's performances. Tapping a performance opens
 * LotListActivity with the auction id, the performance id, a one-letter status and a "sync" origin
 * marker.
 */
package com.dalratro.auction.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.AuctionMainBean;
import com.dalratro.auction.ui.activity.LotListActivity;

import java.util.List;

public class AuctionSyncAdapter extends BaseQuickAdapter<AuctionMainBean, BaseViewHolder> {

    public AuctionSyncAdapter(int layoutResId, List<AuctionMainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AuctionMainBean item) {
        holder.setText(R.id.tv_auctionName, item.getAuctionName())
                .setText(R.id.tv_startTime, "开始时间：" + item.getStartTime())
                .setText(R.id.tv_auctionAddress, "拍卖地址：" + item.getAuctionAddress())
                .setText(R.id.tv_memo, "拍品数量：" + item.getLOT_COUNT() + "     围观：" + item.getONLOOKERS() + "人     出价：" + item.getBID_COUNT());
        // Glide cross-fades the image in and falls back to image_error if loading fails.
        Glide.with(mContext).load(item.getAuctionImage())
                .crossFade()
                .error(R.mipmap.image_error)
                .into((ImageView) holder.getView(R.id.iv_auction));
        // Each bind gives the nested list a new horizontal layout manager and a new
        // PerformanceAdapter over item.getList(). A recycled holder therefore never keeps a
        // previous auction's performances.
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        PerformanceAdapter adapter = new PerformanceAdapter(R.layout.inflater_auction_sync_per, item.getList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed to the click is the nested PerformanceAdapter, so its data
                // elements are ListBean performances. The auction itself comes from the captured
                // final item.
                AuctionMainBean.ListBean listBean = (AuctionMainBean.ListBean) adapter.getData().get(position);
                // Only the status "预展中" maps to "H". Every other value, including null, maps to
                // "A", because the constant is the receiver of equals.
                String status = "预展中".equals(listBean.getStatus()) ? "H" : "A";
                Intent intent = new Intent(mContext, LotListActivity.class);
                intent.putExtra("aId", item.getAuctionId());
                intent.putExtra("pId", listBean.getPerformanceId());
                intent.putExtra("status", status);
                intent.putExtra("from", "sync");
                // The starter is mContext, the adapter's context.
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Renders one performance tile, name plus Glide-loaded image, inside an auction row's
     * horizontal list.
     */
    private class PerformanceAdapter extends BaseQuickAdapter<AuctionMainBean.ListBean, BaseViewHolder> {

        public PerformanceAdapter(int layoutResId, List<AuctionMainBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AuctionMainBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getPerformanceName());
            Glide.with(mContext).load(item.getPerformanceImage())
                    .crossFade()
                    .error(R.mipmap.image_error)
                    .into((ImageView) helper.getView(R.id.iv));
        }
    }
}
