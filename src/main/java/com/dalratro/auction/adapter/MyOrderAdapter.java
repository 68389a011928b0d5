/*
 * Fills rows of the user's orders from MyOrderBean.ItemBean items. Each row shows the lot number
 * and title, a lot image loaded with Volley, and three lines whose meaning depends on the status
 * given to the constructor. For "unPay" the lines are deal time, hammer price and commission; for
 * any other status they are hammer price, commission and actual payment.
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
import com.dalratro.auction.beans.MyOrderBean;
import com.dalratro.auction.utils.MoneyFormatUtils;

public class MyOrderAdapter extends MyBaseAdapter<MyOrderBean.ItemBean> {

    /**
     * Fixed at construction and compared only with "unPay"; null and every other value take the
     * else branch.
     */
    private String status;

    public MyOrderAdapter(Context context, String status) {
        super(context);
        this.status = status;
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
            convertView = layoutInflater.inflate(R.layout.inflater_my_order, null);

            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv_lotName = (TextView) convertView.findViewById(R.id.tv_lotName);
            holder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        MyOrderBean.ItemBean bean = getItem(position);
        holder.tv_lotName.setText("LOT "+bean.getLOT_NUM()+" "+bean.getLOTTITLE());

        if ("unPay".equals(status)){
            holder.tv_1.setText("成交时间："+bean.getBID_TIME_FORMAT());
            // The (int) cast drops the fraction before formatting, so a hammer price of 1999.9 is
            // formatted as 1999.
            holder.tv_2.setText("落槌价："+ MoneyFormatUtils.moneyFormat((int)bean.getFINAL_PRICE()));
            holder.tv_3.setText("佣金："+MoneyFormatUtils.moneyFormat((int)bean.getCOMMISSION_RATE()));
        }else {
            // The hammer price and the total are appended as Java's string conversion renders
            // them, without MoneyFormatUtils, while the commission is still truncated and
            // formatted.
            holder.tv_1.setText("落槌价："+bean.getFINAL_PRICE());
            holder.tv_2.setText("佣金："+MoneyFormatUtils.moneyFormat((int)bean.getCOMMISSION_RATE()));
            holder.tv_3.setText("实际付款："+bean.getALL_MONEY());

        }

        ImageLoader loader = new ImageLoader(queue, new BitmapCache());
        // image_error serves both as the loading placeholder and as the failure image.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.iv,
                R.mipmap.image_error, R.mipmap.image_error);
        loader.get(bean.getLOT_IMAGE_URL(),listener);

        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tv_lotName,tv_1,tv_2,tv_3;
    }

    /**
     * Sizes entries by row bytes times height against 10,485,760 bytes. An 800 by 600 ARGB_8888
     * bitmap uses 1,920,000 bytes, so five fit.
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
