/*
 * Checks MainActivity's home screen under Robolectric with the test backend. It covers the
 * auctions it loads, the extras a tapped performance hands to LotListActivity, and the screens its
 * entry views open. @Before prepares the backend and then builds a new MainActivity for each test.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratro.auction.ui.activity.LotListActivity;
import com.dalratro.auction.ui.activity.MainActivity;
import com.dalratro.auction.ui.activity.MessageActivity;
import com.dalratro.auction.ui.activity.MyOrderActivity;
import com.dalratro.auction.ui.activity.RecruitActivity;
import com.dalratro.auction.ui.activity.SearchActivity;
import com.dalratro.auction.ui.activity.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Called only to prepare the backend before the activity loads; these tests check only the
        // screen, so the returned handle is not kept.
        TestSupport.backend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheAuctionsAndATappedPerformanceOpensItsLots() throws Exception {
        RecyclerView auctions = activity.findViewById(R.id.recyclerView);
        // Auctions arrive asynchronously, so the test polls until both auction rows are laid out.
        TestSupport.waitFor("the auctions", () -> auctions.getChildCount() == 2);
        String shown = TestSupport.texts(auctions);
        // shown is the assertion message, so a failing check prints every text on screen.
        assertTrue(shown, shown.contains("2026冬季艺术品拍卖会") && shown.contains("网络即时拍卖会"));
        assertTrue(shown, shown.contains("中国书画专场") && shown.contains("瓷器杂项专场"));
        assertTrue(shown, shown.contains("拍品数量：15"));

        // Each auction row holds its own RecyclerView of performances. In the first auction, child
        // 1 is performance 12 with status H and child 0 has status A.
        RecyclerView performances = auctions.getChildAt(0).findViewById(R.id.recycler);
        performances.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("aId"));
        assertEquals("12", next.getStringExtra("pId"));
        assertEquals("H", next.getStringExtra("status"));
        assertEquals("sync", next.getStringExtra("from"));

        // getNextStartedActivity removes the intent it returns, so this call sees the intent from
        // the second tap, not the first.
        performances.getChildAt(0).performClick();
        assertEquals("A", shadowOf(activity).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        assertOpens(R.id.tv_search, SearchActivity.class);
        assertOpens(R.id.tv_message, MessageActivity.class);
        assertOpens(R.id.tv_order, MyOrderActivity.class);
        assertOpens(R.id.tv_recruit, RecruitActivity.class);
        assertOpens(R.id.tv_set, SetActivity.class);
    }

    /**
     * Works only if each click starts exactly one activity; otherwise a leftover intent would be
     * compared against the next entry's screen.
     */
    private void assertOpens(int entry, Class<?> screen) {
        View view = activity.findViewById(entry);
        view.performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
