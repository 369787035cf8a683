/*
 * Shows the signed-in user's profile from the cached copy at once, then asks api/user/get for a
 * fresh one. Each successful fetch or save reply replaces profile, stores it through
 * saveUserProfile and redraws it with showProfile. The text fields, language spinner and date
 * picker all end in saveProfile, which sends name, email, date and language together in one
 * update-profile request. Pictures and documents go as multipart uploads from the ImagePicker
 * callback, where the request code picks the form field. The profile field is the shared state:
 * showProfile reads it, and every successful reply overwrites it.
 */
package app.account;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.ActivityResultHelper;
import com.mibetro.utils.ImagePicker;
import com.mibetro.utils.JsonBuilder;

import app.bid.ui.ChooseCompanyFragment;
import app.bid.ui.ChooseServiceFragment;
import app.data.model.parcel.SelectableOption;
import app.data.model.parcel.UserProfile;
import app.job.model.Subcategory;
import app.net.request.params.MultipartBuilder;
import app.ui.adapter.CategoryChipAdapter;
import app.ui.adapter.ImageAdapter;
import app.ui.adapter.LanguageAdapter;
import app.ui.binding.FragmentProfileBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "My profile" of either role: picture, name, email, phone, date of birth and language, and for a
 * provider the services as chips, the documents, the bank details and the work type. Name and email
 * are saved with the keyboard's done action, the date and language as they are picked, the picture
 * and each added document as they are chosen; the phone number is changed through ChangeContactFragment.
 */
public class ProfileFragment extends BaseFragment implements ActivityResultHelper.ImagePickCallback {

    private FragmentProfileBinding binding;
    private UserProfile profile;
    /**
     * Once view more sets this, it stays true for the life of this fragment object, so later
     * redraws keep the full chip list.
     */
    private boolean showAllServices;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity instanceof CustomerMainActivity)
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.profile), false);
        else
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.profile), false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.camIV.setOnClickListener(this);
        binding.addIV.setOnClickListener(this);
        binding.addServiceTV.setOnClickListener(this);
        binding.viewMoreTV.setOnClickListener(this);
        // Made not focusable so that a tap opens the date picker, or the change-number screen for
        // the phone field, instead of the keyboard.
        binding.dateOfBirthET.setFocusable(false);
        binding.dateOfBirthET.setOnClickListener(this);
        binding.phoneET.setFocusable(false);
        binding.phoneET.setOnClickListener(this);
        binding.addBankTV.setOnClickListener(this);
        binding.updateCredentialTV.setOnClickListener(this);
        binding.worktypeBT.setOnClickListener(this);
        // Both fields save the whole form on done or next. onFieldDone returns false, so the
        // keyboard's own handling of the action still runs.
        binding.titleTV.setOnEditorActionListener((v, actionId, event) -> onFieldDone(actionId));
        binding.emailET.setOnEditorActionListener((v, actionId, event) -> onFieldDone(actionId));
        binding.documentRV.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.chipRV.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // The cached profile is drawn first and must not be null, or reading profile.userId
        // throws.
        profile = activity.getUserProfile();
        showProfile();
        activity.apiService.request("api/user/get?id=" + profile.userId, null, this);
    }

    private void showProfile() {
        // Glide shows the default user icon until the picture loads.
        Glide.with(activity).load(profile.profilePic)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_user))
                .into(binding.picIV);
        binding.loginUserIdTV.setText(profile.username);
        binding.titleTV.setText(profile.fullName);
        binding.emailET.setText(profile.email);
        binding.phoneET.setText(profile.contactNo);
        binding.dateOfBirthET.setText(profile.dateOfBirth);

        // The listener is detached while the adapter and selection are set, and setSelection is
        // called without animation, so a redraw does not trigger a save. If a selection event
        // still arrives later, onItemSelected ignores it, because the id already equals
        // profile.languageId.
        binding.customIconSpinner.setOnItemSelectedListener(null);
        binding.customIconSpinner.setAdapter(new LanguageAdapter(activity, new ArrayList<>(profile.languageOptions), false, false));
        // If no option's recordId equals languageId, the spinner stays on its first row and
        // languageId is left unchanged.
        for (int i = 0; i < profile.languageOptions.size(); i++) {
            if (profile.languageOptions.get(i).recordId == profile.languageId)
                binding.customIconSpinner.setSelection(i, false);
        }
        binding.customIconSpinner.setOnItemSelectedListener(this);

        // roleId 2 is the customer, as in NotificationFragment's choice of queue. Every other role
        // gets the provider sections.
        boolean isProvider = profile.roleId != 2;
        int providerViews = isProvider ? View.VISIBLE : View.GONE;
        binding.cardCV.setVisibility(providerViews);
        binding.serviceProviderLL.setVisibility(providerViews);
        binding.addBankTV.setVisibility(providerViews);
        binding.updateBankViewVW.setVisibility(providerViews);
        binding.uploadDocumentTV.setVisibility(providerViews);
        binding.uploadDocumentHSV.setVisibility(providerViews);
        binding.updateDocumentViewVW.setVisibility(providerViews);
        if (isProvider) {
            binding.chipRV.setAdapter(new CategoryChipAdapter(activity, profile.subCategoryDetails, this, showAllServices));
            // The link shows only while the list is collapsed and there are more than 10 services.
            // For example, 12 services show it and exactly 10 do not.
            binding.viewMoreTV.setVisibility(!showAllServices && profile.subCategoryDetails.size() > 10 ? View.VISIBLE : View.GONE);
            binding.documentRV.setAdapter(new ImageAdapter(activity, profile.documentFiles));
            // userRoleType 3 reads company and 2 reads team; any other value reads individual.
            binding.worktypeBT.setText(profile.userRoleType == 3 ? R.string.company
                    : profile.userRoleType == 2 ? R.string.team : R.string.indiviual);
        }
    }

    private boolean onFieldDone(int actionId) {
        // Next counts the same as done, so moving from the name field to the email field already
        // saves the form.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.hideKeyboard();
            saveProfile();
        }
        return false;
    }

    private void saveProfile() {
        // The checks run in order and stop at the first failure, putting an error on that field
        // and focusing it. The date goes as typed and may be empty.
        if (isFieldEmpty(binding.titleTV)) {
            binding.titleTV.setError(getString(R.string.plz_enter_name));
            binding.titleTV.requestFocus();
        } else if (!activity.isValidEmail(getTrimmedText(binding.emailET))) {
            binding.emailET.setError(getString(R.string.plz_enter_valid_email_address));
            binding.emailET.requestFocus();
        } else {
            JsonBuilder jsonBuilder = new JsonBuilder();
            jsonBuilder.putField("full_name", getTrimmedText(binding.titleTV));
            jsonBuilder.putField("email", getTrimmedText(binding.emailET));
            jsonBuilder.putField("date_of_birth", getTrimmedText(binding.dateOfBirthET));
            // The language comes from profile, which onItemSelected updates before calling here.
            jsonBuilder.putField("language_id", profile.languageId);
            activity.apiService.request("api/user/update-profile", jsonBuilder.nestUnder("User").toString(), this);
        }
    }

    /** A removed chip: the services left are sent as the provider's services. */
    public void onCategoryRemoved(int subCategoryId, int position) {
        // Builds the comma-joined ids of every service except the removed one. For example,
        // services 4, 7 and 9 with 7 removed send "4,9". Removing the only service sends an empty
        // string.
        StringBuilder ids = new StringBuilder();
        for (Subcategory category : profile.subCategoryDetails) {
            if (category.id != subCategoryId)
                ids.append(ids.length() > 0 ? "," : "").append(category.id);
        }
        JsonBuilder builder = new JsonBuilder();
        builder.putField("sub_category_id", ids.toString());
        // The chips on screen change only when the reply brings back sub-category_details.
        activity.apiService.request("api/subcategories/add-services", builder.nestUnder("UserServiceCategory").toString(), this);
    }

    @Override
    public void onCallbackEvent(String path, int requestCode) {
        MultipartBuilder form = new MultipartBuilder();
        try {
            // Request code 131, set in onClick for the picture button, uploads the profile
            // picture; any other code uploads a document.
            form.putFile(requestCode == 131 ? "User[profile_pic]" : "User[document_file]", new File(path));
            // The reply echoes api/user/update-profile, so it refreshes and stores the profile
            // exactly like a field save.
            activity.apiService.request("api/user/update-profile", form, this, 1500);
        } catch (FileNotFoundException e) {
        }
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today. Its callback writes the date as yyyy-MM-dd and then saves, so
        // an invalid name or email stops the date from being sent even though the field shows it.
        DatePickerDialog dialog = new DatePickerDialog(activity, (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            binding.dateOfBirthET.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime()));
            saveProfile();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // setMaxDate to the current time keeps future dates out of the picker.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setTitle(getString(R.string.date_of_birth));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camIV:
            case R.id.addIV:
                // The request code records which button opened the picker: 131 for the picture and
                // 132 for a document. onCallbackEvent reads it back.
                ImagePicker picker = new ImagePicker(activity, this, view.getId() == R.id.camIV ? 131 : 132);
                picker.setCameraEnabled(true);
                picker.show();
                break;
            case R.id.addServiceTV:
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromProfile", true);
                // Tells ChooseServiceFragment that it was opened from the profile and whether the
                // provider already has services.
                bundle.putBoolean("hasService", profile.hasServices);
                activity.replaceFragmentWithArgs(new ChooseServiceFragment(), bundle);
                break;
            case R.id.viewMoreTV:
                showAllServices = true;
                showProfile();
                break;
            case R.id.dateOfBirthET:
                pickDate();
                break;
            case R.id.phoneET:
                activity.replaceFragment(new ChangeContactFragment());
                break;
            case R.id.addBankTV:
                activity.replaceFragment(new AddBankFragment());
                break;
            case R.id.updateCredentialTV:
                Bundle credentials = new Bundle();
                credentials.putString("contact_no", profile.contactNo);
                // isExistingUser true marks this as an update rather than the sign-up path that
                // OtpVerificationFragment takes.
                credentials.putBoolean("isExistingUser", true);
                activity.replaceFragmentWithArgs(new UpdateCredentialsFragment(), credentials);
                break;
            case R.id.worktypeBT:
                activity.replaceFragment(new ChooseCompanyFragment());
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's items are cast to SelectableOption. Picking the language already stored
        // sends nothing.
        int languageId = ((SelectableOption) parent.getItemAtPosition(position)).recordId;
        if (languageId != profile.languageId) {
            profile.languageId = languageId;
            saveProfile();
        }
    }

    @Override
    public void onApiResponse(String tag, String message, boolean status, JSONObject response) {
        super.onApiResponse(tag, message, status, response);
        try {
            String url = response.getString("url");
            // Fetch and save replies share one shape, with the full profile under detail, so they
            // are handled together.
            if (url.equalsIgnoreCase("api/user/get") || url.equalsIgnoreCase("api/user/update-profile")) {
                if (response.getInt("status") == 200) {
                    profile = new Gson().fromJson(response.getJSONObject("detail").toString(), UserProfile.class);
                    activity.saveUserProfile(profile);
                    showProfile();
                    // success is present only in some replies. When it is missing, the profile
                    // refreshes without a message.
                    if (response.has("success"))
                        showError(response.getString("success"));
                } else {
                    showError(response.getString("error"));
                }
            } else if (url.equalsIgnoreCase("api/subcategories/add-services")) {
                if (response.getInt("status") == 200) {
                    // Both the id string and the detail list are replaced so that the cached
                    // profile and the chips agree.
                    profile.subCategories = response.getString("sub-categories");
                    JSONArray array = response.getJSONArray("sub-category_details");
                    profile.subCategoryDetails.clear();
                    for (int i = 0; i < array.length(); i++) {
                        profile.subCategoryDetails.add(new Gson().fromJson(array.getJSONObject(i).toString(), Subcategory.class));
                    }
                    activity.saveUserProfile(profile);
                    showProfile();
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {
        }
    }
}
