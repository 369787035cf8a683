/*
 * Renders job posts in a RecyclerView as one card per job, plus an optional loading row at the
 * end, and sends the user's actions on each card to the owning JobListFragment. onBindViewHolder
 * first resets every optional view to a default, then changes buttons, labels and price display
 * according to the job's stateId and paymentMethod. Taps go through JobViewHolder.onClick, which
 * needs a network connection. It then either calls a fragment method directly or opens a confirm,
 * dispute or price dialog that calls the fragment when confirmed. The jobs list, the showFooter
 * flag and selectedPosition are shared by binding, the footer methods, the click handler and
 * callPhone.
 */
package app.jobs.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.utils.TypefaceCache;

import app.ui.binding.AbstractDisputeBinding;
import app.ui.binding.AdapterWorkerDetailListBinding;
import app.ui.binding.BaseAmountSummaryBinding;
import app.ui.binding.SummaryBinding;
import app.job.model.JobPost;
import app.customer.jobs.JobListFragment;

import java.util.ArrayList;

/**
 * Uses two view types: 0 for a job card and 1 for the loading footer. While the footer is on, it
 * is stored in jobs as a placeholder JobPost at the last index.
 */
public class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    /**
     * Holds the caller's list by reference, so addJob and the footer methods also change the list
     * the caller passed in.
     */
    private ArrayList<JobPost> jobs;
    /**
     * While true, the last entry in jobs is the footer placeholder, not a real job.
     */
    private boolean showFooter = false;
    private JobListFragment jobListener;
    /**
     * A field reused across binds; it holds the status label of the row currently being bound.
     */
    private String statusText;
    /**
     * The "latitude,longitude" pair of the most recently bound row, used to build its map image
     * request.
     */
    private String location;
    /**
     * Row whose phone icon was tapped last, or -1 before any tap; callPhone reads it.
     */
    private int selectedPosition = -1;

    public JobAdapter(BaseActivity activity, ArrayList<JobPost> jobs, JobListFragment jobListener) {
        this.activity = activity;
        this.jobs = jobs;
        this.jobListener = jobListener;
    }

    /**
     * Opens a full-width dialog asking for a dispute description. Yes, with text entered,
     * dismisses it and passes the trimmed text, jobId and row position to the fragment's
     * disputeJob. No only dismisses.
     */
    private void showDisputeDialog(final int jobId, final int position) {
        final AbstractDisputeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_dispute, null, false);
        final Dialog disputeDialog = new Dialog(activity);
        disputeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        disputeDialog.setCanceledOnTouchOutside(true);
        disputeDialog.setContentView(binding.getRoot());
        // The params are copied from the window's current attributes so only width, height and
        // gravity change; they take effect when set on the window just before show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(disputeDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        binding.noTV.setOnClickListener(v -> {
            if (disputeDialog.isShowing())
                disputeDialog.dismiss();
        });
        binding.yesTV.setOnClickListener(v -> {
            // With an empty field the dialog stays open and a toast asks for a description.
            if (binding.disputeET.getText().toString().isEmpty()) {
                activity.showShortToast(activity.getString(R.string.plz_enter_description));
            } else {
                disputeDialog.dismiss();
                jobListener.disputeJob(binding.disputeET.getText().toString().trim(), jobId, position);
            }
        });
        disputeDialog.getWindow().setAttributes(lp);
        disputeDialog.show();
    }

    /**
     * Shows the bid cost, codExtraCost and their sum in a full-width dialog. Both values must
     * parse as numbers, or Double.valueOf throws NumberFormatException.
     */
    private void showPriceDialog(final JobPost job) {
        BaseAmountSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_price, null, false);
        final Dialog priceDialog = new Dialog(activity);
        priceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        priceDialog.setCanceledOnTouchOutside(true);
        priceDialog.setContentView(binding.getRoot());
        binding.offeredRate.setText(String.format("%s %s", activity.getString(R.string.rupee), job.bidUser.bidCost));
        binding.commission.setText(String.format("%s %s", activity.getString(R.string.rupee), job.codExtraCost));
        // The sum is a double formatted with %s. For example, bidCost "500" and codExtraCost "50"
        // display as the rupee sign followed by "550.0".
        binding.totalAmount.setText(String.format("%s %s", activity.getString(R.string.rupee), ((Double.valueOf(job.bidUser.bidCost) + Double.valueOf(job.codExtraCost)))));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(priceDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        priceDialog.getWindow().setAttributes(lp);
        priceDialog.show();
    }

    /**
     * Shows a confirmation that can't be dismissed by back or an outside tap. OK calls the
     * fragment's cancelJob with the job at the given row; Cancel only dismisses.
     */
    private void showCancelDialog(int position) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_template, null, false);
        binding.primaryText.setText(R.string.are_you_sure_you_want_to_cancel_job);
        alertDialog.setView(binding.getRoot());
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(activity.getString(R.string.ok), new PositionClickListener(position) {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // position here is the PositionClickListener field set when the dialog was built;
                // the job is read from jobs at that index when OK is pressed.
                jobListener.cancelJob(jobs.get(position).jobId, position);
            }
        });
        alertDialog.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Asks to confirm completion. For jobId 42 the message reads the you_are_about_to_mark text,
     * then " 42 ", then the as_complete text. Yes sends only the jobId to completeJob.
     */
    private void showCompleteDialog(int position) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_template, null, false);
        binding.primaryText.setText(activity.getString(R.string.you_are_about_to_mark) + " " + jobs.get(position).jobId + " " + activity.getString(R.string.as_complete));
        alertDialog.setView(binding.getRoot());
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(activity.getString(R.string.yes), new PositionClickListener(position) {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                jobListener.completeJob(jobs.get(position).jobId);
            }
        });
        alertDialog.setNegativeButton(activity.getString(R.string.no), (dialog, which) -> {
            dialog.dismiss();
            // Only paymentMethod 2 turns a No into the dispute prompt for the same row; for any
            // other method, No just closes the dialog.
            if (jobs.get(position).paymentMethod == 2) {
                showDisputeDialog(jobs.get(position).jobId, position);
            }
        });

        alertDialog.show();
    }


    /**
     * Used by removeLoadingFooter; like ArrayList.get, it throws IndexOutOfBoundsException for an
     * index outside the list.
     */
    private JobPost getJob(int position) {
        return jobs.get(position);
    }

    @Override
    public int getItemCount() {
        // Includes the footer placeholder while showFooter is set.
        return jobs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 6 items and showFooter true, position 5 returns 1 and positions 0 to 4
        // return 0. Position 0 always returns 0.
        if (position != 0 && position == jobs.size() - 1 && showFooter) {
            return 1;
        } else {
            return 0;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Calls getItemViewType again so the branch matches the holder type that
        // onCreateViewHolder built.
        switch (getItemViewType(position)) {
            case 0:
                JobViewHolder viewHolder = (JobViewHolder) holder;
                // TextView marquee scrolling runs only while the view is selected, so these three
                // are selected on every bind.
                viewHolder.binding.location.setSelected(true);
                viewHolder.binding.dropLocation.setSelected(true);
                viewHolder.binding.pickLocation.setSelected(true);
                // The job is read at holder.getAdapterPosition(), not at the position argument.
                JobPost job = jobs.get(holder.getAdapterPosition());
                viewHolder.binding.idText.setText(activity.getString(R.string.job_number) + " " + activity.getString(R.string.hash) + job.jobId);
                if (job.subcategoryTitle != null && job.subcategoryTitle.length() > 0) {
                    // Upper-cases only the first character, so "plumbing" becomes "Plumbing". The
                    // length check keeps substring(0, 1) from failing on an empty title.
                    String cat = job.subcategoryTitle.substring(0, 1).toUpperCase() + job.subcategoryTitle.substring(1);
                    viewHolder.binding.serviceCategory.setText(cat);
                } else {
                    viewHolder.binding.serviceCategory.setText("");
                }
                // Holders are recycled, so each optional view is reset to its default here before
                // the state switch below changes some of them. Removing a reset lets buttons or
                // labels from a previously bound job show on this row.
                viewHolder.binding.jobBottom.buttonsLayout.setVisibility(View.GONE);
                // States 4 and 6 hide the offers button; the switch below hides it again for them.
                if (job.stateId == 4 || job.stateId == 6) {
                    viewHolder.binding.viewOffer.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.viewOffer.setVisibility(View.VISIBLE);
                }
                viewHolder.binding.viewOffer.setText(activity.getString(R.string.view_offers));
                viewHolder.binding.completeButton.setVisibility(View.GONE);
                viewHolder.binding.price.setVisibility(View.GONE);
                viewHolder.binding.phoneCall.setVisibility(View.GONE);
                viewHolder.binding.disputeText.setVisibility(View.GONE);
                viewHolder.binding.jobBottom.buttonView.setVisibility(View.VISIBLE);
                viewHolder.binding.locationLayout.setVisibility(View.GONE);
                viewHolder.binding.jobBottom.ticketTitleText.setVisibility(View.GONE);
                viewHolder.binding.jobBottom.ticketNumberText.setVisibility(View.GONE);
                viewHolder.binding.estDuration.setVisibility(View.VISIBLE);
                viewHolder.binding.distanceText.setVisibility(View.GONE);
                viewHolder.binding.jobBottom.noteTitleText.setVisibility(View.VISIBLE);
                viewHolder.binding.jobBottom.noteText.setVisibility(View.VISIBLE);
                viewHolder.binding.viewPrice.setVisibility(View.GONE);
                viewHolder.binding.budgetPrice.setVisibility(View.VISIBLE);

                // New, cancelled and expired jobs show the posted budget; the others show the accepted bid
                if (job.stateId == 1 || job.stateId == 6 || job.stateId == 4) {
                    // A null jobCost shows the budget as not set; otherwise the posted jobCost,
                    // jobDate and estimatedDuration are used.
                    viewHolder.binding.budgetPrice.setText(job.jobCost != null ? activity.getString(R.string.budget) + " " + activity.getString(R.string.rupee) + job.jobCost : activity.getString(R.string.budget) + " " + activity.getString(R.string.not_Set));
                    // activity.formatDate converts jobDate from "yyyy-MM-dd" to "dd MMM yyyy".
                    viewHolder.binding.jobDate.setText(activity.getString(R.string.date_) + " " + activity.formatDate(job.jobDate, "yyyy-MM-dd", "dd MMM yyyy"));
                    viewHolder.binding.estDuration.setText(activity.getString(R.string.est_duration) + " " + job.estimatedDuration);
                } else {
                    // For the other states, price, date and duration come from bidUser, labelled
                    // as the offered rate and scheduled date. The not-set text is chosen by
                    // whether jobCost is null.
                    viewHolder.binding.budgetPrice.setText(job.jobCost != null ? activity.getString(R.string.offered_rate) + " " + activity.getString(R.string.rupee) + job.bidUser.bidCost : activity.getString(R.string.budget) + " " + activity.getString(R.string.not_Set));
                    viewHolder.binding.jobDate.setText(activity.getString(R.string.scheduled_date) + " " + activity.formatDate(job.bidUser.proposedDate, "yyyy-MM-dd", "dd MMM yyyy"));
                    viewHolder.binding.estDuration.setText(activity.getString(R.string.est_duration) + " " + job.bidUser.estimatedDuration);
                }
                // Converts the creation timestamp from 24-hour "yyyy-MM-dd HH:mm:ss" to 12-hour
                // "dd MMM yyyy hh:mm a".
                viewHolder.binding.dateText.setText(activity.formatDate(job.createdOn, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
                viewHolder.binding.jobBottom.descriptionText.setText(job.description);
                viewHolder.binding.jobBottom.addressText.setText(job.jobLocation);

                // The note and its title appear only for a non-empty specialNote, overriding the
                // VISIBLE default set above.
                if (job.specialNote != null && job.specialNote.length() > 0) {
                    viewHolder.binding.jobBottom.noteText.setText(job.specialNote);
                    viewHolder.binding.jobBottom.noteText.setVisibility(View.VISIBLE);
                    viewHolder.binding.jobBottom.noteTitleText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.jobBottom.noteText.setVisibility(View.GONE);
                    viewHolder.binding.jobBottom.noteTitleText.setVisibility(View.GONE);
                }

                // A lock icon at the end of the budget marks isPriceFixed 1. Any other value
                // clears the drawable, so a recycled row loses a stale icon.
                if (job.isPriceFixed == 1) {
                    viewHolder.binding.budgetPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_lock, 0);
                } else {
                    viewHolder.binding.budgetPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // dateFlexible 0 puts the lock icon on the date; any other value clears it.
                if (job.dateFlexible == 0) {
                    viewHolder.binding.jobDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_lock, 0);
                } else {
                    viewHolder.binding.jobDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // Both arrow views use the same icon font, loaded through TypefaceCache with the
                // application context.
                viewHolder.binding.doubleDownFa.setTypeface(TypefaceCache.getTypeface(activity.getApplicationContext(), "fonts/fontawesome-webfont.ttf"));
                viewHolder.binding.doubleUpFa.setTypeface(TypefaceCache.getTypeface(activity.getApplicationContext(), "fonts/fontawesome-webfont.ttf"));
                viewHolder.binding.location.setText(activity.getString(R.string.location) + " " + job.workLocation);


                /**Show online txt if location not required and also bid is not accepted by worker**/
                if (job.locationRequired == 0 && job.bidUser.isApprove == 0) {
                    viewHolder.binding.onlineInner.setVisibility(View.VISIBLE);
                    viewHolder.binding.mapInner.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.onlineInner.setVisibility(View.GONE);
                    viewHolder.binding.mapInner.setVisibility(View.VISIBLE);
                }


                // Sets the label, colour and state-specific views per stateId. Labels come from
                // the new_, scheduled, completed, canceled, in_progress, expired, payment_pending
                // and dispute resources for states 1, 2, 3, 4, 5, 6, 7 and 8. A stateId with no
                // case leaves statusText as the previous bind left it.
                switch (job.stateId) {
                    case 1:
                        statusText = activity.getString(R.string.new_);
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        viewHolder.binding.jobStatus.setTextColor(activity.getResources().getColor(R.color.logo_blue));
                        break;
                    case 2:
                        statusText = activity.getString(R.string.scheduled);
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        // State 2 adds the complete button, renames the offers button to contact
                        // details and shows the phone icon.
                        viewHolder.binding.completeButton.setVisibility(View.VISIBLE);
                        viewHolder.binding.completeButton.setText(activity.getString(R.string.completed));
                        viewHolder.binding.jobStatus.setTextColor(activity.getResources().getColor(R.color.orange));
                        viewHolder.binding.viewOffer.setText(activity.getString(R.string.contact_details));
                        viewHolder.binding.phoneCall.setVisibility(View.VISIBLE);
                        // paymentMethod 1 replaces the budget line with the price views; tapping
                        // viewPrice opens showPriceDialog for this job.
                        if (job.paymentMethod == 1) {
                            viewHolder.binding.price.setVisibility(View.VISIBLE);
                            viewHolder.binding.viewPrice.setVisibility(View.VISIBLE);
                            viewHolder.binding.budgetPrice.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        statusText = activity.getString(R.string.completed);
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        viewHolder.binding.jobBottom.buttonView.setVisibility(View.GONE);
                        viewHolder.binding.completeButton.setVisibility(View.GONE);
                        viewHolder.binding.disputeText.setVisibility(View.GONE);
                        viewHolder.binding.viewOffer.setText(activity.getString(R.string.contact_details));
                        // In state 3, paymentMethod 1 shows the price views; any other method
                        // shows the dispute text instead.
                        if (job.paymentMethod == 1) {
                            viewHolder.binding.price.setVisibility(View.VISIBLE);
                            viewHolder.binding.viewPrice.setVisibility(View.VISIBLE);
                            viewHolder.binding.budgetPrice.setVisibility(View.GONE);
                        } else {
                            viewHolder.binding.disputeText.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        // Expired jobs hide every action, including the offers button and the
                        // button row.
                        statusText = activity.getString(R.string.expired);
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        viewHolder.binding.jobBottom.buttonView.setVisibility(View.GONE);
                        viewHolder.binding.completeButton.setVisibility(View.GONE);
                        viewHolder.binding.jobStatus.setTextColor(activity.getResources().getColor(R.color.logo_red));
                        viewHolder.binding.viewOffer.setVisibility(View.GONE);
                        viewHolder.binding.locationLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        // State 5 keeps the default view_offers label and colour and only adds the
                        // complete button.
                        statusText = activity.getString(R.string.in_progress);
                        viewHolder.binding.completeButton.setVisibility(View.VISIBLE);
                        viewHolder.binding.completeButton.setText(activity.getString(R.string.completed));
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        break;
                    case 4:
                        statusText = activity.getString(R.string.canceled);
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        viewHolder.binding.completeButton.setVisibility(View.GONE);
                        viewHolder.binding.jobBottom.buttonView.setVisibility(View.GONE);
                        viewHolder.binding.jobStatus.setTextColor(activity.getResources().getColor(R.color.logo_red));
                        viewHolder.binding.viewOffer.setVisibility(View.GONE);
                        viewHolder.binding.locationLayout.setVisibility(View.GONE);
                        break;
                    case 8:
                        // Dispute rows show the ticket number taken from the bid, plus contact
                        // details and the phone icon.
                        statusText = activity.getString(R.string.dispute);
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        viewHolder.binding.jobBottom.buttonView.setVisibility(View.GONE);
                        viewHolder.binding.completeButton.setVisibility(View.GONE);
                        viewHolder.binding.jobStatus.setTextColor(activity.getResources().getColor(R.color.logo_red));
                        viewHolder.binding.locationLayout.setVisibility(View.GONE);
                        viewHolder.binding.jobBottom.ticketTitleText.setVisibility(View.VISIBLE);
                        viewHolder.binding.jobBottom.ticketNumberText.setVisibility(View.VISIBLE);
                        // Reads bidUser.ticketNumber into the ticket line shown only for this
                        // state.
                        viewHolder.binding.jobBottom.ticketNumberText.setText(job.bidUser.ticketNumber);
                        viewHolder.binding.viewOffer.setText(activity.getString(R.string.contact_details));
                        viewHolder.binding.phoneCall.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        // Payment pending shows the price views when jobCost is set; otherwise it
                        // shows the budget as not set.
                        statusText = activity.getString(R.string.payment_pending);
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                        viewHolder.binding.jobStatus.setTextColor(activity.getResources().getColor(R.color.logo_red));
                        viewHolder.binding.viewOffer.setVisibility(View.GONE);
                        viewHolder.binding.phoneCall.setVisibility(View.GONE);
                        if (job.jobCost != null) {
                            viewHolder.binding.price.setVisibility(View.VISIBLE);
                            viewHolder.binding.viewPrice.setVisibility(View.VISIBLE);
                            viewHolder.binding.budgetPrice.setVisibility(View.GONE);
                        } else {
                            viewHolder.binding.price.setVisibility(View.GONE);
                            viewHolder.binding.viewPrice.setVisibility(View.GONE);
                            viewHolder.binding.budgetPrice.setVisibility(View.VISIBLE);
                            viewHolder.binding.budgetPrice.setText(activity.getString(R.string.budget) + " " + activity.getString(R.string.not_Set));
                        }
                        break;
                }
                // Must run after the switch, which is what sets statusText for this row.
                viewHolder.binding.jobStatus.setText(activity.getString(R.string.job_status) + " " + statusText);

                // A new horizontal LinearLayoutManager is set on the nested list each time a card
                // is bound.
                viewHolder.binding.jobBottom.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                // The image adapter is attached only when there are images; imageFiles must be
                // non-null because size() is called on it.
                if (job.imageFiles.size() > 0) {
                    viewHolder.binding.jobBottom.photosLayout.setVisibility(View.VISIBLE);
                    viewHolder.binding.jobBottom.recyclerView.setAdapter(new ParcelImageUrlsAdapter(activity, job.imageFiles));
                } else {
                    viewHolder.binding.jobBottom.photosLayout.setVisibility(View.GONE);
                }
                // Builds a 400x400 static map URL with a marker at this job's coordinates and zoom
                // 12, and leaves loading it into mapIcon to the fragment.
                location = job.latitude + "," + job.longitude;
                String imageURL = "http://maps.googleapis.com/maps/api/staticmap?size=400x400&markers=" + location + "&zoom=12&key=YOUR_API_KEY";
                jobListener.loadImage(viewHolder.binding.mapIcon, imageURL);
                // The lambda captures this row's job, so the price dialog always shows the job
                // that was bound.
                viewHolder.binding.viewPrice.setOnClickListener(v -> showPriceDialog(job));
                break;
            case 1:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // The footer row only needs its progress bar visible; it has no job data to bind.
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the card binding with the activity's inflater, and type 1 inflates the
        // footer layout; any other type returns null.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case 0:
                AdapterWorkerDetailListBinding bindings = AdapterWorkerDetailListBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new JobViewHolder(bindings);
            case 1:
                v = inflater.inflate(R.layout.footer_loader, parent, false);
                return new FooterViewHolder(v);
        }
        return null;
    }

    /**
     * Appends to the shared list and announces an insert at the new last index, so only that row
     * is bound.
     */
    public void addJob(JobPost job) {
        jobs.add(job);
        notifyItemInserted(jobs.size() - 1);
    }

    /**
     * showFooter must be set before addJob. Then, when the inserted last row is bound,
     * getItemViewType reports it as the footer and not as an empty job.
     */
    public void addLoadingFooter() {
        showFooter = true;
        addJob(new JobPost());
    }

    /**
     * Dials the contact number of the job at selectedPosition, so selectedPosition must already be
     * set. A null job, bid or number, or one of only spaces, does nothing.
     */
    public void callPhone() {
        JobPost job = jobs.get(selectedPosition);

        String phoneNumber = (job != null && job.bidUser != null && job.bidUser.contactNo != null) ?
                job.bidUser.contactNo : "";

        if (phoneNumber.trim().length() > 0) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without CALL_PHONE permission, asks the fragment to request it with request code
                // 1, and no call is placed on this tap.
                jobListener.requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            } else {
                // With permission, places the call straight away with ACTION_CALL on a tel: URI.
                String dial = "tel:" + phoneNumber;
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
            }
        }
    }

    /**
     * Clears the flag first, then removes the last entry, which addLoadingFooter placed there, and
     * notifies the removal at that index.
     */
    public void removeLoadingFooter() {
        showFooter = false;
        int position = jobs.size() - 1;
        JobPost job = getJob(position);
        if (job != null) {
            jobs.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Holds the progress bar of the footer row shown while more jobs load.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressPB);
        }
    }

    /**
     * Registers itself as the click listener for the card and seven of its controls, then
     * dispatches each tap by the view's id in onClick.
     */
    public class JobViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdapterWorkerDetailListBinding binding;

        public JobViewHolder(AdapterWorkerDetailListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardView.setOnClickListener(this);
            binding.viewOffer.setOnClickListener(this);
            binding.cancelButton.setOnClickListener(this);
            binding.completeButton.setOnClickListener(this);
            binding.mapIcon.setOnClickListener(this);
            binding.deleteIcon.setOnClickListener(this);
            binding.disputeText.setOnClickListener(this);
            binding.phoneCall.setOnClickListener(this);
        }

        /**
         * Opens a maps app at the job's coordinates with a loc: query. The intent is limited to a
         * single maps package, and any exception, such as ActivityNotFoundException when nothing
         * there handles it, is caught so the tap does nothing.
         */
        private void openMap() {
            try {
                JobPost job = jobs.get(getAdapterPosition());
                String latitude = job.latitude;
                String longitude = job.longitude;
                String naviString = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(naviString));
                intent.setPackage("com.google.android.apps.maps");    // this is the default Google Maps package name
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public void onClick(View v) {
            // Every action, even expanding the card, is blocked while offline and shows a
            // no-internet message instead.
            if (activity.isNetworkAvailable()) {
                switch (v.getId()) {
                    case R.id.delIV:
                        jobListener.deleteJob(jobs.get(getAdapterPosition()).jobId, getAdapterPosition());
                        break;
                    case R.id.cardCV:
                        // A card tap toggles the description and swaps the down and up arrows.
                        if (binding.jobBottom.descriptionTextLayout.getVisibility() == View.VISIBLE) {
                            binding.jobBottom.descriptionTextLayout.setVisibility(View.GONE);
                        } else {
                            binding.jobBottom.descriptionTextLayout.setVisibility(View.VISIBLE);
                        }
                        if (binding.doubleDownFa.getVisibility() == View.VISIBLE) {
                            binding.doubleDownFa.setVisibility(View.GONE);
                            binding.doubleUpFa.setVisibility(View.VISIBLE);
                        } else {
                            binding.doubleDownFa.setVisibility(View.VISIBLE);
                            binding.doubleUpFa.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.viewOfferTV:
                        jobListener.openProposals(jobs.get(getAdapterPosition()));
                        break;
                    case R.id.phoneCallTV:
                        // Stores the row before callPhone, which reads it. The value is kept
                        // afterwards, so later calls to callPhone target the same row.
                        selectedPosition = getAdapterPosition();
                        callPhone();
                        break;
                    case R.id.disputeTV:
                        // Reads jobId and the row once when the dialog opens; both are passed to
                        // disputeJob on submit.
                        showDisputeDialog(jobs.get(getAdapterPosition()).jobId, getAdapterPosition());
                        break;
                    case R.id.cancelBT:
                        showCancelDialog(getAdapterPosition());
                        break;
                    case R.id.mapViewIV:
                        openMap();
                        break;
                    case R.id.completeBT:
                        // The complete button shows for states 2 and 5, and the dialog opens for
                        // both.
                        if (jobs.get(getAdapterPosition()).stateId == 2 || jobs.get(getAdapterPosition()).stateId == 5)
                            showCompleteDialog(getAdapterPosition());
                        break;
                }
            } else {
                activity.showMessage(activity.getString(R.string.no_internet));
            }

        }
    }

    /**
     * Carries a row index into dialog button callbacks; the anonymous subclasses above read the
     * position field in onClick.
     */
    abstract class PositionClickListener implements DialogInterface.OnClickListener {
        int position;

        public PositionClickListener(int position) {
            this.position = position;
        }
    }
}
