/*
 * Unpaid-order detail that adds a delivery address and a pay button to the shared screen. After
 * the shared fields are filled, initialData checks login, then getAddress GETs the member's
 * addresses and stores the chosen one in address, which the pay button reads. Paying is blocked
 * until an address has loaded. Then SettlementActivity starts with the order, the address ID and
 * from set to unPay.
 */
package com.dalratro.auction.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalratro.auction.R;
import com.dalratro.auction.beans.AddressBean;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// 待付款订单详情：显示默认收货地址，去付款进入收银台
public class UnPayActivity extends OrderDetailActivity {
    private LinearLayout lin_address;
    private TextView tv_rcvName;
    private TextView tv_rcvAddress;
    private Button btn_pay;
    private RequestQueue queue;
    private String memberId;
    /**
     * Stays null until the reply arrives, and also when the member has no addresses; the pay
     * button checks it on every click.
     */
    private AddressBean address;

    @Override
    protected String getTitleText() {
        return "待付款";
    }

    @Override
    protected String getStateText() {
        return "待付款，请尽快付款";
    }

    @Override
    protected void initialUI() {
        super.initialUI();
        lin_address = findViewById(R.id.lin_address);
        tv_rcvName = findViewById(R.id.tv_rcvName);
        tv_rcvAddress = findViewById(R.id.tv_rcvAddress);
        btn_pay = findViewById(R.id.btn_pay);
    }

    @Override
    protected void initialData() {
        super.initialData();
        lin_address.setVisibility(View.VISIBLE);
        btn_pay.setVisibility(View.VISIBLE);
        memberId = (String) SharedPreferencesUtil.getParam(this, "share_data", "memberId", "");
        // This check runs after the shared order fields are already shown, so they flash briefly
        // before the screen finishes.
        if ("".equals(memberId)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        queue = Volley.newRequestQueue(this);
        getAddress();
    }

    // 默认地址，没有默认则取第一个
    private void getAddress() {
        StringRequest request = new StringRequest("http://auction-api.example/api/androidUsers/myAddress?mid=" + memberId, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                List<AddressBean> list = new Gson().fromJson(s, new TypeToken<List<AddressBean>>() {
                }.getType());
                // Reset before choosing, so a reply with no usable entry leaves no address behind.
                address = null;
                if (list != null) {
                    for (AddressBean bean : list) {
                        // Only the exact value "Y" marks a default, and the first match wins. For
                        // example, with [N, Y, Y] the second entry is chosen.
                        if ("Y".equals(bean.getRCV_DEFAULT())) {
                            address = bean;
                            break;
                        }
                    }
                    // Without a default, the first entry is used; for example, [N, N] picks the
                    // first one. An empty list keeps address null.
                    if (address == null && list.size() > 0)
                        address = list.get(0);
                }
                if (address == null) {
                    tv_rcvName.setText("");
                    tv_rcvAddress.setText("暂无收货地址");
                } else {
                    tv_rcvName.setText(address.getRCV_NAME() + "  " + address.getRCV_MOBILE());
                    tv_rcvAddress.setText(nvl(address.getRCV_PROVINCCITY()) + nvl(address.getRCV_ADDRESS()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        queue.add(request);
    }

    @Override
    protected void setListener() {
        super.setListener();
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This also covers a tap that comes before the address reply has arrived.
                if (address == null) {
                    Toast.makeText(UnPayActivity.this, "请先添加收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(UnPayActivity.this, SettlementActivity.class);
                intent.putExtra("from", "unPay");
                intent.putExtra("myOrderBean", myOrderBean);
                // Only the address ID is passed on, not the whole address bean.
                intent.putExtra("addressId", address.getID());
                startActivity(intent);
            }
        });
    }
}
