package com.mibetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.LoginFragment;
import app.network.api.ApiError;
import app.network.api.RetryRequest;
import app.network.api.client.ApiCallback;
import app.network.api.client.ApiService;
import stubs.device.Device;

/** The app's start (BaseActivity.checkAndRoute from the launcher) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Device device;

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
        Activity screen = device.launch(5);
        assertEquals(LoginSignUpActivity.class, screen.getClass());
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.login_frame) instanceof LoginFragment);
    }

    @Test
    public void signedInCustomerOpensCustomerMain() throws Exception {
        ApiService api = ApiService.create(device.app, false);
        api.init(device.serverUrl, "test", "en");
        JSONObject[] reply = new JSONObject[1];
        api.request("api/user/security-verification", "{'User':{'contact_no':'+911000000001','device_id':'phone'},"
                + "'LoginForm':{'username':'asha.n','password':'asha1234'}}", new ApiCallback() {
            public void onApiStart() {}
            public void onApiResponse(String tag, String message, boolean isSuccess, JSONObject json) { reply[0] = json; }
            public void onApiError(ApiError error, RetryRequest retry) {}
            public void onApiComplete() {}
        });
        for (int i = 0; i < 100 && reply[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        api.saveAccessToken(reply[0].getString("access-token"));

        assertEquals(CustomerMainActivity.class, device.launch(5).getClass());
    }
}
