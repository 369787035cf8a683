/*
 * Lists service providers near a draft job and lets the customer filter them in a side drawer
 * before choosing one. Each resume checks location permission; with permission and a last known
 * location it clears the list and requests results, plain or filtered depending on filterApplied.
 * The drawer's buttons and radio group write sortMode, ratingFilter and verifiedStatus, which
 * fetchProviders sends only in filter mode. Replies pass through a wrapping callback that discards
 * any reply sent before the latest reset, then onApiResponse appends providers and updates the
 * adapter. Choosing a provider stores its id on the draft and moves on to date selection.
 */
package app.customer.jobs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.Fragment;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.FilterDrawerBinding;
import app.account.BaseFragment;
import app.network.api.ApiError;
import app.network.api.RetryRequest;
import app.network.api.client.ApiCallback;
import app.data.model.parcel.UserProfile;
import app.jobs.adapter.ProviderListAdapter;
import app.job.model.JobPost;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProviderListFragment extends BaseFragment implements BaseActivity.PermissionCallback, RadioGroup.OnCheckedChangeListener {

    private FilterDrawerBinding binding;
    private JobPost draft;
    /**
     * Set while a request is out; the reply handler clears it only when more pages remain, so it
     * also stops paging after the last page.
     */
    private boolean loading;
    /**
     * Pages received since the last reset; it is not sent, and is used only to spot the first page
     * and to compare with pageCount.
     */
    private int pageNumber;
    private ArrayList<UserProfile> providers = new ArrayList<>();
    /**
     * Last known device location; it only gates fetching, paging and the filter menu.
     */
    private Location location;
    /**
     * sortMode is 1 after the new button, 2 after the all button, 0 after clear; ratingFilter is 1
     * to 5 or 0; verifiedStatus is 1 verified, 2 not verified, 0 otherwise.
     */
    private int sortMode, ratingFilter, verifiedStatus;
    /**
     * Once Apply is pressed, reloads on resume and scroll paging use filter mode 1; only
     * setupListeners sets it back to false.
     */
    private boolean filterApplied;
    private ProviderListAdapter adapter;
    /** Counts the resets; a reply to a request sent before the last reset is dropped. */
    private int resets;

    /**
     * Clearing loading lets a new request go out even while an older one is pending, and the
     * bumped resets count makes that older reply be dropped; the null adapter makes updateAdapter
     * build a new one.
     */
    private void resetList() {
        providers.clear();
        loading = false;
        pageNumber = 0;
        adapter = null;
        resets++;
    }

    /**
     * Puts all five rating buttons back to empty outline and gray text, so the caller can then
     * highlight just one.
     */
    private void resetRatingButtons() {
        binding.filterBinding.rateOneText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
        binding.filterBinding.rateTwoText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
        binding.filterBinding.rateThreeText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
        binding.filterBinding.rateFourText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
        binding.filterBinding.rateFiveText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
        binding.filterBinding.rateOneText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
        binding.filterBinding.rateTwoText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
        binding.filterBinding.rateThreeText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
        binding.filterBinding.rateFourText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
        binding.filterBinding.rateFiveText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
    }

    private void updateAdapter() {
        // The adapter shares the providers list, so appended pages need only a notice; it is built
        // with the draft's subcategory title and id.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ProviderListAdapter(activity, providers, this, draft.subcategoryTitle, draft.subcategoryId);
            binding.providerRecycler.setAdapter(adapter);
        }
    }

    private void highlightButton(View view) {
        // view must be an AppCompatTextView, as the cast below requires.
        view.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_filled));
        ((AppCompatTextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.White));
    }

    private void checkLocationPermission() {
        // When requestPermissions returns true the reload happens at once; otherwise nothing
        // happens here, and onPermissionGranted calls this method again.
        if (activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 121, this)) {
            location = activity.appHelper.getLastLocation(activity);
            // Every pass, including each resume, throws away the loaded providers and starts from
            // the first page.
            resetList();

            // Without a location the list is hidden, an error is shown and no request is made.
            if (location != null) {
                fetchProviders(filterApplied ? 1 : 0);
            } else {
                binding.providerRecycler.setVisibility(View.GONE);
                binding.noDataImage.setVisibility(View.VISIBLE);
                showError(getString(R.string.cannot_get_location_please_refresh));
            }

        }
    }

    /**
     * Mode 0 sends only the coordinates; mode 1 also sends the distance, rating, sort and verified
     * filters. The coordinates come from draft, not from the device location.
     */
    private void fetchProviders(int mode) {
        // Repeated triggers, such as several scroll events at the bottom, are ignored while
        // loading is set.
        if (loading) {
            return;
        }

        loading = true;

        JsonBuilder userBuilder = new JsonBuilder();
        userBuilder.putField("latitude", draft.latitude);
        userBuilder.putField("longitude", draft.longitude);

        if (mode == 1) {
            // Distance goes out as text holding the seek bar's current progress.
            userBuilder.putField("distance", String.valueOf(binding.filterBinding.bubbleSeekBar.getProgress()));
            userBuilder.putField("rating", ratingFilter);
            userBuilder.putField("review", sortMode);
            userBuilder.putField("is_verified", verifiedStatus);
        }

        JsonBuilder userServiceCategoryBuilder = new JsonBuilder();
        userServiceCategoryBuilder.putField("sub_category_id", draft.subcategoryId);

        JsonBuilder jobBuilder = new JsonBuilder();
        jobBuilder.putField("location_required", draft.locationRequired);

        // Body shape: {"User": {latitude, longitude, plus distance, rating, review, is_verified in
        // mode 1}, "UserServiceCategory": {sub_category_id}, "Jobs": {location_required}}; review
        // carries sortMode.
        JsonBuilder builder = new JsonBuilder();
        builder.putField("User", userBuilder.fieldsToJson());
        builder.putField("UserServiceCategory", userServiceCategoryBuilder.fieldsToJson());
        builder.putField("Jobs", jobBuilder.fieldsToJson());

        // Reset count at send time, compared with the live count when the reply arrives.
        final int reset = resets;
        activity.apiService.request("api/user/filter-nearby-user", builder.fieldsToJson().toString(), new ApiCallback() {
            @Override
            public void onApiStart() {
                ServiceProviderListFragment.this.onApiStart();
            }

            @Override
            public void onApiResponse(String endpoint, String response, boolean isSuccess, JSONObject json) {
                // A reply to a request sent before the list was reset belongs to the old list.
                if (reset == resets)
                    ServiceProviderListFragment.this.onApiResponse(endpoint, response, isSuccess, json);
            }

            // Start, error and completion are passed on even for requests made stale by a reset;
            // only the response is filtered.
            @Override
            public void onApiError(ApiError error, RetryRequest retry) {
                ServiceProviderListFragment.this.onApiError(error, retry);
            }

            @Override
            public void onApiComplete() {
                ServiceProviderListFragment.this.onApiComplete();
            }
        });
    }

    private void setupListeners() {
        // Each new view starts unfiltered.
        filterApplied = false;
        binding.filterBinding.newText.setOnClickListener(this);
        binding.filterBinding.allText.setOnClickListener(this);
        binding.filterBinding.rateOneText.setOnClickListener(this);
        binding.filterBinding.rateTwoText.setOnClickListener(this);
        binding.filterBinding.rateThreeText.setOnClickListener(this);
        binding.filterBinding.rateFourText.setOnClickListener(this);
        binding.filterBinding.rateFiveText.setOnClickListener(this);
        binding.filterBinding.applyButton.setOnClickListener(this);
        binding.filterBinding.clearButton.setOnClickListener(this);
        binding.filterBinding.filterGroup.setOnCheckedChangeListener(this);

        binding.providerRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.providerRecycler.setNestedScrollingEnabled(false);
        // Load the next page once the last item reaches the bottom of the list
        binding.providerRecycler.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (providers.size() > 0) {
                // Takes the last child on screen; diff is its bottom minus the visible bottom
                // edge. Example: height 800, scrollY 0 and a last child ending at 800 give diff 0,
                // which asks for the next page; any other value does nothing.
                int pos = (binding.providerRecycler.getChildCount() - 1);
                View view = binding.providerRecycler.getChildAt(pos);

                if (view != null) {
                    int diff = (view.getBottom() - (binding.providerRecycler.getHeight() + binding.providerRecycler.getScrollY()));
                    // Paging needs a location and keeps the filter mode of the current list.
                    if (diff == 0 && location != null) {
                        fetchProviders(filterApplied ? 1 : 0);
                    }
                }
            }
        });

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/raleway.light.ttf");
        binding.filterBinding.verifiedRadio.setTypeface(typeface);
        binding.filterBinding.notVerifiedRadio.setTypeface(typeface);

        // Distance controls are hidden when the draft has locationRequired 0.
        if (draft.locationRequired == 0) {
            binding.filterBinding.bubbleLine.setVisibility(View.GONE);
            binding.filterBinding.bubbleSeekBar.setVisibility(View.GONE);
            binding.filterBinding.distanceText.setVisibility(View.GONE);
        } else {
            binding.filterBinding.bubbleLine.setVisibility(View.VISIBLE);
            binding.filterBinding.bubbleSeekBar.setVisibility(View.VISIBLE);
            binding.filterBinding.distanceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onApiResponse(String endpoint, String response, boolean status, JSONObject object) {
        super.onApiResponse(endpoint, response, status, object);

        try {
            String url = object.getString("url");
            if (url.equalsIgnoreCase("api/user/filter-nearby-user")) {
                if (object.getInt("status") == 200) {
                    JSONObject meta = object.getJSONObject("_meta");
                    int pageCount = meta.getInt("pageCount");
                    pageNumber++;

                    // Example with pageCount 2: the first reply sets pageNumber to 1 and clears
                    // loading; the second sets it to 2 and leaves loading set, so paging stops.
                    if (pageCount > pageNumber) {
                        loading = false;
                    }

                    JSONArray array = object.getJSONArray("list");
                    // A non-empty page shows the list and hides the empty-state image, undoing an
                    // earlier empty state.
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            providers.add(gson.fromJson(item.toString(), UserProfile.class));
                        }

                        binding.providerRecycler.setVisibility(View.VISIBLE);
                        binding.noDataImage.setVisibility(View.GONE);
                    } else {
                        // An empty page after the first leaves the shown list unchanged.
                        if (pageNumber == 1) {
                            binding.providerRecycler.setVisibility(View.GONE);
                            binding.noDataImage.setVisibility(View.VISIBLE);
                        }
                    }

                    updateAdapter();
                } else {
                    // Any non-200 status hides the list; loading stays set, so paging stops until
                    // the next reset.
                    binding.providerRecycler.setVisibility(View.GONE);
                    binding.noDataImage.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {

        }

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        checkLocationPermission();
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any id other than the two radio buttons, including none checked, gives 0.
        switch (id) {
            case R.id.not_verifiedRB:
                verifiedStatus = 2;
                break;
            case R.id.verifiedRB:
                verifiedStatus = 1;
                break;
            default:
                verifiedStatus = 0;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();

        // The two sort buttons act as a pair: the pressed one is filled with white text and the
        // other reverts to outline and gray.
        if (id == R.id.newTV) {
            sortMode = 1;
            binding.filterBinding.newText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_filled));
            binding.filterBinding.newText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.White));
            binding.filterBinding.allText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
            binding.filterBinding.allText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
        } else if (id == R.id.allTV) {
            sortMode = 2;
            binding.filterBinding.allText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_filled));
            binding.filterBinding.allText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.White));
            binding.filterBinding.newText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
            binding.filterBinding.newText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
        } else if (id == R.id.rate_fiveTV) {
            // Each rating button clears all five and then highlights itself, so at most one rating
            // shows as chosen; the value is sent with the next filter-mode request.
            resetRatingButtons();
            highlightButton(view);
            ratingFilter = 5;
        } else if (id == R.id.rate_fourTV) {
            resetRatingButtons();
            highlightButton(view);
            ratingFilter = 4;
        } else if (id == R.id.rate_threeTV) {
            resetRatingButtons();
            highlightButton(view);
            ratingFilter = 3;
        } else if (id == R.id.rate_twoTV) {
            resetRatingButtons();
            highlightButton(view);
            ratingFilter = 2;
        } else if (id == R.id.rate_oneTV) {
            resetRatingButtons();
            highlightButton(view);
            ratingFilter = 1;
        } else if (id == R.id.clearTV) {
            // Clear resets the drawer's controls and the stored sortMode and ratingFilter, but not
            // filterApplied, and then reloads with no filters.
            sortMode = ratingFilter = 0;
            resetRatingButtons();
            resetList();

            // Distance returns to a progress of 10.
            binding.filterBinding.bubbleSeekBar.setProgress(10.0f);
            binding.filterBinding.allText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
            binding.filterBinding.allText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
            binding.filterBinding.newText.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.filter_round_stroke_emty));
            binding.filterBinding.newText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Gray));
            // Clearing the group leaves no choice checked, which onCheckedChanged maps to
            // verifiedStatus 0.
            binding.filterBinding.filterGroup.clearCheck();

            // This reload is unfiltered, but later scroll or resume reloads still use mode 1 if
            // filterApplied is set.
            fetchProviders(0);
        } else if (id == R.id.applyTV) {
            // Apply starts from an empty list, marks filtering on and sends the drawer's values.
            resetList();
            filterApplied = true;
            fetchProviders(1);
            binding.drawerLayout.closeDrawer(Gravity.END);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // draft must be present; most methods read it without a null check.
            draft = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.select_provider), false);
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_service_provider_list, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filterIV) {
            // The drawer opens or closes only once a location is known.
            if (location != null) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                    binding.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.END);
                }
            } else {
                showError(getString(R.string.cannot_get_location_please_refresh));
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the window to resize for the keyboard and reloads from the first page.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        checkLocationPermission();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Needed so onCreateOptionsMenu adds the filter menu item to the toolbar.
        setHasOptionsMenu(true);
        setupListeners();
    }

    /**
     * Stores the chosen provider id on the shared draft and passes it on to the date
     * selection step, with a slide animation and a back-stack entry.
     */
    public void chooseProvider(int id) {
        draft.spId = id;
        Fragment fragment = new SelectDateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", draft);
        fragment.setArguments(bundle);
        androidx.fragment.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Opens the ratings screen, passing the provider id under "id".
     */
    public void openProfile(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        activity.replaceFragmentWithArgs(new RatingListFragment(), bundle);
    }

}
