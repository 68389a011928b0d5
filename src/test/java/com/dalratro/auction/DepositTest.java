/*
 * Drives the deposit flow under Robolectric against the Backend that TestSupport.backend() returns
 * before each test. It covers the lot list's deposit button, the notice screen, and the
 * SelectPayActivity cashier for WeChat and offline payment. The package-visible static helpers are
 * callable from other test classes in the package. They read view texts, search the backend's
 * request log, fill the offline transfer form and feed a picture through the screen's picture
 * dialog. Each test checks what the screens show and what the backend recorded.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.auction.ui.activity.AttentionActivity;
import com.dalratro.auction.ui.activity.LoginActivity;
import com.dalratro.auction.ui.activity.LotListActivity;
import com.dalratro.auction.ui.activity.SelectPayActivity;
import com.dalratro.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    /**
     * Handle on the test backend. Its log holds one line per request: the method, the host and the
     * path, as the offline test's exact entry shows. find and list query the records it keeps.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
    }

    /**
     * Casts to TextView, so it also reads EditText and Button subclasses. An id that is absent or
     * is not a TextView throws instead of returning a value.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Matches with endsWith on each log line, so a bare last segment such as getWeChatOrder is
     * found whatever host and prefix precede it. An empty log gives false.
     */
    static boolean sent(Backend backend, String path) {
        return backend.log.stream().anyMatch(line -> line.endsWith(path));
    }

    /** The offline transfer's four fields. */
    static void fill(Activity activity, String bank, String branch, String account, String userName) {
        ((EditText) activity.findViewById(R.id.et_bank)).setText(bank);
        ((EditText) activity.findViewById(R.id.et_bankBranch)).setText(branch);
        ((EditText) activity.findViewById(R.id.et_bankAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.et_userName)).setText(userName);
    }

    /** Picks a voucher picture from the gallery, as the screen's picture dialog asks for it. */
    static void pickPicture(Activity activity) {
        // A blank 16x16 bitmap compressed to PNG and held in memory, so the supplier below can
        // hand out the same bytes each time.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The supplier makes a new stream over the same bytes on every open, so the screen can
        // read the URI more than once. No real file or media row is needed behind it.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        pickPicture(activity, uri);
    }

    /**
     * The URI may point at nothing. The offline test passes a cache-dir file that is never
     * created, and the screen then treats the voucher as not chosen. The steps must run in this
     * order: the dialog has to exist before it is read, and the gallery request has to be taken
     * before its result is delivered.
     */
    static void pickPicture(Activity activity, Uri uri) {
        activity.findViewById(R.id.iv_image).performClick();
        // Item 1 of the picture dialog is the gallery choice; the ACTION_GET_CONTENT check below
        // confirms the dialog opened the gallery rather than the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // receiveResult looks up the request code from the intent that was started for a result,
        // then delivers RESULT_OK with the URI to the activity's result handler.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Passes only when a log under that tag reads exactly "isSuc = false" and the static
     * MyApp.isPayed flag is still false. weChatDepositReachesTheSdkAndStaysUnpaid ends with this
     * check.
     */
    static void assertReachedWeChatUnpaid() {
        assertTrue(ShadowLog.getLogsForTag("测试").stream().anyMatch(log -> log.msg.equals("isSuc = false")));
        assertFalse(MyApp.isPayed);
    }

    /**
     * Stores member 1001 before building, so every cashier is set up with that member already
     * logged in. A null extra is stored as null, so getStringExtra on it returns null, as on an
     * entry that passes no pId or propertyNum.
     */
    private SelectPayActivity cashier(String from, String pId, String propertyNum) {
        TestSupport.storeMember("1001");
        Intent extras = new Intent().putExtra("from", from).putExtra("pId", pId).putExtra("propertyNum", propertyNum);
        return Robolectric.buildActivity(SelectPayActivity.class, extras).setup().get();
    }

    @Test
    public void theDepositButtonAsksForLoginThenOpensTheNotice() throws Exception {
        // The list's own from extra is sync; the notice later receives performance, so the deposit
        // button sets from itself and passes only pId through.
        Intent extras = new Intent().putExtra("aId", "1").putExtra("pId", "11").putExtra("status", "A").putExtra("from", "sync");
        ActivityController<LotListActivity> lots = Robolectric.buildActivity(LotListActivity.class, extras).setup();
        lots.get().findViewById(R.id.btn_margin).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The first tap, made while no member is logged in, shows the login toast and starts
        // LoginActivity instead of the notice.
        assertEquals(LoginActivity.class.getName(), shadowOf(lots.get()).getNextStartedActivity().getComponent().getClassName());

        // A separate LoginActivity is built because Robolectric does not launch the started
        // intent; its login stores the member that the list reads later.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login goes over the network to the backend, so the test polls until the screen finishes,
        // which it does on success.
        TestSupport.waitFor("the login", login::isFinishing);
        // Runs the list's onResume again, as coming back from the login screen would. The second
        // tap then reaches AttentionActivity.
        lots.pause().resume();
        lots.get().findViewById(R.id.btn_margin).performClick();
        Intent notice = shadowOf(lots.get()).getNextStartedActivity();
        assertEquals(AttentionActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("performance", notice.getStringExtra("from"));
        assertEquals("11", notice.getStringExtra("pId"));
    }

    @Test
    public void agreeingToTheNoticeOpensTheCashierWithTheExtras() {
        Intent extras = new Intent().putExtra("from", "lot").putExtra("pId", "11").putExtra("propertyNum", "1001");
        AttentionActivity notice = Robolectric.buildActivity(AttentionActivity.class, extras).setup().get();
        assertTrue(text(notice, R.id.tv_notice).contains("竞买保证金"));
        // Agreeing forwards all three extras unchanged to SelectPayActivity and finishes the
        // notice.
        notice.findViewById(R.id.btn_agree).performClick();
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lot", next.getStringExtra("from"));
        assertEquals("11", next.getStringExtra("pId"));
        assertEquals("1001", next.getStringExtra("propertyNum"));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void eachEntryShowsItsDepositsFromTheStandIn() throws Exception {
        SelectPayActivity lot = cashier("lot", "11", "1001");
        // Deposits load asynchronously, so the test waits for a non-empty lot name before reading
        // the other fields.
        TestSupport.waitFor("the lot's deposits", () -> text(lot, R.id.tv_lotName).length() > 0);
        assertEquals("LOT 1 虾趣图", text(lot, R.id.tv_lotName));
        // On the lot entry the lot deposit is 1000.0 against a total of 5000.0, shown as the ratio
        // 1比5; only the lot section is visible.
        assertEquals("5000.0", text(lot, R.id.tv_lotAll));
        assertEquals("1000.0", text(lot, R.id.tv_lot));
        assertEquals("1比5", text(lot, R.id.sp_lotMin_desc1));
        assertEquals(View.VISIBLE, lot.findViewById(R.id.lin_lotMargin).getVisibility());
        assertEquals(View.GONE, lot.findViewById(R.id.lin_minMargin).getVisibility());

        SelectPayActivity performance = cashier("performance", "12", null);
        // The performance entry prefills the first level, 1000. With ratio 1比3 that allows 1000 ×
        // 3, shown as 3,000.
        TestSupport.waitFor("the first level", () -> text(performance, R.id.sp_perMin_edit).equals("1000"));
        assertEquals("瓷器杂项专场", text(performance, R.id.tv_perName));
        assertEquals("3000.0", text(performance, R.id.tv_perAll));
        assertEquals("1比3", text(performance, R.id.sp_perMin_desc1));
        assertEquals("可拍:3,000", text(performance, R.id.sp_perMin_desc2));

        // any other entry: the member picks the performance; 21's deposit is already paid in full
        SelectPayActivity other = cashier("mine", null, null);
        Spinner performances = other.findViewById(R.id.sp_per);
        TestSupport.waitFor("the performances", () -> "中国书画专场".equals(text(other, R.id.tv_perName)));
        // Four performances are offered; position 2 is performance 21.
        assertEquals(4, performances.getCount());
        performances.setSelection(2);
        TestSupport.waitFor("performance 21", () -> "当代油画即时拍".equals(text(other, R.id.tv_perName)));
        assertEquals(View.GONE, other.findViewById(R.id.lin_perAll).getVisibility());
        assertEquals("1比4", text(other, R.id.sp_perMin_desc1));
        ((EditText) other.findViewById(R.id.sp_perMin_edit)).setText("750");
        // A 750 amount fails the whole-multiple check and an empty amount fails the required
        // check. Both toasts appear before any request, so getWeChatOrder is never sent.
        other.findViewById(R.id.btn_pay).performClick();
        assertEquals("金额必须是最小金额整数倍", ShadowToast.getTextOfLatestToast());
        ((EditText) other.findViewById(R.id.sp_perMin_edit)).setText("");
        other.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入保证金金额", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(backend, "getWeChatOrder"));
    }

    @Test
    public void aDepositWithFenIsOrderedInFen() throws Exception {
        // Edits the record in place; the screen then shows 100.5, so the backend serves the
        // objects it keeps.
        backend.find("performances", "PERFORMANCE_ID", "11").addProperty("MARGIN", 100.5);
        SelectPayActivity cashier = cashier("performance", "11", null);
        TestSupport.waitFor("the deposit", () -> text(cashier, R.id.tv_perAll).equals("100.5"));
        cashier.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor("the WeChat order", cashier::isFinishing);
        // The order is placed in fen, yuan × 100. 100.5 becomes 10050, so the half yuan survives
        // as 50 whole fen. The next test sends 5000.0 as 500000.
        assertEquals(10050, backend.find("wechatOrders", "MEMBER_ID", "1001").get("TOTAL_FEE").getAsInt());
    }

    @Test
    public void weChatDepositReachesTheSdkAndStaysUnpaid() throws Exception {
        SelectPayActivity cashier = cashier("performance", "11", null);
        TestSupport.waitFor("the deposit", () -> text(cashier, R.id.tv_perAll).equals("5000.0"));
        cashier.findViewById(R.id.btn_pay).performClick();
        // Placing the WeChat order finishes the cashier, so finishing marks that the order request
        // returned.
        TestSupport.waitFor("the WeChat order", cashier::isFinishing);
        JsonObject order = backend.find("wechatOrders", "MEMBER_ID", "1001");
        assertEquals("api.auction.example", order.get("HOST").getAsString());
        assertEquals(500000, order.get("TOTAL_FEE").getAsInt());
        assertEquals("A", order.get("ROWTYPE").getAsString());
        assertEquals("11", order.get("PERFORMANCE_ID").getAsString());
        // The backend keeps the order as NOTPAY, and assertReachedWeChatUnpaid checks that the app
        // side agrees.
        assertEquals("NOTPAY", order.get("TRADE_STATE").getAsString());
        assertReachedWeChatUnpaid();
    }

    @Test
    public void offlineDepositSendsTheVoucherAndAnEmptyFieldSendsNothing() throws Exception {
        SelectPayActivity cashier = cashier("lot", "11", "1001");
        // The cashier asks for the camera permission during setup, before any picture is taken.
        assertTrue(Arrays.asList(shadowOf(cashier).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        TestSupport.waitFor("the deposits", () -> text(cashier, R.id.tv_lot).equals("1000.0"));
        // Tapping iv_lot selects the lot deposit, and lin_offline switches to offline transfer,
        // which shows the four bank fields.
        cashier.findViewById(R.id.iv_lot).performClick();
        cashier.findViewById(R.id.lin_offline).performClick();
        fill(cashier, "", "朝阳支行", "6222000011112222", "张三&李四");
        pickPicture(cashier, Uri.fromFile(new File(cashier.getCacheDir(), "deleted.jpg")));
        // The empty bank is reported before the unreadable picture, so the bank field is checked
        // first.
        cashier.findViewById(R.id.btn_pay).performClick();
        assertEquals("银行不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) cashier.findViewById(R.id.et_bank)).setText("中国工商银行");
        cashier.findViewById(R.id.btn_pay).performClick();
        // The picked file was never created, so the screen has no voucher and refuses before
        // sending; auctionApply is absent from the log.
        assertEquals("请先选择或拍摄线下支付凭证", ShadowToast.getTextOfLatestToast());
        assertFalse(sent(backend, "auctionApply"));

        pickPicture(cashier);
        cashier.findViewById(R.id.btn_pay).performClick();
        // Submission is asynchronous; the success toast marks that the backend has answered.
        TestSupport.waitFor("the application", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.log.contains("POST https://api.auction.example /api/androidapi/auctionApply"));
        JsonObject application = backend.find("payApplications", "MEMBER_ID", "1001");
        assertEquals("api.auction.example", application.get("HOST").getAsString());
        assertEquals("中国工商银行", application.get("BANK").getAsString());
        assertEquals("6222000011112222", application.get("BANK_ACCOUNT").getAsString());
        // A name containing & must arrive whole in USER_NAME, not split at the ampersand.
        assertEquals("张三&李四", application.get("USER_NAME").getAsString());
        // COST is the lot deposit shown earlier, 1000.0, and LOT_NUM is the lot's number, 1.
        assertEquals(1000.0, application.get("COST").getAsDouble(), 0);
        assertEquals("1", application.get("LOT_NUM").getAsString());
        // The picked file was a PNG, whose first byte is 0x89. The uploaded BASE64 decodes to data
        // starting with 0xFF, the first byte of JPEG data.
        assertEquals((byte) 0xFF, Base64.getDecoder().decode(application.get("BASE64").getAsString())[0]);
    }
}
