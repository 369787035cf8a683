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

    private static final int MENU_BID = 1;

    private DetailLayoutBinding binding;
    private JobPost jobData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            jobData = getArguments().getParcelable("jobData");
        setHasOptionsMenu(jobData != null && jobData.bidUser == null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.job) + " " + getString(R.string.hash) + jobData.jobId, false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_job_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showJob();
    }

    private void showJob() {
        binding.bottomText2.setText(getString(R.string.job_number) + " " + getString(R.string.hash) + jobData.jobId);
        binding.titleText.setText(activity.formatDate(jobData.createdOn, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
        binding.detailText.setText(jobData.subcategoryTitle);
        binding.infoText4.setText(getString(R.string.location) + " " + jobData.workLocation);
        binding.titleLight.setText(String.format("%s %s", getString(R.string.rupee), jobData.jobCost));
        binding.actionLight.setText(getString(R.string.date) + activity.formatDate(jobData.jobDate, "yyyy-MM-dd", "dd MMM yyyy"));
        if (jobData.dateFlexible == 0)
            binding.actionLight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_lock, 0);
        binding.infoText2.setText(getString(R.string.est_duration) + " " + jobData.estimatedDuration);
        // The bid's status is shown on the My jobs card, not here.
        binding.infoText3.setVisibility(View.GONE);

        // Online jobs show the online block; the others show the map block, whose icon opens Maps.
        binding.footerPanel.setVisibility(jobData.locationRequired == 0 ? View.VISIBLE : View.GONE);
        binding.badgePanel.setVisibility(jobData.locationRequired == 0 ? View.GONE : View.VISIBLE);
        binding.badgeIcon.setOnClickListener(this);

        if (jobData.deliveryDetails != null) {
            binding.actionText.setText(jobData.deliveryDetails.pickupLocation);
            binding.infoText1.setText(jobData.deliveryDetails.dropLocation);
        } else {
            binding.leftPanel.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.GONE);
        }

        binding.bottomText1.setVisibility(jobData.ticketNumber == null ? View.GONE : View.VISIBLE);
        binding.bottomLight.setVisibility(jobData.ticketNumber == null ? View.GONE : View.VISIBLE);
        binding.bottomLight.setText(jobData.ticketNumber);
        showOrHide(binding.priceText, binding.priceLight, jobData.description);
        showOrHide(binding.footerText2, binding.footerLight, jobData.specialNote);
        showOrHide(binding.badgeText, binding.badgeLight, jobData.address);
        // The customer's number is shown only once the provider's bid is on the job.
        binding.footerText1.setVisibility(jobData.bidUser != null && jobData.createdDetails != null ? View.VISIBLE : View.GONE);
        if (jobData.bidUser != null && jobData.createdDetails != null)
            binding.footerText1.setText(jobData.createdDetails.contactNo);

        if (jobData.imageFiles.size() > 0) {
            binding.imageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.imageList.setAdapter(new ParcelImageUrlsAdapter(activity, jobData.imageFiles));
        } else {
            binding.actionPanel.setVisibility(View.GONE);
        }
    }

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
        menu.add(Menu.NONE, MENU_BID, Menu.NONE, R.string.bid).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_BID) {
            openBid();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openBid() {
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
