/*
 * Fills in and submits the user's profile: name, email, date of birth, preferred language, and
 * bank IFSC and account number for users whose role type is not 2. setupFields loads the stored
 * profile and wires the listeners. Submit clears errors, validates the fields in a fixed order,
 * and posts the update. A successful update saves the returned profile and shows a dialog with
 * charity and general checkboxes. Its OK posts those two flags, and success there opens the
 * provider main screen. isGeneral and isCharity are shared by the dialog setup, the checkbox
 * listener and that request.
 */
package app.account;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.ProfileFormBinding;
import app.ui.binding.BaseNotificationPrefsBinding;
import app.data.model.parcel.UserProfile;
import app.data.model.parcel.SelectableOption;
import app.ui.adapter.LanguageAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFormFragment extends BaseFragment {

    private ProfileFormBinding binding;
    private AlertDialog successDialog;
    /**
     * Shared with the date picker, which writes the chosen date back so the next opening starts
     * from it.
     */
    private Calendar calendar;
    /**
     * Start date for the picker, re-read from calendar each time the birth-date field is clicked.
     */
    private int day, month, year;
    /**
     * Stays 0 until the spinner reports a selection; the placeholder row reports -1.
     */
    private int languageId = 0;
    /**
     * 1 when the matching checkbox is ticked, 0 otherwise; sent as-is to the
     * additional-subcategories endpoint.
     */
    private int isGeneral, isCharity;


    private void setupFields() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        UserProfile userProfile = activity.getUserProfile();
        binding.phoneField.setText(userProfile.contactNo);
        binding.fullNameField.setText(userProfile.fullName);
        binding.emailField.setText(userProfile.email);
        // placeField is hidden, but submitProfile still sends its text as "city".
        binding.placeField.setVisibility(View.GONE);
        binding.alternateNumberField.setVisibility(View.GONE);
        binding.pincodeField.setVisibility(View.GONE);
        binding.bankDetailView.setVisibility(View.GONE);
        binding.dateOfBirthField.setText(userProfile.dateOfBirth);
        binding.submitButton.setOnClickListener(this);

        binding.dateOfBirthField.setOnClickListener(this);
        // Role type 2 hides the bank fields; validateForm and submitProfile make the same check so
        // hidden fields are neither compared nor sent.
        if (activity.getUserProfile().userRoleType != 2) {
            binding.ifscCodeField.setVisibility(View.VISIBLE);
            binding.accountNumberField.setVisibility(View.VISIBLE);
            binding.reAccountNumberField.setVisibility(View.VISIBLE);
        } else {
            binding.ifscCodeField.setVisibility(View.GONE);
            binding.accountNumberField.setVisibility(View.GONE);
            binding.reAccountNumberField.setVisibility(View.GONE);
        }

        // Copied so that inserting the placeholder does not change the profile's own list.
        ArrayList<SelectableOption> selectableOptions = new ArrayList<>(userProfile.languageOptions);
        // Placeholder at position 0 with record id -1; selecting it sets languageId to -1.
        selectableOptions.add(0, new SelectableOption(-1, "Select a Preferred Language"));
        LanguageAdapter iconSpinnerAdapter = new LanguageAdapter(activity, selectableOptions, false, true);
        binding.customIconSpinner.setAdapter(iconSpinnerAdapter);
        binding.customIconSpinner.setOnItemSelectedListener(this);
    }

    private void showSignupSuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        BaseNotificationPrefsBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.signup_success_dialog, null, false);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so OK, which posts the flags, is the only way out.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    requestAdditionalSubcategories();
                }
        );
        // Listeners are attached before setChecked, so any change made by the lines below also
        // reaches onCheckedChanged.
        dialogBinding.charityCheck.setOnCheckedChangeListener(this);
        dialogBinding.generalCheck.setOnCheckedChangeListener(this);

        dialogBinding.charityCheck.setChecked(activity.getUserProfile().subCategories.contains("1001"));
        dialogBinding.generalCheck.setChecked(activity.getUserProfile().subCategories.contains("1002"));

        // Reads the flags directly as well, which covers boxes whose state did not change and so
        // fired no listener.
        isGeneral = dialogBinding.generalCheck.isChecked() ? 1 : 0;
        isCharity = dialogBinding.charityCheck.isChecked() ? 1 : 0;

        // Kept so that a later successful update dismisses this dialog instead of opening a second
        // one.
        successDialog = builder.create();
        successDialog.show();
    }

    private void clearErrors() {
        binding.fullNameField.setError(null);
        binding.emailField.setError(null);
        binding.placeField.setError(null);
        binding.dateOfBirthField.setError(null);
    }

    /**
     * Checks run in order and stop at the first failure, which gets an error and usually focus.
     * Only when every check passes does it return true.
     */
    private boolean validateForm() {
        if (isFieldEmpty(binding.fullNameField)) {
            binding.fullNameField.setError(getString(R.string.plz_enter_name));
            binding.fullNameField.requestFocus();
        } else if (!isValidName(binding.fullNameField)) {
            binding.fullNameField.setError(getString(R.string.plz_enter_valid_name));
            binding.fullNameField.requestFocus();
        } else if (isFieldEmpty(binding.emailField)) {
            binding.emailField.setError(getString(R.string.plz_enter_email_address));
            binding.emailField.requestFocus();
        } else if (!activity.isValidEmail(binding.emailField.getText().toString().trim())) {
            binding.emailField.setError(getString(R.string.plz_enter_valid_email_address));
            binding.emailField.requestFocus();
        } else if (isFieldEmpty(binding.dateOfBirthField)) {
            binding.dateOfBirthField.setError(getString(R.string.plz_enter_dob));
        } else if (!isAdult(binding.dateOfBirthField.getText().toString())) {
            binding.dateOfBirthField.setError(getString(R.string.age_check));
            showError(getString(R.string.age_check));
        } else if (!binding.accountNumberField.getText().toString().trim().equalsIgnoreCase(binding.reAccountNumberField
                .getText().toString().trim()) && activity.getUserProfile().userRoleType != 2) {
            showError(getString(R.string.your_account_number_does_not_match));
            binding.reAccountNumberField.setError(getString(R.string.your_account_number_does_not_match));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Takes a 0-based month and gives full years. Example: a birthday on month 5 day 20 seen on
     * month 5 day 10 of the year the person turns 18 subtracts one, giving 17.
     */
    private int calculateAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        int currentYear = dob.get(Calendar.YEAR);
        int currentMonth = dob.get(Calendar.MONTH);
        int currentDay = dob.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused: today's fields are read first, then it is overwritten with
        // the birth date.
        dob.set(year, month, day);
        int age = currentYear - dob.get(Calendar.YEAR);
        if (currentMonth < dob.get(Calendar.MONTH) || currentMonth == dob.get(Calendar.MONTH) && currentDay < dob.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    @SuppressLint("NewApi")
    private boolean isAdult(String dob) {
        // Expects "yyyy-MM-dd" as written by the date picker; text in another shape makes parseInt
        // or the array index throw.
        String[] arr = dob.split("-");
        // the text month is 1-based, Calendar months are 0-based
        int age = calculateAge(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
        // Exactly 18 or older counts as adult.
        if (age < 18)
            return false;
        else
            return true;
    }

    private boolean isValidName(TextView textField) {
        // Accepts 8 to 40 letters, digits, dots, underscores or spaces, with no dot or underscore
        // at either end and no two of them side by side. For example "abc defgh" passes, "abc de"
        // is too short, and "abc..defgh" fails.
        String regex = "^(?=.{8,40}$)(?![_.])(?!.*[_.]{2})[a-zA-Z0-9._ ]+(?<![_.])$";
        return textField.getText().toString().matches(regex);
    }

    private void openMainScreen() {
        activity.openProviderMain();
    }

    private void requestAdditionalSubcategories() {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("charity", isCharity);
        jsonBuilder.putField("general", isGeneral);
        activity.apiService.request("api/subcategories/additionals", jsonBuilder.nestUnder("AdditionalSubcategory").toString(), this);
    }

    private void submitProfile() {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("full_name", binding.fullNameField.getText().toString().trim());
        jsonBuilder.putField("email", binding.emailField.getText().toString().trim());
        jsonBuilder.putField("city", binding.placeField.getText().toString().trim());
        jsonBuilder.putField("contact_no", binding.phoneField.getText().toString().trim());
        jsonBuilder.putField("date_of_birth", binding.dateOfBirthField.getText().toString().trim());
        jsonBuilder.putField("language_id", languageId);

        if (activity.getUserProfile().userRoleType != 2) {
            JsonBuilder bankBuilder = new JsonBuilder();
            // The beneficiary name is the full name and sits in the outer object, while IFSC and
            // account number are nested as BankDetails.
            jsonBuilder.putField("beneficiary_name", binding.fullNameField.getText().toString().trim());
            bankBuilder.putField("ifsc_code", binding.ifscCodeField.getText().toString().trim());
            bankBuilder.putField("account_number", binding.accountNumberField.getText().toString().trim());
            jsonBuilder.putField("BankDetails", bankBuilder.fieldsToJson());
        }

        apiService.request("api/user/update-profile", jsonBuilder.nestUnder("User").toString(),
                this, 1500);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(String serviceName, String result, boolean isSuccess, JSONObject response) {
        super.onResponse(serviceName, result, isSuccess, response);
        try {
            if (response.getString("url").equalsIgnoreCase("api/user/update-profile")) {
                // The returned "detail" replaces the stored profile. If the dialog is already up
                // it is only closed; otherwise the dialog is shown.
                if (response.getInt("status") == 200) {
                    JSONObject jsonObject = response.getJSONObject("detail");
                    UserProfile userProfile = new Gson().fromJson(jsonObject.toString(), UserProfile.class);
                    activity.saveUserProfile(userProfile);
                    if (successDialog != null && successDialog.isShowing()) {
                        successDialog.dismiss();
                    } else
                        showSignupSuccessDialog();
                } else {
                    showError(response.getString("error"));
                    String error = response.getString("error");
                    // An error starting with "Invalid IFSC" is also marked on the IFSC field.
                    if(error.startsWith("Invalid IFSC"))
                        binding.ifscCodeField.setError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/subcategories/additionals")) {
                if (response.getInt("status") == 200) {
                    openMainScreen();
                } else {
                    // Any failure here shows the fixed please-select-service text, not the
                    // server's error.
                    showError(getString(R.string.please_select_service));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        switch (buttonView.getId()) {
            case R.id.generalCB:
                isGeneral = isChecked ? 1 : 0;
                break;
            case R.id.charityCB:
                isCharity = isChecked ? 1 : 0;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.submitBT:
                clearErrors();
                if (validateForm())
                    submitProfile();
                break;
            case R.id.dateOfBirthET:
                // Starts the picker at calendar's date: today at first, afterwards the last date
                // chosen.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        android.R.style.Theme_Holo_Light_Dialog, (datePicker, year, monthOfYear, dayOfMonth) -> {
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    calendar.set(year, monthOfYear, dayOfMonth);
                    binding.dateOfBirthField.setText(simpleDateFormat.format(calendar.getTime()));
                }, year, month, day);
                // Dates after today cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.setTitle(getString(R.string.date_of_birth));
                datePickerDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transparent));
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be one of these two activities; any other host makes the cast throw.
        if (activity instanceof LoginSignUpActivity) {
            ((LoginSignUpActivity)activity).setHeaderState(true, getString(R.string.personal_information), false);
        } else {
            ((ServiceProviderMainActivity)activity).setHeaderState(true, getString(R.string.personal_information), false);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_form, container, false);
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the record id of the chosen option, -1 for the placeholder row.
        languageId = ((SelectableOption) parent.getItemAtPosition(position)).recordId;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFields();
    }
}
