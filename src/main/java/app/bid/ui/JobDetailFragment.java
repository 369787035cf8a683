/*
 * Fills a read-only job screen from the JobPost passed as the "jobData" argument. onCreate reads
 * that argument before onCreateView and showJob use it. onCreate also decides whether an options
 * menu exists at all: only a job with no bidUser gets one. That menu's single item goes through
 * openBid to BidFragment, passing the same parcelled job, but only when the network is up. showJob
 * fills every text field and hides each panel whose data is absent; a click on the map icon
 * reaches onClick, which builds a map query from the job's latitude and longitude.
 */
package app.bid.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.account.BaseFragment;
import app.job.model.JobPost;
import app.jobs.adapter.ParcelImageUrlsAdapter;
import app.ui.binding.DetailLayoutBinding;

/**
 * The provider's read-only view of one job (argument "jobData"). A job the provider has not bid
 * on yet offers a Bid action, which opens BidFragment with the same jobData.
 */
public class JobDetailFragment extends BaseFragment {

    /**
     * Item id given to the Bid entry in onCreateOptionsMenu and matched in onOptionsItemSelected;
     * it only has to be unique within this menu.
     */
    private static final int MENU_BID = 1;

    private DetailLayoutBinding binding;
    /**
     * Set once in onCreate from the arguments; onCreateView, showJob and onClick all read its
     * fields directly, so the argument must be present for the screen to build.
     */
    private JobPost jobData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            jobData = getArguments().getParcelable("jobData");
        // The menu is turned on only for a job the provider has not bid on yet; with no jobData it
        // stays off, so onCreateOptionsMenu runs only for jobs that can take a bid.
        setHasOptionsMenu(jobData != null && jobData.bidUser == null);
    }

    /**
     * The header title is the job label, a space, the hash string and the id; jobId 42 gives the
     * label, " ", the hash string and "42".
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.job) + " " + getString(R.string.hash) + jobData.jobId, false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_job_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are filled here rather than in onCreateView so the binding returned there already
        // exists.
        showJob();
    }

    private void showJob() {
        binding.titleText.setText(getString(R.string.job_number) + " " + getString(R.string.hash) + jobData.jobId);
        // The server's timestamp pattern is parsed and shown again in a day, short month, year and
        // 12-hour clock form; the job date on the proposed-date line is reformatted the same way
        // but without a time.
        binding.dateText.setText(activity.formatDate(jobData.createdOn, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
        binding.serviceCategoryText.setText(jobData.subcategoryTitle);
        binding.locationText.setText(getString(R.string.location) + " " + jobData.workLocation);
        // The budget reads as the rupee string, a space, then jobCost as its own string form via
        // %s.
        binding.budgetPriceText.setText(String.format("%s %s", getString(R.string.rupee), jobData.jobCost));
        binding.proposedDateText.setText(getString(R.string.date) + activity.formatDate(jobData.jobDate, "yyyy-MM-dd", "dd MMM yyyy"));
        // A dateFlexible of 0 marks a fixed date with a lock icon at the end of the line; any
        // other value leaves the line as laid out.
        if (jobData.dateFlexible == 0)
            binding.proposedDateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_lock, 0);
        binding.estDurationText.setText(getString(R.string.est_duration) + " " + jobData.estimatedDuration);
        // The bid's status is shown on the My jobs card, not here.
        binding.jobStatusText.setVisibility(View.GONE);

        // Online jobs show the online block; the others show the map block, whose icon opens Maps.
        binding.onlineInnerPanel.setVisibility(jobData.locationRequired == 0 ? View.VISIBLE : View.GONE);
        // locationRequired works as a flag: 0 shows only the online block, and any other value
        // shows only the map block.
        binding.mapInnerPanel.setVisibility(jobData.locationRequired == 0 ? View.GONE : View.VISIBLE);
        // The click comes back to this fragment's onClick, which acts only on the map icon's id.
        binding.mapViewIcon.setOnClickListener(this);

        // Without delivery details, both delivery panels are hidden instead of showing empty
        // pickup and drop fields.
        if (jobData.deliveryDetails != null) {
            binding.pickLocText.setText(jobData.deliveryDetails.pickupLocation);
            binding.dropLocText.setText(jobData.deliveryDetails.dropLocation);
        } else {
            binding.deliveryDataPanel.setVisibility(View.GONE);
            binding.deliveryPanel.setVisibility(View.GONE);
        }

        // The ticket label and number share one null test; setText below still runs with null and
        // just leaves the hidden view empty.
        binding.ticketText.setVisibility(jobData.ticketNumber == null ? View.GONE : View.VISIBLE);
        binding.ticketNumberText.setVisibility(jobData.ticketNumber == null ? View.GONE : View.VISIBLE);
        binding.ticketNumberText.setText(jobData.ticketNumber);
        // Each optional text block hides both its title and its value when the value is null or
        // empty.
        showOrHide(binding.descriptionTitleText, binding.descriptionText, jobData.description);
        showOrHide(binding.noteTitleText, binding.noteText, jobData.specialNote);
        showOrHide(binding.addressTitleText, binding.addressText, jobData.address);
        // The customer's number is shown only once the provider's bid is on the job.
        binding.mobileText.setVisibility(jobData.bidUser != null && jobData.createdDetails != null ? View.VISIBLE : View.GONE);
        // Same two conditions as the visibility line above, so text is set only on a view that is
        // shown.
        if (jobData.bidUser != null && jobData.createdDetails != null)
            binding.mobileText.setText(jobData.createdDetails.contactNo);

        // imageFiles is read directly, so the parsed job must carry a list, even an empty one;
        // images scroll horizontally in one strip, and with none the whole photos panel goes.
        if (jobData.imageFiles.size() > 0) {
            binding.imageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.imageList.setAdapter(new ParcelImageUrlsAdapter(activity, jobData.imageFiles));
        } else {
            binding.photosPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Only ever hides: a non-empty value is set, but visibility is not set back, so a shown block
     * relies on the layout's default.
     */
    private void showOrHide(View title, TextView text, String value) {
        if (value == null || value.isEmpty()) {
            title.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        } else {
            text.setText(value);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Added in code, not from a menu resource, and always kept in the action bar.
        menu.add(Menu.NONE, MENU_BID, Menu.NONE, R.string.bid).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_BID) {
            openBid();
            return true;
        }
        // Any other item falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    private void openBid() {
        // Offline, the user gets a message and stays on this screen; online, BidFragment gets the
        // same parcelled job under the same key.
        if (activity.isNetworkAvailable()) {
            Bundle args = new Bundle();
            args.putParcelable("jobData", jobData);
            activity.replaceFragmentWithArgs(new BidFragment(), args);
        } else {
            activity.showMessage(activity.getString(R.string.no_internet));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The intent is pinned to the Maps app package; if starting it throws, the exception is
        // swallowed and nothing happens.
        if (v.getId() == R.id.mapViewIV) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:" + jobData.latitude + "," + jobData.longitude));
                intent.setPackage("com.google.android.apps.maps");
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
