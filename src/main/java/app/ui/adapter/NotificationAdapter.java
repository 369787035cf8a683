/*
 * Lists job notifications in a RecyclerView whose rows have a delete action in a swipe menu.
 * onBindViewHolder picks the title and icon by type, formats the creation time into separate date
 * and time texts, and shades unread rows. Clicks on delete or on the row go to the
 * NotificationFragment with the item and its position. A delete click is forwarded only while the
 * network is available.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.account.NotificationFragment;
import app.data.model.parcel.JobNotification;
import app.ui.binding.AdapterNotificationMainBinding;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private ArrayList<JobNotification> items;
    private BaseActivity activity;
    private NotificationFragment listener;
    /**
     * Holds the subcategory name of the most recently bound notification that had one; it carries
     * across binds and is used in job titles.
     */
    private String lastTitle;

    public NotificationAdapter(BaseActivity activity, ArrayList<JobNotification> items,
                               NotificationFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.listener = fragment;
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterNotificationMainBinding binding = AdapterNotificationMainBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new NotificationViewHolder(binding);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(NotificationAdapter.NotificationViewHolder holder, int p) {
        ((com.tubb.smrv.SwipeMenuLayout) holder.itemView).setSwipeEnable(true);
        JobNotification jobNotification = items.get(holder.getAdapterPosition());

        if (jobNotification.jobSubcategory != null && !jobNotification.jobSubcategory.name.isEmpty()) {
            // When the current item has no subcategory name, lastTitle keeps the value set by an
            // earlier bind.
            lastTitle = jobNotification.jobSubcategory.name;
        }

        if (jobNotification.description != null) {
            holder.binding.notificationItem.descriptionText.setText(jobNotification.description);
            holder.binding.notificationItem.descriptionText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.notificationItem.descriptionText.setVisibility(View.GONE);
        }

        // types 0 and 3 carry a job number, 1 is an alert
        if (jobNotification.typeId == 0 || jobNotification.typeId == 3) {
            holder.binding.notificationItem.icon.setImageResource(R.mipmap.ic_notifiationn);
            // Job 42 with lastTitle "Plumbing" gives the job-number label followed by " #42,
            // Plumbing".
            holder.binding.notificationItem.titleText.setText(activity.getString(R.string.job_number) + " #" + jobNotification.jobId + ", " + lastTitle);
        } else if (jobNotification.typeId == 1) {
            holder.binding.notificationItem.titleText.setText(activity.getString(R.string.alert));
            holder.binding.notificationItem.icon.setImageResource(R.mipmap.warning_noti);
        } else {
            // Any other type uses the notification's own title, falling back to the app name when
            // that title is null or empty.
            holder.binding.notificationItem.titleText.setText((jobNotification.title != null && !jobNotification.title.isEmpty()) ? jobNotification.title : activity.getString(R.string.app_name));
            holder.binding.notificationItem.icon.setImageResource(R.mipmap.ic_notifiationn);
        }

        // The same createdOn string is parsed twice with the server pattern: once for a
        // day/month/year date and once for a 12-hour time with an AM/PM marker.
        holder.binding.notificationItem.dateText.setText(activity.formatDate(jobNotification.createdOn, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
        holder.binding.notificationItem.timeText.setText(activity.formatDate(jobNotification.createdOn, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
        // An isRead of 0 marks the notification as unread and gives it the dull background; any
        // other value gives white.
        holder.binding.notificationItem.container.setBackgroundColor(jobNotification.isRead == 0 ? activity.getResources().getColor(R.color.dull) : activity.getResources().getColor(R.color.White));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdapterNotificationMainBinding binding;

        public NotificationViewHolder(AdapterNotificationMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One holder listens on both the swipe-menu delete text and the row content; onClick
            // tells them apart by view id.
            binding.rightMenu.deleteText.setOnClickListener(this);
            binding.notificationItem.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the fragment receives the item currently
            // shown in that row.
            switch (v.getId()) {
                case R.id.deleteTV:
                    if (activity.isNetworkAvailable()) {
                        listener.deleteNotification(items.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.smContentView:
                    listener.onNotificationClicked(items.get(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }
    }
}
