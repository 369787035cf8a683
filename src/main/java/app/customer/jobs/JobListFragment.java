/*
 * Shows one state's jobs as a paged RecyclerView list and applies the results of job actions to
 * its rows. MyJobsFragment calls reloadList with a tab position, which resets paging and requests
 * page 0. onApiResponse then appends each page, binds the adapter on the first page, and adds a
 * loading footer while currentPage is below the server's pageCount. The scroll listener asks for
 * the next page through loadJobs. Cancel, delete and dispute calls store the row's adapter
 * position first, and the matching response uses that stored position to remove or update the row.
 */
package app.customer.jobs;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetro.R;
import com.mibetro.utils.EndlessScrollListener;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.RecyclerScreenBinding;
import app.account.BaseFragment;
import app.jobs.adapter.JobAdapter;
import app.job.model.JobPost;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of the customer's jobs for one state. The state is 1-based: the tab
 * position + 1. Deletes, cancels and disputes remove or patch rows by their adapter position.
 */
public class JobListFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    private ArrayList<JobPost> jobs = new ArrayList<>();
    private JobAdapter adapter;
    /**
     * True while a next-page request is out; it is cleared when a later page's response removes
     * the footer, and reset by reloadList.
     */
    private boolean loadingMore = false;
    /**
     * Job state sent with each list request; it comes from the "type" argument and is replaced by
     * position + 1 in reloadList, so tab 0 asks for state 1.
     */
    private int state;
    /**
     * Number of the next page to request; it starts at 0 and is incremented on every successful
     * list response, so after the first page arrives it is 1.
     */
    private int currentPage;
    private int totalPages;
    /**
     * Set once currentPage reaches totalPages, and reported to the scroll listener through
     * isAllLoaded.
     */
    private boolean allLoaded = false;
    private View rootView;
    private JobTabListener tabListener;
    /**
     * Set by reloadList and cleared when a next page is requested; onRefresh passes the refresh to
     * the base class only while it is set.
     */
    private boolean reloadPending;
    /**
     * Adapter row of the job whose delete request is in flight; at -1 no row is removed when the
     * response arrives.
     */
    private int deletePosition = -1;
    /**
     * Adapter row of the job being disputed; at -1 no row is changed on a successful response.
     */
    private int disputePosition = -1;
    /**
     * Row removed when a cancel request succeeds; set by cancelJob.
     */
    private int cancelPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            state = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the view is recreated, so the
        // binding and the scroll listener are set up only once.
        if (rootView == null) {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_reuse_recyclerview, container, false);
            rootView = binding.getRoot();
            setupRecycler();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reports this fragment's tab (state − 1) to the listener, which reloads only if that tab
        // is the pager's current item; for example, state 2 reports tab 1.
        if (tabListener != null)
            tabListener.onTabSelected(state - 1);
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.topRV.setLayoutManager(linearLayoutManager);
        binding.topRV.setNestedScrollingEnabled(false);
        // The scroll listener reads paging state through isAllLoaded and isLoading, and
        // loadNextPage marks a load as in progress before requesting currentPage.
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
                // Clearing reloadPending means a pull-to-refresh no longer reaches the base class
                // once paging has started.
                reloadPending = false;
                loadingMore = true;
                loadJobs();
            }
        });
    }

    private void loadJobs() {
        // For example, state 3 and page 2 give api/jobs/jobs-list?state=3&page=2; the reply is
        // handled in onApiResponse.
        activity.apiService.request("api/jobs/jobs-list?state=" + state + "&page=" + currentPage, null, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request code 1 is the phone permission; on a grant the adapter's callPhone runs.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                adapter.callPhone();
            } else {
                showError("Permission to make phone call was DENIED.");
            }
        }
    }

    @Override
    public void onRefresh() {
        if (reloadPending)
            super.onRefresh();
    }

    /**
     * Resets all paging state for the tab at position and requests page 0; the adapter is dropped
     * so that the first response builds a fresh one.
     */
    public void reloadList(int position) {
        reloadPending = true;
        state = position + 1;
        jobs.clear();
        // Notifying before the adapter is dropped empties the visible list right away.
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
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
        // Creates a new adapter over the shared jobs list on each call; the first list response
        // and onResume both call it.
        adapter = new JobAdapter(activity, jobs, this);
        binding.topRV.setAdapter(adapter);
    }

    @Override
    public void onApiResponse(String url, String message, boolean status, JSONObject response) {
        super.onApiResponse(url, message, status, response);
        try {
            // Responses are told apart by the url field in the response body, not by the url
            // parameter.
            if (response.getString("url").equalsIgnoreCase("api/jobs/jobs-list")) {
                if (response.getInt("status") == 200) {
                    JSONObject meta = response.getJSONObject("_meta");
                    totalPages = meta.getInt("pageCount");
                    // After the increment, currentPage counts the pages received, which is also
                    // the number of the next page to request.
                    currentPage++;
                    // On later pages, the footer added after the previous page is removed before
                    // the new rows are appended.
                    if (adapter != null && jobs.size() > 0) {
                        adapter.removeLoadingFooter();
                        loadingMore = false;
                    }
                    JSONArray array = response.getJSONArray("list");
                    // An empty page only shows a message; the adapter is still bound and allLoaded
                    // is still decided below.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            JobPost job = gson.fromJson(object.toString(), JobPost.class);
                            jobs.add(job);
                        }
                    } else {
                        showError(getString(R.string.no_jobs_found));
                    }
                    // The adapter is created for the first page only; later pages are added to it,
                    // so the list keeps its scroll position.
                    if (adapter == null)
                        bindAdapter();
                    else
                        adapter.notifyDataSetChanged();
                    // Example: with pageCount 3, the first response leaves currentPage at 1, so a
                    // footer is added; after the third response it is 3, and allLoaded ends
                    // paging.
                    if (currentPage < totalPages)
                        adapter.addLoadingFooter();
                    else
                        allLoaded = true;
                }
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/cancel")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                    // Drops the row saved by cancelJob and animates its removal.
                    jobs.remove(cancelPosition);
                    adapter.notifyItemRemoved(cancelPosition);
                } else {
                    showError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/complete")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                } else {
                    showError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/delete")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                    // Only a row saved by deleteJob is removed; at -1 the list stays as it is.
                    if (deletePosition > -1) {
                        jobs.remove(deletePosition);
                        adapter.notifyItemRemoved(deletePosition);
                    }
                } else {
                    showError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/payment-transaction/dispute-request")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                    if (disputePosition > -1) {
                        // State 8 marks the job as disputed
                        jobs.get(disputePosition).stateId = 8;
                        adapter.notifyItemChanged(disputePosition);
                    }
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }


    /**
     * Saves the row so onApiResponse can remove it when the cancel succeeds; this request goes
     * through the fragment's own apiService rather than the activity's.
     */
    public void cancelJob(int jobId, int adapterPosition) {
        cancelPosition = adapterPosition;
        apiService.request("api/jobs/cancel?job_id=" + jobId, null, this);
    }


    public void deleteJob(int jobId, int adapterPosition) {
        deletePosition = adapterPosition;
        activity.apiService.request("api/jobs/delete?id=" + jobId, null, this);
    }

    public void openProposals(JobPost jobPost) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", jobPost);
        activity.replaceFragmentWithArgs(new JobProposalsFragment(), bundle);
    }

    /**
     * A completion response only shows the server's message; no row is changed.
     */
    public void completeJob(int jobId) {
        activity.apiService.request("api/jobs/complete?id=" + jobId, null, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds a new adapter over the jobs list on every resume.
        bindAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the listener dropped, a later onViewCreated reports nothing until MyJobsFragment
        // sets the listener again.
        tabListener = null;
    }

    /**
     * The reason is nested under DisputeService in the request body; on success the saved row gets
     * stateId 8.
     */
    public void disputeJob(String reason, int jobId, int adapterPosition) {
        disputePosition = adapterPosition;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("reason", reason);
        activity.apiService.request("api/payment-transaction/dispute-request?job_id=" + jobId, jsonBuilder.nestUnder("DisputeService").toString(), this);
    }

    public void setTabListener(JobTabListener listener) {
        this.tabListener = listener;
    }

    public void loadImage(ImageView imageView, String profileImage) {
        new ImageLoadTask(imageView, profileImage).execute();
    }

    /**
     * Implemented by MyJobsFragment, which receives the tab index this fragment stands for.
     */
    public interface JobTabListener {
        void onTabSelected(int position);
    }
}
