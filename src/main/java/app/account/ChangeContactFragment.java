/*
 * Changes the user's phone number. Both fields are checked first, then the current and new numbers
 * are posted with their picker country codes. On success the screen opens OTP verification for the
 * new number and stores a currency symbol based on the new number's country.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.ChangePhoneBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeContactFragment extends BaseFragment {

    private ChangePhoneBinding changePhoneBinding;

    /**
     * Each number is the picker's "+code" joined to the trimmed digits, for example "+44" and
     * "7700900123". The pair is passed through nestUnder("User").
     */
    private void callApi() {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("contact_no", changePhoneBinding.currentCcp.getSelectedCountryCodeWithPlus() + getTrimmedText(changePhoneBinding.currentPhoneET));
        jsonBuilder.putField("newContactno", changePhoneBinding.newCpp.getSelectedCountryCodeWithPlus() + getTrimmedText(changePhoneBinding.newPhoneET));
        apiService.request("api/user/change-contact-no", jsonBuilder.nestUnder("User").toString(), this);
    }

    /**
     * Checks stop at the first failure: current number empty, current number under 8 characters,
     * new number empty, new number under 8 characters. Only when all pass is the request sent.
     */
    private void saveChangeContact() {
        if (isFieldEmpty(changePhoneBinding.currentPhoneET)) {
            showError(getString(R.string.plz_enter_current_phone_number));
        } else if (getTrimmedText(changePhoneBinding.currentPhoneET).length() < 8) {
            showError(getString(R.string.plz_enter_valid_phone_number));
        } else if (isFieldEmpty(changePhoneBinding.newPhoneET)) {
            showError(getString(R.string.plz_enter_new_phone_number));
        } else if (getTrimmedText(changePhoneBinding.newPhoneET).length() < 8) {
            showError(getString(R.string.plz_enter_valid_new_phone_number));
        } else {
            callApi();
        }
    }

    /**
     * The "updateContact" flag and the full new number go to OtpVerificationFragment as arguments.
     */
    private void openVerifyOtp() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("updateContact", true);
        // Uses the country code selected in the new-number picker, as callApi does.
        bundle.putString("contact_no", changePhoneBinding.newCpp.getSelectedCountryCodeWithPlus() + getTrimmedText(changePhoneBinding.newPhoneET));
        activity.addFragment(new OtpVerificationFragment(), bundle, R.id.container);
    }

    private void initListeners() {
        changePhoneBinding.saveBT.setOnClickListener(this);
    }


    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject obj) {
        try {
            // Only the change-contact reply is handled. Its "url" field is compared ignoring case.
            if (obj.getString("url").equalsIgnoreCase(("api/user/change-contact-no"))) {
                if (obj.getInt("status") == 200) {
                    showError(obj.getString("success"));
                    openVerifyOtp();
                    // The currency is looked up from the new picker's country name code after the
                    // OTP screen has been added. It is saved under "currency" in activity.prefs.
                    String currency = activity.getCurrencySymbol(changePhoneBinding.newCpp.getSelectedCountryNameCode());
                    activity.prefs.putString("currency", currency);
                } else {
                    showError(obj.getString("error"));
                }

            }
        } catch (JSONException e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Any host that is not a CustomerMainActivity is cast to ServiceProviderMainActivity to
        // set the header.
        if (activity instanceof CustomerMainActivity) {
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.change_phone_number), false);
        } else {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.change_phone_number), false);
        }
        changePhoneBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_contact, container, false);
        return changePhoneBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initListeners();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.saveBT) {
            saveChangeContact();
        }
    }


}
