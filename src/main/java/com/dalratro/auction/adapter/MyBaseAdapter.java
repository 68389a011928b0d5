package com.dalratro.auction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: holds the rows of type T; subclasses only build the row views in getView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater layoutInflater;
    private List<T> datas = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows are cleared and loaded again.
        return position;
    }

    /**
     * Appends the rows. addAll copies through toArray(), so the list is never iterated.
     */
    public void addDatas(List<T> list) {
        // Rows are appended, so a caller reloading the whole list calls clear first. A null list
        // throws.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Notifying here makes the list view drop its rows at once.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
}
