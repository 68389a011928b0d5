/*
 * Robolectric tests that fill the app's list, recycler and pager adapters with beans parsed from
 * JSON and check the text and pictures that each row shows. Each test puts the adapter's view into
 * a bare Activity and waits until every row is laid out. It then compares the rows' text through
 * TestSupport.texts and watches each ImageView until it shows a downloaded picture or image_error.
 * Picture URLs point at the host the test Backend serves, and the Backend's request log shows
 * which paths were fetched.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalratro.auction.adapter.AuctionAdapter;
import com.dalratro.auction.adapter.AuctionResultAdapter;
import com.dalratro.auction.adapter.MainPerformanceAdapter;
import com.dalratro.auction.adapter.MoneyAdapter;
import com.dalratro.auction.adapter.MyBidAdapter;
import com.dalratro.auction.adapter.MyPicPagerAdapter;
import com.dalratro.auction.adapter.RecruitAdapter;
import com.dalratro.auction.adapter.VipAdapter;
import com.dalratro.auction.beans.AuctionBean;
import com.dalratro.auction.beans.AuctionSyncBean;
import com.dalratro.auction.beans.CapitalFlowBean;
import com.dalratro.auction.beans.ImageBean;
import com.dalratro.auction.beans.MainPerformanceBean;
import com.dalratro.auction.beans.MyBidBean;
import com.dalratro.auction.beans.RecruitBean;
import com.dalratro.auction.beans.VipBean;
import com.dalratro.backend.Backend;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The list adapters no screen of the app creates yet, fed as a screen would feed them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class AdaptersTest {

    /**
     * The host in this base URL is the one the Backend log lines name, as the request checks in
     * waitForImageError show.
     */
    private static final String PICS = "http://backstage.auction.example/images/";
    private Backend backend;
    private Activity activity;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
        // setup() drives the plain Activity through create, start and resume, so views set on it
        // get attached and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Beans from JSON written with ' for ". */
    private static <T> T parse(String json, TypeToken<T> type) {
        // Swapping every ' for " means no JSON string in these tests may itself contain an
        // apostrophe. The TypeToken keeps a generic type such as List<MyBidBean>, which a plain
        // Class cannot carry.
        return new Gson().fromJson(json.replace('\'', '"'), type.getType());
    }

    private ListView show(ListAdapter adapter) throws InterruptedException {
        ListView list = new ListView(activity);
        // The list becomes the content before the adapter is set, so it gets a size and lays out
        // rows.
        activity.setContentView(list);
        list.setAdapter(adapter);
        // childCount only reaches getCount when every row fits on screen, which the tall qualifier
        // in @Config allows; a taller row set would make this wait time out.
        TestSupport.waitFor("the rows", () -> list.getChildCount() == adapter.getCount());
        return list;
    }

    /** Width of what the view shows (-1: nothing), once Volley's ImageLoader has delivered its 100-ms batch. */
    private static int shownWidth(ImageView view) {
        // Each call moves the paused main looper's clock forward, so calling this inside a waitFor
        // condition also lets image loads finish between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Intrinsic width tells the drawables apart: -1 means nothing is shown, the image_error
        // width means the error picture, and any other width means a downloaded picture.
        return view.getDrawable() == null ? -1 : view.getDrawable().getIntrinsicWidth();
    }

    private int errorWidth() {
        // Measured from the resource at the current density, so it compares directly with
        // shownWidth.
        return activity.getDrawable(R.mipmap.image_error).getIntrinsicWidth();
    }

    /** The stand-in's picture, not image_error (the placeholder while Volley loads). */
    private void waitForPicture(ImageView view) throws InterruptedException {
        // shownWidth runs twice, so each check advances the looper 200 ms; an empty view gives -1
        // and fails the first test.
        TestSupport.waitFor("the picture", () -> shownWidth(view) > 0 && shownWidth(view) != errorWidth());
    }

    private void waitForImageError(ImageView view, String path) throws InterruptedException {
        // Waiting for the logged GET first ensures the error drawable checked next appears after
        // that path was actually requested.
        TestSupport.waitFor(path, () -> backend.log.contains("GET http://backstage.auction.example " + path));
        TestSupport.waitFor("image_error", () -> shownWidth(view) == errorWidth());
    }

    /**
     * Row 0 has every field and a picture the Backend serves; row 1 has only a name and a path
     * expected to end in image_error, so the adapter must still draw a row without counts or
     * times.
     */
    @Test
    public void auctionRowsShowThePerformanceAndItsPicture() throws Exception {
        AuctionBean page = parse("{'pageIndex':1,'pageCount':1,'list':["
                + "{'performance':{'PERFORMANCE_NAME':'中国书画专场','START_TIME_FORMAT':'2026-01-10 10:00',"
                + "'PERFORMANCE_END_DATETIME_FORMAT':'2026-01-10 18:00','LOT_COUNT':12,'ONLOOKERS':30,'BID_COUNT':5,"
                + "'PERFORMANCE_IMAGE_URL_APP':'" + PICS + "perf11.png'},'lotlist':[]},"
                + "{'performance':{'PERFORMANCE_NAME':'瓷器杂项专场','PERFORMANCE_IMAGE_URL_APP':'" + PICS + "missing.png'}}]}",
                new TypeToken<AuctionBean>() { });
        AuctionAdapter adapter = new AuctionAdapter(activity);
        // The adapter takes the page's list, not the page bean itself.
        adapter.addDatas(page.getList());
        ListView list = show(adapter);
        // Only row 0's text is compared; each shown TextView contributes its text and a newline,
        // in layout order.
        String shown = TestSupport.texts(list.getChildAt(0));
        assertEquals("中国书画专场\n开拍时间：2026-01-10 10:00\n结束时间：2026-01-10 18:00\n"
                + "拍品数量：12     围观：30人     出价：5\n", shown);
        waitForPicture(list.getChildAt(0).findViewById(R.id.iv_auction));
        waitForImageError(list.getChildAt(1).findViewById(R.id.iv_auction), "/images/missing.png");
    }

    /**
     * TOTAL_BID_PRICE already arrives formatted and appears as given.
     */
    @Test
    public void auctionResultRowsShowTheTotals() throws Exception {
        List<AuctionSyncBean.ListBean> rows = parse("[{'AUCTION_NAME':'2026冬季艺术品拍卖会',"
                + "'AUCTION_DATETIME_FORMAT':'2026-01-10','TOTAL_BID_PRICE':'1,250,000','LOT_COUNT':15,"
                + "'AUCTION_IMAGE_URL_APP':'" + PICS + "auction1.png'}]", new TypeToken<List<AuctionSyncBean.ListBean>>() { });
        AuctionResultAdapter adapter = new AuctionResultAdapter(activity);
        adapter.addDatas(rows);
        ListView list = show(adapter);
        assertEquals("2026-01-10\n2026冬季艺术品拍卖会\n拍卖会所有专场，总成交总额\n1,250,000\n拍品总数：15\n",
                TestSupport.texts(list));
        waitForPicture(list.getChildAt(0).findViewById(R.id.iv_pic));
    }

    /**
     * auctionStatus A and H are expected to give the two status labels in the shown text; the
     * pictures go through the same picture and image_error checks as the Volley rows.
     */
    @Test
    public void mainPerformanceRowsShowTheStatusAndLoadWithGlide() throws Exception {
        List<MainPerformanceBean> data = parse("[{'perId':'11','perName':'中国书画专场','perImage':'" + PICS + "glide11.png',"
                + "'auctionStatus':'A'},{'perId':'12','perName':'瓷器杂项专场','perImage':'" + PICS + "missing12.png',"
                + "'auctionStatus':'H'}]", new TypeToken<List<MainPerformanceBean>>() { });
        RecyclerView recycler = new RecyclerView(activity);
        // A RecyclerView with no layout manager lays out no children, so without this line the row
        // count wait would never be met.
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recycler);
        // This adapter is built from a layout id and the whole list, and has no addDatas step.
        recycler.setAdapter(new MainPerformanceAdapter(R.layout.inflater_main_performance, data));
        TestSupport.waitFor("the rows", () -> recycler.getChildCount() == 2);
        assertEquals("中国书画专场\n拍卖中\n瓷器杂项专场\n预展中\n", TestSupport.texts(recycler));
        waitForPicture(recycler.getChildAt(0).findViewById(R.id.iv));
        waitForImageError(recycler.getChildAt(1).findViewById(R.id.iv), "/images/missing12.png");
    }

    /**
     * The row shows COST_PRICE_FORMAT with a ￥ prefix, not the numeric COST_PRICE.
     */
    @Test
    public void moneyRowsShowTheTrade() throws Exception {
        MoneyAdapter adapter = new MoneyAdapter(activity);
        adapter.addDatas(parse("[{'AUCTION_ID':'1','LOT_NUM':3,'COST_TYPE':'保证金','COST_PRICE':5000.0,"
                + "'COST_PRICE_FORMAT':'5,000.00','TRADE_DATE_FORMAT':'2026-01-08 09:30','OP_DESC':'缴纳专场保证金'}]",
                new TypeToken<List<CapitalFlowBean>>() { }));
        assertEquals("缴纳专场保证金\n2026-01-08 09:30\n￥5,000.00\n保证金\n", TestSupport.texts(show(adapter)));
    }

    /**
     * One bid carries both the placed-bid prices and the commission prices, so each ctype of
     * MyBidAdapter can pick its own pair.
     */
    private static final String MY_BID = "[{'LOT_NUM':7,'LOTTITLE':'山水图','DISPLAY_AUTHOR':'张大千','START_PRICE':'10,000',"
            + "'FINAL_PRICE':'26,000','BID_PRICE':'25,000','LIMIT_PRICE':'30,000','BID_COUNT':6,'ONLOOKERS':40,"
            + "'PERFORMANCE_NAME':'中国书画专场','IMAGE_URL':'" + PICS + "lot7.png'}]";

    /**
     * A new adapter per call makes the ctype set before addDatas the only difference between the
     * two results; the picture is awaited before the texts are read.
     */
    private String myBids(String ctype) throws InterruptedException {
        MyBidAdapter adapter = new MyBidAdapter(activity);
        adapter.setCtype(ctype);
        adapter.addDatas(parse(MY_BID, new TypeToken<List<MyBidBean>>() { }));
        ListView list = show(adapter);
        waitForPicture(list.getChildAt(0).findViewById(R.id.iv));
        return TestSupport.texts(list);
    }

    /**
     * The lot number, author with title, performance and counts are shared by both modes. yichujia
     * shows BID_PRICE and FINAL_PRICE, and weituochujia shows START_PRICE and LIMIT_PRICE.
     */
    @Test
    public void myBidRowsShowPlacedAndCommissionBids() throws Exception {
        String head = "LOT 7\n张大千山水图\n中国书画专场\n";
        String tail = "6次出价\n40次围观\n";
        assertEquals(head + "我的出价：\n25,000\n当前价：\n26,000\n" + tail, myBids("yichujia"));
        assertEquals(head + "起拍价：\n10,000\n我的委托价：\n30,000\n" + tail, myBids("weituochujia"));
    }

    /**
     * A bare file name is fetched under /AssetManager/SlideImages/App/ on the image host, and a
     * name that is already a full URL is requested from its own host unchanged.
     */
    @Test
    public void picturePagesUseFullUrlsAsGivenAndPrefixOtherNames() throws Exception {
        ArrayList<ImageBean> images = parse("[{'ImageName':'slide1.png'},"
                + "{'ImageName':'http://api.lotsite.example/images/slide2.png'}]", new TypeToken<ArrayList<ImageBean>>() { });
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new MyPicPagerAdapter(activity, images));
        // ViewPager creates the current page and the one next to it, so with two images both pages
        // exist.
        TestSupport.waitFor("the pages", () -> pager.getChildCount() == 2);
        waitForPicture(pager.getChildAt(0).findViewById(R.id.iv));
        waitForPicture(pager.getChildAt(1).findViewById(R.id.iv));
        // The whole log is the failure message, so a failing run shows which paths were requested
        // instead.
        assertTrue(backend.log.toString(), backend.log.contains("GET http://backstage.auction.example /AssetManager/SlideImages/App/slide1.png"));
        assertTrue(backend.log.toString(), backend.log.contains("GET http://api.lotsite.example /images/slide2.png"));
    }

    /**
     * IMAGE is empty and no picture wait follows; only the title, description, application time
     * and phone appear.
     */
    @Test
    public void recruitRowsShowTheApplication() throws Exception {
        RecruitAdapter adapter = new RecruitAdapter(activity);
        adapter.addDatas(parse("[{'ID':1,'LOT_TITLE':'青花瓷瓶','LOT_DESC':'清代，高30厘米','APPLY_TIME':'2026-01-05',"
                + "'APPLE_PHONE':'13800000001','IMAGE':'','INDEX':1}]", new TypeToken<List<RecruitBean>>() { }));
        assertEquals("青花瓷瓶\n清代，高30厘米\n2026-01-05\n13800000001\n", TestSupport.texts(show(adapter)));
    }

    /**
     * COST is a double and appears as plain Double text, 2000.0, with no separators and no ￥.
     */
    @Test
    public void vipRowsShowTheDescriptionAndCost() throws Exception {
        VipAdapter adapter = new VipAdapter(activity);
        adapter.addDatas(parse("[{'ID':1,'COST':2000.0,'OP_DESC':'年度会员','MEMO':''}]", new TypeToken<List<VipBean>>() { }));
        assertEquals("年度会员\n2000.0\n", TestSupport.texts(show(adapter)));
    }
}
