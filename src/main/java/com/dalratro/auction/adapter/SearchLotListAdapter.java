/*
 * Binds lot records into list rows: lot number, title, price after the yuan sign, end time, bid
 * and visit counts, a picture fetched over the network, and a status label derived from two status
 * codes. getView recycles rows through a ViewHolder kept in the view's tag. It then requests the
 * lot picture through Volley's ImageLoader on the queue built in the constructor. Texts and the
 * status label are rewritten on every call, so a recycled row shows only the current lot's values.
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
import com.dalratro.auction.beans.SearchLotListBean;

public class SearchLotListAdapter extends MyBaseAdapter<SearchLotListBean.LotBean>{
    private RequestQueue queue;
    public SearchLotListAdapter(Context context) {
        super(context);
        queue= Volley.newRequestQueue(this.context);
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            holder =new ViewHolder();
            convertView =layoutInflater.inflate(R.layout.inflater_lot_list,null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv_lotNumber= (TextView) convertView.findViewById(R.id.tv_lotNumber);
            holder.tv_lotName= (TextView) convertView.findViewById(R.id.tv_lotName);
            holder.tv_currentPrice= (TextView) convertView.findViewById(R.id.tv_currentPrice);
            holder.tv_overTime= (TextView) convertView.findViewById(R.id.tv_overTime);
            holder.tv_NumberOfBid= (TextView) convertView.findViewById(R.id.tv_NumberOfBid);
            holder.tv_onlookers= (TextView) convertView.findViewById(R.id.tv_onlookers);
            holder.tv_status= (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
        }
        SearchLotListBean.LotBean bean= getItem(position);
        holder.tv_lotNumber.setText("LOT "+bean.getLOT_NUM());
        holder.tv_lotName.setText(bean.getLOTTITLE());
        holder.tv_currentPrice.setText("￥" + bean.getFINAL_PRICE_FORMAT());
        holder.tv_overTime.setText(bean.getOVER_TIME_FORMAT());
        // The counts are joined to Chinese suffixes meaning bids and onlookers, so a bid count of
        // 3 shows as 3次出价.
        holder.tv_NumberOfBid.setText(bean.getBID_COUNT() + "次出价");
        holder.tv_onlookers.setText(bean.getVISIT_COUNT()+"次围观");
        ImageLoader il=new ImageLoader(queue,new BitmapCache());
        // getImageListener gets image_error both as the default and as the error resource, so the
        // row shows that image until the download succeeds and keeps it if the download fails.
        ImageLoader.ImageListener listener= ImageLoader.getImageListener(holder.iv, R.mipmap.image_error, R.mipmap.image_error);
        // A recycled row cancels the request of the lot it showed before, so only its current lot's
        // picture reaches holder.iv.
        if(holder.request!=null) holder.request.cancelRequest();
        holder.request=il.get(bean.getIMAGES_IMAGE_URL(),listener);
        // H reads as in preview. A reads as in auction unless the bid status is Y, N or C, each of
        // which reads as ended. Any other value reads as ended. Because the literal is compared
        // first, a null status matches nothing and also falls to ended. For example, performance A
        // with bid status C first sets the in-auction text and then overwrites it with ended.
        if("H".equals(bean.getPERFORMANCE_STATUS())){
            holder.tv_status.setText("预展中");
        }else if("A".equals(bean.getPERFORMANCE_STATUS())){
            holder.tv_status.setText("拍卖中");
            if("Y".equals(bean.getBID_STATUS())||"N".equals(bean.getBID_STATUS())||"C".equals(bean.getBID_STATUS())){
                holder.tv_status.setText("已结束");
            }
        }else{
            holder.tv_status.setText("已结束");
        }


        return convertView;
    }
    private class ViewHolder{
        ImageView iv;
        ImageLoader.ImageContainer request;
        TextView tv_lotNumber,tv_lotName,tv_currentPrice,tv_NumberOfBid,tv_onlookers,tv_status,tv_overTime;
    }
    private class BitmapCache implements ImageLoader.ImageCache {
        private LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(10*1024*1024) {
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        public Bitmap getBitmap(String url) {
            return mCache.get(url);
        }

        public void putBitmap(String url, Bitmap bitmap) {
            mCache.put(url, bitmap);
        }
    }
}
