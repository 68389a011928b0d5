/*
 * Turns CapitalFlowBean items into rows of a funds history, each showing the operation
 * description, trade date, cost type and amount. View lookups are cached in a ViewHolder kept as
 * the tag, so recycled rows skip findViewById and only have their four texts rewritten.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.auction.R;
import com.dalratro.auction.beans.CapitalFlowBean;

public class MoneyAdapter extends MyBaseAdapter<CapitalFlowBean> {

    public MoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A null root means the layout's own root layout_* attributes are not resolved against
            // a parent here.
            convertView = layoutInflater.inflate(R.layout.inflater_money, null);
            holder = new ViewHolder();
            holder.tv_opDesc = (TextView) convertView.findViewById(R.id.tv_opDesc);
            holder.tv_dateTime = (TextView) convertView.findViewById(R.id.tv_dateTime);
            holder.tv_costType = (TextView) convertView.findViewById(R.id.tv_costType);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        CapitalFlowBean message = getItem(position);
        holder.tv_opDesc.setText(message.getOP_DESC());
        holder.tv_dateTime.setText(message.getTRADE_DATE_FORMAT());
        holder.tv_costType.setText(message.getCOST_TYPE());
        // The yuan sign is prefixed to the already formatted amount, so a formatted value of 1200
        // reads ￥1200.
        holder.tv_price.setText("￥"+message.getCOST_PRICE_FORMAT());

        return convertView;
    }

    private class ViewHolder {
        TextView tv_opDesc, tv_dateTime, tv_costType,tv_price;
    }


}
