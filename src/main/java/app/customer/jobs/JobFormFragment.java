/*
 * Final step of posting a job. It takes a JobPost draft from the "data" argument, pre-fills the
 * contact fields from the saved user profile, and checks them on submit. Validated values are
 * trimmed and copied into the draft, and the whole draft is sent as one multipart request to
 * "api/jobs/add". On success the returned user profile is saved, the host activity's header is
 * refreshed, and a dialog shows the new job id; its only button opens the job list. The draft has
 * to be present before submit, because submitJob reads it directly.
 */
package app.customer.jobs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.ui.binding.ProfileFormBinding;
import app.ui.binding.SummaryBinding;
import app.account.BaseFragment;
import app.job.model.JobPost;
import app.data.model.parcel.UserProfile;
import com.google.gson.Gson;
import app.net.request.params.MultipartBuilder;

import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class JobFormFragment extends BaseFragment {
    private ProfileFormBinding binding;

    /**
     * The date picker's starting day. They are filled from calendar first, and the picker callback
     * changes calendar, so the next opening starts at the last chosen day.
     */
    private int year, month, day;
    private Calendar calendar;
    private JobPost draft;

    private void showJobCreatedDialog(int jobId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        SummaryBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_template, null, false
        );
        // For job id 57 the text reads new_job_with, a space, hash_tag, "57", a space, then
        // created_succesfully.
        String info = getString(R.string.new_job_with) + " " + getString(R.string.hash_tag)
                + jobId + " " + getString(R.string.created_succesfully);
        dialogBinding.primaryText.setText(info);
        builder.setView(dialogBinding.getRoot());
        // Back and outside taps can't close the dialog, so the OK button, which goes on to the job
        // list, is the only way out.
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            showJobListFragment();
        });
        builder.show();
    }

    /**
     * Fields are checked in screen order and only the first failure gets an error and focus; for
     * example an empty email hides any problem with place or pincode. The phone field isn't
     * checked at all.
     */
    private boolean validateForm() {
        if (isFieldEmpty(binding.fullNameField)) {
            binding.fullNameField.setError(getString(R.string.plz_enter_name));
            binding.fullNameField.requestFocus();
        }
        else if (!isValidName(binding.fullNameField)) {
            binding.fullNameField.setError(getString(R.string.plz_enter_valid_name));
            binding.fullNameField.requestFocus();
        }
        else if (isFieldEmpty(binding.emailField)) {
            binding.emailField.setError(getString(R.string.plz_enter_email_address));
            binding.emailField.requestFocus();
        }
        else if (!activity.isValidEmail(binding.emailField.getText().toString().trim())) {
            binding.emailField.setError(getString(R.string.plz_enter_valid_email_address));
            binding.emailField.requestFocus();
        }

        else if (isFieldEmpty(binding.placeField)) {
            binding.placeField.setError(getString(R.string.plz_enter_place));
            binding.placeField.requestFocus();
        }
        else if (isFieldEmpty(binding.pincodeField)) {
            binding.pincodeField.setError(getString(R.string.plz_enter_code));
            binding.pincodeField.requestFocus();
        }
        else return true;
        return false;
    }

    // 8 to 40 letters, digits, spaces, dots or underscores; no dot or underscore at
    // either end and never two of them in a row
    private boolean isValidName(TextView textView) {
        String name = textView.getText().toString();
        // The lookahead counts spaces too, so "Anna Lee" is exactly 8 characters and passes, while
        // "Ann Lee" at 7 fails.
        return name.matches("^(?=.{8,40}$)(?![_.])(?!.*[_.]{2})[a-zA-Z0-9._ ]+(?<![_.])$");
    }

    private void showJobListFragment() {
        androidx.fragment.app.Fragment fragment = new MyJobsFragment();
        Bundle args = new Bundle();
        // Asks MyJobsFragment to open on tab index 0.
        args.putInt("currentItem", 0);
        fragment.setArguments(args);

        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        // Unlike commit, this doesn't throw if the activity has already saved its state, for
        // example when OK is tapped as the app goes to the background.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Job fields go under "Jobs[...]" keys and contact fields under "User[...]" keys. Every value
     * is read from draft, so draft must be non-null when this runs.
     */
    private void submitJob() {
        MultipartBuilder data = new MultipartBuilder();
        data.putInt("Jobs[category_id]", draft.categoryId);
        data.putInt("Jobs[subcategory_id]", draft.subcategoryId);
        data.putString("Jobs[job_location]", draft.jobLocation);
        data.putString("Jobs[work_location]", draft.workLocation);
        data.putString("Jobs[longitude]", draft.longitude);
        data.putString("Jobs[latitude]", draft.latitude);
        data.putString("Jobs[job_date]", draft.jobDate);
        data.putInt("Jobs[date_flexible]", draft.dateFlexible);

        data.putString("Jobs[description]", draft.description);
        data.putString("Jobs[estimated_duration]", draft.estimatedDuration);
        data.putInt("Jobs[is_price_fixed]", draft.isPriceFixed);
        data.putString("Jobs[job_cost]", draft.jobCost);
        data.putString("Jobs[special_note]", draft.specialNote);

        data.putString("User[full_name]", draft.name);
        data.putString("User[email]", draft.email);
        data.putString("User[city]", draft.place);
        data.putString("User[address]", draft.address);
        data.putString("User[contact_no]", draft.phone);
        data.putString("User[alternate_no]", draft.alternateNumber);
        data.putString("User[zipcode]", draft.pincode);
        data.putString("User[profession]", draft.profession);
        data.putString("User[date_of_birth]", draft.dateOfBirth);
        data.putInt("Jobs[job_type] ", draft.jobType);
        data.putInt("Jobs[location_required] ", draft.locationRequired);

        // A provider id is sent only for job type 2.
        if (draft.jobType == 2)
            data.putInt("Jobs[sp_id]", draft.spId);

        // Each file takes the next index, as File[file][0], File[file][1] and so on. One that
        // can't be opened is skipped, but its index is still used, so if file 1 is missing only
        // parts 0 and 2 are sent.
        for (int i = 0; i < draft.files.size(); i++) {
            try {
                data.putFile("File[file][" + i + "]", draft.files.get(i));
            } catch (FileNotFoundException ignore) { }
        }
        activity.apiService.request("api/jobs/add", data, this, 1500);
    }

    private void initForm() {
        // Today's date is the starting point of the date-of-birth picker.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        UserProfile user = activity.getUserProfile();
        binding.fullNameField.setText(user.fullName);
        binding.emailField.setText(user.email);
        binding.placeField.setText(user.city);
        binding.pincodeField.setText(user.zipcode);
        binding.phoneField.setText(user.contactNo);

        // These fields belong to the shared profile layout and aren't used for a job contact.
        binding.alternateNumberField.setVisibility(View.GONE);
        binding.customIconSpinner.setVisibility(View.GONE);
        binding.professionField.setVisibility(View.GONE);
        binding.dateOfBirthField.setVisibility(View.GONE);

        // Users with role id 2 don't see the bank account fields.
        if (activity.getUserProfile().roleId == 2) {
            binding.bankDetailView.setVisibility(View.GONE);
            binding.ifscCodeField.setVisibility(View.GONE);
            binding.accountNumberField.setVisibility(View.GONE);
            binding.reAccountNumberField.setVisibility(View.GONE);
        }

        binding.submitButton.setOnClickListener(this);
        // The date-of-birth field is hidden above, so in practice only the submit button reaches
        // onClick.
        binding.dateOfBirthField.setOnClickListener(this);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onApiResponse(String url, String message, boolean status,
                              JSONObject data) {
        super.onApiResponse(url, message, status, data);
        try {
            // The branch is chosen by the "url" field of the payload. Both branches handle success
            // the same way.
            if (data.getString("url").equalsIgnoreCase("api/jobs/add")) {
                if (data.getInt("status") == 200) {
                    JSONObject userDetail = data.getJSONObject("user-detail");
                    JSONObject jobDetail = data.getJSONObject("detail");
                    UserProfile user = new Gson().fromJson(userDetail.toString(), UserProfile.class);
                    // The returned profile is saved before the header of whichever main activity
                    // hosts the fragment is bound again.
                    activity.saveUserProfile(user);

                    if (activity instanceof ServiceProviderMainActivity)
                        ((ServiceProviderMainActivity)activity).bindUserProfile();
                    else ((CustomerMainActivity)activity).bindUserHeader();

                    String success = data.getString("success");
                    // The server's success text is shown through showError, and then the job id
                    // from "detail" goes into the dialog.
                    showError(success);
                    showJobCreatedDialog(jobDetail.getInt("id"));
                } else {
                    String error = data.getString("error");
                    showError(error);
                }
            }
            else if (data.getString("url").equalsIgnoreCase("api/job-delivery/add")) {
                if (data.getInt("status") == 200) {
                    JSONObject userDetail = data.getJSONObject("user-detail");
                    JSONObject jobDetail = data.getJSONObject("detail");
                    UserProfile user = new Gson().fromJson(userDetail.toString(), UserProfile.class);
                    activity.saveUserProfile(user);

                    if (activity instanceof ServiceProviderMainActivity)
                        ((ServiceProviderMainActivity)activity).bindUserProfile();
                    else ((CustomerMainActivity)activity).bindUserHeader();

                    String success = data.getString("success");
                    showError(success);
                    showJobCreatedDialog(jobDetail.getInt("id"));
                } else {
                    String error = data.getString("error");
                    showError(error);
                }
            }
        } catch (JSONException ignore) { }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.dateOfBirthET) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // The callback's year, month and day hide the fields of the same names, so the fields
            // aren't changed by the pick.
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog,
                (view1, year, month, day) -> {
                // Calendar months start at 0, so month index 2 is formatted as "03" in the
                // yyyy-MM-dd text.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                calendar.set(year, month, day);
                binding.dateOfBirthField.setText(simpleDateFormat.format(calendar.getTime()));
            }, year, month, day);
            // Dates after today can't be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.setTitle(getString(R.string.date_of_birth));
            datePickerDialog.getWindow().setBackgroundDrawable(
                    ContextCompat.getDrawable(activity, R.color.transparent));
            datePickerDialog.show();
        }
        else if (id == R.id.submitBT) {
            // The draft is changed only after validation passes, so a failed submit leaves it
            // unchanged.
            if (validateForm()) {
                draft.email = binding.emailField.getText().toString().trim();
                draft.name = binding.fullNameField.getText().toString().trim();
                draft.place = binding.placeField.getText().toString().trim();
                draft.pincode = binding.pincodeField.getText().toString().trim();
                draft.phone = binding.phoneField.getText().toString().trim();

                submitJob();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments draft stays null, and a later submit would fail inside submitJob.
        if (getArguments() != null) {
            draft = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.offer_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((CustomerMainActivity)activity).updateToolbar(true,
                getString(R.string.billing_address), false);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_form, container,
                false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.cancelIV) {
            activity.showCancelJobDialog();
            // Returning true marks the cancel item as handled, so the base class never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Runs after the view is created, because initForm fills and hides views through the
        // binding set in onCreateView.
        initForm();
    }
}
