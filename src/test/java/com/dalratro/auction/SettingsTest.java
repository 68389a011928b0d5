/*
 * Robolectric tests of the settings, about, address, member and password screens against a backend
 * that is restarted before each test. Member 1001 is stored in the "share_data" preferences before
 * each screen is built. Each test clicks views and reads the outcome from stored preferences,
 * started intents, toasts, dialogs or the backend's request log. Answers that come back on other
 * threads are awaited with TestSupport.waitFor, which keeps idling the main looper. The private
 * helpers at the end click an entry and check which screen it starts, answer the logout dialog, or
 * fill in and submit the password form.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalratro.auction.ui.activity.AboutActivity;
import com.dalratro.auction.ui.activity.AddressActivity;
import com.dalratro.auction.ui.activity.LoginActivity;
import com.dalratro.auction.ui.activity.MineActivity;
import com.dalratro.auction.ui.activity.ModifyPwdActivity;
import com.dalratro.auction.ui.activity.MyOrderActivity;
import com.dalratro.auction.ui.activity.SetActivity;
import com.dalratro.auction.utils.SharedPreferencesUtil;
import com.dalratro.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept so that a test can read backend.log, the requests the app has sent, and the backend's
     * stored rows.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
        // Every test starts logged in as 1001. The password test later stores an empty id so it
        // can log in again.
        TestSupport.storeMember("1001");
    }

    @Test
    public void setOpensItsScreensAndLogoutClearsTheMemberOnlyWhenConfirmed() {
        // A name is stored as well so the confirmed logout can be checked to clear it along with
        // the member id.
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "share_data", "name", "张三");
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The version text is set when the screen is built, so it can be read without waiting.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertOpens(activity, R.id.tv_about, AboutActivity.class);
        assertOpens(activity, R.id.tv_address, AddressActivity.class);
        assertOpens(activity, R.id.tv_mine, MineActivity.class);
        assertOpens(activity, R.id.tv_changePassword, ModifyPwdActivity.class);

        // The negative button cancels, so the stored member id stays and the screen stays open.
        logout(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1001", TestSupport.stored("memberId"));
        assertFalse(activity.isFinishing());

        logout(activity, DialogInterface.BUTTON_POSITIVE);
        // Joining the two values checks both keys at once. stored() falls back to "", so this
        // passes whether the keys were removed or set to empty strings.
        assertEquals("", TestSupport.stored("memberId") + TestSupport.stored("name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutAndAddressesShowTheStandInsData() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView tel = about.findViewById(R.id.tv_serviceTel);
        // The about screen fills in its texts from a request, so the test first waits until the
        // phone text is non-empty.
        TestSupport.waitFor("the company", () -> tel.getText().length() > 0);
        String shown = TestSupport.texts(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("达拉拍卖有限公司\n客服电话：400-800-1234\n版本号：1.0"));

        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // The address rows arrive asynchronously. The test waits for one expected street before
        // reading the whole list.
        TestSupport.waitFor("the addresses", () -> TestSupport.texts(addresses.findViewById(R.id.listView)).contains("漕溪北路"));
        shown = TestSupport.texts(addresses.findViewById(R.id.listView));
        assertTrue(shown, shown.contains("北京市朝阳区建国路88号") && shown.contains("默认\n上海市徐汇区漕溪北路18号"));
        // Equal first and last positions mean the default marker appears exactly once, given that
        // the assertion above found it. The list text is passed as the failure message.
        assertEquals(shown, shown.indexOf("默认"), shown.lastIndexOf("默认"));
    }

    @Test
    public void mineShowsTheMembersCountsAndACountOpensItsOrders() throws Exception {
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The counts arrive with the member's data. The member name in the user field shows they
        // have been loaded.
        TestSupport.waitFor("the counts", () -> TestSupport.texts(activity.findViewById(R.id.tv_user)).contains("张三"));
        String shown = TestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2\n进行中") && shown.contains("2\n待付款")
                && shown.contains("1\n已付款") && shown.contains("1\n已发货") && shown.contains("1\n已确认"));
        // tabs and counts are parallel arrays. Index i pairs a count view with the "from" extra
        // its click must carry, so the two must stay in the same order.
        String[] tabs = {"unPay", "payed", "send", "confirm"};
        int[] counts = {R.id.tv_unPay, R.id.tv_payed, R.id.tv_send, R.id.tv_confirm};
        for (int i = 0; i < tabs.length; i++) {
            Intent next = assertOpens(activity, counts[i], MyOrderActivity.class);
            assertEquals(tabs[i], next.getStringExtra("from"));
        }
    }

    @Test
    public void aChangedPasswordLogsTheMemberInAndAWrongOldOneIsRefused() throws Exception {
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // The new passwords differ, so the form refuses locally. The toast appears and backend.log
        // stays empty because no request was sent.
        modify(activity, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.isEmpty());

        // A wrong old password does reach the backend. Its refusal toast arrives later, so the
        // test waits for it, and the screen stays open.
        modify(activity, "111111", "abcdef", "abcdef");
        TestSupport.waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // With the correct old password the screen finishes on success, and the test waits for
        // that before reading the toast.
        modify(activity, "123456", "abcdef", "abcdef");
        TestSupport.waitFor("the change", activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The test logs out and in again with the new password to prove the backend kept the
        // change. A successful login stores 1001 again.
        TestSupport.storeMember("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abcdef");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor("the login", login::isFinishing);
        assertEquals("1001", TestSupport.stored("memberId"));
    }

    /**
     * Fills the old, new and repeated password fields and submits. It does not wait, so callers
     * wait for whatever the click should produce.
     */
    private static void modify(ModifyPwdActivity activity, String old, String password, String again) {
        ((EditText) activity.findViewById(R.id.et_oldPwd)).setText(old);
        ((EditText) activity.findViewById(R.id.et_newPwd)).setText(password);
        ((EditText) activity.findViewById(R.id.et_newPwd2)).setText(again);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    private static void logout(SetActivity activity, int button) {
        // The click shows an AlertDialog. The latest shown dialog is taken to be it, and the
        // chosen button is clicked.
        activity.findViewById(R.id.tv_logOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs any work the button's handler posted to the main looper before the caller
        // makes its checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the entry and returns the intent it started so that callers can check its extras.
     * Robolectric's getNextStartedActivity takes the intent off its queue, so successive calls
     * each see the latest start. If nothing was started it returns null and getComponent throws.
     */
    private static Intent assertOpens(Activity activity, int entry, Class<?> screen) {
        activity.findViewById(entry).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
