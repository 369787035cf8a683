/*
 * Lets a service provider choose up to five subcategories from a paged, expandable category list,
 * posts the choice, then moves on to HourlyRateFragment. Category pages come from
 * api/categories/list; onResponse parses each category with Gson, marks the subcategories whose
 * ids appear in the profile's comma-separated subCategories string, and records them in chosenIds.
 * Child clicks change isSelected and chosenIds together, and the action button gathers all
 * subcategories into a joined id string for add-services. A successful add-services reply replaces
 * and saves the profile's subcategories. When opened from the profile inside the main activity, it
 * then offers the charity and general extras in a dialog whose OK button posts additionals before
 * navigating.
 */
package app.bid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.BaseNotificationPrefsBinding;
import app.ui.binding.ExpandableListBinding;
import app.account.BaseFragment;
import app.data.model.parcel.UserProfile;
import app.job.model.Subcategory;
import app.bid.ui.adapter.CategoryListAdapter;
import app.model.parcel.CategoryData;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseServiceFragment extends BaseFragment {

    private ExpandableListBinding binding;
    private AlertDialog successDialog;
    private boolean fromProfile;
    private CategoryListAdapter adapter;
    /**
     * page is the next page number to request and grows by one after each successful list reply;
     * pageCount comes from the reply's _meta block.
     */
    private int page = 0, pageCount;
    private String selectedSubIds;

    /**
     * Ids of selected subcategories. Clicks add or remove ids here, and loading a page also adds
     * the ids already stored in the profile.
     */
    public ArrayList<Integer> chosenIds = new ArrayList<>();
    /**
     * Blocks a second list request while one is pending, and stays true once the last page has
     * arrived, so loadCategories then does nothing.
     */
    private boolean categoriesLoading;

    private ArrayList<CategoryData> categories = new ArrayList<>();
    /**
     * charityChecked and generalChecked hold 1 or 0 for the extras checkboxes and are sent as-is
     * by submitAdditionals.
     */
    private int charityChecked;
    private int generalChecked;


    /**
     * Builds a dialog that cannot be cancelled, where the user ticks the charity and general
     * extras; only its OK button closes it.
     */
    private void showSignupSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        BaseNotificationPrefsBinding sucBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.signup_success_dialog, null, false);
        View root = sucBinding.getRoot();
        builder.setView(root);
        builder.setCancelable(false);

        // Closing and posting happen together, and the additionals reply then opens the
        // hourly-rate screen.
        builder.setPositiveButton(R.string.ok, (dialog, id) -> {
            dialog.dismiss();
            submitAdditionals();
        });

        sucBinding.titleText.setVisibility(View.GONE);

        // The listeners are attached before setChecked, so the initial state also reaches
        // onCheckedChanged. Both fields are then read back from the boxes, which keeps them right
        // even when setChecked changes nothing and fires no listener.
        sucBinding.charityCheck.setOnCheckedChangeListener(this);
        sucBinding.generalCheck.setOnCheckedChangeListener(this);

        // contains is a substring test on the raw subCategories string, not a match against its
        // split ids.
        sucBinding.charityCheck.setChecked(activity.getUserProfile().subCategories.contains("1001"));
        sucBinding.generalCheck.setChecked(activity.getUserProfile().subCategories.contains("1002"));
        generalChecked = (sucBinding.generalCheck.isChecked() ? 1 : 0);
        charityChecked = (sucBinding.charityCheck.isChecked() ? 1 : 0);

        successDialog = builder.create();
        successDialog.show();
    }

    /**
     * The adapter is created only on the first call, over the categories list; later calls just
     * notify it of changes.
     */
    private void refreshAdapter() {
        if (adapter == null) {

            adapter = new CategoryListAdapter(activity, categories, this);
            binding.expandableList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes fromProfile to HourlyRateFragment in its arguments, which that fragment reads in
     * onCreate; container picks the frame it is placed in.
     */
    private void openNextScreen(boolean fromProfile, int container) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromProfile", fromProfile);
        activity.addFragment(new HourlyRateFragment(), bundle, container);
    }

    private void loadCategories() {
        if (!categoriesLoading) {
            categoriesLoading = true;
            apiService.request("api/categories/list?page=" + page, null, this);
        }
    }

    /**
     * Sends the two flags nested under AdditionalSubcategory, through the activity's apiService,
     * with this fragment taking the reply.
     */
    private void submitAdditionals() {
        JsonBuilder builder = new JsonBuilder();
        builder.putField("charity", charityChecked);
        builder.putField("general", generalChecked);
        activity.apiService.request("api/subcategories/additionals", builder.nestUnder("AdditionalSubcategory").toString(), this);
    }

    /**
     * id is the joined string built in onClick, sent as one sub_category_id field under
     * UserServiceCategory.
     */
    private void addServices(String id) {
        JsonBuilder builder = new JsonBuilder();
        builder.putField("sub_category_id", id);
        apiService.request("api/subcategories/add-services", builder.nestUnder("UserServiceCategory").toString(), this);
    }

    private void setupViews() {
        binding.actionButton.setOnClickListener(this);

        // The same button reads Submit when reached from the profile and Next in the other cases;
        // either way the click goes to onClick.
        if (fromProfile) {
            binding.actionButton.setText(getString(R.string.submit));
        } else {
            binding.actionButton.setText(getString(R.string.next));
        }

        // Below five chosen ids, a click toggles the item. With five chosen, it can only deselect
        // a chosen item, and an unchosen one shows the limit error. For example, with five chosen,
        // clicking a selected item leaves four, while clicking an unselected one changes nothing.
        // The flag flips only when chosenIds actually changes, so the two stay in step.
        binding.expandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Subcategory category = categories.get(groupPosition).subcategories.get(childPosition);

            if (chosenIds.size() < 5) {
                if (category.isSelected) {
                    if (chosenIds.contains(category.id)) {
                        // Removing at the index found by indexOf deletes the matching element
                        // itself rather than treating the id as a position.
                        chosenIds.remove(chosenIds.indexOf(category.id));
                        categories.get(groupPosition).subcategories.get(childPosition).isSelected = !categories.get(groupPosition).subcategories.get(childPosition).isSelected;
                    }
                } else {
                    if (!chosenIds.contains(category.id)) {
                        chosenIds.add(category.id);
                        categories.get(groupPosition).subcategories.get(childPosition).isSelected = !categories.get(groupPosition).subcategories.get(childPosition).isSelected;
                    }
                }
            } else {
                if (chosenIds.contains(category.id)) {
                    chosenIds.remove(chosenIds.indexOf(category.id));
                    categories.get(groupPosition).subcategories.get(childPosition).isSelected = !categories.get(groupPosition).subcategories.get(childPosition).isSelected;
                } else {
                    showError(getString(R.string.can_not_choose_more_than_5_service));
                }
            }
            adapter.notifyDataSetChanged();
            // Returning true marks the click as handled by this listener.
            return true;
        });
    }

    @Override
    public void onResponse(String endpoint, String response, boolean isSuccess, JSONObject obj) {
        try {
            if (obj.getString("url").equalsIgnoreCase("api/categories/list")) {
                if (obj.getInt("status") == HttpURLConnection.HTTP_OK) {

                    if (obj.has("_meta")) {
                        JSONObject meta = obj.getJSONObject("_meta");
                        // Without _meta, pageCount keeps its earlier value, which starts at 0.
                        pageCount = meta.getInt("pageCount");
                    }
                    page++;
                    // For example, with pageCount 3, the first reply makes page 1 and, since 3 >
                    // 1, clears the flag so the next page can load. The third reply makes page 3,
                    // and the flag stays true.
                    categoriesLoading = pageCount > page ? false : true;
                    JSONArray array = obj.getJSONArray("list");

                    String existingIds = activity.getUserProfile().subCategories;
                    List<String> ids = new ArrayList<>();
                    if (existingIds != null) {
                        if (!existingIds.isEmpty()) {
                            // The split also trims spaces around commas, so "12, 15 ,20" gives
                            // "12", "15" and "20"; Arrays.asList returns a fixed-size list that is
                            // only read here.
                            ids = Arrays.asList(activity.getUserProfile().subCategories.split("\\s*,\\s*"));
                        }
                    }

                    for (int i = 0; i < array.length(); i++) {
                        CategoryData category = new com.google.gson.Gson().fromJson(array.get(i).toString(), CategoryData.class);
                        categories.add(category);

                        // When the profile has no stored ids, isSelected keeps whatever Gson
                        // parsed from the reply.
                        if (ids.size() > 0) {
                            ArrayList<Subcategory> subcategories = category.subcategories;
                            for (int j = 0; j < subcategories.size(); j++) {
                                // Ids are compared as strings, because the profile ids are the
                                // text pieces split above.
                                subcategories.get(j).isSelected = ids.contains("" + subcategories.get(j).id);
                                if (subcategories.get(j).isSelected && !chosenIds.contains(subcategories.get(j).id)) {
                                    chosenIds.add(subcategories.get(j).id);
                                }
                            }
                        }
                        // Called once per parsed category, so the first call creates the adapter
                        // and the rest notify it.
                        refreshAdapter();
                    }
                }

            } else if (obj.getString("url").equalsIgnoreCase("api/subcategories/add-services")) {
                if (obj.getInt("status") == HttpURLConnection.HTTP_OK) {
                    UserProfile profile = activity.getUserProfile();
                    // The server's sub-categories string and detail list replace the profile's
                    // own; the list is cleared first so no stale entries remain, and the profile
                    // is saved afterwards.
                    profile.subCategories = obj.getString("sub-categories");
                    JSONArray array = obj.getJSONArray("sub-category_details");
                    profile.subCategoryDetails.clear();
                    for (int i = 0; i < array.length(); i++) {
                        Subcategory cat = new com.google.gson.Gson().fromJson(array.getJSONObject(i).toString(), Subcategory.class);
                        profile.subCategoryDetails.add(cat);
                    }

                    activity.saveUserProfile(profile);
                    if (activity instanceof ServiceProviderMainActivity) {

                        if (fromProfile) {
                            // A repeat success while the extras dialog is open only closes it;
                            // otherwise the dialog is shown.
                            if (successDialog != null && successDialog.isShowing()) {
                                successDialog.dismiss();
                            } else {
                                showSignupSuccessDialog();
                            }
                        } else {
                            // Inside the main activity without the profile flag, the hourly-rate
                            // screen opens with fromProfile false.
                            openNextScreen(false, R.id.container);
                        }

                    } else {
                        // In the login flow the flag is inverted, so HourlyRateFragment receives
                        // true when this screen was opened without it.
                        openNextScreen(!fromProfile, R.id.login_frame);
                    }
                } else {
                    showError(getString(R.string.please_select_service));
                }

            } else if (obj.getString("url").equalsIgnoreCase("api/subcategories/additionals")) {
                if (obj.getInt("status") == HttpURLConnection.HTTP_OK) {
                    // After the extras are saved, the hourly-rate screen opens in the main
                    // container with this screen's fromProfile value.
                    openNextScreen(fromProfile, R.id.container);
                } else {
                    showError(getString(R.string.please_select_service));
                }
            }
        } catch (JSONException ignored) {
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Both checkboxes share this listener and are told apart by view id; any other id leaves
        // both fields unchanged.
        switch (buttonView.getId()) {
            case R.id.charityCB:
                charityChecked = (isChecked ? 1 : 0);
                break;

            case R.id.generalCB:
                generalChecked = (isChecked ? 1 : 0);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBT:

                // The subcategories of every category are joined in one call, so the chosen
                // services of all categories reach addServices.
                ArrayList<Subcategory> subcategories = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    subcategories.addAll(categories.get(i).subcategories);
                }
                // The result is kept in selectedSubIds and also sent straight away as the
                // add-services body.
                selectedSubIds = joinSelectedIds(subcategories);
                addServices(selectedSubIds);

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromProfile stays false.
        if (getArguments() != null) {
            fromProfile = getArguments().getBoolean("fromProfile");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (activity instanceof LoginSignUpActivity) {
            ((LoginSignUpActivity) activity).setHeaderState(true, getString(R.string.choose_services), false);
        } else {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.choose_services), false);
        }

        // The binding is inflated only once, so a recreated view returns the same root with its
        // list state intact. setupViews attaches listeners again each time, and loadCategories is
        // held back by categoriesLoading.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_service, container, false);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        loadCategories();
    }
}
