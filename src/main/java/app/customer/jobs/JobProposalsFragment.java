/*
 * Shows the offers made on one job as a paged list, and has public methods that open payment or
 * rating for an offer or toggle an offer's favourite mark. onCreate reads the job from the "data"
 * argument, and onViewCreated sets the toolbar title and calls setupList, which resets paging and
 * asks for page 0. Every request names this fragment as its callback, so both the offers reply and
 * the favourite reply arrive in onApiResponse, which tells them apart by the reply's "url" field.
 * The scroll listener, fetchOffers and the reply handler share the loading flag and pageNumber.
 */
package app.customer.jobs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.utils.EndlessScrollListener;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.RecyclerScreenBinding;
import app.account.BaseFragment;
import app.account.PaymentFragment;
import app.jobs.adapter.ProposalAdapter;
import app.job.model.JobPost;
import app.job.model.JobOffer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobProposalsFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    private JobPost job;
    /**
     * loading blocks a new page request while one is out, and also after the last page has
     * arrived; ready stays false until setupList runs and gates onRequestStart.
     */
    private boolean loading, ready;
    /**
     * Zero-based page sent with the next request; the reply handler increments it, so after n
     * successful replies it equals n.
     */
    private int pageNumber;
    private ArrayList<JobOffer> offers = new ArrayList<>();
    private ProposalAdapter adapter;
    /**
     * Row whose favourite state was last toggled; -1 until toggleFavourite is first called, and
     * never cleared after a reply.
     */
    private int pendingPosition = -1;

    private void fetchOffers() {
        // Drops the call while a request is out or once the last page is in, because the reply
        // handler clears loading only when more pages remain.
        if (loading) {
            return;
        }

        loading = true;
        activity.apiService.request("api/jobs/fetch-offers?id=" + job.jobId + "&page=" + pageNumber, null, this);
    }

    private void setupList() {
        binding.bottomRV.setNestedScrollingEnabled(false);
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
                fetchOffers();
            }
        });

        // Clears earlier results so the first request asks for page 0; the null adapter makes
        // updateAdapter build a new one on the first reply.
        offers.clear();
        loading = false;
        pageNumber = 0;
        adapter = null;
        ready = true;

        // Offline, no request is sent and loading stays false, so a later scroll can still start
        // the first fetch.
        if (activity.isNetworkAvailable()) {
            fetchOffers();
        } else {
            showError(activity.getString(R.string.app_offline));
        }
    }

    private void updateAdapter() {
        // The adapter holds the same offers list, so later pages need only a data-set change
        // notice.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ProposalAdapter(activity, offers, this);
            binding.bottomRV.setAdapter(adapter);
        }
    }

    @Override
    public void onRequestStart() {
        // Base start handling runs only once setupList has run.
        if (ready) {
            super.onRequestStart();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onApiResponse(String endpoint, String response, boolean status, JSONObject object) {
        super.onApiResponse(endpoint, response, status, object);

        try {
            // The url is compared without case; replies for any other url are ignored.
            String url = object.getString("url");
            if (url.equalsIgnoreCase("api/jobs/fetch-offers")) {
                if (object.getInt("status") == 200) {
                    binding.errorIV.setVisibility(View.GONE);
                    JSONObject meta = object.getJSONObject("_meta");
                    int pageCount = meta.getInt("pageCount");
                    pageNumber++;

                    // Example with pageCount 3: replies raise pageNumber to 1, 2 and 3, loading is
                    // cleared after the first two and stays set after the third, so no fourth
                    // request goes out.
                    if (pageCount > pageNumber) {
                        loading = false;
                    }

                    JSONArray array = object.getJSONArray("list");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            offers.add(gson.fromJson(item.toString(), JobOffer.class));
                        }
                    } else {
                        // An empty list shows the empty-state image only for the first page; an
                        // empty later page leaves the shown list as it is.
                        if (pageNumber == 1) {
                            binding.bottomRV.setVisibility(View.GONE);
                            binding.noDataIV.setVisibility(View.VISIBLE);
                        }
                    }

                    updateAdapter();
                } else {
                    // Any status other than 200 hides the list, and loading stays set, so paging
                    // stops.
                    binding.bottomRV.setVisibility(View.GONE);
                    binding.noDataIV.setVisibility(View.VISIBLE);
                }
            } else if (url.equalsIgnoreCase("api/jobs/favourite")) {
                if (object.getInt("status") == 200) {
                    // Flips the stored flag locally instead of reading it from the reply, and
                    // redraws only that row.
                    if (pendingPosition > -1) {
                        offers.get(pendingPosition).isFavourite = !offers.get(pendingPosition).isFavourite;
                        adapter.notifyItemChanged(pendingPosition);
                    }
                } else {
                    showError(object.getString("error"));
                }
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            job = getArguments().getParcelable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_reuse_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // State ids 2, 3 and 8 choose the contact-details title; any other state shows the offers
        // title.
        if (job.stateId == 2 || job.stateId == 3 || job.stateId == 8) {
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.contact_details), false);
        } else {
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.view_offers), false);
        }

        setupList();
    }

    public void openPayment(JobOffer post) {
        Bundle bundle = new Bundle();
        bundle.putInt("jobId", post.jobId);
        bundle.putInt("locationRequired", post.locationRequired);
        bundle.putString("amount", post.finalCost);
        // hasNoBankAccount is false when both ifscCode and accountNumber are non-blank, true when
        // either is null or blank, and not put at all when createdBy or bankAccount is null.
        if (post.createdBy != null) {
            if (post.createdBy.bankAccount != null) {
                if (post.createdBy.bankAccount.ifscCode != null) {
                    if (post.createdBy.bankAccount.ifscCode.trim().length() != 0) {
                        if (post.createdBy.bankAccount.accountNumber != null) {
                            if (post.createdBy.bankAccount.accountNumber.trim().length() != 0) {
                                bundle.putBoolean("hasNoBankAccount", false);
                            } else {
                                bundle.putBoolean("hasNoBankAccount", true);
                            }
                        } else {
                            bundle.putBoolean("hasNoBankAccount", true);
                        }
                    } else {
                        bundle.putBoolean("hasNoBankAccount", true);
                    }
                } else {
                    bundle.putBoolean("hasNoBankAccount", true);
                }
            }
        }
        bundle.putInt("id", post.id);
        activity.replaceFragmentWithArgs(new PaymentFragment(), bundle);
    }

    public void openRating(JobOffer data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        activity.replaceFragmentWithArgs(new RateJobFragment(), bundle);
    }

    public void toggleFavourite(int userId, int position) {
        // Stored so the favourite reply can update the row; a second toggle before the first reply
        // overwrites it.
        pendingPosition = position;
        JsonBuilder favouriteBuilder = new JsonBuilder();
        favouriteBuilder.putField("user_id", userId);

        JsonBuilder builder = new JsonBuilder();
        // Body shape: {"Favourite": {"user_id": userId}}.
        builder.putField("Favourite", favouriteBuilder.fieldsToJson());

        activity.apiService.request("api/jobs/favourite", builder.fieldsToJson().toString(), this);
    }

}
