/*
 * Binds AuctionSyncBean.ListBean items to rows of an auction-result list. Each row shows the
 * auction date, name, total deal amount under a fixed title, lot count and an image loaded through
 * Volley. Inflated child views are cached in a ViewHolder stored in the row's tag so that recycled
 * rows skip the lookups. getItem, context and layoutInflater come from MyBaseAdapter.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.AuctionSyncBean;

public class AuctionResultAdapter extends MyBaseAdapter<AuctionSyncBean.ListBean> {
    private RequestQueue queue;

    public AuctionResultAdapter(Context context) {
        super(context);
        // The adapter owns a single Volley queue that every row's image request shares.
        queue = Volley.newRequestQueue(this.context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a row that is not recycled is inflated and has its views looked up. A recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.inflater_auction_result, null);
            holder = new ViewHolder();
            holder.tv_dateandother = (TextView) convertView.findViewById(R.id.tv_dateandother);
            holder.tv_performanceName = (TextView) convertView.findViewById(R.id.tv_performanceName);
            holder.tv_totalBidPriceTitle = (TextView) convertView.findViewById(R.id.tv_totalBidPriceTitle);
            holder.tv_totalBidPrice = (TextView) convertView.findViewById(R.id.tv_totalBidPrice);
            holder.tv_lotCount = (TextView) convertView.findViewById(R.id.tv_lotCount);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AuctionSyncBean.ListBean bean = getItem(position);
        holder.tv_dateandother.setText(bean.getAUCTION_DATETIME_FORMAT());
        holder.tv_performanceName.setText(bean.getAUCTION_NAME());
        // The title text is the same for every row; only the amount beside it changes per item.
        holder.tv_totalBidPriceTitle.setText("拍卖会所有专场，总成交总额");
        holder.tv_totalBidPrice.setText(bean.getTOTAL_BID_PRICE());
        // For example, a LOT_COUNT of 8 renders as "拍品总数：8".
        holder.tv_lotCount.setText("拍品总数：" + bean.getLOT_COUNT());
        // A fresh loader and cache are created on each bind. Both the loading placeholder and the
        // failure image are image_error.
        ImageLoader imageLoader = new ImageLoader(queue, new BitmapCache());
        ImageLoader.ImageListener listener = imageLoader.getImageListener(holder.iv_pic,
                R.mipmap.image_error, R.mipmap.image_error);
        imageLoader.get(bean.getAUCTION_IMAGE_URL_APP(), listener);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_performanceName;//专场名称
        TextView tv_totalBidPrice;//总成交额
        TextView tv_totalBidPriceTitle;//总成交额标题
        TextView tv_dateandother;//日期
        TextView tv_lotCount;//总拍品数量
        ImageView iv_pic;//图片
    }

    /**
     * LRU bitmap store for Volley's ImageLoader, capped at 10,485,760 bytes as measured by sizeOf.
     */
    private class BitmapCache implements ImageLoader.ImageCache {
        private LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {

            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The size is the bitmap's byte footprint. For example, a 200x100 ARGB_8888 image
                // has 800 bytes per row times 100 rows, giving 80,000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };

        @Override
        public Bitmap getBitmap(String key) {

            return mCache.get(key);
        }

        @Override
        public void putBitmap(String key, Bitmap bitmap) {
            mCache.put(key, bitmap);
        }
    }

}
