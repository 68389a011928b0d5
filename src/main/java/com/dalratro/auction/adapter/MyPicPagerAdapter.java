/*
 * Pages through ImageBean images in a ViewPager. instantiateItem gives each page an image view,
 * reusing the view kept by destroyItem when one is waiting, and starts a Volley load into it.
 * Image names beginning with "http" are loaded as they are; others are appended to a fixed base
 * path. The adapter reads and changes the very list passed in, so add, addAll and clear alter the
 * caller's list too.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.ImageBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyPicPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<ImageBean> list;

    /**
     * Holds views taken off screen by destroyItem for instantiateItem to reuse. destroyItem
     * empties it before adding, so it holds at most one view.
     */
    private LinkedList<View> mCaches = new LinkedList<>();

    public MyPicPagerAdapter(Context context, ArrayList<ImageBean> list) {
        this.context = context;
        this.list = list;
        queue = Volley.newRequestQueue(context);
    }
    /**
     * Static, so the value from the most recent three-argument constructor is shared by every
     * instance.
     */
    private static String response;
    public MyPicPagerAdapter(Context context, ArrayList<ImageBean> list, String response) {
        this.context = context;
        this.list = list;
        MyPicPagerAdapter.response = response;
        queue = Volley.newRequestQueue(context);
    }

    /**
     * Changes only the backing list; the pager picks up the new count after notifyDataSetChanged.
     */
    public void add(ImageBean bean) {
        list.add(bean);
    }

    public void addAll(List<ImageBean> beans) {
        list.addAll(beans);
    }

    public void clear() {
        list.clear();
    }

    public ImageBean getItem(int position) {
        return list.get(position);
    }

    private RequestQueue queue;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches page and view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCaches.size()>0)
        mCaches.clear();
        View view = (View) object;
        container.removeView(view);
        mCaches.add(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        ViewHolder holder = null;

        // With nothing cached, the page is inflated and its holder attached. Otherwise the cached
        // view is taken together with its holder tag.
        if (mCaches.size() == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.inflater_image, null, false);

            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            view = mCaches.removeFirst();
            holder = (ViewHolder) view.getTag();
        }

        ImageLoader loader = new ImageLoader(queue, new BitmapCache());
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.imageView,
                R.mipmap.image_error, R.mipmap.image_error);
        // A name such as "a.jpg" becomes the base path plus "a.jpg", while a name starting with
        // "http" is requested unchanged.
        loader.get(list.get(position).getImageName().startsWith("http")?list.get(position).getImageName():"http://backstage.auction.example/AssetManager/SlideImages/App/"+list.get(position).getImageName(),listener);

        // The page must be in the container before it is returned, since the pager shows only
        // views its container holds.
        container.addView(view);
        return view;
    }

    /**
     * Sizes entries by row bytes times height against 10,485,760 bytes. A 1080 by 600 ARGB_8888
     * slide uses 2,592,000 bytes, so four fit.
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

    private class ViewHolder {
        ImageView imageView;
    }
}
