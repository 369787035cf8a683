/*
 * Shows the job ratings of one user as an endlessly scrolling list, loaded page by page from
 * "api/rating/jobs-rating". resetList attaches the scroll listener and asks for page 0. Each
 * successful reply appends its items to ratings, advances page, and creates or notifies the
 * adapter. The loading flag is the only gate on requests: loadNextPage sets it, and a reply clears
 * it only while more pages remain, so paging stops after the last page. The user id comes from the
 * "id" argument.
 */
package app.customer.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.EndlessScrollListener;

import app.ui.binding.RecyclerScreenBinding;
import app.account.BaseFragment;
import app.data.model.parcel.UserProfile;
import app.jobs.adapter.ReviewListAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingListFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    private ArrayList<UserProfile> ratings;
    private ReviewListAdapter adapter;
    /**
     * page is the index of the next page to request, starting at 0. userId is 0 when no "id"
     * argument is given.
     */
    private int page, userId;
    /**
     * True while a request is in flight, and stays true for good once the last page has arrived.
     */
    private boolean loading;

    public RatingListFragment() {
        ratings = new ArrayList<>();
    }

    private void loadNextPage() {
        // Scroll callbacks can fire many times per gesture. The flag lets only one request out
        // until the reply decides whether to reopen paging.
        if (!loading) {
            loading = true;
            final String url = "api/rating/jobs-rating?" +
                    "id=" + userId + "&page=" + page;
            activity.apiService.request(url, null, this);
        }
    }

    /**
     * Drops the list and the adapter reference, so refreshAdapter builds a new adapter. Each call
     * also adds another scroll listener to the RecyclerView.
     */
    private void resetList() {
        ratings.clear();
        adapter = null;
        page = 0;
        loading = false;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.bottomRV.setLayoutManager(layoutManager);
        binding.bottomRV.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isAllLoaded() {
                // loading stays set once the last page is in, so isLoading ends the paging.
                return false;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected void loadNextPage() {
                RatingListFragment.this.loadNextPage();
            }
        });
        loadNextPage();
    }

    @Override
    public void onApiResponse(String url, String message, boolean status,
                              JSONObject response) {
        super.onApiResponse(url, message, status, response);
        try {
            if (response.getString("url")
                    .equalsIgnoreCase("api/rating/jobs-rating")) {
                if (response.getInt("status") == 200) {
                    final JSONObject meta = response.getJSONObject("_meta");
                    final int pageCount = meta.getInt("pageCount");
                    // page is advanced before the comparison. With pageCount 3: the first reply
                    // makes page 1 and 3 > 1 clears loading; the second makes page 2 and clears
                    // it; the third makes page 3, 3 > 3 is false, and loading stays true.
                    if (pageCount > ++page)
                        loading = false;

                    final JSONArray array = response.getJSONArray("list");
                    // Items are mapped one by one with Gson and appended. A page with no items
                    // swaps the list for the no-data image.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject object = array
                                    .getJSONObject(i);
                            final UserProfile rating = new Gson()
                                    .fromJson(object.toString(),
                                            UserProfile.class);
                            ratings.add(rating);
                        }
                    } else {
                        binding.bottomRV.setVisibility(View.GONE);
                        binding.noDataIV.setVisibility(View.VISIBLE);
                    }
                    // Runs for empty pages too, so the adapter exists after the first successful
                    // reply.
                    refreshAdapter();
                } else {
                    // On a non-200 status loading is not cleared, so scrolling sends no further
                    // requests.
                    binding.bottomRV.setVisibility(View.GONE);
                    binding.noDataIV.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            userId = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if ((activity instanceof CustomerMainActivity))
            ((CustomerMainActivity) activity).updateToolbar(true,
                    getString(R.string.rating_and_review), false);
        else
            ((ServiceProviderMainActivity) activity).setHeaderState(true,
                    getString(R.string.rating_and_review), false);

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_reuse_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resetList();
    }

    /**
     * The first call creates the adapter over ratings and attaches it; later calls only notify it
     * of changes.
     */
    public void refreshAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else {
            adapter = new ReviewListAdapter(activity, ratings);
            binding.bottomRV.setAdapter(adapter);
        }
    }
}
