/*
 * Fills the rows of a message list from SystemMessageBean.Body items. A row is inflated once, and
 * its seven text views are cached in a ViewHolder kept as the row's tag. Each getView call
 * rewrites all seven views from the item at that position, so nothing from a recycled row's
 * earlier message survives.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.SystemMessageBean;

public class MessageListAdapter extends MyBaseAdapter<SystemMessageBean.Body> {


    public MessageListAdapter(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context) returns, so this sees the context as the base
     * constructor left it.
     */
    private RequestQueue queue = Volley.newRequestQueue(context);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout's own root layout_* attributes are not resolved against
            // a parent.
            convertView = layoutInflater.inflate(R.layout.inflater_message_list, null);

            holder.tv_MsgDate = (TextView) convertView.findViewById(R.id.tv_MsgDate);
            holder.tv_MsgTitle =(TextView)convertView.findViewById(R.id.tv_MsgTitle);
            holder.tv_MsgMemo = (TextView) convertView.findViewById(R.id.tv_MsgMemo);
            holder.tv_AuctionName = (TextView) convertView.findViewById(R.id.tv_AuctionName);
            holder.tv_performanceName = (TextView) convertView.findViewById(R.id.tv_performanceName);
            holder.tv_LotNum = (TextView) convertView.findViewById(R.id.tv_LotNum);
            holder.tv_LotTitle = (TextView) convertView.findViewById(R.id.tv_LotTitle);
            // Stored as the tag so that a recycled row reuses these lookups instead of searching
            // the view tree again.
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }
      SystemMessageBean.Body bean = getItem(position);

        holder.tv_MsgDate.setText(bean.getMSG_DATE());
        holder.tv_MsgTitle.setText(bean.getMSG_TITLE());
        holder.tv_MsgMemo.setText(bean.getMSG_MEMO());
        holder.tv_AuctionName.setText(bean.getAUCTION_NAME());
        holder.tv_performanceName.setText(bean.getPERFORMANCE_NAME());
       // A lot number of 0 is treated as no lot. Lot 12 shows "LOT:12", while 0 shows an empty
       // string, which also clears any lot text a recycled row showed for an earlier message.
       if (bean.getLOT_NUM()!=0){
           holder.tv_LotNum.setText("LOT:"+bean.getLOT_NUM());
       }else {
           holder.tv_LotNum.setText("");
       }

        holder.tv_LotTitle.setText(bean.getLOT_TITLE());

        return convertView;
    }

    private class ViewHolder {
        TextView tv_MsgDate,tv_MsgTitle,tv_MsgMemo,tv_AuctionName,tv_performanceName,tv_LotNum,tv_LotTitle;

    }

}
