/*
 * Robolectric tests that drive AuctioningActivity against the test Backend. Each test opens the
 * hall for a member and lets its one-second poll run. It then taps buttons and dialog rows and
 * checks shown texts, toasts, started intents and the Backend's lots, bids, limits and favourites.
 * open has to come first in each test, since it stores the member, builds the activity and waits
 * for the lot and the first poll. The static helpers take the controller, Backend or activity as
 * arguments instead of reading this test's fields.
 */
package com.dalratro.auction;

import static com.dalratro.auction.TestSupport.texts;
import static com.dalratro.auction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalratro.auction.ui.activity.AuctioningActivity;
import com.dalratro.auction.ui.activity.AuctioningBidListMoreActivity;
import com.dalratro.auction.ui.activity.LoginActivity;
import com.dalratro.auction.ui.activity.MyAssistBidList;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** AuctioningActivity, the bidding hall (mode W), on lot 3001 of auction 2; a tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class BiddingHallTest {

    private Backend backend;
    /**
     * Kept so a test can pause and resume the same activity; open replaces it each time it runs.
     */
    private ActivityController<AuctioningActivity> controller;
    private AuctioningActivity hall;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
    }

    /** Opens the hall as LotListActivity does; a paddle given is the member's before the hall opens. */
    private void open(String memberId, String paddle) throws InterruptedException {
        // The member is stored before the activity is built so the hall reads it on create; an
        // empty id opens the hall logged out.
        TestSupport.storeMember(memberId);
        if (paddle != null) {
            // PADDLES maps auction id "2" to the member's paddle number in the Backend's data.
            backend.find("members", "MEMBER_ID", memberId).getAsJsonObject("PADDLES").addProperty("2", paddle);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctioningActivity.class)
                .putExtra("propertyNum", "3001").putExtra("lotNum", "1");
        controller = Robolectric.buildActivity(AuctioningActivity.class, intent).setup();
        hall = controller.get();
        // The lot title marks the lot as loaded, and a non-empty margin line marks the first poll
        // as done.
        waitFor("the lot", () -> shown(R.id.tv_lotName).equals("LOT 1 陈逸飞 静物"));
        polled("the first poll", () -> !shown(R.id.tv_margin).isEmpty());
        if (paddle != null) {
            polled("my paddle", () -> shown(R.id.tv_myBid).equals("我的号牌：" + paddle));
        }
    }

    /** Lets the hall's 1-s poll run until the condition holds. */
    static void polled(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, () -> {
            // Each check advances the main looper 250 ms, so four checks span one poll period.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    private String shown(int id) {
        return ((TextView) hall.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        hall.findViewById(id).performClick();
    }

    /** Taps the row of the menu or dialog shown last that reads exactly this. */
    static void tapInDialog(String text) {
        // Fails, with the text as its message, when no view in the latest dialog reads exactly
        // that text.
        assertTrue(text, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static boolean tap(View view, String text) {
        // Depth-first: a matching TextView is clicked and its result is returned. performClick
        // gives false when the view has no click listener, so the search then goes on past a label
        // that cannot be tapped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // The instanceof check sits in the loop condition, so a plain View ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A member's leading bid on the lot in the stand-in's state, as an offer leaves it; gives the lot. */
    static JsonObject bidOn(Backend backend, String propertyNum, String memberId, String paddle, int price) {
        JsonObject lot = backend.find("lots", "PROPERTY_NUM", propertyNum);
        // The deep copy keeps MEMBER_ID, BID_NUM and PRICE off the lot itself, while the bid row
        // still carries every lot field.
        JsonObject bid = lot.deepCopy();
        bid.addProperty("MEMBER_ID", memberId);
        bid.addProperty("BID_NUM", paddle);
        bid.addProperty("PRICE", price);
        backend.list("bids").add(bid);
        // The lot's price is raised to the bid so both records agree; the lot is returned so a
        // caller can mark it, for example with BID_STATUS Y.
        lot.addProperty("FINAL_PRICE", price);
        return lot;
    }

    /** The requests to the path that the screen's 1-s poll makes in the next second, after a quick pause and resume. */
    static long pollsAfterAQuickPause(ActivityController<?> controller, Backend backend, String path) throws InterruptedException {
        // If pausing did not stop the running poll, resume would start a second one and the count
        // below would be 2 instead of 1; the 300-ms sleep comes before counting starts.
        controller.pause().resume();
        Thread.sleep(300);
        return TestSupport.requestsInTheNextSecond(backend, path);
    }

    /** The ladder, margin and more-bids taps while the hall has no lot: each asks the member to wait. */
    static void assertTheTapsWait(Activity hall) {
        for (int id : new int[] {R.id.tv_ladder, R.id.btn_margin, R.id.tv_margin, R.id.tv_BidListMore}) {
            // The toast is reset before each tap, so a toast left over from the previous id cannot
            // satisfy the check.
            ShadowToast.reset();
            hall.findViewById(id).performClick();
            assertEquals("数据加载中，请稍候重试", ShadowToast.getTextOfLatestToast());
        }
        // After all four taps no activity may have been started.
        assertNull(shadowOf(hall).getNextStartedActivity());
    }

    static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so an earlier toast with the same text already meets
        // the wait; tests reset toasts where that matters.
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheStandInsLotAndPrice() throws Exception {
        // With this BONDS entry the margin line reads 2,000 and 20,000, against 500 and 5,000 when
        // BONDS holds only the lot's 3001.
        backend.find("members", "MEMBER_ID", "1001").getAsJsonArray("BONDS").add("11");
        open("1001", null);
        // Before any bid the current price is ￥0, while the offer field starts at the 2,000 start
        // price.
        assertEquals("￥0", shown(R.id.tv_currentPrice));
        assertEquals("起拍价：2,000", shown(R.id.tv_startPrice));
        assertEquals("￥2,000", shown(R.id.tv_bidPrice));
        String all = texts(hall.getWindow().getDecorView());
        assertTrue(all, all.contains("佣金：10%") && all.contains("延时：60秒") && all.contains("拍品名称：静物")
                && all.contains("尺寸CM：68×34cm") && all.contains("品相完好") && all.contains("距离截拍时间："));
        assertEquals(2, ((ViewPager) hall.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("保证金2,000可用额度20,000", shown(R.id.tv_margin));
        assertEquals("N", TestSupport.stored("isvip"));
        assertEquals(View.VISIBLE, hall.findViewById(R.id.btn_bid).getVisibility());
        // The lot detail is requested once; the repeated polling goes to /wangPaiPatSmall, which
        // this filter does not match.
        assertEquals(1, backend.log.stream().filter(line -> line.endsWith("/wangPaiPat")).count());
    }

    @Test
    public void aMemberWithDepositChoosesAPaddle() throws Exception {
        open("1001", null);
        click(R.id.tv_myBid);
        waitFor("the paddles", () -> ShadowDialog.getLatestDialog() != null);
        RecyclerView paddles = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Four paddles are offered; tapping the second picks 6002, which is shown and also saved
        // under auction 2 in PADDLES.
        waitFor("the paddles", () -> paddles.getChildCount() == 4);
        assertEquals("6001\n6002\n6003\n6004\n", texts(paddles));
        paddles.getChildAt(1).performClick();
        waitForToast("选择号牌成功");
        assertEquals("我的号牌：6002", shown(R.id.tv_myBid));
        assertEquals("6002", backend.find("members", "MEMBER_ID", "1001").getAsJsonObject("PADDLES").get("2").getAsString());
    }

    @Test
    public void aSingleLotDepositLetsTheMemberBidOnThatLot() throws Exception {
        JsonArray bonds = new JsonArray();
        bonds.add("3001");
        // BONDS is replaced by an array holding only 3001, a deposit for this one lot.
        backend.find("members", "MEMBER_ID", "1001").add("BONDS", bonds);
        open("1001", "6001");
        assertEquals("保证金500可用额度5,000", shown(R.id.tv_margin));
        click(R.id.btn_bid);
        // The bid button opens a choice dialog, and this row is the plain bid, not the anonymous
        // one.
        tapInDialog("出价");
        waitForToast("出价成功");
    }

    @Test
    public void anOfferBecomesTheLeadingBid() throws Exception {
        open("1001", "6001");
        click(R.id.btn_bid);
        tapInDialog("出价");
        waitForToast("出价成功");
        JsonObject lot = backend.find("lots", "PROPERTY_NUM", "3001");
        // The offer is made at the 2,000 start price and the lot records it with BID_COUNT 1; the
        // poll later shows it as the member's leading bid, and the price tool row is hidden.
        assertEquals(2000, lot.get("FINAL_PRICE").getAsInt());
        assertEquals(1, lot.get("BID_COUNT").getAsInt());
        ListView bids = hall.findViewById(R.id.listView);
        polled("the leading bid", () -> shown(R.id.tv_currentPrice).equals("￥2,000")
                && texts(bids).contains("号牌6001 我的出价\n领先\n￥2,000"));
        assertEquals(View.GONE, hall.findViewById(R.id.lin_pricetool).getVisibility());

        // More bids starts AuctioningBidListMoreActivity with the lot's property number; that
        // screen, built from the same intent, lists the bid without the own-bid marker.
        click(R.id.tv_BidListMore);
        Intent more = shadowOf(hall).getNextStartedActivity();
        assertEquals("3001", more.getStringExtra("propertyNum"));
        AuctioningBidListMoreActivity all = Robolectric.buildActivity(AuctioningBidListMoreActivity.class, more).setup().get();
        waitFor("all bids", () -> texts(all.findViewById(R.id.listView)).contains("号牌6001\n领先\n￥2,000"));
    }

    @Test
    public void aLimitBidOnTheNextStepAndItsStop() throws Exception {
        open("1001", "6001");
        click(R.id.iv_add);
        // iv_add raises the offer one step, from 2,000 to 2500; this figure is shown without a
        // thousands separator.
        waitFor("the next step", () -> shown(R.id.tv_bidPrice).equals("￥2500"));
        click(R.id.btn_bidlimit);
        tapInDialog("出价");
        waitForToast("出价成功");
        assertEquals(2500, backend.find("limits", "PROPERTY_NUM", "3001").get("PRICE").getAsInt());
        polled("my limit", () -> shown(R.id.tv_mylimit).equals("我的委托出价 ￥2,500(点击取消)"));

        // Tapping the limit line cancels it: after a poll the line is gone and the Backend holds
        // no limit for 3001.
        click(R.id.tv_mylimit);
        polled("the limit stopped", () -> hall.findViewById(R.id.tv_mylimit).getVisibility() == View.GONE);
        assertNull(backend.find("limits", "PROPERTY_NUM", "3001"));
    }

    @Test
    public void anAnonymousBidIsRecordedUnderTheAssistPaddle() throws Exception {
        open("1001", "6001");
        click(R.id.btn_bid);
        tapInDialog("匿名出价");
        // The anonymous bid starts MyAssistBidList for a result, carrying auction id 2.
        Intent pick = shadowOf(hall).getNextStartedActivityForResult().intent;
        assertEquals("2", pick.getStringExtra("auctionId"));
        MyAssistBidList assist = Robolectric.buildActivity(MyAssistBidList.class, pick).setup().get();
        ListView rows = assist.findViewById(R.id.listView);
        waitFor("my assist paddles", () -> texts(rows).equals("号牌：\n9101\n号牌：\n9102\n"));
        // Picking the second row chooses paddle 9102, and the screen finishes with result code
        // 100.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        waitFor("the assist paddle set", assist::isFinishing);
        assertEquals(100, shadowOf(assist).getResultCode());

        // The two activities were built separately, so the result is handed to the hall by hand;
        // the hall then places the bid under 9102.
        shadowOf(hall).receiveResult(pick, 100, null);
        waitForToast("出价成功");
        ListView bids = hall.findViewById(R.id.listView);
        polled("the anonymous bid", () -> texts(bids).contains("号牌9102 我的出价"));
    }

    @Test
    public void aQuickPauseAndResumeKeepsOnePoll() throws Exception {
        open("1001", null);
        // One request in the second after pause and resume shows that the hall keeps a single poll
        // running.
        assertEquals(1, pollsAfterAQuickPause(controller, backend, "/wangPaiPatSmall"));
    }

    @Test
    public void tapsThatNeedTheLotBeforeItArrivesWait() throws Exception {
        // The lot-detail path goes into backend.down before the hall opens; every tap that needs
        // the lot must then answer with the wait toast.
        backend.down.add("/api/androidapi/getAuctionDeatil");
        open("1001", null);
        assertTheTapsWait(hall);
    }

    @Test
    public void aBidOrALimitThatDoesNotReachTheHallSaysSo() throws Exception {
        open("1001", "6001");
        // Each path goes into down just before its own tap, and toasts are reset between the two
        // taps so the second wait cannot be met by the first toast.
        backend.down.add("/api/androidapi/offer");
        click(R.id.btn_bid);
        tapInDialog("出价");
        waitForToast("出价失败,请稍后重试");

        ShadowToast.reset();
        backend.down.add("/api/androidapi/ProBidPrice");
        click(R.id.btn_bidlimit);
        tapInDialog("出价");
        waitForToast("出价失败,请稍后重试");
    }

    @Test
    public void theHeartOfAFollowedLotRemovesTheFavourite() throws Exception {
        // A LOT favourite for 3001 is seeded, so the heart starts as followed and one tap empties
        // the favourites list.
        JsonObject favourite = new JsonObject();
        favourite.addProperty("MEMBER_ID", "1001");
        favourite.addProperty("TYPE", "LOT");
        favourite.addProperty("ID", "3001");
        backend.list("favourites").add(favourite);
        open("1001", null);
        click(R.id.iv_collect);
        waitForToast("取消收藏");
        assertEquals(0, backend.list("favourites").size());
    }

    @Test
    public void theGuardsToasts() throws Exception {
        // Opened with an empty member id, so tapping my paddle must ask for login and start
        // LoginActivity.
        open("", null);
        click(R.id.tv_myBid);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());

        // The member stored now is picked up by the poll without reopening the hall; with no
        // paddle, the bid tap is refused.
        TestSupport.storeMember("1001");
        polled("the member's deposit", () -> hall.findViewById(R.id.btn_bid).getVisibility() == View.VISIBLE);
        click(R.id.btn_bid);
        assertEquals("您没有号牌，请点我的号牌选号牌", ShadowToast.getTextOfLatestToast());

        // An empty BONDS array takes the deposit away, so the margin button shows and choosing a
        // paddle is refused.
        backend.find("members", "MEMBER_ID", "1001").add("BONDS", new JsonArray());
        polled("no deposit", () -> hall.findViewById(R.id.btn_margin).getVisibility() == View.VISIBLE);
        click(R.id.tv_myBid);
        assertEquals("请先交纳保证金再选择号牌", ShadowToast.getTextOfLatestToast());
        // None of these guards may reach the bid-list or offer requests.
        assertTrue(backend.log.stream().noneMatch(line -> line.contains("bidList") || line.contains("offer")));
    }

    @Test
    public void theSoldLotsDialogIsShownOnce() throws Exception {
        // The lot is seeded as sold to 1001 at 2,000, and the stored name lets the congratulation
        // text name the buyer.
        bidOn(backend, "3001", "1001", "6001", 2000).addProperty("BID_STATUS", "Y");
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "share_data", "name", "张三");

        open("1001", null);
        polled("the deal", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜买家<张三>\n成功竞得 Lot 1\n静物"));
        assertEquals("本拍品已成交", shown(R.id.tv_timemsg));

        // Opening the hall a second time must not show the deal dialog again: after both openings
        // only one dialog has ever been shown.
        open("1001", null);
        polled("the sold lot again", () -> shown(R.id.tv_timemsg).equals("本拍品已成交"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
