/*
 * Binds AuctionBean.ListBean items to rows of a list view. Each row shows a performance's name,
 * start and end times, counts of lots, onlookers and bids, and an image fetched through Volley.
 * Rows reuse their inflated views through a ViewHolder kept in the view's tag. getItem, context
 * and layoutInflater are inherited from MyBaseAdapter.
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
import com.dalratro.auction.beans.AuctionBean;

public class AuctionAdapter extends MyBaseAdapter<AuctionBean.ListBean> {

    private RequestQueue queue;

    public AuctionAdapter(Context context) {
        super(context);
        // One Volley queue per adapter; every row's image request goes through it.
        queue = Volley.newRequestQueue(this.context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // child views are looked up once. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.inflater_auction, null);
            holder.tv_auctionName = (TextView) convertView.findViewById(R.id.tv_auctionName);
            holder.tv_startTime = (TextView) convertView.findViewById(R.id.tv_startTime);
            holder.tv_endTime = (TextView) convertView.findViewById(R.id.tv_endTime);
            holder.iv_auction = (ImageView) convertView.findViewById(R.id.iv_auction);
            holder.tv_memo = (TextView) convertView.findViewById(R.id.tv_memo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AuctionBean.ListBean data = getItem(position);
        holder.tv_auctionName.setText(data.getPerformance().getPERFORMANCE_NAME());
        holder.tv_startTime.setText("开拍时间：" + data.getPerformance().getSTART_TIME_FORMAT());
        holder.tv_endTime.setText("结束时间：" + data.getPerformance().getPERFORMANCE_END_DATETIME_FORMAT());
        // For example, 12 lots, 300 onlookers and 45 bids render as "拍品数量：12     围观：300人
        // 出价：45".
        holder.tv_memo.setText("拍品数量：" + data.getPerformance().getLOT_COUNT() + "     围观：" + data.getPerformance().getONLOOKERS() + "人     出价：" + data.getPerformance().getBID_COUNT());
        // The loader and its cache are built on each call, so this row's lookup sees only what
        // this loader stores.
        ImageLoader imageLoader = new ImageLoader(queue, new BitmapCache());
        // The listener shows image_error while the image loads and again if loading fails.
        ImageLoader.ImageListener listener = imageLoader.getImageListener(holder.iv_auction,
                R.mipmap.image_error, R.mipmap.image_error);
        imageLoader.get(data.getPerformance().getPERFORMANCE_IMAGE_URL_APP(), listener);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_auctionName;
        TextView tv_startTime;
        TextView tv_memo;
        TextView tv_endTime;
        ImageView iv_auction;
    }

    /**
     * In-memory LRU store that Volley's ImageLoader consults before fetching. Its capacity is 10 *
     * 1024 * 1024 = 10,485,760 units, counted in bytes because of sizeOf.
     */
    private class BitmapCache implements ImageLoader.ImageCache {
        private LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {

            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Bytes per row times rows. For example, a 100x100 ARGB_8888 bitmap has 400-byte
                // rows, so it counts as 40,000 toward the limit.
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
