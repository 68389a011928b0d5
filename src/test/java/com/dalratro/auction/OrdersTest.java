/*
 * Checks the member's orders screen with its four tab lists, the screens a row opens, and the pay
 * flow. That flow runs from an unpaid order through the address check to the settlement screen's
 * offline and WeChat payments. Each test starts with a fresh backend and member 1001 stored.
 * orders() builds the list screen for a starting tab and waits until all four tab adapters hold
 * rows, so the data must give every tab at least one order. Backend records are then changed, and
 * pause() followed by resume() checks that the tabs reload on return. unpaidOrder supplies the
 * order the pay screens receive as an extra.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dalratro.auction.adapter.MyOrderAdapter;
import com.dalratro.auction.beans.MyOrderBean;
import com.dalratro.auction.ui.activity.ConfirmActivity;
import com.dalratro.auction.ui.activity.MyOrderActivity;
import com.dalratro.auction.ui.activity.PayedActivity;
import com.dalratro.auction.ui.activity.SendActivity;
import com.dalratro.auction.ui.activity.SettlementActivity;
import com.dalratro.auction.ui.activity.UnPayActivity;
import com.dalratro.backend.Backend;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Tab lists in order: unpaid, paid, shipped, confirmed. The row test pairs them with UnPay,
     * Payed, Send and Confirm screens in the same order.
     */
    private static final int[] LISTS = {R.id.listView_1, R.id.listView_2, R.id.listView_3, R.id.listView_4};

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
        TestSupport.storeMember("1001");
    }

    /**
     * The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter for the header.
     * Unwrapping gives rows counted from 0 with no header, so item 0 here is the row clicked at
     * list position 1.
     */
    private static MyOrderAdapter rows(Activity activity, int list) {
        ListView view = ((PullToRefreshListView) activity.findViewById(list)).getRefreshableView();
        return (MyOrderAdapter) ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
    }

    private static ActivityController<MyOrderActivity> orders(String from) throws InterruptedException {
        ActivityController<MyOrderActivity> controller =
                Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("from", from)).setup();
        TestSupport.waitFor("the four tabs", () -> {
            for (int list : LISTS) {
                // A tab still empty means its load has not come back yet. Data that leaves any tab
                // empty would never satisfy this wait.
                if (rows(controller.get(), list).getCount() == 0) {
                    return false;
                }
            }
            return true;
        });
        return controller;
    }

    /** Lot 1004's unpaid order as the unpaid tab passes it on (hammer price 8000, commission 15%). */
    private static MyOrderBean.ItemBean unpaidOrder() {
        MyOrderBean.ItemBean order = new MyOrderBean.ItemBean();
        order.setAUCTION_ID("1");
        order.setPERFORMANCE_ID("11");
        order.setLOT_NUM(4);
        order.setLOTTITLE("墨梅图");
        order.setFINAL_PRICE(8000);
        // Holds the commission amount, 15% of 8000 = 1200, which the pay screens add to reach
        // 9,200.
        order.setCOMMISSION_RATE(1200);
        return order;
    }

    @Test
    public void eachTabListsItsOrdersAndPagesOnPullUp() throws Exception {
        // Eleven more unpaid orders for member 1001 join two already there, 13 in all (13 − 11 =
        // 2, as the reload counts in the next test agree), so the unpaid tab needs a second page.
        for (String lot : new String[] {"1009", "1010", "1011", "1012", "2001", "2002", "2003", "3001", "3002", "3003", "3004"}) {
            JsonObject order = new JsonObject();
            order.addProperty("MEMBER_ID", "1001");
            order.addProperty("PROPERTY_NUM", lot);
            order.addProperty("STATE", "unpay");
            order.addProperty("BID_TIME", "2026-12-01 10:00");
            order.addProperty("FINAL_PRICE", 10000);
            backend.list("orders").add(order);
        }
        // Starting from send shows the shipped tab and hides the unpaid one.
        MyOrderActivity activity = orders("send").get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listView_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.listView_1).getVisibility());
        PullToRefreshListView shipped = activity.findViewById(R.id.listView_3);
        TestSupport.waitFor("the shipped order shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames: the list lays out its rows
            // texts reads the list's child views, so the row only appears once frames have run.
            return TestSupport.texts(shipped).contains("LOT 7 牧牛图");
        });
        String shown = TestSupport.texts(shipped);
        // The two figures agree with 15% commission on 15,000: 2,250 + 15,000 = 17,250.
        assertTrue(shown, shown.contains("佣金：2,250") && shown.contains("实际付款：17,250"));
        assertEquals("湘夫人", rows(activity, R.id.listView_2).getItem(0).getLOTTITLE());
        assertEquals("鹰石图", rows(activity, R.id.listView_4).getItem(0).getLOTTITLE());
        // Only the first page of ten loads, even though there are 13 unpaid orders.
        assertEquals(10, rows(activity, R.id.listView_1).getCount());

        TestSupport.pullUp(activity.findViewById(R.id.listView_1));
        // The pull-up brings the other three: 10 + 3 = 13, with the last at index 12.
        TestSupport.waitFor("the second page", () -> rows(activity, R.id.listView_1).getCount() == 13);
        assertEquals("红色屋顶", rows(activity, R.id.listView_1).getItem(12).getLOTTITLE());
    }

    @Test
    public void aRowOpensItsScreenAndTheTabsReloadAfterAnUnpaidOne() throws Exception {
        ActivityController<MyOrderActivity> controller = orders("unPay");
        MyOrderActivity activity = controller.get();
        Class<?>[] screens = {UnPayActivity.class, PayedActivity.class, SendActivity.class, ConfirmActivity.class};
        Intent next = null;
        for (int i = 0; i < LISTS.length; i++) {
            ListView list = ((PullToRefreshListView) activity.findViewById(LISTS[i])).getRefreshableView();
            // Position 1 is the first order past the header, item 0 of the unwrapped adapter.
            list.performItemClick(null, 1, 0);
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The whole order goes to the next screen as a Serializable extra.
            MyOrderBean.ItemBean order = (MyOrderBean.ItemBean) next.getSerializableExtra("myOrderBean");
            assertEquals(rows(activity, LISTS[i]).getItem(0).getLOTTITLE(), order.getLOTTITLE());
        }
        // The intent from the confirmed tab, the last one in the loop, builds the confirm screen
        // so the test can read what it shows.
        String shown = TestSupport.texts(Robolectric.buildActivity(ConfirmActivity.class, next).setup().get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("LOT 8 鹰石图") && shown.contains("合计：23,000") && shown.contains("已确认收货"));

        // Moving lot 1004 to paid leaves one unpaid and two paid orders after the reload.
        backend.find("orders", "PROPERTY_NUM", "1004").addProperty("STATE", "pay");
        // Pausing and resuming is what returning from the opened screen does to this activity. The
        // counts change only if resume reloads the tabs.
        controller.pause().resume();
        TestSupport.waitFor("the reloaded tabs", () -> rows(activity, R.id.listView_1).getCount() == 1
                && rows(activity, R.id.listView_2).getCount() == 2);
    }

    @Test
    public void aRowOfAnotherTabAlsoReloadsTheTabsOnReturnAndAnEmptiedTabIsCleared() throws Exception {
        ActivityController<MyOrderActivity> controller = orders("payed");
        MyOrderActivity activity = controller.get();
        assertTrue(backend.log.contains("GET https://auction-api.example /api/androidUsers/myOrdes"));
        ((PullToRefreshListView) activity.findViewById(R.id.listView_2)).getRefreshableView().performItemClick(null, 1, 0);
        assertEquals(PayedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Every unpaid order of the member turns paid, so the unpaid tab ends empty and the paid
        // tab holds 1 + 2 = 3.
        for (JsonObject order : backend.where("orders", "MEMBER_ID", "1001")) {
            if (order.get("STATE").getAsString().equals("unpay")) {
                order.addProperty("STATE", "pay");
            }
        }
        controller.pause().resume();
        // A count of 0 shows the emptied tab drops its old rows instead of keeping the last load.
        TestSupport.waitFor("the reloaded tabs", () -> rows(activity, R.id.listView_1).getCount() == 0
                && rows(activity, R.id.listView_2).getCount() == 3);
    }

    @Test
    public void payingAnUnpaidOrderOpensTheCashierWithTheDefaultAddress() throws Exception {
        UnPayActivity activity = Robolectric.buildActivity(UnPayActivity.class,
                new Intent().putExtra("myOrderBean", unpaidOrder())).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The address arrives after the screen opens, so the wait comes before the total is read.
        TestSupport.waitFor("the address", () -> TestSupport.texts(screen).contains("上海市徐汇区漕溪北路18号"));
        // 8,000 hammer price plus 1,200 commission = 9,200.
        assertTrue(TestSupport.texts(screen).contains("合计：9,200"));
        activity.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unPay", next.getStringExtra("from"));
        // The id of the address shown, 2 here, is passed on with the order.
        assertEquals(2, next.getIntExtra("addressId", 0));
        assertEquals(4, ((MyOrderBean.ItemBean) next.getSerializableExtra("myOrderBean")).getLOT_NUM());
    }

    @Test
    public void withoutAnAddressTheCashierIsNotOpened() throws Exception {
        // Replaces member 1001 from start() with a member that has no address.
        TestSupport.storeMember("1002");
        UnPayActivity activity = Robolectric.buildActivity(UnPayActivity.class,
                new Intent().putExtra("myOrderBean", unpaidOrder())).setup().get();
        TestSupport.waitFor("no address", () -> DepositTest.text(activity, R.id.tv_rcvAddress).equals("暂无收货地址"));
        activity.findViewById(R.id.btn_pay).performClick();
        // Payment stops at the address check: a toast and no next screen.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineSettlementIsRecordedAndAnEmptyFieldSendsNothing() throws Exception {
        // The same extras the unpaid screen sends, as the previous test checked.
        Intent extras = new Intent().putExtra("from", "unPay").putExtra("myOrderBean", unpaidOrder()).putExtra("addressId", 2);
        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class, extras).setup().get();
        // The total from unpaidOrder shown as a double: 8000 + 1200 = 9200.0.
        assertEquals("￥9200.0", DepositTest.text(activity, R.id.tv_price));
        // Chooses the offline option before the form is filled.
        activity.findViewById(R.id.lin_offline).performClick();
        // The last field, the remitter's name, is left empty.
        DepositTest.fill(activity, "中国银行", "徐汇支行", "6216610000123456", "");
        DepositTest.pickPicture(activity);
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("汇款人不能为空", ShadowToast.getTextOfLatestToast());
        // Validation stops before any request, so no application reaches the backend.
        assertFalse(DepositTest.sent(backend, "auctionApply"));

        ((EditText) activity.findViewById(R.id.et_userName)).setText("张三 & 李四");
        activity.findViewById(R.id.btn_pay).performClick();
        // Success is reported by toast only once the backend has answered.
        TestSupport.waitFor("the application", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject application = backend.find("payApplications", "MEMBER_ID", "1001");
        assertEquals("wxapp.payserver.example", application.get("HOST").getAsString());
        assertEquals("张三 & 李四", application.get("USER_NAME").getAsString());
        assertEquals("结算", application.get("BOND_TYPE").getAsString());
        assertEquals(9200.0, application.get("COST").getAsDouble(), 0);
        assertEquals("4", application.get("LOT_NUM").getAsString());
        assertEquals("2", application.get("ADDRESS_ID").getAsString());
        // The screen closes itself after a successful application.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatMembershipFeeReachesTheSdkAndStaysUnpaid() throws Exception {
        // With no extras the settlement screen charges the membership fee, 1000.0.
        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class).setup().get();
        assertEquals("￥1000.0", DepositTest.text(activity, R.id.tv_price));
        activity.findViewById(R.id.btn_pay).performClick();
        // The screen finishing marks that the WeChat order was placed.
        TestSupport.waitFor("the WeChat order", activity::isFinishing);
        JsonObject order = backend.find("wechatOrders", "MEMBER_ID", "1001");
        assertEquals("wxapp.payserver.example", order.get("HOST").getAsString());
        // The shown 1000.0 becomes 1000 × 100 = 100000 here.
        assertEquals(100000, order.get("TOTAL_FEE").getAsInt());
        assertEquals("Y", order.get("ROWTYPE").getAsString());
        assertEquals("会员会费", order.get("BODY").getAsString());
        // Nothing pays the order during the test, so it stays NOTPAY.
        assertEquals("NOTPAY", order.get("TRADE_STATE").getAsString());
        DepositTest.assertReachedWeChatUnpaid();
    }
}
