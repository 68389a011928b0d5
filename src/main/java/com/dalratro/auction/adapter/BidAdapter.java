/*
 * Fills rows of a bid list from BidBean items. Each row shows the bidder's name, the price
 * formatted by MoneyFormatUtils with a ￥ prefix, and the bid time. The status label is derived
 * purely from the row's position. Views are cached in a ViewHolder held in the row's tag.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.auction.R;
import com.dalratro.auction.beans.BidBean;
import com.dalratro.auction.utils.MoneyFormatUtils;

public class BidAdapter extends MyBaseAdapter<BidBean> {
    public BidAdapter(Context context) {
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
        // Inflate and look up children only when there is no recycled view; otherwise reuse the
        // tagged holder.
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
        BidBean data = getItem(i);
        holder.tv_name.setText(data.getNAME());
        // The price is cast to int before formatting, so any fractional part is dropped; for
        // example, 1234.9 is formatted as 1234.
        holder.tv_money.setText("￥" + MoneyFormatUtils.moneyFormat((int) data.getFINAL_PRICE()));
        holder.tv_dateTime.setText(data.getBID_TIME());
        // The first row is labelled leading and every later row as out, so the list must be
        // ordered with the current top bid first.
        if (i == 0) {
            holder.tv_status.setText("领先");
        } else {
            holder.tv_status.setText("出局");
        }
        return convertView;
    }
}
