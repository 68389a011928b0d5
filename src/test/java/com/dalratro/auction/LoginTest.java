/*
 * Runs LoginActivity against the test backend. A correct password stores the member's fields and
 * sets the JPush alias to the member id. A wrong one shows the server's message and keeps the
 * screen open. An empty password is refused before any request.
 */
package com.dalratro.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalratro.auction.ui.activity.LoginActivity;
import com.dalratro.backend.Backend;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Backend backend;
    private LoginActivity activity;

    @Before
    public void start() throws Exception {
        backend = TestSupport.backend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields before tapping, because the button reads them on click.
     */
    private void login(String mobile, String password) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loginStoresTheMemberAndBindsThePushAlias() throws Exception {
        login("13800000002", "654321");
        // Login is asynchronous; the screen finishes only on success.
        TestSupport.waitFor("login", activity::isFinishing);
        assertEquals("1002", TestSupport.stored("memberId"));
        assertEquals("李四", TestSupport.stored("name"));
        assertEquals("Y", TestSupport.stored("isvip"));
        assertEquals("1002", JPushInterface.getAlias(activity));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        login("13800000002", "123456");
        TestSupport.waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored on refusal; stored returns an empty string for an unset key.
        assertEquals("", TestSupport.stored("memberId"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldSendsNothing() {
        login("13800000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // An empty log shows the empty password was refused locally, with no request sent.
        assertTrue(backend.log.isEmpty());
    }
}
