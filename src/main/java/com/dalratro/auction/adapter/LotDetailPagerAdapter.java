package com.dalratro.auction.adapter;

import android.content.Context;

import com.dalratro.auction.beans.LotDetailBean;

/**
 * Pages through a lot's pictures (IMAGES_SMALL, full URLs).
 */
public class LotDetailPagerAdapter extends BigPicPagerAdapter {

    /**
     * lotInfo must be non-null; its picture list becomes the page list.
     */
    public LotDetailPagerAdapter(Context context, LotDetailBean.DtolotinfoBean lotInfo) {
        super(context, lotInfo.getIMAGES_SMALL());
    }
}
