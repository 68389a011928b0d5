package com.dalratro.auction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalratro.auction.R;

import java.util.List;

/**
 * Shows each string of the list in the tv_num view of a row of the given layout; BaseQuickAdapter
 * calls convert for every bound row.
 */
public class BidListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BidListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_num, item);
    }
}
