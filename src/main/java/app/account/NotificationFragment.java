/*
 * Fetches the user's notifications from api/jobs/notification-list and shows them in a
 * RecyclerView, with noDataImage shown whenever the list is empty. NotificationAdapter is given
 * this fragment and the same notifications list object. deleteNotification and
 * onNotificationClicked therefore change rows in place and tell the adapter only the position that
 * changed. Server replies arrive in onApiResponse, which tells the list reply from the delete
 * reply by the url field that comes back in the response.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.data.model.parcel.JobNotification;
import app.ui.adapter.NotificationAdapter;
import app.ui.binding.RecyclerBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notification tab of either role: the user's notifications, newest first as the server sends
 * them, with swipe-to-delete. A delete made offline waits in the host's id set for its role until
 * BaseActivity sends it on reconnect.
 */
public class NotificationFragment extends BaseFragment {

    private RecyclerBinding binding;
    /**
     * The adapter holds this same list object, so each change here must be followed by a notify
     * call, or the rows drift away from the data.
     */
    private ArrayList<JobNotification> notifications = new ArrayList<>();
    private NotificationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any host that is not CustomerMainActivity is cast to ServiceProviderMainActivity, so
        // this screen can only live in one of those two activities.
        if (activity instanceof CustomerMainActivity)
            ((CustomerMainActivity) activity).updateToolbar(true, "", false);
        else
            ((ServiceProviderMainActivity) activity).setHeaderState(true, "", false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NotificationAdapter(activity, notifications, this);
        binding.recyclerView.setAdapter(adapter);
        // A null body makes this a plain fetch. The reply refills the list in onApiResponse.
        activity.apiService.request("api/jobs/notification-list", null, this);
    }

    /**
     * Used after a full refill. deleteNotification repeats the empty check itself because it
     * announces a single removal instead.
     */
    private void showList() {
        adapter.notifyDataSetChanged();
        binding.noDataImage.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void deleteNotification(JobNotification notification, int position) {
        // The row leaves the screen before the server answers. A failed delete then only shows an
        // error, and the row stays hidden until the list is fetched again.
        notifications.remove(position);
        adapter.notifyItemRemoved(position);
        binding.noDataImage.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        if (activity.isNetworkAvailable()) {
            activity.apiService.request("api/jobs/delete-notification?id=" + notification.recordId, null, this);
        } else if (activity.getUserProfile().roleId == 2) {
            activity.customerNotificationIds.add(notification.recordId);
        } else {
            activity.providerNotificationIds.add(notification.recordId);
        }
    }

    /** Marks the row read; a job notification opens the role's job list. */
    public void onNotificationClicked(JobNotification notification, int position) {
        // The read flag is set on the local object only; no request is sent here.
        // notifyItemChanged redraws just that row.
        notification.isRead = 1;
        adapter.notifyItemChanged(position);
        // A jobId of 0 means the notification has no job behind it, so the tap only marks it read.
        // The job list opened depends on which main activity hosts the screen.
        if (notification.jobId != 0) {
            if (activity instanceof CustomerMainActivity) {
                activity.replaceFragment(new app.customer.jobs.MyJobsFragment());
            } else {
                activity.replaceFragment(new app.bid.ui.MyJobsFragment());
            }
        }
    }

    @Override
    public void onApiResponse(String tag, String message, boolean status, JSONObject response) {
        super.onApiResponse(tag, message, status, response);
        try {
            // Replies are matched by the echoed url, ignoring case, rather than by tag. A reply
            // that lacks url or status throws, and the catch drops it without a message.
            if (response.getString("url").equalsIgnoreCase("api/jobs/notification-list")) {
                if (response.getInt("status") == 200) {
                    // Cleared first so that a refetch replaces the rows instead of appending
                    // duplicates after them.
                    notifications.clear();
                    JSONArray list = response.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        notifications.add(new Gson().fromJson(list.getJSONObject(i).toString(), JobNotification.class));
                    }
                    showList();
                } else {
                    showError(response.getString("error"));
                }
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/delete-notification")) {
                // A successful delete needs no further work, since the row was already removed
                // when the swipe happened.
                if (response.getInt("status") != 200) {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {
        }
    }
}
