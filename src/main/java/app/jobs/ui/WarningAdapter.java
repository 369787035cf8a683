/*
 * Shows notification cards coloured and iconed by messageType, adding job fields for the
 * "JOB-INFO" display type. A card click, acted on only while the network is available, maps
 * clickType to an action: open a URL, start a payment checkout for the notification's amount, open
 * the profile or bank fragment by type, or confirm completion through ServiceHomeFragment. payNow
 * stores the notification in selectedJob before checkout opens, and getSelectedJobId and
 * getSelectedAmount read it back. Remote icons are downloaded on an AsyncTask.
 */
package app.jobs.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.razorpay.Checkout;

import app.account.AddBankFragment;
import app.account.ProfileFragment;
import app.bid.ui.ServiceHomeFragment;
import app.model.parcel.NotificationData;
import app.ui.binding.DialogConfirmationBinding;
import app.ui.binding.WarningItemBinding;

import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.WarningViewHolder> {
    private BaseActivity activity;
    private List<NotificationData> notifications;
    private ServiceHomeFragment listener;
    /**
     * Null until payNow stores a notification, so the two getters below throw NullPointerException
     * if called before any payment starts.
     */
    private NotificationData selectedJob;

    public WarningAdapter(BaseActivity activity, List<NotificationData> notifications, ServiceHomeFragment listener) {
        this.activity = activity;
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * Opens the payment checkout, using the key from the user profile and a description built from
     * the selected job's id. Any failure, including a non-numeric amount or a JSON error, is shown
     * to the user as a message.
     */
    private void startPayment(String amount) {
        final Checkout co = new Checkout();
        co.setKeyID(this.activity.getUserProfile().razorpayApiKey);
        try {
            JSONObject options = new JSONObject();
            options.put("name", this.activity.getString(R.string.company_name));
            options.put("description", this.activity.getString(R.string.job) + " " + selectedJob.jobId);
            options.put("currency", this.activity.getString(R.string.currency));
            // The gateway takes the smallest currency unit, so 12.5 becomes 1250, rounded to a
            // whole number; a non-numeric amount ends up in the catch message.
            options.put("amount", Math.round(Float.valueOf(amount) * 100));

            // The profile's email and contact number prefill the checkout form.
            JSONObject preFill = new JSONObject();
            preFill.put("email", this.activity.getUserProfile().email);
            preFill.put("contact", this.activity.getUserProfile().contactNo);

            options.put("prefill", preFill);

            co.open(activity, options);
        } catch (Exception e) {
            this.activity.showMessage(e.getMessage());
        }
    }

    /**
     * Confirms before completing jobId. The dialog is not cancellable, and only Yes calls
     * listener.completeJob.
     */
    private void confirmComplete(int jobId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message = activity.getString(R.string.you_are_about_to_mark) + " " + jobId + " " + activity.getString(R.string.as_complete);
        DialogConfirmationBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_generic_confirmation, null, false);
        dialogBinding.confirmationText.setText(message);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.yes), (dialog, which) -> {
            dialog.cancel();
            listener.completeJob(jobId);
        });
        builder.setNegativeButton(activity.getString(R.string.no), (dialog, which) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Valid only after payNow has set selectedJob.
     */
    public int getSelectedJobId() {
        return selectedJob.jobId;
    }

    public float getSelectedAmount() {

        return selectedJob.amount;
    }

    @Override
    public void onBindViewHolder(@NonNull WarningViewHolder holder, int position) {
        NotificationData selectedNotification = notifications.get(holder.getAdapterPosition());

        // Two-step mapping: the type string becomes a kind, and the kind picks a colour and icon.
        // "INFO" (3) and any unknown type keep the info defaults set here.
        int messageKind = -1;
        int background = R.color.colorInfo;
        int icon = R.drawable.ic_warning_info_icon;

        switch (selectedNotification.messageType) {
            case "INFO":
                messageKind = 3;
                break;
            case "WARNING":
                messageKind = 1;
                break;
            case "SUCCESS":
                messageKind = 2;
                break;
            case "ERROR":
                messageKind = 0;
                break;
        }

        switch (messageKind) {
            case 0:
                background = R.color.colorError;
                icon = R.drawable.ic_warning_error_icon;
                break;
            case 1:
                background = R.color.colorWarning;
                icon = R.drawable.ic_warning_warning_icon;
                break;

            case 2:
                background = R.color.colorSuccess;
                icon = R.drawable.ic_warning_success_icon;

                break;
        }

        // Both branches resolve the same colour resource; ContextCompat is used from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.binding.messageCard.setCardBackgroundColor(ContextCompat.getColor(activity, background));
        } else {
            holder.binding.messageCard.setCardBackgroundColor(activity.getResources().getColor(background));
        }
        holder.binding.messageHeader.setText(selectedNotification.header);
        // A non-empty iconUrl starts a download into the icon view; otherwise the local icon
        // chosen by kind is shown.
        if (selectedNotification.iconUrl != null && selectedNotification.iconUrl.length() > 0) {
            new ImageLoadTask(holder.binding.messageIcon).execute(selectedNotification.iconUrl);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.binding.messageIcon.setImageDrawable(activity.getResources().getDrawable(icon, activity.getTheme()));
            } else {
                holder.binding.messageIcon.setImageDrawable(activity.getResources().getDrawable(icon));
            }
        }

        // The message is parsed as HTML, so its tags render as styled text.
        holder.binding.messageText.setText(Html.fromHtml(selectedNotification.message));

        // The display type is compared ignoring case; any other value hides the job details
        // section.
        if ("JOB-INFO".equalsIgnoreCase(selectedNotification.displayType)) {
            holder.binding.jobDetailsLayout.setVisibility(View.VISIBLE);
            holder.binding.jobId.setText(String.valueOf(selectedNotification.jobId));
            holder.binding.jobCategory.setText(selectedNotification.jobSubCat);
            holder.binding.jobLocation.setText(selectedNotification.address);
        } else {
            holder.binding.jobDetailsLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public WarningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the list but not attached, so the card's XML layout params apply.
        WarningItemBinding binding = WarningItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new WarningViewHolder(binding);
    }

    public class WarningViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private WarningItemBinding binding;

        public WarningViewHolder(WarningItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.messageCard.setOnClickListener(this);
        }

        /**
         * Opens the profile fragment for an unverified document and the bank fragment for missing
         * bank information; a null or other type does nothing.
         */
        private void openVerificationTarget(NotificationData selectedData) {
            if (selectedData.type != null) {
                switch (selectedData.type) {
                    case "DOCUMENT:UN-VERIFIED":
                        activity.replaceFragment(new ProfileFragment());
                        break;
                    case "BANK:MISSING-INFO":
                        activity.replaceFragment(new AddBankFragment());
                        break;
                }
            }
        }

        /**
         * Maps clickType to an action id and then runs that action. A null clickType returns at
         * once, and an unrecognised one keeps -1 and does nothing.
         */
        private void handleMessageClick(int position) {
            NotificationData selectedData = notifications.get(position);
            int clickId = -1;
            if (selectedData.clickType == null) return;
            switch (selectedData.clickType) {
                case "CLICK:OPEN-URL":
                    clickId = 0;
                    break;
                case "CLICK:OPEN-PAYMENT-FRAGMENT":
                    clickId = 1;
                    break;
                case "CLICK:OPEN-FRAGMENT":
                    clickId = 2;
                    break;
                case "CLICK:COMPLETE-JOB":
                    clickId = 3;
                    break;
            }
            switch (clickId) {
                case 0:
                    openUrl(selectedData.url);
                    break;
                case 1:
                    payNow(selectedData);
                    break;
                case 2:
                    openVerificationTarget(selectedData);
                    break;
                case 3:
                    confirmComplete(selectedData.jobId);
                    break;
            }

        }

        /**
         * Starts a VIEW intent for the URL and then rebinds every card.
         */
        private void openUrl(String url) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            notifyDataSetChanged();

        }

        /**
         * Stores the notification in the adapter's field first, because startPayment reads
         * selectedJob for the description and the getters read it later.
         */
        public void payNow(NotificationData selectedJob) {
            WarningAdapter.this.selectedJob = selectedJob;

            startPayment(String.valueOf(selectedJob.amount));
        }

        @Override
        public void onClick(View view) {
            // Offline taps are ignored without any message.
            if (!activity.isNetworkAvailable()) return;

            // Only the listed view id triggers handleMessageClick; any other id falls through to
            // the empty default.
            switch (view.getId()) {
                case R.id.messageContainerCV:
                    handleMessageClick(getAdapterPosition());
                    break;
                default:
            }
        }
    }

    /**
     * Downloads and decodes an image on a background thread, then sets it on the view on the main
     * thread in onPostExecute. If the download fails, the error is printed and a null bitmap
     * clears the view.
     */
    private class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        ImageView imageView;

        public ImageLoadTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... paths) {
            String path = paths[0];
            Bitmap b = null;
            try {
                b = BitmapFactory.decodeStream(new URL(path).openStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return b;
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            imageView.setImageBitmap(b);
        }
    }
}
