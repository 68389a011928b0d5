/*
 * Tests of AuctioningSyncActivity for lot 1001 of auction 1, run with a 2400dp-high screen
 * qualifier. open() stores the member and starts the hall with the lot's intent extras. It waits
 * until the current lot's name shows and, for a logged-in member, until paddle 8004 does. Tests
 * then change the backend's data directly, for instance a bid through bidOn or a closed lot
 * through BID_STATUS. They advance the main looper clock so the hall's requests pick the change
 * up. Waiting and bidding helpers are shared with BiddingHallTest.
 */
package com.dalratro.auction;

import static com.dalratro.auction.BiddingHallTest.polled;
import static com.dalratro.auction.BiddingHallTest.waitForToast;
import static com.dalratro.auction.TestSupport.texts;
import static com.dalratro.auction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalratro.auction.ui.activity.AuctioningSyncActivity;
import com.dalratro.auction.ui.activity.LoginActivity;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.backend.Backend;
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

/** AuctioningSyncActivity, the synchronised hall (mode T) of auction 1, opened from lot 1001's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class SyncHallTest {

    private Backend backend;
    /**
     * Kept besides the activity so that tests can pause and resume the hall.
     */
    private ActivityController<AuctioningSyncActivity> controller;
    private AuctioningSyncActivity hall;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
    }

    /**
     * An empty member id opens the hall as a guest. Then no paddle is expected, so only the lot
     * name is awaited.
     */
    private void open(String memberId) throws InterruptedException {
        TestSupport.storeMember(memberId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctioningSyncActivity.class)
                .putExtra("auctionId", "1").putExtra("propertyNum", "1001").putExtra("lotNum", "1").putExtra("status", "A");
        controller = Robolectric.buildActivity(AuctioningSyncActivity.class, intent).setup();
        hall = controller.get();
        waitFor("the current lot", () -> shown(R.id.tv_lotName).equals("LOT 1 齐白石 虾趣图"));
        if (!memberId.isEmpty()) {
            polled("my paddle", () -> shown(R.id.tv_myBid).equals("我的号牌：8004"));
        }
    }

    /**
     * Casts to TextView, so it suits only ids of text views.
     */
    private String shown(int id) {
        return ((TextView) hall.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        hall.findViewById(id).performClick();
    }

    @Test
    public void followsTheHallToTheNextLotAndTellsTheBuyerWhoLoggedInOnce() throws Exception {
        // Member 1002 with paddle 8004 bids 1,000 before the hall opens. The returned lot row is
        // kept so the test can close it later.
        JsonObject lot = BiddingHallTest.bidOn(backend, "1001", "1002", "8004", 1000);
        open("");
        // Member 1002 logs in while the hall is open as a guest. The pause, 2 s of looper time and
        // resume let the hall take up the new member. The deal dialog later names this member.
        TestSupport.storeMember("1002");
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "share_data", "name", "李四");
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.resume();
        assertEquals("起拍价：1,000", shown(R.id.tv_startPrice));
        polled("the leader", () -> shown(R.id.tv_timemsg).equals("拍卖时间安排以现场拍卖师为准"));

        // Setting BID_STATUS to "Y" on the backend's row closes the lot. One second of looper time
        // lets the next request see it.
        lot.addProperty("BID_STATUS", "Y");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the next lot", () -> shown(R.id.tv_lotName).equals("LOT 2 张大千 山水清音"));
        assertEquals("￥2,500", shown(R.id.tv_currentPrice));
        // The backend's auction row has moved on to lot 2 as well.
        assertEquals(2, backend.find("auctions", "AUCTION_ID", "1").get("CURRENT_LOT").getAsInt());
        // Exactly one dialog is expected: the deal notice for lot 1 with the stored buyer name and
        // the hammer price.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        String deal = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(deal, deal.contains("恭喜买家<李四>\n成功竞得 Lot 1\n虾趣图\n落槌价 1,000"));
    }

    @Test
    public void anOfferRaisesThePriceAndIsListed() throws Exception {
        open("1002");
        click(R.id.btn_bid);
        waitForToast("出价成功");
        // No one has bid yet, so the offer is the starting price of 1,000, and the backend stores
        // it as FINAL_PRICE.
        assertEquals(1000, backend.find("lots", "PROPERTY_NUM", "1001").get("FINAL_PRICE").getAsInt());
        polled("the new price", () -> shown(R.id.tv_currentPrice).equals("￥1,000")
                && texts(hall.findViewById(R.id.listView)).contains("号牌8004 我的出价\n领先\n￥1,000"));
        // The price tool row is hidden once the bid is placed.
        assertEquals(View.GONE, hall.findViewById(R.id.lin_pricetool).getVisibility());
        // The bid leaves "Y" stored under isvip.
        assertEquals("Y", TestSupport.stored("isvip"));
    }

    @Test
    public void anotherMembersBidRaisesTheOfferedPrice() throws Exception {
        open("1002");
        // Member 1001 bids 1,000 with paddle 8001. The hall then shows 1,000 as current and offers
        // the next step, 1,500.
        BiddingHallTest.bidOn(backend, "1001", "1001", "8001", 1000);
        polled("the next step", () -> shown(R.id.tv_currentPrice).equals("￥1,000") && shown(R.id.tv_bidPrice).equals("￥1,500"));
        click(R.id.btn_bid);
        waitForToast("出价成功");
        // The offer made after the other bid is the raised one, 1,500.
        assertEquals(1500, backend.find("lots", "PROPERTY_NUM", "1001").get("FINAL_PRICE").getAsInt());
    }

    @Test
    public void theVideoTogglesAreShown() throws Exception {
        open("");
        assertEquals(View.VISIBLE, hall.findViewById(R.id.tv_video).getVisibility());
        assertEquals(View.VISIBLE, hall.findViewById(R.id.tv_videoweb).getVisibility());
    }

    @Test
    public void aLimitBidOnTheNextStepAndItsStop() throws Exception {
        open("1002");
        // Tapping add raises the offered price from 1,000 to the next step, 1,500, which the limit
        // bid then uses.
        click(R.id.iv_add);
        waitFor("the next step", () -> shown(R.id.tv_bidPrice).equals("￥1,500"));
        click(R.id.btn_bidlimit);
        waitForToast("出价成功");
        // A limit bid is stored in the "limits" rows, not as the lot's FINAL_PRICE.
        assertEquals(1500, backend.find("limits", "PROPERTY_NUM", "1001").get("PRICE").getAsInt());
        polled("my limit", () -> shown(R.id.tv_mylimit).equals("我的委托出价 ￥1,500(点击取消)"));

        // Tapping the limit text cancels it. The text hides and the backend's limit row is gone.
        click(R.id.tv_mylimit);
        polled("the limit stopped", () -> hall.findViewById(R.id.tv_mylimit).getVisibility() == View.GONE);
        assertNull(backend.find("limits", "PROPERTY_NUM", "1001"));
    }

    @Test
    public void aQuickPauseAndResumeKeepsOnePoll() throws Exception {
        open("1002");
        // After the shared quick pause and resume, exactly one request to the poll path is
        // expected within a second.
        assertEquals(1, BiddingHallTest.pollsAfterAQuickPause(controller, backend, "/SyncPaiPatSmall"));
    }

    @Test
    public void aLotThatClosesOnItsFirstBidBetweenTwoPollsIsLeftForTheNext() throws Exception {
        open("1002");
        // Waiting for the first poll first ensures the bid and the close below both fall between
        // two polls.
        polled("the first poll", () -> shown(R.id.tv_timemsg).equals("拍卖时间安排以现场拍卖师为准"));
        // The bid and the close happen together, so no poll sees the lot with its bid while it is
        // still open.
        BiddingHallTest.bidOn(backend, "1001", "1001", "8001", 1000).addProperty("BID_STATUS", "Y");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the next lot", () -> shown(R.id.tv_lotName).equals("LOT 2 张大千 山水清音"));
        // No deal dialog is shown for a lot that closed unseen. The hall simply moves on to lot 2.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void tapsThatNeedTheLotBeforeItArrivesWait() {
        // The lot's request path is listed in backend.down before the hall opens. The taps are
        // then checked while the lot has not arrived.
        backend.down.add("/api/values/SyncPaiPat");
        TestSupport.storeMember("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctioningSyncActivity.class)
                .putExtra("auctionId", "1").putExtra("propertyNum", "1001").putExtra("lotNum", "1").putExtra("status", "A");
        BiddingHallTest.assertTheTapsWait(Robolectric.buildActivity(AuctioningSyncActivity.class, intent).setup().get());
    }

    @Test
    public void aGuestIsSentToLogIn() throws Exception {
        open("");
        // A guest tapping the paddle text gets a toast asking to log in, and the login screen is
        // started.
        click(R.id.tv_myBid);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }
}
