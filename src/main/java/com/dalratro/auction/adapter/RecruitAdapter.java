/*
 * Fills list rows with one record each, showing its title, description, apply time and phone in
 * four TextViews. getView inflates the row layout only when the list passes no view to recycle,
 * caches the four TextViews in a ViewHolder stored as the view's tag, and on later calls reads
 * them back from that tag instead of searching the view tree again. Every call then overwrites all
 * four texts, so a recycled row keeps none of the previous record's values.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.RecruitBean;

public class RecruitAdapter extends MyBaseAdapter<RecruitBean>{
    private RequestQueue queue;
    public RecruitAdapter(Context context) {
        super(context);
        queue= Volley.newRequestQueue(this.context);
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so this is the only branch that
        // inflates and looks up views; the tag set here is what the else branch casts back.
        if(convertView==null){
            holder =new ViewHolder();
            convertView =layoutInflater.inflate(R.layout.inflater_recruit,null);
            holder.tv_lotTitle = (TextView) convertView.findViewById(R.id.tv_lotTitle);
            holder.tv_lotDesc = (TextView) convertView.findViewById(R.id.tv_lotDesc);
            holder.tv_lotTime = (TextView) convertView.findViewById(R.id.tv_lotTime);
            holder.tv_lotPhone = (TextView) convertView.findViewById(R.id.tv_lotPhone);
            convertView.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
        }
        RecruitBean bean= getItem(position);

        holder.tv_lotTitle.setText(bean.getLOT_TITLE());
        holder.tv_lotDesc.setText(bean.getLOT_DESC());
        holder.tv_lotTime.setText(bean.getAPPLY_TIME());
        holder.tv_lotPhone.setText(bean.getAPPLE_PHONE());


        return convertView;
    }
    public  class ViewHolder{
        TextView tv_lotTitle,tv_lotDesc,tv_lotTime,tv_lotPhone;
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
