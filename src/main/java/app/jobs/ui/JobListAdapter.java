/*
 * Shows the user's job posts, each with its bid, as expandable cards in a RecyclerView.
 * onCreateViewHolder inflates a card binding, and JobViewHolder registers itself as the click
 * handler for the card's interactive views. onBindViewHolder then fills the card from the JobPost
 * at that position, choosing sections, buttons and the status colour from the bid's stateId.
 * Clicks go either to the host activity (fragment replacement, messages, intents) or to the
 * JobsListFragment listener (completing, archiving, asking for the call permission). The jobs list
 * is held by reference, so the caller edits it and notifies the adapter; selectedPosition carries
 * a phone tap over to makeCall.
 */
package app.jobs.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.account.ChatFragment;
import app.bid.ui.JobDetailFragment;
import app.bid.ui.JobsListFragment;
import app.job.model.JobPost;
import app.jobs.adapter.ParcelImageUrlsAdapter;
import app.ui.binding.PriceSummaryBinding;
import app.ui.binding.ServiceListDetailBinding;
import app.ui.binding.SummaryBinding;

import java.util.ArrayList;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.JobViewHolder> {
    /**
     * Position whose creator a call goes to; -1 until a phone button is tapped. The phone click
     * stores it and makeCall reads it, and because makeCall is public it can be invoked again
     * later with the same stored position.
     */
    private int selectedPosition = -1;
    private BaseActivity activity;
    private ArrayList<JobPost> jobs;
    private JobsListFragment listener;
    /**
     * Set by the state switch in onBindViewHolder and read straight after it to build the status
     * line.
     */
    private String statusText;

    public JobListAdapter(BaseActivity activity, ArrayList<JobPost> jobs, JobsListFragment listener) {
        this.activity = activity;
        this.jobs = jobs;
        this.listener = listener;
    }

    /**
     * Asks for confirmation before completing the job at pos. The JobPost is captured when the
     * dialog is built, so OK completes that job even if positions shift meanwhile. The dialog is
     * not cancellable, so the user must pick a button, and only OK reaches listener.completeJob.
     */
    private void showCompleteDialog(int pos) {
        final JobPost job = jobs.get(pos);
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_template, null, false);
        binding.primaryText.setText(activity.getString(R.string.your_are_about_to) + " " + job.jobId + " " + activity.getString(R.string.as_complete_notification));
        alert.setView(binding.getRoot());
        alert.setCancelable(false);

        alert.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            listener.completeJob(job.jobId);
        });

        alert.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        alert.show();
    }

    /**
     * Opens the job's coordinates in the maps app by building a query URL and restricting the
     * intent to that app's package; for latitude 28.6 and longitude 77.2 the URL ends in
     * q=loc:28.6,77.2. If that app is absent, startActivity throws and the empty catch leaves the
     * tap without effect.
     */
    private void openMap(int pos) {
        try {
            String packageName = "com.google.android.apps.maps";
            String uri = "http://maps.google.com/maps?q=loc:" + jobs.get(pos).latitude + "," + jobs.get(pos).longitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a price breakdown for the bid: the provider's cost, the service charge (bidCost minus
     * cost) and the total, which is bidCost itself.
     */
    private void showPriceDialog(JobPost job) {


        final PriceSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_price_sp, null, false);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());

        binding.spCostText.setText(String.format("%s %s", activity.getString(R.string.rupee), job.bidUser.cost));

        // The difference is rounded to whole cents before dividing by 100, which drops
        // floating-point tails. Example: bidCost 550.5 and cost 500 give 50.5 * 100 = 5050, then
        // 5050 / 100 = 50.5.
        double diff = (Math.round(((Double.valueOf(job.bidUser.bidCost) - Double.valueOf(job.bidUser.cost)) * 100)));
        binding.kaboServiceChargeText.setText(String.format("%s %s", activity.getString(R.string.rupee), diff / 100));
        binding.totalAmountText.setText(String.format("%s %s", activity.getString(R.string.rupee), Double.valueOf(job.bidUser.bidCost)));

        // The window's current attributes are copied first so that only width, height and gravity
        // change; MATCH_PARENT stretches the dialog across the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    /**
     * Calls the job creator's contact number for the row stored in selectedPosition. A missing or
     * blank number does nothing. Without the CALL_PHONE permission it only asks the fragment to
     * request it, with request code 1, and places no call this time. With the permission it dials
     * directly through ACTION_CALL.
     */
    public void makeCall() {
        JobPost job = jobs.get(selectedPosition);
        String phoneNumber = "";
        if (job != null && job.createdDetails != null && job.createdDetails.contactNo != null) {
            phoneNumber = job.createdDetails.contactNo;
        }
        if (phoneNumber.trim().length() > 0)
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                listener.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                String dial = "tel:" + phoneNumber;
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
            }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the position argument.
        final JobPost job = jobs.get(holder.getAdapterPosition());

        // Selecting these TextViews lets them run a marquee if their layout sets one.
        holder.binding.locationTV.setSelected(true);
        holder.binding.dropLocTV.setSelected(true);
        holder.binding.pickLocTV.setSelected(true);
        // Ticket fields are hidden on every bind; only the dispute case (18) in the switch below
        // shows them again.
        holder.binding.ticketNumberTV.setVisibility(View.GONE);
        holder.binding.ticketTitleTV.setVisibility(View.GONE);
        holder.binding.titleTV.setText(this.activity.getString(R.string.job_number) + " " + this.activity.getString(R.string.hash) + job.jobId);
        holder.binding.dateTV.setText(this.activity.formatDate(job.createdOn, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
        // The description heading and text are hidden together when the bid has no description,
        // whether it is null or empty.
        if (job.bidUser.description == null || job.bidUser.description.isEmpty()) {
            holder.binding.descriptionTitleTV.setVisibility(View.GONE);
            holder.binding.descriptionTV.setVisibility(View.GONE);
        } else {
            holder.binding.descriptionTitleTV.setVisibility(View.VISIBLE);
            holder.binding.descriptionTV.setVisibility(View.VISIBLE);
            holder.binding.descriptionTV.setText(job.bidUser.description);
        }
        if (job.subcategoryTitle != null && job.subcategoryTitle.length() > 0) {
            // Capitalises only the first letter, so "plumbing" becomes "Plumbing". The length
            // check keeps substring from running on an empty title.
            String cat = job.subcategoryTitle.substring(0, 1).toUpperCase() + job.subcategoryTitle.substring(1);
            holder.binding.sericeCategoryTV.setText(cat);
        } else {
            holder.binding.sericeCategoryTV.setText("");
        }

        if (job.bidUser.note == null || job.bidUser.note.isEmpty()) {
            holder.binding.noteTitleTV.setVisibility(View.GONE);
            holder.binding.noteTV.setVisibility(View.GONE);
        } else {
            holder.binding.noteTitleTV.setVisibility(View.VISIBLE);
            holder.binding.noteTV.setVisibility(View.VISIBLE);
            holder.binding.noteTV.setText(job.bidUser.note);
        }
        // The pickup and drop block appears only when delivery details exist and the job's own
        // stateId is 2, 3 or 5; in every other case it is GONE, so a recycled card never keeps it.
        if (job.deliveryDetails != null) {
            if (job.stateId == 2 || job.stateId == 5 || job.stateId == 3) {
                holder.binding.deliveryLL.setVisibility(View.VISIBLE);
                holder.binding.pickLocTV.setText(job.deliveryDetails.pickupLocation);
                holder.binding.dropLocTV.setText(job.deliveryDetails.dropLocation);
            } else {
                holder.binding.deliveryLL.setVisibility(View.GONE);
            }

        } else {
            holder.binding.deliveryLL.setVisibility(View.GONE);
        }

        // Checks and prints the bid's estimatedDuration.
        if (job.bidUser.estimatedDuration == null) {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
            // there is no duration.
            holder.binding.estDurationTV.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.estDurationTV.setVisibility(View.VISIBLE);
            holder.binding.estDurationTV.setText(this.activity.getString(R.string.est_duration) + " " + job.bidUser.estimatedDuration);
        }
        holder.binding.locationTV.setText(this.activity.getString(R.string.location) + " " + job.workLocation);

        // A null creator name leaves the slot blank but keeps its space; an empty name still
        // shows.
        if (job.createdDetails.fullName == null) {
            holder.binding.nameTV.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.nameTV.setVisibility(View.VISIBLE);
            holder.binding.nameTV.setText(job.createdDetails.fullName);
        }

        // A new listener is set on every bind and captures this job, so a recycled card opens the
        // price dialog of the job it now shows.
        holder.binding.viewPriceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPriceDialog(job);
            }
        });
        // The label and the formatted date are joined with no separator, so any spacing must come
        // from the string resource.
        holder.binding.DateTV.setText(this.activity.getString(R.string.date) + this.activity.formatDate(job.bidUser.proposedDate, "yyyy-MM-dd", "dd MMM yyyy"));
        // dateFlexible 0 puts a lock icon at the end of the date; otherwise every compound
        // drawable is cleared, so a recycled card loses the lock.
        if (job.dateFlexible == 0) {
            holder.binding.DateTV.setCompoundDrawablePadding(10);
            holder.binding.DateTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_lock, 0);
        } else {
            holder.binding.DateTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        // Reset before the switch, which shows them (and gives the status a colour of its own)
        // only for the states that need them, so a recycled view does not carry them over from
        // another state; the status otherwise takes the title's plain text colour.
        holder.binding.delIV.setVisibility(View.GONE);
        holder.binding.messageLL.setVisibility(View.VISIBLE);
        holder.binding.phoneCallTV.setVisibility(View.GONE);
        holder.binding.jobstatusTV.setTextColor(holder.binding.titleTV.getTextColors());
        // Branches on the bid's stateId (bidUser.stateId), not the job's stateId used for the
        // delivery block. Each case sets the status text and colour and switches between the price
        // link and the budget price.
        switch (job.bidUser.stateId) {
            case 16:
                statusText = this.activity.getString(R.string.payment_pending);
                holder.binding.jobstatusTV.setTextColor(this.activity.getResources().getColor(R.color.logo_red));
                holder.binding.viewPriceTV.setVisibility(View.VISIBLE);
                holder.binding.budgetPriceTV.setVisibility(View.GONE);
                holder.binding.phoneCallTV.setVisibility(View.GONE);
                break;

            case 11:
                statusText = this.activity.getString(R.string.bid_submited);
                holder.binding.jobstatusTV.setTextColor(this.activity.getResources().getColor(R.color.logo_blue));
                holder.binding.viewPriceTV.setVisibility(View.VISIBLE);
                holder.binding.budgetPriceTV.setVisibility(View.GONE);
                break;

            case 12:
                statusText = this.activity.getString(R.string.scheduled);
                holder.binding.jobstatusTV.setTextColor(this.activity.getResources().getColor(R.color.orange));
                holder.binding.phoneCallTV.setVisibility(View.VISIBLE);
                holder.binding.viewPriceTV.setVisibility(View.VISIBLE);
                holder.binding.budgetPriceTV.setVisibility(View.GONE);

                break;

            case 14:
                statusText = this.activity.getString(R.string.not_accepted);
                holder.binding.delIV.setVisibility(View.VISIBLE);
                holder.binding.jobstatusTV.setTextColor(this.activity.getResources().getColor(R.color.logo_red));
                holder.binding.viewPriceTV.setVisibility(View.VISIBLE);
                holder.binding.budgetPriceTV.setVisibility(View.GONE);
                break;


            case 15:
                statusText = this.activity.getString(R.string.canceled);
                holder.binding.jobstatusTV.setTextColor(this.activity.getResources().getColor(R.color.logo_red));
                holder.binding.viewPriceTV.setVisibility(View.GONE);
                holder.binding.budgetPriceTV.setVisibility(View.VISIBLE);
                break;


            case 13:
                statusText = this.activity.getString(R.string.completed);
                holder.binding.viewPriceTV.setVisibility(View.VISIBLE);
                holder.binding.budgetPriceTV.setVisibility(View.GONE);
                break;

            // For a dispute the messaging row is hidden and the ticket number is shown together
            // with the call button.
            case 18:
                holder.binding.messageLL.setVisibility(View.GONE);
                statusText = this.activity.getString(R.string.dispute);
                holder.binding.ticketNumberTV.setVisibility(View.VISIBLE);
                holder.binding.ticketTitleTV.setVisibility(View.VISIBLE);
                holder.binding.ticketNumberTV.setText(job.bidUser.ticketNumber);
                holder.binding.jobstatusTV.setTextColor(this.activity.getResources().getColor(R.color.logo_red));
                holder.binding.viewPriceTV.setVisibility(View.VISIBLE);
                holder.binding.budgetPriceTV.setVisibility(View.GONE);
                holder.binding.phoneCallTV.setVisibility(View.VISIBLE);
                break;


        }

        holder.binding.jobstatusTV.setText(this.activity.getString(R.string.job_status) + " " + statusText);

        // A horizontal layout manager is set on each bind for the bid's photo strip.
        holder.binding.recyclerViewRV.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));

        // The photo block appears only when the bid has images; its adapter is rebuilt for this
        // job on every bind.
        if (job.bidUser.imageFiles.size() > 0) {

            holder.binding.photosLL.setVisibility(View.VISIBLE);
            ParcelImageUrlsAdapter adapter = new ParcelImageUrlsAdapter(this.activity, job.bidUser.imageFiles);
            holder.binding.recyclerViewRV.setAdapter(adapter);

        } else {
            holder.binding.photosLL.setVisibility(View.GONE);

        }
        // The chat button appears only once a chat exists for the job.
        holder.binding.messageBT.setVisibility(job.chatInitiated ? View.VISIBLE : View.GONE);

        // The complete button appears only when the bid's state is 12, the scheduled case, and is
        // hidden for every other state.
        if (job.bidUser.stateId == 12) {
            holder.binding.completeBT.setVisibility(View.VISIBLE);
            holder.binding.completeBT.setText(this.activity.getString(R.string.completed));
        } else {
            holder.binding.completeBT.setVisibility(View.GONE);
        }

        // locationRequired 0 shows the online block; any other value shows the map block instead.
        if (job.locationRequired == 0) {
            holder.binding.onlineinnerRL.setVisibility(View.VISIBLE);
            holder.binding.mapinnerRL.setVisibility(View.GONE);

        } else {
            holder.binding.onlineinnerRL.setVisibility(View.GONE);
            holder.binding.mapinnerRL.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the list (not attached), so the card's layout params from XML apply.
        ServiceListDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_service_list_detail, parent, false);

        return new JobViewHolder(binding);
    }

    /**
     * Holds the card binding and handles clicks from seven of its views in one onClick that
     * branches on view id. Positions are read with getAdapterPosition at click time, so they
     * reflect the row's current place in the list.
     */
    public class JobViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ServiceListDetailBinding binding;

        public JobViewHolder(ServiceListDetailBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.cardCV.setOnClickListener(this);
            binding.viewJobsTV.setOnClickListener(this);
            binding.delIV.setOnClickListener(this);
            binding.messageBT.setOnClickListener(this);
            binding.completeBT.setOnClickListener(this);
            binding.mapViewIV.setOnClickListener(this);
            binding.phoneCallTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.cardCV:
                    // Toggles the card's detail section on the view itself; the expanded state is
                    // not stored with the job.
                    binding.descLL.setVisibility(binding.descLL.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;

                case R.id.viewJobsTV:
                    if (activity.isNetworkAvailable()) {
                        Bundle args = new Bundle();
                        // The whole JobPost goes to the detail fragment as a Parcelable under
                        // "jobData".
                        args.putParcelable("jobData", jobs.get(getAdapterPosition()));
                        activity.replaceFragmentWithArgs(new JobDetailFragment(), args);
                    } else {
                        activity.showMessage(activity.getString(R.string.no_internet));

                    }

                    break;

                case R.id.delIV:
                    if (activity.isNetworkAvailable()) {
                        // Both the job id and the row position are passed, so the listener can
                        // archive the bid and then update that row.
                        listener.archiveBid(jobs.get(getAdapterPosition()).jobId, getAdapterPosition());
                    } else {
                        activity.showMessage(activity.getString(R.string.no_internet));

                    }


                    break;

                // The chat fragment receives the creator's details, the creator's id and the job
                // id under the keys it reads.
                case R.id.messageBT: {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", jobs.get(getAdapterPosition()).createdDetails);
                    bundle.putInt("id", jobs.get(getAdapterPosition()).createdById);
                    bundle.putInt("job_id", jobs.get(getAdapterPosition()).jobId);
                    activity.replaceFragmentWithArgs(new ChatFragment(), bundle);
                    break;
                }

                case R.id.completeBT:
                    showCompleteDialog(getAdapterPosition());
                    break;

                case R.id.mapViewIV:
                    openMap(getAdapterPosition());
                    break;

                case R.id.phoneCallTV:
                    // The position is stored before makeCall because makeCall takes its job from
                    // selectedPosition.
                    selectedPosition = getAdapterPosition();
                    makeCall();
                    break;

            }
        }
    }
}
