/*
 * Lists the logged-in member's delivery addresses. initialData reads memberId from the
 * "share_data" preferences. If it is empty, it opens LoginActivity, shows a toast and finishes
 * before the adapter or the queue is created. Otherwise one Volley request fetches the member's
 * addresses, Gson turns the JSON array into AddressBean rows, and the nested AddressAdapter draws
 * each row using a recycled ViewHolder.
 */
package com.dalratro.auction.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.adapter.MyBaseAdapter;
import com.dalratro.auction.beans.AddressBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// 收货地址
public class AddressActivity extends AppCompatActivity {
    private ImageView iv_exit;
    private TextView tv_title;
    private ListView listView;
    private TextView tv_empty;
    private AddressAdapter adapter;
    private RequestQueue queue;
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initialUI();
        initialData();
        setListener();
    }

    private void initialUI() {
        iv_exit = findViewById(R.id.actionBar_iv_left);
        tv_title = findViewById(R.id.actionBar_tv_title);
        listView = findViewById(R.id.listView);
        tv_empty = findViewById(R.id.tv_empty);
    }

    private void initialData() {
        iv_exit.setImageResource(R.mipmap.exit);
        tv_title.setText("收货地址");
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        // getParam falls back to "" when nothing is stored, so an empty value means no member has
        // logged in. Calling equals on the literal also copes with a null value.
        if ("".equals(memberId)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            // The return only leaves initialData. onCreate still runs setListener afterwards, and
            // that only needs iv_exit, which initialUI has already bound.
            return;
        }
        adapter = new AddressAdapter(this);
        listView.setAdapter(adapter);
        queue = Volley.newRequestQueue(this);
        // The stored memberId is sent as the mid query parameter.
        StringRequest request = new StringRequest("http://auction-api.example/api/androidUsers/myAddress?mid=" + memberId, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The anonymous TypeToken subclass keeps the generic List<AddressBean> type, which
                // erasure would otherwise lose, so Gson builds AddressBean objects instead of
                // maps.
                List<AddressBean> list = new Gson().fromJson(s, new TypeToken<List<AddressBean>>() {
                }.getType());
                // A null result or an empty array leaves the adapter empty and shows tv_empty.
                // Nothing in this file hides tv_empty again.
                if (list == null || list.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                    return;
                }
                // addDatas appends and notifies, so this single request fills the list once.
                adapter.addDatas(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        queue.add(request);
    }

    private void setListener() {
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * As a static nested class, it holds no hidden reference to the activity, only the context
     * passed to its constructor.
     */
    private static class AddressAdapter extends MyBaseAdapter<AddressBean> {

        AddressAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its four views are looked up once, with the holder stored
            // in the tag. A recycled row gets its holder back from the tag and skips findViewById.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.inflater_address, parent, false);
                holder = new ViewHolder();
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_mobile = convertView.findViewById(R.id.tv_mobile);
                holder.tv_address = convertView.findViewById(R.id.tv_address);
                holder.tv_default = convertView.findViewById(R.id.tv_default);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AddressBean bean = getItem(position);
            holder.tv_name.setText(bean.getRCV_NAME());
            holder.tv_mobile.setText(bean.getRCV_MOBILE());
            // Null parts become empty strings. For example, a null province with address "X" shows
            // "X"; without the checks, Java string concatenation would show "nullX".
            holder.tv_address.setText((bean.getRCV_PROVINCCITY() == null ? "" : bean.getRCV_PROVINCCITY())
                    + (bean.getRCV_ADDRESS() == null ? "" : bean.getRCV_ADDRESS()));
            // Only an exact "Y" shows the default marker. Null or any other value uses GONE, which
            // also removes the marker's space from the row.
            holder.tv_default.setVisibility("Y".equals(bean.getRCV_DEFAULT()) ? View.VISIBLE : View.GONE);
            return convertView;
        }

        private static class ViewHolder {
            TextView tv_name, tv_mobile, tv_address, tv_default;
        }
    }
}
