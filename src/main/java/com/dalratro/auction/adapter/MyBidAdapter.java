/*
 * Fills rows of the user's bids from MyBidBean items. Each row shows the lot number, author and
 * title, performance name, bid and view counts, and an image loaded with Volley. Which two prices
 * appear depends on ctype, which is set through setCtype before the list is drawn. "yichujia"
 * fills the bid and current prices, while "weituochujia" relabels both price fields and fills the
 * starting price and the user's limit price.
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
import com.dalratro.auction.beans.MyBidBean;

public class MyBidAdapter extends MyBaseAdapter<MyBidBean> {

    /**
     * Starts empty, which matches neither branch in getView, so until setCtype is called both
     * price fields keep whatever the layout or a recycled row left in them.
     */
    private String ctype = "";

    /**
     * 设置委托or一出
     *
     * @param ctype
     */
    public void setCtype(String ctype) {
        // Takes effect as getView runs again; rows already on screen change only when the list
        // redraws them.
        this.ctype = ctype;
    }

    public MyBidAdapter(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context) returns, so this reads the context as the base
     * constructor left it.
     */
    private RequestQueue queue = Volley.newRequestQueue(context);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.inflater_my_bid, null);

            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv_lotNumber =(TextView)convertView.findViewById(R.id.tv_lotNumber);
            holder.tv_lotName = (TextView) convertView.findViewById(R.id.tv_lotName);
            holder.tv_bidPriceTitle = (TextView)convertView.findViewById(R.id.tv_bidPriceTitle);
            holder.tv_bidPrice = (TextView)convertView.findViewById(R.id.tv_bidPrice);
            holder.tv_currentPriceTitle = (TextView)convertView.findViewById(R.id.tv_currentPriceTitle);
            holder.tv_currentPrice = (TextView) convertView.findViewById(R.id.tv_currentPrice);
            holder.tv_NumberOfBid = (TextView) convertView.findViewById(R.id.tv_NumberOfBid);
            holder.tv_onlookers = (TextView) convertView.findViewById(R.id.tv_onlookers);
            holder.tv_perName = (TextView) convertView.findViewById(R.id.tv_perName);

            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        MyBidBean bean = getItem(position);
        holder.tv_lotNumber.setText("LOT "+bean.getLOT_NUM());
        // Author and title are joined with no separator, so author "A" and title "Vase" read
        // "AVase".
        String tvname = bean.getDISPLAY_AUTHOR()+bean.getLOTTITLE();
        holder.tv_lotName.setText(tvname);
        holder.tv_perName.setText(bean.getPERFORMANCE_NAME());
        if ("yichujia".equals(ctype)) {
            holder.tv_bidPrice.setText(bean.getBID_PRICE());
            holder.tv_currentPrice.setText(bean.getFINAL_PRICE());
        }else if ("weituochujia".equals(ctype)){
            // Only this branch sets the two title labels; the "yichujia" branch leaves them as the
            // layout defined them.
            holder.tv_bidPriceTitle.setText("起拍价：");
            holder.tv_bidPrice.setText(bean.getSTART_PRICE());
            holder.tv_currentPriceTitle.setText("我的委托价：");
            holder.tv_currentPrice.setText(bean.getLIMIT_PRICE());
        }
        holder.tv_NumberOfBid.setText(bean.getBID_COUNT()+"次出价");
        holder.tv_onlookers.setText(bean.getONLOOKERS()+"次围观");
        ImageLoader loader = new ImageLoader(queue, new BitmapCache());
        // Both placeholders are image_error, so it shows while loading and after a failure.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.iv,
                R.mipmap.image_error, R.mipmap.image_error);
        loader.get(bean.getIMAGE_URL(),listener);

        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tv_lotNumber,tv_lotName,tv_bidPriceTitle, tv_bidPrice, tv_NumberOfBid, tv_onlookers,tv_currentPriceTitle,tv_currentPrice,tv_perName;
    }

    /**
     * Entries are sized in bytes against a 10,485,760-byte limit. A 300 by 300 ARGB_8888 bitmap
     * takes 1,200 row bytes times 300 rows, or 360,000 bytes, so about 29 fit.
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
