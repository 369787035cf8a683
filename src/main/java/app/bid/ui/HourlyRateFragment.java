/*
 * Lists the profile's saved subcategories, without the charity and general extras, so that each
 * can be given a rate and rate type, then posts them all in one multipart request. setupList takes
 * services from the profile's subCategoryDetails, removes the extras in place and hands the list
 * to HourlyRateAdapter. onClick checks every entry before saveHourlyRates sends anything. On a
 * successful reply it shows the server's message, then goes back when reached from the profile
 * inside the main activity; otherwise it opens ProfileFormFragment.
 */
package app.bid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.ui.binding.ListButtonBinding;
import app.account.BaseFragment;
import app.account.ProfileFormFragment;
import app.job.model.Subcategory;
import app.bid.ui.adapter.HourlyRateAdapter;
import app.net.request.params.MultipartBuilder;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HourlyRateFragment extends BaseFragment {

    private ListButtonBinding binding;
    private boolean fromProfile;
    private ArrayList<Subcategory> services;

    /**
     * The transaction is added to the back stack, so back returns here; the host activity decides
     * between login_frame and container.
     */
    private void openNextFragment() {

        ProfileFormFragment fragment = new ProfileFormFragment();

        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);

        if (activity instanceof LoginSignUpActivity) {
            transaction.replace(R.id.login_frame, fragment);
        } else {
            transaction.replace(R.id.container, fragment);
        }

        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void saveHourlyRates() {

        // The request is sent only when the profile holds at least one subcategory; otherwise the
        // click ends silently.
        if (activity.getUserProfile().subCategoryDetails.size() > 0) {
            MultipartBuilder builder = new MultipartBuilder();
            for (int i = 0; i < services.size(); i++) {
                // Each service gets indexed form fields, for example UserServiceCategory[0][rate]
                // for the first one, carrying its category, subcategory, rate and rate type.
                builder.putInt("UserServiceCategory[" + i + "][category_id]", services.get(i).categoryId);
                builder.putInt("UserServiceCategory[" + i + "][sub_category_id]", services.get(i).id);
                builder.putString("UserServiceCategory[" + i + "][rate]", services.get(i).rate);
                builder.putInt("UserServiceCategory[" + i + "][rate_type]", services.get(i).rateType);
            }

            activity.apiService.request("api/subcategories/add-hourly-rate", builder, this, 1500);

        }
    }

    private void setupList() {
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.updateButton.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        services = activity.getUserProfile().subCategoryDetails;

        // the charity and general additional services take no hourly rate
        for (Iterator<Subcategory> iterator = services.iterator(); iterator.hasNext(); ) {
            // Removal goes through the iterator, because removing from the list directly while
            // looping would throw ConcurrentModificationException.
            Subcategory next = iterator.next();
            if (next.id == 1001 || next.id == 1002) {
                iterator.remove();
            }
        }

        setupAdapter();
    }

    private void setupAdapter() {
        HourlyRateAdapter adapter = new HourlyRateAdapter(this, activity, services);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResponse(String endpoint, String response, boolean isSuccess, JSONObject obj) {
        super.onResponse(endpoint, response, isSuccess, obj);
        try {
            if (obj.getString("url").equalsIgnoreCase("api/subcategories/add-hourly-rate")) {
                if (obj.getInt("status") == HttpURLConnection.HTTP_OK) {
                    // The server's success text is shown through showError before navigating.
                    showError(obj.getString("success"));
                    if (activity instanceof ServiceProviderMainActivity) {
                        // A successful save from the profile inside the main activity returns to
                        // the previous screen, and every other case goes forward to the profile
                        // form.
                        if (fromProfile) {
                            activity.onBackPressed();
                        } else {
                            openNextFragment();
                        }
                    } else {
                        openNextFragment();
                    }
                } else {
                    showError(obj.getString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        switch (v.getId()) {
            case R.id.nextBT:

                // Any entry with a negative rate type stops the check at once. Otherwise count
                // tallies rates that are not "", "0" or "0.00", and saving needs every entry
                // counted. For example, rates "25", "0.00" and "10" give 2 of 3 and show the
                // add-rate error.
                int count = 0;
                for (int i = 0; i < services.size(); i++) {
                    if (services.get(i).rateType < 0) {
                        showError(getString(R.string.plz_specify_rate));
                        return;
                    }

                    if (!services.get(i).rate.equalsIgnoreCase("") &&
                            !services.get(i).rate.equalsIgnoreCase("0.00")
                            && !services.get(i).rate.equalsIgnoreCase("0")) {
                        ++count;
                    }
                }

                if (count == services.size()) {
                    saveHourlyRates();
                } else {
                    showError(getString(R.string.plz_add_hourly_rate));
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromProfile stays false, so a success always opens the profile form.
        if (getArguments() != null) {
            fromProfile = getArguments().getBoolean("fromProfile");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (activity instanceof LoginSignUpActivity) {
            ((LoginSignUpActivity) activity).setHeaderState(true, getString(R.string.hourly_rates), false);
        } else {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.hourly_rates), false);
        }
        // A fresh binding is inflated for each view, and setupList rebuilds the list and adapter
        // in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hourly_rate, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }
}
