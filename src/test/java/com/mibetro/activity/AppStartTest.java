/*
 * Checks where the app lands when launched from its icon. Each test builds a new Device and may
 * sign a seed user in first. It then asserts the top activity and, on the login host, which
 * fragment fills login_frame.
 */
package com.mibetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.LoginFragment;
import app.account.LoginTypeFragment;
import stubs.device.Device;

/** The app's start (BaseActivity.checkAndRoute from the launcher) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Device device;

    /**
     * Each test gets a new Device, which starts its own server; tearDown stops it.
     */
    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.server.stop();
    }

    @Test
    public void firstRunOpensLoginScreen() throws Exception {
        // The clock runs five seconds as 50 steps of 100 ms, and each activity the app starts
        // meanwhile is built; the last one started is returned.
        Activity screen = device.launch(5);
        assertEquals(LoginSignUpActivity.class, screen.getClass());
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.login_frame) instanceof LoginFragment);
    }

    @Test
    public void signedInCustomerOpensCustomerMain() throws Exception {
        assertEquals(CustomerMainActivity.class, device.signIn("asha.n", 5).getClass());
    }

    @Test
    public void signedInProviderOpensProviderMainAndUserWithoutRoleTheRoleChoice() throws Exception {
        assertEquals(ServiceProviderMainActivity.class, device.signIn("ravi.k", 5).getClass());
        // Edits the record the server keeps, so the second sign-in below gets this role_id; the
        // app is expected to answer with the role choice.
        device.user("asha.n").addProperty("role_id", 5);
        Activity screen = device.signIn("asha.n", 5);
        assertEquals(LoginSignUpActivity.class, screen.getClass());
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.login_frame) instanceof LoginTypeFragment);
    }

    @Test
    public void profileWithBlankUsernameOpensLoginScreen() throws Exception {
        device.signIn("asha.n", 5);
        // A stored username of only a space is expected to send even a signed-in user back to the
        // login fragment.
        device.user("asha.n").addProperty("username", " ");
        Activity screen = device.launch(5);
        assertEquals(LoginSignUpActivity.class, screen.getClass());
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.login_frame) instanceof LoginFragment);
    }
}
