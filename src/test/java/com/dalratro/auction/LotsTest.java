/*
 * Covers the lot list, lot detail and bid-ladder screens under Robolectric with the test backend:
 * rows, paging by pull-up, sort order, the one-second price refresh, favourites, the deposit
 * button and navigation from the detail. list() and detail() build a screen and wait until its
 * asynchronous load has drawn content. row() reads a text by list position, allowing for
 * scrolling, and pullUp() replays a touch gesture so the pull-to-refresh library loads the next
 * page. Pictures come through Volley's ImageLoader, so showsThePicture advances the main looper
 * before checking.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalratro.auction.adapter.LotListAdapter;
import com.dalratro.auction.beans.LotListBean;
import com.dalratro.auction.ui.activity.AttentionActivity;
import com.dalratro.auction.ui.activity.AuctioningSyncActivity;
import com.dalratro.auction.ui.activity.LadderActivity;
import com.dalratro.auction.ui.activity.LoginActivity;
import com.dalratro.auction.ui.activity.LotDetailActivity;
import com.dalratro.auction.ui.activity.LotListActivity;
import com.dalratro.backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The qualifiers fix a w411dp by h891dp screen; the number of rows laid out and the positions the
 * helpers read depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LotsTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
    }

    /**
     * Every list is opened with from set to sync; only aId, pId and status vary.
     */
    private LotListActivity list(String aId, String pId, String status) throws Exception {
        Intent intent = new Intent().putExtra("aId", aId).putExtra("pId", pId).putExtra("status", status).putExtra("from", "sync");
        LotListActivity activity = Robolectric.buildActivity(LotListActivity.class, intent).setup().get();
        // before the lots the list holds its two headers and the footer
        TestSupport.waitFor("the lots", () -> rows(activity).getChildCount() > 3);
        return activity;
    }

    private static ListView rows(Activity activity) {
        // PullToRefreshListView wraps a plain ListView; positions on it count the two headers, so
        // the first lot is at position 2.
        return ((PullToRefreshListView) activity.findViewById(R.id.listView)).getRefreshableView();
    }

    /** A text of the row shown at a list position (0 and 1 are the headers). */
    private static String row(Activity activity, int position, int id) {
        // getChildAt takes an index among the laid-out children, so the first visible position is
        // subtracted. After setSelection(3) with position 3 on top, position 3 maps to child 0.
        View row = rows(activity).getChildAt(position - rows(activity).getFirstVisiblePosition());
        // An empty string, instead of an exception, for a row not laid out or lacking the view
        // lets waitFor keep polling.
        return row == null || row.findViewById(id) == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the list and pulls it up. */
    private static void pullUp(Activity activity) throws Exception {
        ListView rows = rows(activity);
        // With two headers and one footer, position count - 2 is the last lot.
        rows.setSelection(rows.getCount() - 2);
        // Pull-up only starts once the end of the list is on screen, so the test waits for the
        // scroll to land.
        TestSupport.waitFor("the end of the list", () -> rows.getLastVisiblePosition() >= rows.getCount() - 2);
        View list = activity.findViewById(R.id.listView);
        long time = SystemClock.uptimeMillis();
        // A press at y 600 with two small moves, then a jump up to y 100 and a release: a
        // 500-pixel upward drag from the bottom of the list.
        int[][] gesture = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 560}, {MotionEvent.ACTION_MOVE, 550},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] event : gesture) {
            // obtain takes downTime, eventTime, action, x, y and metaState; every event sits at x
            // 200 and shares one timestamp.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, event[0], 200, event[1], 0));
        }
    }

    /**
     * The stand-in's 8x8 picture, not the image_error placeholder that Volley shows until it arrives;
     * ImageLoader hands its answers over after a 100 ms batch delay.
     */
    private static boolean showsThePicture(ImageView view) {
        // Runs the 100 ms batch delay on the main looper so any delivered picture is set before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 8;
    }

    private static int icon(Activity activity, int id) {
        // getCreatedFromResId gives the resource id a drawable was loaded from, so icons compare
        // directly with R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private LotDetailActivity detail(String propertyNum, String lotNum) throws Exception {
        Intent intent = new Intent().putExtra("propertyNum", propertyNum).putExtra("lotNum", lotNum);
        LotDetailActivity activity = Robolectric.buildActivity(LotDetailActivity.class, intent).setup().get();
        TestSupport.waitFor("the lot", () -> ((TextView) activity.findViewById(R.id.tv_lotName)).length() > 0);
        return activity;
    }

    private void tapAndWait(Activity activity, int id, String toast) throws Exception {
        activity.findViewById(id).performClick();
        // Favourite requests are asynchronous; the toast marks the backend's answer.
        TestSupport.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listShowsTheLotsTheNextPageOnPullUpAndATapOpensTheLotAndCountsAVisit() throws Exception {
        LotListActivity activity = list("1", "11", "A");
        String shown = TestSupport.texts(rows(activity));
        assertTrue(shown, shown.contains("中国书画专场\n开始时间：2026-12-20 10:00\n佣金比率：15%\n共12件拍品"));
        assertTrue(shown, shown.contains("LOT 2\n拍卖中\n张大千 山水清音\n￥2,500\n2026-12-20 12:00\n1次出价\n11次围观"));
        TestSupport.waitFor("the picture", () -> showsThePicture(activity.findViewById(R.id.iv_auction)));
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows(activity).getAdapter();
        // The wrapped adapter counts lots only, without the headers and footer: 10 on the first
        // page.
        assertEquals(10, adapter.getWrappedAdapter().getCount());

        pullUp(activity);
        // The second page brings 2 more lots, 10 to 12.
        TestSupport.waitFor("the next page", () -> adapter.getWrappedAdapter().getCount() == 12);
        // Marking the page path down makes the next pull fail; the list must show the failure
        // toast and stop refreshing instead of spinning.
        backend.down.add("/api/androidValues/WangPaiDetailM2");
        pullUp(activity);
        BiddingHallTest.waitForToast("加载失败,请稍后重试");
        assertFalse(((PullToRefreshListView) activity.findViewById(R.id.listView)).isRefreshing());

        // Position 3 is the second lot, LOT 2 with property number 1002.
        rows(activity).performItemClick(null, 3, 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("propertyNum"));
        assertEquals("2", next.getStringExtra("lotNum"));
        // The row showed 11 visits; opening the lot records one more, so the count becomes 12.
        TestSupport.waitFor("the visit", () -> backend.find("lots", "PROPERTY_NUM", "1002").get("VISIT_COUNT").getAsInt() == 12);
    }

    @Test
    public void aLotWithoutPicturesIsListedWithTheErrorPicture() throws Exception {
        // An empty IMAGES array leaves the row with the image_error placeholder rather than a
        // loaded picture.
        backend.find("lots", "PROPERTY_NUM", "1001").add("IMAGES", new JsonArray());
        LotListActivity activity = list("1", "11", "A");
        assertEquals("LOT 1", row(activity, 2, R.id.tv_lotNumber));
        ImageView picture = rows(activity).getChildAt(2).findViewById(R.id.iv);
        assertEquals(R.mipmap.image_error, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRecycledRowShowsItsOwnLotsPicture() throws Exception {
        // Built directly with status H, without an activity, so the adapter's row reuse can be
        // tested alone.
        LotListAdapter adapter = new LotListAdapter(RuntimeEnvironment.getApplication(), "H");
        List<LotListBean.DatasBean> lots = new ArrayList<>();
        // One lot per URL from slowAndQuickPictures; pictureOfARecycledRow must report width 8,
        // the same width showsThePicture checks for.
        for (String picture : TestSupport.slowAndQuickPictures(backend)) {
            LotListBean.DatasBean lot = new LotListBean.DatasBean();
            lot.setIMAGES_IMAGE_URL(picture);
            lots.add(lot);
        }
        adapter.addDatas(lots);
        assertEquals(8, TestSupport.pictureOfARecycledRow(backend, adapter));
    }

    @Test
    public void aSortOrderChangesTheOrderShown() throws Exception {
        LotListActivity activity = list("1", "11", "A");
        assertEquals("LOT 1", row(activity, 2, R.id.tv_lotNumber));
        activity.findViewById(R.id.tv_order4).performClick();
        // tv_order4 sorts by highest price first: LOT 3 then LOT 2.
        TestSupport.waitFor("highest price first", () -> "LOT 3".equals(row(activity, 2, R.id.tv_lotNumber)));
        assertEquals("LOT 2", row(activity, 3, R.id.tv_lotNumber));
    }

    @Test
    public void performanceFavouriteIsKeptByTheStandInAndTogglesTheIcon() throws Exception {
        TestSupport.storeMember("1001");
        LotListActivity activity = list("1", "11", "A");
        assertEquals(R.mipmap.collect_default, icon(activity, R.id.iv_collect));
        tapAndWait(activity, R.id.iv_collect, "收藏成功");
        assertEquals(R.mipmap.collect_red, icon(activity, R.id.iv_collect));
        // The favourite is kept by the backend as type PERFORMANCE for member 1001.
        assertEquals("PERFORMANCE", backend.find("favourites", "MEMBER_ID", "1001").get("TYPE").getAsString());

        LotListActivity again = list("1", "11", "A");
        // A newly built list shows the red icon, so favourite state is read from the backend on
        // load, not kept in the screen.
        assertEquals(R.mipmap.collect_red, icon(again, R.id.iv_collect));
        tapAndWait(again, R.id.iv_collect, "取消收藏");
        assertEquals(R.mipmap.collect_default, icon(again, R.id.iv_collect));
        // Removing the favourite empties the backend's favourites.
        assertEquals(0, backend.list("favourites").size());
    }

    @Test
    public void refreshShowsARowsNewPriceAfterABid() throws Exception {
        LotListActivity activity = list("1", "11", "A");
        // The lot starts with no bids, shown as ￥0.
        assertEquals("￥0", row(activity, 2, R.id.tv_currentPrice));
        backend.find("lots", "PROPERTY_NUM", "1001").addProperty("FINAL_PRICE", 1100);
        backend.find("lots", "PROPERTY_NUM", "1001").addProperty("BID_COUNT", 1);
        // Advancing the clock one second lets the periodic refresh fetch the changed record; 1100
        // is then shown with a thousands separator, ￥1,100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor("the new price", () -> "￥1,100".equals(row(activity, 2, R.id.tv_currentPrice)));
        assertEquals("1次出价", row(activity, 2, R.id.tv_NumberOfBid));
    }

    @Test
    public void oneRefreshASecondAfterAPauseAndTheTopRowOfAScrolledList() throws Exception {
        Intent intent = new Intent().putExtra("aId", "1").putExtra("pId", "11").putExtra("status", "A").putExtra("from", "sync");
        ActivityController<LotListActivity> controller = Robolectric.buildActivity(LotListActivity.class, intent).setup();
        LotListActivity activity = controller.get();
        TestSupport.waitFor("the lots", () -> rows(activity).getChildCount() > 3);
        // One refresh request per second, and only one after a quick pause and resume, so pausing
        // does not leave a second timer polling.
        assertEquals(1, TestSupport.requestsInTheNextSecond(backend, "/GetLotRefresh"));
        assertEquals(1, BiddingHallTest.pollsAfterAQuickPause(controller, backend, "/GetLotRefresh"));

        rows(activity).setSelection(3);
        // Scrolling settles over several frames, so each poll advances the looper 20 ms before
        // checking that LOT 2 is the top row.
        TestSupport.waitFor("LOT 2 on top", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rows(activity).getFirstVisiblePosition() == 3 && "LOT 2".equals(row(activity, 3, R.id.tv_lotNumber));
        });
        backend.find("lots", "PROPERTY_NUM", "1002").addProperty("FINAL_PRICE", 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The refresh updates the row at the top of a scrolled list, position 3 here, not only
        // rows from the start.
        TestSupport.waitFor("the top row's new price", () -> "￥3,000".equals(row(activity, 3, R.id.tv_currentPrice)));
    }

    @Test
    public void depositButtonAsksForLoginThenOpensTheNoticeAndIsHiddenWithTheDeposit() throws Exception {
        LotListActivity activity = list("1", "11", "A");
        activity.findViewById(R.id.btn_margin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // The member is stored before a new list is built, so the new list sees the login from the
        // start.
        TestSupport.storeMember("1001");
        activity = list("1", "11", "A");
        activity.findViewById(R.id.btn_margin).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttentionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("pId"));

        // In auction 2, performance 21's deposit is already paid, so its list hides the deposit
        // button.
        assertEquals(View.GONE, list("2", "21", "A").findViewById(R.id.btn_margin).getVisibility());
    }

    @Test
    public void detailShowsTheLotItsPicturesAndBidsAndOpensLadderAndHall() throws Exception {
        JsonArray images = backend.find("lots", "PROPERTY_NUM", "1002").getAsJsonArray("IMAGES");
        // The second picture URL cannot be served, so the pager's second page keeps the
        // image_error placeholder while the first shows the picture.
        images.set(1, new JsonPrimitive("http://backstage.auction.example/images/missing.png"));
        LotDetailActivity activity = detail("1002", "2");
        String shown = TestSupport.texts(activity.findViewById(R.id.listView));
        assertTrue(shown, shown.contains("LOT 2 张大千 山水清音\n当前价：\n￥2,500\n起拍价：2,000\n竞价阶梯\n佣金：15.0"));
        assertTrue(shown, shown.contains("李四\n领先\n￥2,500\n2026-12-13 08:30:00"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        TestSupport.waitFor("the picture", () -> showsThePicture(pager.getChildAt(0).findViewById(R.id.iv)));
        assertEquals(R.mipmap.image_error, shadowOf(((ImageView) pager.getChildAt(1).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.tv_ladder).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LadderActivity.class.getName(), next.getComponent().getClassName());
        // The ladder opens with the lot's auction id, 1.
        assertEquals("1", next.getStringExtra("auctionId"));
        activity.findViewById(R.id.tv_auctioning).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuctioningSyncActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("propertyNum"));
        // The hall opens with the lot's property number and status A.
        assertEquals("A", next.getStringExtra("status"));
    }

    @Test
    public void aTapOnTheHallBeforeTheLotArrivesOpensNothing() {
        // With the lot request down, the lot never loads; a tap on the hall must start nothing,
        // not an activity with empty extras.
        backend.down.add("/api/androidvalues/wangPaiPat");
        Intent intent = new Intent().putExtra("propertyNum", "1002").putExtra("lotNum", "2");
        LotDetailActivity activity = Robolectric.buildActivity(LotDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_auctioning).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lotFavouriteAfterLoginIsKeptByTheStandInAndTogglesTheIcon() throws Exception {
        LotDetailActivity activity = detail("1002", "2");
        // Without a member the first tap shows the login toast and starts LoginActivity.
        tapAndWait(activity, R.id.iv_collect, "请先登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The same screen is tapped again without rebuilding, so the member is read at tap time.
        // The favourite is saved as type LOT with ID 1002.
        TestSupport.storeMember("1001");
        tapAndWait(activity, R.id.iv_collect, "收藏成功");
        assertEquals(R.mipmap.collect_red, icon(activity, R.id.iv_collect));
        assertEquals("1002", backend.find("favourites", "TYPE", "LOT").get("ID").getAsString());
        activity = detail("1002", "2");
        assertEquals(R.mipmap.collect_red, icon(activity, R.id.iv_collect));
        tapAndWait(activity, R.id.iv_collect, "取消收藏");
        assertEquals(R.mipmap.collect_default, icon(activity, R.id.iv_collect));
        assertEquals(0, backend.list("favourites").size());
    }

    @Test
    public void ladderListsTheStandInsRanges() throws Exception {
        Intent intent = new Intent().putExtra("auctionId", "2");
        LadderActivity activity = Robolectric.buildActivity(LadderActivity.class, intent).setup().get();
        ListView ladder = activity.findViewById(R.id.listView);
        // Auction 2 has four ranges. Each row pairs a price band with its increment, and the last
        // band is open-ended.
        TestSupport.waitFor("the ladder", () -> ladder.getChildCount() == 4);
        String shown = TestSupport.texts(ladder);
        assertTrue(shown, shown.startsWith("￥0 - ￥1,000\n加价幅度 ￥100\n￥1,000 - ￥10,000\n加价幅度 ￥500\n"));
        assertTrue(shown, shown.endsWith("￥100,000 以上\n加价幅度 ￥5,000\n"));
    }
}
