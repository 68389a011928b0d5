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
import com.dalratro.auction.beans.LotDetailBean;

import java.util.List;

/**
 * Pages through a lot's pictures (IMAGES_SMALL, full URLs).
 */
public class LotDetailPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;
    private ImageLoader imageLoader;

    public LotDetailPagerAdapter(Context context, LotDetailBean.DtolotinfoBean lotInfo) {
        this.context = context;
        this.images = lotInfo.getIMAGES_SMALL();
        imageLoader = new ImageLoader(Volley.newRequestQueue(context), new BitmapCache());
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflater_image, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv,
                R.mipmap.image_error, R.mipmap.image_error);
        imageLoader.get(images.get(position), listener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private static class BitmapCache implements ImageLoader.ImageCache {

        private LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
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
