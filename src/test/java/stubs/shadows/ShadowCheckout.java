// Stands in for Razorpay's checkout (com.razorpay.Checkout), whose payment screens and servers
// cannot run here: open() keeps the key and options the app gave it and, once the main looper
// runs, answers the activity (the app's PaymentResultListener) as the checkout does when it
// closes: unpaid (onPaymentError, cancelled) unless the test has set a payment id for the next
// checkout with payNext. Nothing is charged.
package stubs.shadows;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Checkout.class, isInAndroidSdk = false)
public class ShadowCheckout {

    /** The app (one per test) the payment and the options below belong to. */
    private static Application app;
    private static String nextPaymentId;
    private static JSONObject openedOptions;

    private String key;

    /** The buyer will pay in the next checkout, which then answers with this payment id. */
    public static void payNext(String paymentId) {
        forThisApp();
        nextPaymentId = paymentId;
    }

    /** The options of the last checkout opened (null when none was). */
    public static JSONObject openedOptions() {
        forThisApp();
        return openedOptions;
    }

    /** What an earlier test set or opened does not carry over. */
    private static void forThisApp() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            nextPaymentId = null;
            openedOptions = null;
        }
    }

    @Implementation
    protected void setKeyID(String key) {
        this.key = key;
    }

    /** Without a key no checkout starts and nothing can be paid. */
    @Implementation
    protected void open(Activity activity, JSONObject options) {
        forThisApp();
        openedOptions = options;
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (key == null || key.isEmpty()) {
                listener.onPaymentError(Checkout.INVALID_OPTIONS, "No API key");
            } else if (paymentId == null) {
                listener.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled");
            } else {
                listener.onPaymentSuccess(paymentId);
            }
        });
    }
}
