/*
 * Lets a service provider change the IFSC code and account number of their saved bank account.
 * populateFields fills the form from the stored profile and locks the name and email fields. A tap
 * on the update control runs validateFields and then submitBankDetails, which posts the details
 * nested under "BankDetails". onApiResponse stores the returned profile, shows the success text
 * and leaves the screen.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.data.model.parcel.UserProfile;
import app.ui.binding.FormInputsBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankFragment extends BaseFragment {

    private FormInputsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.profile), false);

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_add_bank, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the view exists because populateFields writes into the bound views and
        // attaches the click listener.
        populateFields();
    }

    private void submitBankDetails() {
        // Blocks a submission identical to what is already saved. Both the IFSC code and the
        // account number must match the stored values, trimmed and ignoring case, for the block to
        // apply. For example, a saved "sbin0001" and a typed " SBIN0001 " count as the same.
        // Changing either value lets the request go through.
        if (binding.thirdInputEdit.getText() != null && activity.getUserProfile().bankAccount.ifscCode != null
                && binding.firstInputEdit.getText() != null && activity.getUserProfile().bankAccount.accountNumber != null
                && binding.thirdInputEdit.getText().toString().trim().equalsIgnoreCase(activity.getUserProfile().bankAccount.ifscCode.trim())
                && binding.firstInputEdit.getText().toString().trim().equalsIgnoreCase(activity.getUserProfile().bankAccount.accountNumber.trim())) {
            showError(getString(R.string.same_ifsc_account_number));
            return;
        }
        JsonBuilder builder = new JsonBuilder();
        builder.putField("beneficiary_name", binding.fourthInputEdit.getText().toString().trim());
        builder.putField("ifsc_code", binding.thirdInputEdit.getText().toString().trim());
        builder.putField("account_number", binding.firstInputEdit.getText().toString().trim());
        // The three trimmed values are wrapped in an object keyed "BankDetails", and that object
        // is serialized as the request body.
        JSONObject bankDetailsJSON = builder.nestUnder("BankDetails");
        activity.apiService.request("api/bank-details/add", bankDetailsJSON.toString(), this);
    }

    private void populateFields() {
        binding.secondInputEdit.setText(activity.getUserProfile().email);
        binding.fourthInputEdit.setText(activity.getUserProfile().fullName);
        binding.thirdInputEdit.setText(activity.getUserProfile().bankAccount.ifscCode);
        binding.firstInputEdit.setText(activity.getUserProfile().bankAccount.accountNumber);
        binding.submitButton.setOnClickListener(this);
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.formLayout.setVisibility(View.VISIBLE);
        // Name and email are shown for reference only; just the IFSC code and the account number
        // can be edited.
        binding.fourthInputEdit.setEnabled(false);
        binding.secondInputEdit.setEnabled(false);
        binding.thirdInputEdit.setEnabled(true);
        binding.firstInputEdit.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only this id triggers validation and submission; any other click is handled by the
            // base class alone.
            case R.id.updateBT:
                if (validateFields()) {
                    submitBankDetails();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown:
     * name, IFSC, account number, confirmation, then whether the number and its confirmation
     * match. The emptiness checks do not trim, so a field holding only spaces passes them. The
     * match check trims and ignores case, so "12345" and "12345 " match and the method returns
     * true.
     */
    private boolean validateFields() {
        if (binding.fourthInputEdit.getText().toString().isEmpty()) {
            showError(getString(R.string.plz_add_fullname));
        } else if (binding.thirdInputEdit.getText().toString().isEmpty()) {
            showError(getString(R.string.plz_add_ifsc_code));
        } else if (binding.firstInputEdit.getText().toString().isEmpty()) {
            showError(getString(R.string.plz_add_account_number));
        } else if (binding.fifthInputEdit.getText().toString().isEmpty()) {
            showError(getString(R.string.plz_re_account_number));
        } else if (binding.firstInputEdit.getText().toString().trim().equalsIgnoreCase(binding.fifthInputEdit.getText().toString().trim())) {
            return true;
        } else {
            showError(getString(R.string.your_account_number_does_not_match));
        }
        return false;
    }

    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject response) {
        super.onApiResponse(endpoint, replyText, isSuccess, response);
        try {
            if (response.getString("url").equalsIgnoreCase("api/bank-details/add")) {
                if (response.getInt("status") == 200) {
                    JSONObject bankJson = response.getJSONObject("detail");
                    // The "detail" object is mapped onto a UserProfile with Gson and passed to
                    // saveUserProfile. Fields absent from the reply are left null or default in
                    // that object.
                    UserProfile userProfile = new Gson().fromJson(bankJson.toString(), UserProfile.class);
                    activity.saveUserProfile(userProfile);
                    showError(response.getString("success"));
                    // After the success message, onBackPressed is called so the user leaves this
                    // screen.
                    activity.onBackPressed();
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {
        }
    }
}
