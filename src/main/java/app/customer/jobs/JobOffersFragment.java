/*
 * Lists the customer's current job offers page by page and handles favourite toggles and opening
 * payment for an offer. reloadOffers resets paging and requests page 0, and each list response
 * advances page, appends the offers and binds or refreshes the adapter. The loading flag gates
 * requests: loadOffers sends a request only while the flag is false, and a response clears it only
 * while more pages remain, so nothing more is requested after the last page. A favourite response
 * flips the row saved by toggleFavourite.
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
import app.jobs.adapter.OfferListAdapter;
import app.job.model.JobOffer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobOffersFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    private OfferListAdapter adapter;
    /**
     * Next page number to request; it is incremented in each successful list response before its
     * rows are added.
     */
    private int page;
    private boolean loading;
    private ArrayList<JobOffer> offers = new ArrayList<>();
    /**
     * Row whose favourite request is in flight; at -1 the list is left unchanged on response.
     */
    private int favouritePosition = -1;
    private String pendingJobId;
    private String pendingStateId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.offers), false);
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_reuse_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        reloadOffers();
    }

    /**
     * Attaches the layout manager and scroll listener, then clears the offers and paging so that
     * page 0 loads into a new adapter.
     */
    private void reloadOffers() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.bottomRV.setLayoutManager(linearLayoutManager);
        binding.bottomRV.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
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
                loadOffers();
            }
        });
        offers.clear();
        page = 0;
        loading = false;
        adapter = null;
        if (activity.isNetworkAvailable()) {
            loadOffers();
        } else {
            showError(getString(R.string.app_offline));
        }
    }


    private void loadOffers() {
        // While a request is pending, or after the last page, a scroll sends nothing.
        if (!loading) {
            loading = true;
            activity.apiService.request("api/jobs/current-job-offers?page=" + page, null, this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onApiResponse(String url, String message, boolean status, JSONObject response) {
        super.onApiResponse(url, message, status, response);
        try {
            if (response.getString("url").equalsIgnoreCase("api/jobs/current-job-offers")) {
                if (response.getInt("status") == 200) {
                    binding.errorIV.setVisibility(View.GONE);
                    // Example: with pageCount 2, the first response makes page 1 and clears
                    // loading; the second makes page 2, which is not below 2, so loading stays
                    // set.
                    JSONObject meta = response.getJSONObject("_meta");
                    // Allow further page requests only while more pages remain
                    if (meta.getInt("pageCount") > (++page))
                        loading = false;
                    JSONArray array = response.getJSONArray("list");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            JobOffer offer = gson.fromJson(object.toString(), JobOffer.class);
                            offers.add(offer);
                        }
                    } else {
                        // page has already been incremented here, so 1 means the first page came
                        // back empty; a later empty page leaves the list visible.
                        if (page == 1) {
                            binding.bottomRV.setVisibility(View.GONE);
                            binding.noDataIV.setVisibility(View.VISIBLE);
                        }
                    }
                    // Creates the adapter on the first response and only notifies it afterwards.
                    bindAdapter();
                } else {
                    // Any non-200 list status hides the list and shows the no-data image.
                    binding.bottomRV.setVisibility(View.GONE);
                    binding.noDataIV.setVisibility(View.VISIBLE);
                }
            } else if (response.getString("url").equalsIgnoreCase("api/bids/accept")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                    ((CustomerMainActivity) activity).openBidDetail(pendingJobId, pendingStateId);
                } else {
                    showError(response.getString("error"));
                }

            } else if (response.getString("url").equalsIgnoreCase("api/jobs/favourite")) {
                if (response.getInt("status") == 200) {
                    if (favouritePosition > -1) {
                        // A successful response flips the saved row's flag locally instead of
                        // reloading the list.
                        offers.get(favouritePosition).isFavourite = !offers.get(favouritePosition).isFavourite;
                        adapter.notifyItemChanged(favouritePosition);
                    }
                } else {
                    showError(response.getString("error"));
                }
            }

        } catch (JSONException ignored) {
        }
    }

    private void bindAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else {
            adapter = new OfferListAdapter(activity, offers, this);
            binding.bottomRV.setAdapter(adapter);
        }
    }

    /**
     * Passes the offer's job id, location flag, amount and id to PaymentFragment. hasNoBankAccount
     * is true when the creator's bank account lacks an IFSC code or an account number, where blank
     * after trimming counts as missing, and false when both are present. The flag is not put at
     * all when createdBy or bankAccount is null.
     */
    public void openPayment(JobOffer offer) {
        Bundle bundle = new Bundle();
        bundle.putInt("jobId", offer.jobId);
        bundle.putInt("locationRequired", offer.locationRequired);
        bundle.putString("amount", offer.finalCost);
        if (offer.createdBy != null) {
            if (offer.createdBy.bankAccount != null) {
                if (offer.createdBy.bankAccount.ifscCode == null || offer.createdBy.bankAccount.ifscCode.trim().length() == 0) {
                    bundle.putBoolean("hasNoBankAccount", true);
                } else if (offer.createdBy.bankAccount.accountNumber == null || offer.createdBy.bankAccount.accountNumber.trim().length() == 0) {
                    bundle.putBoolean("hasNoBankAccount", true);
                } else bundle.putBoolean("hasNoBankAccount", false);
            }
        }
        bundle.putInt("id", offer.id);
        activity.replaceFragmentWithArgs(new PaymentFragment(), bundle);
    }


    /**
     * The user id is nested under Favourite in the request body, and the row is saved so that the
     * response can flip its flag.
     */
    public void toggleFavourite(int userId, int adapterPosition) {
        favouritePosition = adapterPosition;
        JsonBuilder user = new JsonBuilder();
        user.putField("user_id", userId);
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("Favourite", user.fieldsToJson());
        activity.apiService.request("api/jobs/favourite", jsonBuilder.fieldsToJson().toString(), this);
    }

}
