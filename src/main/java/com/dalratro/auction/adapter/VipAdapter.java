/*
 * Shows each record's description and cost in a two-TextView row, recycling rows through a
 * ViewHolder kept in the view's tag so the views are looked up only when a row is first inflated.
 */
package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalratro.auction.R;
import com.dalratro.auction.beans.VipBean;

public class VipAdapter extends MyBaseAdapter<VipBean>{
    public VipAdapter(Context context) {
        super(context);
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView =layoutInflater.inflate(R.layout.inflater_vip,null);
            holder =new ViewHolder();
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
            convertView.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
        }
        VipBean bean= getItem(position);
        holder.tv_desc.setText(bean.getOP_DESC());
        // Appending an empty string turns the cost into text; if the cost is an int, passing it
        // straight to setText would make TextView treat it as a string resource id.
        holder.tv_cost.setText(bean.getCOST()+"");
        return convertView;
    }
    private class ViewHolder{
        TextView tv_desc,tv_cost;
    }
}
