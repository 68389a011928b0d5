/*
 * Shows one bid number per row from AssistBidBean items. The single-TextView row is inflated once
 * and reused through the ViewHolder tag.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.auction.R;
import com.dalratro.auction.beans.AssistBidBean;

public class MyAssistBidAdapter extends MyBaseAdapter<AssistBidBean> {

    public MyAssistBidAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.inflater_assist_bidnum, null);

            holder.tv_assist_bidnum = (TextView) convertView.findViewById(R.id.tv_assist_bidnum);

            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        AssistBidBean bean = getItem(position);
        // Concatenating with an empty string hands setText a CharSequence. A numeric bid number
        // such as 5000 then shows as the text "5000" instead of being taken as a string resource
        // id by setText(int).
        holder.tv_assist_bidnum.setText(""+bean.getBID_NUM());

        return convertView;
    }

    private class ViewHolder {
        TextView tv_assist_bidnum;
    }

}
