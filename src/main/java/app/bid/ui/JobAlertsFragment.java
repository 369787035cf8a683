/*
 * Lists job alerts page by page from api/jobs/job-alerts. An EndlessScrollListener asks this
 * fragment through isLoading and isAllLoaded, and calls loadNextPage to fetch more. currentPage
 * counts the pages already received and is sent as the next page number, so the first request asks
 * for page 0 and each success moves it on by one. Declining stores the row in declinePosition and
 * removes it only once the server confirms. The inner AlertAdapter reads the same alerts list and
 * routes card, bid and decline taps to openJob and declineAlert.
 */
package app.bid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.EndlessScrollListener;

import app.account.BaseFragment;
import app.job.model.JobPost;
import app.jobs.adapter.ParcelImageUrlsAdapter;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.BaseJobAlertBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * New jobs near the provider for the services they offer, newest first and paged. A card opens
 * the job's details; its bid button opens the bid form and its decline button drops the alert.
 */
public class JobAlertsFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    private final ArrayList<JobPost> alerts = new ArrayList<>();
    private AlertAdapter adapter;
    private int currentPage;
    private int totalPages;
    private boolean loading;
    private boolean allLoaded;
    /**
     * -1 means no decline is pending. Only one is tracked, so a second decline sent before the
     * first reply overwrites it.
     */
    private int declinePosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.alert), false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reuse_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.topRV.setLayoutManager(layoutManager);
        adapter = new AlertAdapter();
        binding.topRV.setAdapter(adapter);
        // The listener reads the two flags below and calls loadNextPage, which goes through the
        // same loadAlerts as the first page.
        binding.topRV.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isAllLoaded() {
                return allLoaded;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected void loadNextPage() {
                loadAlerts();
            }
        });
        // The list field outlives the view. Without this reset, coming back to the screen would
        // append page 0 again after the old rows.
        alerts.clear();
        currentPage = 0;
        allLoaded = false;
        if (activity.isNetworkAvailable())
            loadAlerts();
        else
            showError(getString(R.string.no_internet));
    }

    private void loadAlerts() {
        // Set before sending so the scroll listener does not request the same page twice. It is
        // cleared by the alert reply, success or not. A failed page leaves currentPage as it was,
        // so the next scroll retries that page.
        loading = true;
        activity.apiService.request("api/jobs/job-alerts?page=" + currentPage, null, this);
    }

    private void declineAlert(int position) {
        declinePosition = position;
        // The job id is read now, while position still points at this alert.
        activity.apiService.request("api/jobs/decline-alert?job_id=" + alerts.get(position).jobId, null, this);
    }

    private void openJob(JobPost job, boolean bid) {
        // Offline, nothing opens. Otherwise the job goes as a parcelable under jobData, to
        // BidFragment for a bid or JobDetailFragment for a view.
        if (!activity.isNetworkAvailable()) {
            activity.showMessage(activity.getString(R.string.no_internet));
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("jobData", job);
        activity.replaceFragmentWithArgs(bid ? new BidFragment() : new JobDetailFragment(), args);
    }

    @Override
    public void onApiResponse(String tag, String message, boolean status, JSONObject response) {
        try {
            if (response.getString("url").equalsIgnoreCase("api/jobs/job-alerts")) {
                loading = false;
                if (response.getInt("status") == 200) {
                    // Example: with pageCount 3, the first reply sets currentPage to 1 and
                    // allLoaded to false. The third reply makes it 3 and allLoaded true, so no
                    // further page is asked for.
                    totalPages = response.getJSONObject("_meta").getInt("pageCount");
                    currentPage++;
                    allLoaded = currentPage >= totalPages;
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        alerts.add(new Gson().fromJson(array.getJSONObject(i).toString(), JobPost.class));
                    }
                    // The message shows only when no alert has arrived at all, not when a later
                    // page comes back empty.
                    if (alerts.isEmpty())
                        showError(getString(R.string.no_jobs_found));
                    // The whole list is redrawn, even though only the new rows were appended.
                    adapter.notifyDataSetChanged();
                } else {
                    showError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/decline-alert")) {
                if (response.getInt("status") == 200) {
                    // Removes the row only if the stored position still lies inside the list.
                    if (declinePosition > -1 && declinePosition < alerts.size()) {
                        alerts.remove(declinePosition);
                        adapter.notifyItemRemoved(declinePosition);
                    }
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Rows of adapter_job_alert. The binding's field names do not follow its views: footnoteText
     * is the title, locationText the category, priceText the location, subtitleText the posting
     * date, statusText the job date, titleText the budget, noteText the duration, amountText the
     * description, categoryText the special note, cancelButton the bid button and applyButton
     * the decline button.
     */
    private class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {

        @NonNull
        @Override
        public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row inflates adapter_job_alert through data binding, and the holder keeps the
            // binding for onBindViewHolder.
            BaseJobAlertBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_job_alert, parent, false);
            return new AlertViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull AlertViewHolder holder, int position) {
            JobPost job = alerts.get(position);
            BaseJobAlertBinding row = holder.row;
            // The included parcel block has no views to fill, and the distance is not sent.
            row.deliveryDataLayout.setVisibility(View.GONE);
            // Rows are recycled, so every visibility here is set in both directions on each bind.
            row.distanceLayout.setVisibility(View.GONE);
            // The line reads the job-number string, a space, the hash string and then the id.
            row.titleText.setText(getString(R.string.job_number) + " " + getString(R.string.hash) + job.jobId);
            // The server timestamp in yyyy-MM-dd HH:mm:ss is shown as day, short month, year and
            // 12-hour time with AM or PM.
            row.dateText.setText(activity.formatDate(job.createdOn, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
            row.serviceCategoryText.setText(job.subcategoryTitle);
            row.locationText.setText(getString(R.string.location) + " " + job.workLocation);
            // locationRequired 0 marks online work, so the online block shows and the map block
            // hides; any other value does the reverse.
            row.mapInnerLayout.setVisibility(job.locationRequired == 0 ? View.GONE : View.VISIBLE);
            row.onlineInnerLayout.setVisibility(job.locationRequired == 0 ? View.VISIBLE : View.GONE);
            row.jobStatusText.setText(getString(R.string.new_job_offer));
            row.estDurationText.setText(getString(R.string.est_duration) + " " + job.estimatedDuration);
            // Builds the budget label, the rupee sign and the cost, separated by spaces.
            row.budgetPriceText.setText(String.format("%s %s %s", getString(R.string.budget), getString(R.string.rupee), job.jobCost));
            row.proposedDateText.setText(getString(R.string.date) + activity.formatDate(job.jobDate, "yyyy-MM-dd", "dd MMM yyyy"));
            row.descriptionText.setText(job.description);
            // A null or empty note hides both the heading and the text.
            boolean hasNote = job.specialNote != null && !job.specialNote.isEmpty();
            row.specialNoteTitleText.setVisibility(hasNote ? View.VISIBLE : View.GONE);
            row.specialNoteText.setVisibility(hasNote ? View.VISIBLE : View.GONE);
            row.specialNoteText.setText(job.specialNote);
            row.bidButton.setText(R.string.bid);
            row.declineButton.setText(R.string.cancel);
            // imageFiles must not be null. A fresh horizontal layout manager and image adapter are
            // made on every bind that has photos.
            if (job.imageFiles.size() > 0) {
                row.photosLayout.setVisibility(View.VISIBLE);
                row.imageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                row.imageList.setAdapter(new ParcelImageUrlsAdapter(activity, job.imageFiles));
            } else {
                row.photosLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return alerts.size();
        }

        class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final BaseJobAlertBinding row;

            /**
             * Listeners are attached once per holder rather than per bind, so each tap finds its
             * row from the adapter position.
             */
            AlertViewHolder(BaseJobAlertBinding row) {
                super(row.getRoot());
                this.row = row;
                row.card.setOnClickListener(this);
                row.bidButton.setOnClickListener(this);
                row.declineButton.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position is read at tap time because rows shift after a decline removes one.
                // NO_POSITION means the row is on its way out, and the tap is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (v == row.bidButton) {
                    openJob(alerts.get(position), true);
                } else if (v == row.declineButton) {
                    declineAlert(position);
                } else {
                    // Any other tap, which here is only the card, opens the job's details.
                    openJob(alerts.get(position), false);
                }
            }
        }
    }
}
