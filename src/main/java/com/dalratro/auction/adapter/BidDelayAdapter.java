/*
 * Fills bid-list rows from LotBidDelayBean items. It uses the same row layout and holder pattern
 * as the other bid adapters. The status label comes from each bean's own BID_STATUS rather than
 * from the row position.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.auction.R;
import com.dalratro.auction.beans.LotBidDelayBean;

public class BidDelayAdapter extends MyBaseAdapter<LotBidDelayBean> {
    public BidDelayAdapter(Context context) {
        super(context);
    }

    private class ViewHolder {
        TextView tv_name;//名字
        TextView tv_money;//竞拍价
        TextView tv_dateTime;//日期
        TextView tv_status;//状态
    }

    @Override
    public View getView(int i, View convertView, final ViewGroup viewGroup) {
        final ViewHolder holder;
        // A fresh row is inflated and its child views cached in the holder; a recycled row takes
        // the holder from its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.inflater_bid, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_dateTime = (TextView) convertView.findViewById(R.id.tv_dateTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LotBidDelayBean data = getItem(i);
        holder.tv_name.setText(data.getNAME());
        // The price is shown exactly as the bean returns it, with only a ￥ prefix and no further
        // formatting.
        holder.tv_money.setText("￥" + data.getFINAL_PRICE());
        holder.tv_dateTime.setText(data.getBID_TIME());
        // Because the status is read per item, any row, not just the first, can show any label.
        holder.tv_status.setText(data.getBID_STATUS());
        return convertView;
    }
}
