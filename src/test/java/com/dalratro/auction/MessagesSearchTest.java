/*
 * Drives the message list and lot search screens through Robolectric against the Backend from
 * TestSupport. The tests check paging by pull-up, what a failed page does, and which screen a
 * tapped row starts. Each test builds its screen, waits for rows, then reads them back through
 * count and shown, which skip the list's header and footer views. failedPullUp adds a request path
 * to backend.down before pulling, so it comes after the pages that must succeed. A third test
 * feeds SearchLotListAdapter directly to check the pictures on recycled rows.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalratro.auction.adapter.SearchLotListAdapter;
import com.dalratro.auction.beans.SearchLotListBean;
import com.dalratro.auction.ui.activity.AuctioningActivity;
import com.dalratro.auction.ui.activity.LotDetailActivity;
import com.dalratro.auction.ui.activity.MessageActivity;
import com.dalratro.auction.ui.activity.SearchActivity;
import com.dalratro.backend.Backend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MessagesSearchTest {

    /**
     * Fresh for each test from TestSupport.backend(). Tests read its request log and add paths to
     * its down list to make requests to them fail.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
    }

    /** A pull-up whose page doesn't arrive: the list stops refreshing and says so. */
    private void failedPullUp(PullToRefreshListView list, String path) throws Exception {
        // From here on, requests to this path fail, so the pull-up below gets the error toast
        // instead of a page. Nothing shown removes the path again.
        backend.down.add(path);
        // Clears any refreshing state first, so the later assertion shows that the failure itself
        // ended the refresh.
        list.setRefreshing(false);
        TestSupport.pullUp(list);
        BiddingHallTest.waitForToast("加载失败,请稍后重试");
        assertFalse(list.isRefreshing());
    }

    @Test
    public void messagesComeTenAPageAndATapOpensTheLotsScreen() throws Exception {
        // Stored before setup(), which creates and resumes the screen and so starts its first
        // load.
        TestSupport.storeMember("1001");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        PullToRefreshListView list = activity.findViewById(R.id.listView);
        ListView rows = list.getRefreshableView();
        // The first page holds ten rows. count leaves out the pull-to-refresh header.
        TestSupport.waitFor("the first page", () -> count(rows) == 10);
        String shown = shown(rows);
        // shown puts a line break after each text, so one message reads as notice, sale, session,
        // lot number and lot name, in that order.
        assertTrue(shown, shown.contains("您关注的拍品 虾趣图 即将开拍\n2026冬季艺术品拍卖会\n中国书画专场\nLOT:1\n虾趣图"));
        assertTrue(shown, shown.contains("网络即时拍卖会\n当代油画即时拍\nLOT:2\n晨曦"));

        TestSupport.pullUp(list);
        // Two more messages make the second page: 10 + 2 = 12 rows.
        TestSupport.waitFor("the second page", () -> count(rows) == 12);
        assertTrue(backend.log.contains("GET https://api.example /api/androidApi/getSystemMessage"));
        // A third pull-up now fails. The rows already loaded stay in the list for the taps below.
        failedPullUp(list, "/api/androidApi/getSystemMessage");

        // Position 1 is the first message, past the header at 0. Its lot opens the detail screen,
        // while the second row's lot opens the live auction screen.
        assertOpens(activity, rows, 1, LotDetailActivity.class, "1001");
        assertOpens(activity, rows, 2, AuctioningActivity.class, "3002");
    }

    @Test
    public void searchFindsLotsByTitleAuthorAndNumberAndATapOpensTheLotsScreen() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        PullToRefreshListView list = activity.findViewById(R.id.listView);
        TextView total = activity.findViewById(R.id.tv_totalstr);
        // With no query text every lot is searched, and the first page holds ten of them.
        TestSupport.waitFor("every lot", () -> count(list.getRefreshableView()) == 10);
        // The total counts every match, 21, not just the rows loaded so far.
        assertEquals("共21件拍品", total.getText().toString());
        TestSupport.pullUp(list);
        TestSupport.waitFor("the second page", () -> count(list.getRefreshableView()) == 20);
        assertTrue(shown(list.getRefreshableView()).contains("LOT 15\n预展中\n铜鎏金佛像\n￥0\n2026-12-21 16:00\n0次出价\n5次围观"));

        search(activity, "石");
        // A match in either the title or the author counts: three lots here.
        TestSupport.waitFor("a title or an author", () -> count(list.getRefreshableView()) == 3);
        String shown = shown(list.getRefreshableView());
        assertTrue(shown, shown.contains("虾趣图") && shown.contains("湘夫人") && shown.contains("鹰石图"));
        // Cleared so the wait below can tell when the pull-up's reply has rewritten it. The total
        // and the rows both staying at 3 show that the pull-up asked for the same query's next
        // page, not for the unfiltered list.
        total.setText("");
        TestSupport.pullUp(list);
        TestSupport.waitFor("the next page of the query", () -> total.length() > 0);
        assertEquals("共3件拍品", total.getText().toString());
        assertEquals(3, count(list.getRefreshableView()));

        search(activity, "3");
        ListView rows = list.getRefreshableView();
        // A digit matches the lot number: two lots numbered 3, one ended and one in auction.
        TestSupport.waitFor("a lot number", () -> count(rows) == 2);
        assertEquals("共2件拍品", total.getText().toString());
        shown = shown(rows);
        assertTrue(shown, shown.contains("LOT 3\n已结束\n奔马图\n￥3,500") && shown.contains("LOT 3\n拍卖中\n海边的风"));
        // The ended lot opens the detail screen and the lot still in auction opens the live
        // screen.
        assertOpens(activity, rows, 1, LotDetailActivity.class, "1003");
        assertOpens(activity, rows, 2, AuctioningActivity.class, "3003");
        // The failing path here is the search request, so paging a query also reports failure.
        failedPullUp(list, "/api/androidValues/LotsSearch");
    }

    @Test
    public void aRecycledRowShowsItsOwnLotsPicture() throws Exception {
        // The adapter is used without any list or activity. Each lot carries only its picture
        // address, one lot per address TestSupport supplies, and the same helper class then checks
        // the recycled row.
        SearchLotListAdapter adapter = new SearchLotListAdapter(RuntimeEnvironment.getApplication());
        List<SearchLotListBean.LotBean> lots = new ArrayList<>();
        for (String picture : TestSupport.slowAndQuickPictures(backend)) {
            SearchLotListBean.LotBean lot = new SearchLotListBean.LotBean();
            lot.setIMAGES_IMAGE_URL(picture);
            lots.add(lot);
        }
        adapter.addDatas(lots);
        assertEquals(8, TestSupport.pictureOfARecycledRow(backend, adapter));
    }

    private static void search(SearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.tv_searchstr)).setText(text);
        // The search starts on the query icon's click; setting the text alone does not trigger it
        // here.
        activity.findViewById(R.id.iv_query).performClick();
    }

    private static int count(ListView rows) {
        // getCount includes the header and footer views the pull-to-refresh list adds, so they are
        // taken off. For example, one header, no footer and ten rows give 11 − 1 − 0 = 10.
        return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    private static String shown(ListView rows) {
        StringBuilder out = new StringBuilder();
        // Walks only the data positions, from just after the headers to just before the footers.
        for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++) {
            // Builds a fresh view for each position with no convert view, so every row is read
            // even if the list has not laid it out.
            out.append(TestSupport.texts(rows.getAdapter().getView(i, null, rows)));
        }
        return out.toString();
    }

    /** A tap on list position (after the pull-to-refresh header) opens the screen for the lot. */
    private static void assertOpens(Activity activity, ListView rows, int position, Class<?> screen, String lot) {
        // The clicked view may be null. The list passes the position to its item-click listener,
        // which starts the next screen.
        rows.performItemClick(null, position, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(lot, next.getStringExtra("propertyNum"));
        // Every lot opened from these lists carries status A, whichever screen it goes to.
        assertEquals("A", next.getStringExtra("status"));
    }
}
