/*
 * Shows a paged list of the provider's jobs for one tab; jobType is the tab position plus one and
 * goes out as the type query of each request. reloadList resets the list and paging state and asks
 * for page 0. Each successful reply appends its rows, advances currentPage and sets allLoaded from
 * the server's pageCount. The EndlessScrollListener asks for another page only while neither
 * loadingMore nor allLoaded is set. The same onApiResponse also handles the completion and archive
 * requests made through completeJob and archiveBid, removing an archived row at the position
 * stored beforehand.
 */
package app.bid.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.utils.EndlessScrollListener;

import app.account.BaseFragment;
import app.customer.jobs.JobListFragment;
import app.job.model.JobPost;
import app.jobs.ui.JobListAdapter;
import app.ui.binding.RecyclerScreenBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the provider's jobs, each with the provider's bid, for one tab: the "type"
 * argument is tab position + 1. Paged like the customer's JobListFragment.
 */
public class JobsListFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    /**
     * Shared with the adapter, which is built over this same list, so clearing or appending here
     * is what the adapter shows after a notify.
     */
    private ArrayList<JobPost> jobs = new ArrayList<>();
    private JobListAdapter adapter;
    /**
     * True from the moment the scroll listener asks for a page until a my-bids reply arrives,
     * which stops a second request from going out while one is pending.
     */
    private boolean loadingMore = false;
    private int jobType;
    /**
     * Zero-based page to ask for next; it advances only on a 200 reply, so a failed page is asked
     * for again on the next scroll.
     */
    private int currentPage;
    private int totalPages;
    private boolean allLoaded = false;
    private View rootView;
    private JobListFragment.JobTabListener tabListener;
    /**
     * Row to remove when the archive reply succeeds; -1 means nothing is pending.
     */
    private int archivePosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            jobType = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so the list and its scroll listener are
        // set up only on the first inflate.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reuse_recyclerview, container, false);
            rootView = binding.getRoot();
            setupRecycler();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tells the parent this page is ready by its position (jobType - 1), so the parent can
        // reload it if it is the current page.
        if (tabListener != null)
            tabListener.onTabSelected(jobType - 1);
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.topRV.setLayoutManager(linearLayoutManager);
        binding.topRV.setNestedScrollingEnabled(false);
        binding.topRV.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public boolean isAllLoaded() {
                return allLoaded;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadNextPage() {
                // Set before the request so isLoading holds off further triggers until the reply
                // comes back.
                loadingMore = true;
                loadJobs();
            }
        });
    }

    private void loadJobs() {
        // Type 2 and page 0 give api/bids/my-bids?type=2&page=0; the reply comes back to this
        // fragment's onApiResponse.
        activity.apiService.request("api/bids/my-bids?type=" + jobType + "&page=" + currentPage, null, this);
    }

    /** The adapter asks for CALL_PHONE through this fragment under request code 1. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted: the adapter goes on with the call it was waiting to make.
                adapter.makeCall();
            } else {
                showError("Permission to make phone call was DENIED.");
            }
        }
    }

    public void reloadList(int position) {
        // Position 1 reloads the list as type 2.
        jobType = position + 1;
        jobs.clear();
        // Rows are cleared and paging is reset so the next reply is treated as page 1 and
        // allLoaded is worked out again.
        if (adapter != null) adapter.notifyDataSetChanged();
        currentPage = 0;
        loadingMore = false;
        allLoaded = false;
        if (activity.isNetworkAvailable()) {
            loadJobs();
        } else {
            showError(getString(R.string.app_offline));
        }
    }

    private void bindAdapter() {
        // A new adapter over the same jobs list; made on every resume, and on a page reply when
        // none exists yet.
        adapter = new JobListAdapter(activity, jobs, this);
        binding.topRV.setAdapter(adapter);
    }

    @Override
    public void onApiResponse(String tag, String message, boolean status, JSONObject response) {
        try {
            // Replies are routed by the url field echoed in the response, not by tag.
            if (response.getString("url").equalsIgnoreCase("api/bids/my-bids")) {
                loadingMore = false;
                if (response.getInt("status") == 200) {
                    totalPages = response.getJSONObject("_meta").getInt("pageCount");
                    // Advanced before allLoaded is worked out: with pageCount 3, page 0 leaves
                    // currentPage at 1 and loading goes on, and the third page makes 3 >= 3, which
                    // stops it.
                    currentPage++;
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        jobs.add(new Gson().fromJson(array.getJSONObject(i).toString(), JobPost.class));
                    }
                    // The empty message shows only when the list is still empty after this page.
                    if (array.length() == 0 && jobs.isEmpty())
                        showError(getString(R.string.no_jobs_found));
                    if (adapter != null) adapter.notifyDataSetChanged();
                    else bindAdapter();
                    allLoaded = currentPage >= totalPages;
                }
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/complete")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                } else {
                    showError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/bids/archive")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                    // The bounds check keeps an unset position (-1) or one past the end from
                    // reaching remove.
                    if (archivePosition > -1 && archivePosition < jobs.size()) {
                        jobs.remove(archivePosition);
                        adapter.notifyItemRemoved(archivePosition);
                    }
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public void completeJob(int jobId) {
        activity.apiService.request("api/jobs/complete?id=" + jobId, null, this);
    }

    /** Takes a bid that was not accepted off the provider's list. */
    public void archiveBid(int jobId, int position) {
        archivePosition = position;
        activity.apiService.request("api/bids/archive?job_id=" + jobId, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume gives the recycler a fresh adapter over the current list.
        bindAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MyJobsFragment sets the listener again when a tab is selected.
        tabListener = null;
    }

    public void setTabListener(JobListFragment.JobTabListener listener) {
        this.tabListener = listener;
    }
}
