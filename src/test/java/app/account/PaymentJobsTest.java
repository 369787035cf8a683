package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mibetro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.Device;
import stubs.shadows.ShadowCheckout;

/** Paying online through Razorpay's checkout: a customer for an offer (J24), a provider for dues (J37). */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.server.stop();
    }

    /** J24: a cancelled checkout records nothing; paying accepts the offer and schedules the job. */
    @Test
    public void customerPaysOfferOnline() throws Exception {
        Activity main = device.signIn("asha.n", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        main = device.tap(main, Device.shown(main, R.id.acceptBT), 3);
        // Nothing has been queued to pay, so this checkout fails; the screen says so and no
        // payment is sent.
        main = device.tap(main, Device.shown(main, R.id.payuLL), 1);
        // Checkout takes the amount in paise: 47300 is 473.00.
        assertEquals(47300, ShadowCheckout.openedOptions().getInt("amount"));
        assertNotNull(Device.text(main, "Payment failed"));
        assertNull(device.server.received.get("api/payment-transaction/payment-online"));

        // The next checkout succeeds with this payment id.
        ShadowCheckout.payNext("pay_J24");
        main = device.tap(main, Device.shown(main, R.id.payuLL), 3);
        JsonObject sent = device.server.received.get("api/payment-transaction/payment-online").body.getAsJsonObject("PaymentTransaction");
        assertEquals("pay_J24", sent.get("transaction_id").getAsString());
        assertEquals(1, sent.get("job_id").getAsInt());
        assertEquals(2, payment("pay_J24").get("type_id").getAsInt());
        // The job goes to state 2 and the Scheduled tab is checked.
        assertEquals(2, device.server.data.getAsJsonArray("jobs").get(0).getAsJsonObject().get("state_id").getAsInt());
        assertTrue(((RadioButton) Device.shown(main, R.id.job_scheduledRB)).isChecked());
        RecyclerView jobs = (RecyclerView) Device.find(main.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        // The list binds only rows in view, so it scrolls to the last one before its text is
        // searched.
        jobs.scrollToPosition(jobs.getAdapter().getItemCount() - 1);
        main = device.settle(main, 1);
        assertNotNull(Device.text(main, "Job number #1"));
    }

    /** An offer from a provider with no bank account cannot be paid online: the pay-online row goes with its card. */
    @Test
    public void offerFromProviderWithoutBankAccountHasNoOnlinePayment() throws Exception {
        device.server.data.getAsJsonArray("bids").get(1).getAsJsonObject().addProperty("created_by_id", 2);
        Activity main = device.signIn("asha.n", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        main = device.tap(main, Device.shown(main, R.id.acceptBT), 3);
        assertNull(Device.text(main, "Pay online"));
        assertNotNull(Device.text(main, "Pay cash"));
    }

    /** The connection drops as the payment screen opens: no cash limit comes, and Pay cash still goes to the server. */
    @Test
    public void payCashWithoutTheCashLimitReply() throws Exception {
        Activity main = device.signIn("asha.n", 5);
        main = device.tap(main, Device.shown(main, R.id.docFL), 3);
        // The server stops after the home screen loads and before the payment screen asks for the
        // cash limit.
        device.server.stop();
        main = device.tap(main, Device.shown(main, R.id.acceptBT), 3);
        // Nothing is settled after the tap, so the short error message is looked for before it can
        // go.
        main = device.tap(main, Device.shown(main, R.id.codLL), 0);
        assertTrue(Device.soonShows(main, main.getString(R.string.problem_connecting_to_the_server)));
    }

    /** J37: the provider's dues card opens checkout for its amount; once paid it is recorded and the card goes. */
    @Test
    public void providerPaysDuesFromHomeCard() throws Exception {
        Activity main = device.signIn("ravi.k", 5);
        ShadowCheckout.payNext("pay_J37");
        main = device.tap(main, card(Device.text(main, "Service charge due")), 3);
        // 9000 paise is 90.00.
        assertEquals(9000, ShadowCheckout.openedOptions().getInt("amount"));
        JsonObject sent = device.server.received.get("api/payment-transaction/payment-online").body.getAsJsonObject("PaymentTransaction");
        assertEquals("pay_J37", sent.get("transaction_id").getAsString());
        assertEquals(2, sent.get("job_id").getAsInt());
        assertEquals(3, payment("pay_J37").get("type_id").getAsInt());
        assertNull(Device.text(main, "Service charge due"));
    }

    /** Dues with paise go to checkout as a whole number of paise. */
    @Test
    public void providerDuesWithPaiseOpenCheckoutForTheExactAmount() throws Exception {
        // 128.15 * 100 in double is 12814.999999999998, so truncating would send 12814 instead of
        // 12815.
        device.record("warnings", "header", "Service charge due").addProperty("amount", 128.15);
        Activity main = device.signIn("ravi.k", 5);
        main = device.tap(main, card(Device.text(main, "Service charge due")), 3);
        assertEquals(12815, ShadowCheckout.openedOptions().getInt("amount"));
    }

    private static View card(View view) {
        while (view.getId() != R.id.messageContainerCV) view = (View) view.getParent();
        return view;
    }

    private JsonObject payment(String transactionId) {
        JsonObject payment = device.record("payments", "transaction_id", transactionId);
        // Fails with the id named instead of a NullPointerException further on.
        if (payment == null) throw new AssertionError("No payment " + transactionId);
        return payment;
    }
}
