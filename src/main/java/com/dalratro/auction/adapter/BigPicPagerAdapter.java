/*
 * Supplies a ViewPager with one inflated image page per URL, and loads each picture through a
 * Volley ImageLoader that checks an in-memory bitmap cache before going to the network.
 * instantiateItem inflates the page, starts the load and adds the page to the container.
 * destroyItem removes that same view, and isViewFromObject depends on the page view itself being
 * the key object. Each adapter instance creates its own request queue and cache, so bitmaps are
 * not shared between instances.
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

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;

import java.util.List;

/**
 * Pages through full-size pictures given by their URLs.
 */
public class BigPicPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;
    private ImageLoader imageLoader;

    public BigPicPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        imageLoader = new ImageLoader(Volley.newRequestQueue(context), new BitmapCache());
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works only because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflater_image, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        // The same resource is used for the default and the error image, so it shows while loading
        // and also stays if the load fails.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv,
                R.mipmap.image_error, R.mipmap.image_error);
        imageLoader.get(imageUrls.get(position), listener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private static class BitmapCache implements ImageLoader.ImageCache {

        /**
         * The capacity is 10 * 1024 * 1024 = 10,485,760 units, and sizeOf counts bytes, so the
         * cache holds about 10 MB of bitmap data.
         */
        private LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // A 1000x800 ARGB_8888 bitmap has 4000 row bytes, giving 3,200,000 bytes, so about
                // three such pictures fit before the least recently used ones are evicted.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };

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
