/*
 * Fills bid-list rows from LotBidBean items. Each row shows the bean's BID_SHOW text as the name,
 * its pre-formatted price with a ₩-free ￥ prefix, its formatted bid time and its status. The views
 * are cached in a ViewHolder kept in the row's tag.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.auction.R;
import com.dalratro.auction.beans.LotBidBean;

public class BidNewAdapter extends MyBaseAdapter<LotBidBean> {
    public BidNewAdapter(Context context) {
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
        // Only rows without a recycled view are inflated and have their children looked up;
        // recycled rows reuse the tagged holder.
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
        LotBidBean data = getItem(i);
        holder.tv_name.setText(data.getBID_SHOW());
        // The price arrives already formatted from the bean, so only the ￥ prefix is added here.
        holder.tv_money.setText("￥" + data.getFINAL_PRICE_FORMAT());
        holder.tv_dateTime.setText(data.getBID_TIME_FORMAT());
        // The status text comes from each item, so row order does not decide which row is labelled
        // leading.
        holder.tv_status.setText(data.getSTATUS());
        return convertView;
    }
}
