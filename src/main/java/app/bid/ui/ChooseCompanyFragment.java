/*
 * Lists the kinds of service provider and, for company or team, collects extra details in a
 * centred full-width dialog before posting the chosen role to the set-role-type endpoint.
 * showCompanyDialog and showTeamDialog are public entry points, and OptionsAdapter receives this
 * fragment when the list is built. In the company dialog, the year spinner stores its pick in
 * establishedDate, which setCompanyRole reads once the save checks pass. When onResponse sees a
 * successful set-role-type reply, it replaces this screen with LocationPickerFragment, in the
 * login frame or the main container depending on the host activity.
 */
package app.bid.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.NestedRecyclerBinding;
import app.ui.binding.NoOfPersonsBinding;
import app.ui.binding.SpinnerFormBinding;
import app.account.BaseFragment;
import app.account.LocationPickerFragment;
import app.jobs.ui.OptionsAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCompanyFragment extends BaseFragment {

    private NestedRecyclerBinding binding;
    private String[] serviceItems;
    /**
     * Handed to OptionsAdapter together with serviceItems; the adapter receives both arrays as
     * they stand.
     */
    public int[] icons = {R.mipmap.indvidual, R.mipmap.team, R.mipmap.company};

    private Dialog teamDialog, companyDialog;
    private SpinnerFormBinding companyBinding;
    private NoOfPersonsBinding teamBinding;
    /**
     * Backs the spinner adapter, and onItemSelected indexes into it by position, so the list and
     * the adapter built over it must hold the same entries.
     */
    private ArrayList<String> years = new ArrayList<>();
    /**
     * Holds the year string last reported by the spinner listener; setCompanyRole sends it as the
     * estb field.
     */
    private String establishedDate;

    /**
     * Runs from onViewCreated, after onCreateView has inflated binding, so recyclerView exists
     * here.
     */
    private void setupServiceList() {
        serviceItems = getResources().getStringArray(R.array.service_company_items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(new OptionsAdapter(activity, serviceItems, icons, this));
    }

    private void setupYearSpinner() {

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // years is a field, so it is cleared first; opening the dialog again rebuilds the range.
        years.clear();
        // For current year Y this adds Y-100 through Y, 101 entries in all; the reverse below puts
        // Y at index 0, so the newest year appears first.
        for (int i = currentYear - 100; i <= currentYear; i++) {
            years.add(Integer.toString(i));
        }

        Collections.reverse(years);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, years);
        companyBinding.spinner.setAdapter(adapter);
        companyBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built over this same list, so the spinner position is also the
                // index of the chosen year in years.
                establishedDate = years.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit in that order, and
     * addToBackStack lets the back button return to this screen.
     */
    private void openNextFragment() {

        LocationPickerFragment fragment = new LocationPickerFragment();

        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);

        // The login flow hosts its screens in login_frame, while any other host activity uses its
        // container view.
        if (activity instanceof LoginSignUpActivity) {
            transaction.replace(R.id.login_frame, fragment);
        } else {
            transaction.replace(R.id.container, fragment);
        }

        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Sends role 3 with the employee count, company name and founding year wrapped under
     * SpCompanyDetail; the reply comes back to onResponse, which moves on only on success.
     */
    private void setCompanyRole(String noOfEmployee, String companyName) {
        JsonBuilder builder = new JsonBuilder();
        builder.putField("number_person", noOfEmployee);
        builder.putField("company_name", companyName);
        builder.putField("estb", establishedDate);
        apiService.request("api/user/set-role-type?role=3", builder.nestUnder("SpCompanyDetail").toString(), this);
    }

    /**
     * Sends role 2 with only the team size, nested under the same SpCompanyDetail key as the
     * company request.
     */
    private void setTeamRole(String num_person) {

        JsonBuilder builder = new JsonBuilder();
        builder.putField("number_person", num_person);
        apiService.request("api/user/set-role-type?role=2", builder.nestUnder("SpCompanyDetail").toString(), this);
    }

    /**
     * Posts a role with no request body, for a role that needs no extra details; the reply is
     * handled by the same onResponse branch.
     */
    public void setRole(int role) {
        apiService.request("api/user/set-role-type?role=" + role, null, this);
    }

    /**
     * Inflates a new binding and dialog on every call, so values typed into an earlier company
     * dialog are not carried over.
     */
    public void showCompanyDialog() {

        companyBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_company, null, false);

        companyDialog = new Dialog(activity);
        companyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        companyDialog.setCanceledOnTouchOutside(true);
        companyDialog.setContentView(companyBinding.getRoot());

        // The window attributes are copied first so that only width, height and gravity change;
        // they take effect when applied to the window just before show.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(companyDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        // Needs companyBinding inflated above, because it attaches the year adapter to
        // companyBinding.spinner.
        setupYearSpinner();

        companyBinding.saveText.setOnClickListener(view1 -> {
            // Checks run in order, and the first failing one shows its message and leaves the
            // dialog open; for example, an empty persons field reports that error even when the
            // name is empty too.
            if (isFieldEmpty(companyBinding.personsInput)) {
                showError(activity.getString(R.string.please_select_number_of_persons_in_your_team));
            } else if (isFieldEmpty(companyBinding.companyNameInput)) {
                showError(activity.getString(R.string.please_enter_name_for_your_company));
            } else if (establishedDate.isEmpty()) {
                showError(activity.getString(R.string.please_select_date_of_establishment_of_your_company));
            } else {
                // The dialog is closed before the request is sent, so a failed request leaves the
                // user on this screen with the dialog gone.
                if (companyDialog != null) {
                    if (companyDialog.isShowing()) {
                        companyDialog.dismiss();
                    }
                }

                setCompanyRole(getTrimmedText(companyBinding.personsInput), getTrimmedText(companyBinding.companyNameInput));
            }
        });

        companyDialog.getWindow().setAttributes(params);

        companyDialog.show();
    }

    public void showTeamDialog() {

        teamBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_team, null, false);

        teamDialog = new Dialog(activity);
        teamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        teamDialog.setCanceledOnTouchOutside(true);
        teamDialog.setContentView(teamBinding.getRoot());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(teamDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        // Only the team size is checked, after trimming, so input made only of spaces counts as
        // empty and shows the error.
        teamBinding.save.setOnClickListener(view1 -> {
            if (teamBinding.noOfPersons.getText().toString().trim().isEmpty()) {
                showError(activity.getString(R.string.please_select_number_of_persons_in_your_team));
            } else {
                if (teamDialog != null) {
                    if (teamDialog.isShowing()) {
                        teamDialog.dismiss();
                    }
                }

                setTeamRole(teamBinding.noOfPersons.getText().toString().trim());
            }
        });

        teamDialog.getWindow().setAttributes(params);
        teamDialog.show();
    }

    @Override
    public void onResponse(String endpoint, String response, boolean isSuccess, JSONObject obj) {
        super.onResponse(endpoint, response, isSuccess, obj);
        try {
            // Matches on the url field inside the reply JSON rather than the endpoint argument;
            // any other url or a non-200 status leaves the user here, and a reply missing either
            // key ends in the empty catch.
            if (obj.getString("url").equalsIgnoreCase("api/user/set-role-type")) {
                if (obj.getInt("status") == HttpURLConnection.HTTP_OK) {
                    openNextFragment();
                }
            }
        } catch (JSONException ignored) {
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any host other than the login activity is cast to ServiceProviderMainActivity to set the
        // header title.
        if (activity instanceof LoginSignUpActivity) {
            ((LoginSignUpActivity) activity).setHeaderState(true, getString(R.string.choose_service_type), false);
        } else {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.choose_service_type), false);
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_choose_company, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard whenever the screen returns to the foreground, including after a
        // dialog has been closed.
        activity.hideKeyboard();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupServiceList();
    }
}
