/*
 * Shows the payment choices for one job bid and lets the customer pay online through Razorpay
 * Checkout or choose cash. onCreate reads the arguments: amount, bid and job ids, whether location
 * is required, and whether a bank account is missing. setupViews uses them to hide cards and, when
 * cash is allowed, asks the server for the cash-payment message. That reply fixes the cash limit
 * and decides whether the cash option stays visible. Every server reply comes back through
 * onResponse, which dispatches on the echoed "url" and opens the My Jobs list on success.
 */
package app.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.utils.JsonBuilder;
import com.razorpay.Checkout;

import app.ui.binding.PaymentOptionsBinding;
import app.customer.jobs.MyJobsFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentFragment extends BaseFragment {
    /**
     * Kept as the text passed in; it is parsed as a number for checkout and the cash limit, but
     * sent unchanged in requestOnlinePayment.
     */
    private String amount;
    private PaymentOptionsBinding binding;
    /**
     * locationRequired 0 removes the cash option entirely; any other value requests the cash
     * message.
     */
    private int bidId, jobId, locationRequired;
    /**
     * When true, the online card is hidden and the cash card is forced visible even above the cash
     * limit.
     */
    private boolean hasNoBankAccount = false;
    /**
     * Stays null until the cash-payment-message response arrives; until then the cash click
     * handler leaves the limit to the server.
     */
    Double maxCashAmount;

    private void openMyJobs() {
        Bundle arg = new Bundle();
        // Passes currentItem 1 in the arguments of the My Jobs screen that replaces this one in
        // R.id.container.
        arg.putInt("currentItem", 1);
        activity.replaceFragmentInContainer(new MyJobsFragment(), arg, R.id.container);
    }

    private void requestCashPaymentMessage() {
        activity.apiService.request("api/payment-transaction/cash-payment-message", null,  this);
    }

    private void requestCashPayment() {
        // The job and bid ids travel as the jid and bid query parameters; type is always 1 here.
        activity.apiService.request("api/payment-transaction/payment-cash?jid=" + jobId + "&bid=" + bidId + "&type=1", null, this);
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        binding.payuLayout.setOnClickListener(this);
        binding.codLayout.setOnClickListener(this);
        binding.amountText.setText(String.format("%s %s", activity.getString(R.string.rupee), amount));

        // With only one card left, the layout is centred so that card does not sit to one side.
        if(hasNoBankAccount) {
            binding.payOnlineCard.setVisibility(View.GONE);
            binding.paymentLayout.setGravity(Gravity.CENTER);
        }

        // The cash message is requested only when cash is possible; its reply can still hide the
        // cash card if the amount is over the limit.
        if (locationRequired == 0) {
            binding.payCashCard.setVisibility(View.GONE);
            binding.paymentLayout.setGravity(Gravity.CENTER);
        } else {
            requestCashPaymentMessage();
        }
    }

    private void openRazorpayCheckout() {
        final Checkout co = new Checkout();
        co.setKeyID(activity.getUserProfile().razorpayApiKey);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.company_name));
            options.put("description", getString(R.string.job) + " " + jobId);
            options.put("currency", getString(R.string.currency));
            // Converts to the smallest currency unit, for example "250.5" becomes 25050. A null or
            // non-numeric amount throws here and is shown through the catch below.
            int transactionAmount = Math.round(Float.valueOf(amount) * 100);
            options.put("amount", transactionAmount);

            JSONObject prefill = new JSONObject();
            prefill.put("email", activity.getUserProfile().email);
            prefill.put("contact", activity.getUserProfile().contactNo);
            options.put("prefill", prefill);
            co.open(activity, options);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(String serviceName, String result, boolean isSuccess, JSONObject response) {
        // The base class handles the reply first; a reply without "url" or "status" throws
        // JSONException, which is swallowed below, so nothing happens.
        super.onResponse(serviceName, result, isSuccess, response);
        try {
            if (response.getString("url").equalsIgnoreCase("api/payment-transaction/payment-cash")) {
                if (response.getInt("status") == 200) {
                    openMyJobs();
                } else
                    showError(response.getString("error"));
            } else if (response.getString("url").equalsIgnoreCase("api/payment-transaction/cash-payment-message")) {
                if (response.getInt("status") == 200){
                    // Both texts arrive as HTML and are rendered with their formatting.
                    binding.cashMessageText.setText(Html.fromHtml(response.getString("bank_detail")));
                    binding.cashPayMessageText.setText(Html.fromHtml(response.getString("cash_message")));
                    Double codExtraCost = Double.valueOf(response.getString("cod_extra_cost"));
                    String razorpayApiKey = response.getString("razorpay_api_key");
                    // Once set, the cash click handler checks the amount against this limit before
                    // calling the server.
                    maxCashAmount = Double.valueOf(response.getString("max_amount_for_cash_payment_option"));

                    // For example, with a limit of 5000, an amount of "6000" hides the cash card
                    // and both texts. "3000" shows the cash card with the bank-detail text and
                    // hides the cash message.
                    if (Double.parseDouble(amount) > maxCashAmount) {
                        binding.cashMessageText.setVisibility(View.GONE);
                        binding.cashPayMessageText.setVisibility(View.GONE);
                        binding.payCashCard.setVisibility(View.GONE);
                        binding.paymentLayout.setGravity(Gravity.CENTER);
                    } else {
                        binding.cashMessageText.setVisibility(View.VISIBLE);
                        binding.payCashCard.setVisibility(View.VISIBLE);
                        binding.cashPayMessageText.setVisibility(View.GONE);
                    }
                    // Runs after the limit check, so without a bank account the cash card is shown
                    // whatever the amount, with the cash message instead of the bank detail. A
                    // click above the limit is still refused in onClick.
                    if(hasNoBankAccount) {
                        binding.cashMessageText.setVisibility(View.GONE);
                        binding.cashPayMessageText.setVisibility(View.VISIBLE);
                        binding.paymentLayout.setGravity(Gravity.CENTER);
                        binding.payCashCard.setVisibility(View.VISIBLE);
                    }
                } else showError(response.getString("error"));

            } else if (response.getString("url").equalsIgnoreCase("api/payment-transaction/payment-online")) {
                if (response.getInt("status") == 200) {
                    // The server's success text is shown through showError before leaving for My
                    // Jobs.
                    showError(response.getString("success"));
                    openMyJobs();
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.payuLL:
                openRazorpayCheckout();
                break;
            case R.id.codLL:
                // Without the cash-message reply there is no limit to check here; the server checks
                // it with the cash payment.
                if (maxCashAmount != null && Double.valueOf(amount) > maxCashAmount) {
                    // The limit is appended as a Double, so 5000 appears as "5000.0" after the
                    // rupee sign.
                    showError(getString(R.string.payment_not_supported) + activity.getString(R.string.rupee) + " " + maxCashAmount);
                } else {
                    requestCashPayment();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default; locationRequired 0 then hides the cash
        // card.
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
            bidId = getArguments().getInt("id");
            jobId = getArguments().getInt("jobId");
            locationRequired = getArguments().getInt("locationRequired");
            hasNoBankAccount = getArguments().getBoolean("hasNoBankAccount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.choose_payment), false);
        // The binding must exist before onViewCreated runs setupViews.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Called with a payment id; the fields are nested under "PaymentTransaction". The reply is
     * handled by the payment-online branch of onResponse.
     */
    public void requestOnlinePayment(String paymentId) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("transaction_id", paymentId);
        jsonBuilder.putField("amount", amount);
        jsonBuilder.putField("currency", getString(R.string.currency));
        jsonBuilder.putField("job_id", jobId);
        apiService.request("api/payment-transaction/payment-online",jsonBuilder.nestUnder("PaymentTransaction").toString(), this);
    }
}
