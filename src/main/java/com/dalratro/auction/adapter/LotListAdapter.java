/*
 * Fills list rows for auction lots. getView inflates a row once and keeps its views in a
 * ViewHolder stored as the row's tag. On every call it writes the lot's number, author and title,
 * price, end time, and bid and visit counts, then starts a Volley image load into the row's
 * ImageView. The status label comes from the status string given to the constructor, except in the
 * "A" case, where each lot's own bid status is looked up through KeyUtils. Rows are read from
 * MyBaseAdapter through getItem.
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
import com.dalratro.auction.beans.LotListBean;
import com.dalratro.auction.utils.KeyUtils;

public class LotListAdapter extends MyBaseAdapter<LotListBean.DatasBean> {

    /**
     * Fixed at construction. "H" marks every row as in preview, "A" shows each lot's own bid
     * status, and any other value, including null, marks every row as ended.
     */
    private String status;

    public LotListAdapter(Context context, String status) {
        super(context);
        this.status = status;
    }

    /**
     * Field initializers run after super(context) returns, so this reads the context field as the
     * base constructor left it.
     */
    private RequestQueue queue = Volley.newRequestQueue(context);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.inflater_lot_list, null);

            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv_lotNumber =(TextView)convertView.findViewById(R.id.tv_lotNumber);
            holder.tv_lotName = (TextView) convertView.findViewById(R.id.tv_lotName);
            holder.tv_currentPrice = (TextView) convertView.findViewById(R.id.tv_currentPrice);
            holder.tv_overTime = (TextView) convertView.findViewById(R.id.tv_overTime);
            holder.tv_NumberOfBid = (TextView) convertView.findViewById(R.id.tv_NumberOfBid);
            holder.tv_onlookers = (TextView) convertView.findViewById(R.id.tv_onlookers);
            holder.tv_status = (TextView)convertView.findViewById(R.id.tv_status);

            // The tag carries the holder, so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        LotListBean.DatasBean bean = getItem(position);
        holder.tv_lotNumber.setText("LOT "+bean.getLOT_NUM());
        holder.tv_lotName.setText(bean.getAUTHOR()+" "+bean.getLOT_TITLE());
        holder.tv_currentPrice.setText("￥"+bean.getFINAL_PRICE_FORMAT());
        holder.tv_overTime.setText(bean.getOVER_TIME_FORMAT());
        holder.tv_NumberOfBid.setText(bean.getBID_COUNT()+"次出价");
        holder.tv_onlookers.setText(bean.getVISIT_COUNT()+"次围观");
        ImageLoader loader = new ImageLoader(queue, new BitmapCache());
        // Both placeholder slots get image_error, so the same drawable shows while the image loads
        // and after a failure.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.iv,
                R.mipmap.image_error, R.mipmap.image_error);
        // a recycled row drops the request of the lot it showed before
        if (holder.request != null) {
            holder.request.cancelRequest();
        }
        // The container returned by get is kept in the holder so the next bind of this row can
        // cancel it.
        holder.request = loader.get(bean.getIMAGES_IMAGE_URL(),listener);

        if ("H".equals(status)){
            holder.tv_status.setText("预展中");
        }else if ("A".equals(status)){
            holder.tv_status.setText(KeyUtils.getStatusString(bean.getBID_STATUS()));
        }else {
            holder.tv_status.setText("已结束");
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        ImageLoader.ImageContainer request;
        TextView tv_lotNumber,tv_lotName, tv_currentPrice, tv_NumberOfBid, tv_onlookers,tv_overTime;
        TextView tv_status;
    }

    /**
     * sizeOf counts entries in bytes. The 10 MiB limit is 10,485,760 bytes, and a 500 by 400
     * ARGB_8888 bitmap takes 2,000 row bytes times 400 rows, or 800,000 bytes, so about 13 such
     * bitmaps fit.
     */
    private class BitmapCache implements ImageLoader.ImageCache {

        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            int maxSize = 10 * 1024 * 1024;
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            return mCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            mCache.put(url, bitmap);
        }

    }
}
