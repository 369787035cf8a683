/*
 * Builds the customer home screen: a header that shows either a promotional video thumbnail or an
 * auto-scrolling banner pager, above a three-column grid of categories. Every request goes through
 * the activity's apiService with this fragment as the callback, and onApiResponse picks the branch
 * by the "url" field inside the returned JSON. setupLayout runs once per new view and requests
 * either the video or the banners, then onResume always restarts the category list from page 0.
 * Both header paths fill the shared banners list, and the play button reads its first entry.
 */
package app.customer.jobs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.utils.CarouselTransformer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import app.ui.binding.PagerHomeBinding;
import app.account.BaseFragment;
import app.account.VideoPlayerDialog;
import app.data.model.parcel.Notice;
import app.jobs.adapter.BannerPagerAdapter;
import app.jobs.adapter.CategoryListAdapter;
import app.model.parcel.CategoryData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    private PagerHomeBinding binding;
    /**
     * Set to true by loadCategories and to false by loadBanners, so it reflects whichever of the
     * two ran last; loadPromoVideo leaves it alone. loadMore reads it.
     */
    private boolean isCategoryMode;
    private BannerPagerAdapter bannerAdapter;
    private CategoryListAdapter categoryAdapter;
    /**
     * Sent as the "page" query value of the category request; onResume resets it to 0.
     */
    private int page;

    /**
     * Shared by the banner pager and the promo video header; the video path and the play button
     * use only index 0.
     */
    private final ArrayList<Notice> banners = new ArrayList<>();
    private final ArrayList<CategoryData> categories = new ArrayList<>();

    private void setupLayout() {
        binding.addButton.setOnClickListener(this);
        binding.addButton.bringToFront();

        binding.listView.setNestedScrollingEnabled(false);
        // Three items per row, with nested scrolling turned off so the grid scrolls together with
        // its parent instead of on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        binding.listView.setLayoutManager(gridLayoutManager);

        ((CustomerMainActivity)activity).showUnreadBadge(
                activity.getUserProfile().unreadCount);
        binding.headerBinding.playIcon.setOnClickListener(this);

        // The banners or the video are loaded again for each new view, so the last view's go.
        banners.clear();
        // A bannerType of "video" in any case selects the video header; any other value, null
        // included, falls through to the banner pager, because equalsIgnoreCase returns false for
        // null.
        if ("VIDEO".equalsIgnoreCase(activity.getUserProfile().bannerType)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.pagerContainer.setVisibility(View.GONE);
            loadPromoVideo();
        }
        else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.pagerContainer.setVisibility(View.VISIBLE);
            loadBanners();
        }
    }

    private void setupCategoryAdapter() {
        categoryAdapter = new CategoryListAdapter(activity,
                this, categories, 0);
        // The adapter is given the same categories list that onApiResponse appends to, and later
        // pages only call notifyDataSetChanged on it.
        binding.listView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    private void setupBannerAdapter() {
        bannerAdapter = new BannerPagerAdapter(activity, banners, 0);
        binding.autoScrollPager.setAdapter(bannerAdapter);
        // Runs on every banner response, so each one builds a fresh adapter and restarts the
        // slider, even when the list came back empty.
        bannerAdapter.initBanners();
        setupBannerSlider();
    }

    private void showPromoVideo(ArrayList<Notice> banners) {
        if (banners != null && banners.size() > 0) {
            // A missing or empty file clears the thumbnail so that no earlier image stays in the
            // view.
            if (banners.get(0).file != null && !banners.get(0).file.isEmpty()) {
                RequestOptions requestOptions = new RequestOptions().dontAnimate()
                        .placeholder(R.mipmap.ic_default_user)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> builder = Glide.with(activity).load(banners.get(0).file);
                // Shows a copy at 10% of full size while the full image loads.
                builder.thumbnail(0.1f);
                builder.apply(requestOptions);
                builder.into(binding.headerBinding.thumbnail);
            }
            else Glide.with(activity).clear(binding.headerBinding.thumbnail);

            // The play icon is hidden when the url is null or is the literal text "null" in any
            // case; any other value, even an empty one, shows it.
            binding.headerBinding.playIcon
                    .setVisibility(banners.get(0).url == null ||
                            banners.get(0).url.equalsIgnoreCase("null") ?
                            View.GONE : View.VISIBLE);
        }
        else showError(getString(R.string.no_promotional_video_added));
    }

    private void setupBannerSlider() {
        binding.autoScrollPager.setPageTransformer(true, new CarouselTransformer());
        binding.autoScrollPager.startAutoScroll();
        // 10000 ms, so the pager moves to the next page every 10 seconds; setCycle lets it wrap
        // from the last page back to the first.
        binding.autoScrollPager.setInterval(10000);
        binding.autoScrollPager.setCycle(true);
        binding.pageIndicator.setViewPager(binding.autoScrollPager);
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts 4 dp into pixels; at a density of 2.0 the dots get a radius of 8 px.
        binding.pageIndicator.setRadius(4 * density);
    }

    private void navigateToPostJob() {
        // Starts the transition on the root view before the fragment is swapped, so the layout
        // change is animated.
        androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
        activity.replaceFragment(new SearchFragment());
    }

    private void loadBanners() {
        isCategoryMode = false;
        String url = "api/banner/all-banner?role=2";
        activity.apiService.request(url, null, this);
    }

    private void loadCategories() {
        isCategoryMode = true;
        String url = "api/categories/list?page=" + page;
        activity.apiService.request(url, null, this);
    }

    private void loadPromoVideo() {
        // Appending the current time in milliseconds makes each request URL different from the one
        // before.
        String url = "api/banner/promotional-video-by-type?type_id=2&currenttime=" +
                System.currentTimeMillis();
        activity.apiService.request(url, null, this);
    }

    @Override
    public void loadMore() {
        // Paging is passed to the base class only while categories were the last list requested,
        // so scrolling does nothing after a banner request.
        if (isCategoryMode)
            super.loadMore();
    }

    @Override
    public void onApiResponse(String url, String message, boolean status, JSONObject data) {
        super.onApiResponse(url, message, status, data);
        try {
            // The match uses the "url" field of the payload and not the url argument. This branch
            // needs an exact match, while the banner and video branches match only on the prefix.
            if (data.getString("url").equalsIgnoreCase("api/categories/list")) {
                if (data.getInt("status") == 200) {
                    JSONArray array = data.getJSONArray("list");
                    if (array.length() > 0) {
                        for (int i=0; i<array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            CategoryData category = new Gson().fromJson(
                                    item.toString(), CategoryData.class);
                            // New items are appended and never replace old ones, so pages build up
                            // in one list until onResume clears it.
                            categories.add(category);
                        }
                    } else showError(getString(R.string.no_list_found));

                    // onResume sets the adapter to null, so the first page after a resume builds a
                    // new adapter and later pages only refresh it.
                    if (categoryAdapter != null)
                        categoryAdapter.notifyDataSetChanged();
                    else setupCategoryAdapter();
                } else {
                    String error = data.getString("error");
                    showInfo(error);
                }
            }
            else if (data.getString("url").startsWith("api/banner/all-banner")) {
                if (data.getInt("status") == 200) {
                    JSONArray array = data.getJSONArray("list");
                    if (array.length() > 0) {
                        for (int i=0; i<array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            Notice banner = new Gson().fromJson(
                                    item.toString(), Notice.class);
                            banners.add(banner);
                        }
                    } else showError(getString(R.string.no_list_found));

                    setupBannerAdapter();
                } else {
                    String error = data.getString("error");
                    showInfo(error);
                }
            }
            else if (data.getString("url").startsWith("api/banner/promotional-video-by-type")) {
                if (data.getInt("status") == 200) {
                    JSONArray array = data.getJSONArray("list");
                    // A non-200 status in this branch is dropped without any message, unlike the
                    // other two branches.
                    if (array != null && array.length() > 0) {
                        for (int i=0; i<array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            Notice banner = new Gson().fromJson(item.toString(), Notice.class);
                            banners.add(banner);
                        }
                    }
                    showPromoVideo(banners);
                }
            }
        } catch (JSONException ignore) { }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.fab) navigateToPostJob();
        else if (id == R.id.playIV) {
            // The dialog opens only with a connection and at least one banner; if either is
            // missing the no-internet message is shown, even when the list is just empty.
            if (activity.isNetworkAvailable() && banners.size() > 0) {
                VideoPlayerDialog imageDialog = new VideoPlayerDialog(activity,
                        banners.get(0).url);
                imageDialog.show();
            }
            else activity.showMessage(activity.getString(R.string.no_internet));
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity)activity).updateToolbar(true, "", true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The favorites screen is opened, but the base class result is still returned instead of
        // true.
        if (id == R.id.starIV) activity.replaceFragment(new FavoritesFragment());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.hideKeyboard();
        page = 0;
        categories.clear();
        // With the adapter cleared, the next category response creates a fresh one around the
        // emptied list.
        categoryAdapter = null;

        // With no connection nothing is requested, so the grid stays empty until the next resume.
        if (activity.isNetworkAvailable())
            loadCategories();
        else showError(getString(R.string.no_internet));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Needs the binding that onCreateView sets, and sends the banner or video request before
        // onResume sends the category request.
        setupLayout();
    }
}
