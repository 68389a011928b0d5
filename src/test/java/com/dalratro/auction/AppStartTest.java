/*
 * Robolectric checks of app start-up and small helpers. The application binds the stored member id
 * as the push alias in onCreate. Money text round-trips through the comma stripping that the
 * bidding screens do. Bid-status codes map to labels, and BidNewAdapter's addDatas and clear
 * notify observers.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;

import com.dalratro.auction.adapter.BidNewAdapter;
import com.dalratro.auction.beans.LotBidBean;
import com.dalratro.auction.utils.KeyUtils;
import com.dalratro.auction.utils.MoneyFormatUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startBindsTheStoredMemberAsPushAlias() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertEquals(app, MyApp.getInstance());
        // Robolectric has already run onCreate once with no member stored, which leaves the alias
        // empty.
        assertEquals("", JPushInterface.getAlias(app));

        TestSupport.storeMember("1001");
        // onCreate is called again by hand so it reads the member stored just before.
        app.onCreate();
        assertEquals("1001", JPushInterface.getAlias(app));
    }

    @Test
    public void moneyIsFormattedSoTheBiddingScreensCanParseItBack() {
        String shown = "￥" + MoneyFormatUtils.moneyFormat(1250000);
        assertEquals("￥1,250,000", shown);
        // Worked example: "￥1,250,000" minus the ￥ and the commas parses back to 1250000; a locale
        // separator other than "," would break this parse.
        assertEquals(1250000, Integer.parseInt(shown.substring(1).replace(",", "")));
        assertEquals("12,000", MoneyFormatUtils.moneyFormatFromString("12000"));
    }

    @Test
    public void statusCodesHaveTheirLabels() {
        assertEquals("已成交", KeyUtils.getStatusString("Y"));
        assertEquals("流拍", KeyUtils.getStatusString("N"));
        assertEquals("撤拍", KeyUtils.getStatusString("C"));
        assertEquals("持价中", KeyUtils.getStatusString("F"));
        // The empty string falls to the default label, as any unknown code does.
        assertEquals("拍卖中", KeyUtils.getStatusString(""));
    }

    /** The synchronised hall hands the adapter a list whose iterator is null (AuctioningSyncActivity). */
    @Test
    public void addDatasTakesRowsWithoutIteratingAndClearEmpties() {
        BidNewAdapter adapter = new BidNewAdapter(RuntimeEnvironment.getApplication());
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // get throws and iterator is null, so adding succeeds only if addDatas neither indexes nor
        // iterates the list; toArray and size are the only ways to read it.
        adapter.addDatas(new AbstractList<LotBidBean>() {
            @Override
            public LotBidBean get(int index) {
                throw new AssertionError();
            }

            @Override
            public int size() {
                return 0;
            }

            @Override
            public Iterator<LotBidBean> iterator() {
                return null;
            }

            @Override
            public Object[] toArray() {
                return new Object[0];
            }
        });
        assertEquals(0, adapter.getCount());
        adapter.addDatas(Arrays.asList(new LotBidBean(), new LotBidBean()));
        assertEquals(2, adapter.getCount());
        adapter.clear();
        assertEquals(0, adapter.getCount());
        // Three notifications: one for each addDatas, the empty one included, and one for clear.
        assertEquals(3, changes[0]);
    }
}
