/*
 * Shows the services of one category as a list. onCreate reads the category's name and id from the
 * arguments. onViewCreated attaches the adapter to the shared services list and, when online,
 * requests the full service list. onApiResponse keeps only the entries whose categoryId equals
 * this category's id, refreshes the adapter, and shows either the list or the empty-state image.
 * The adapter must exist before the reply arrives, because the reply handler notifies it.
 */
package app.customer.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;

import app.account.BaseFragment;
import app.job.model.Subcategory;
import app.jobs.adapter.SubcategoryAdapter;
import app.ui.binding.RecyclerScreenBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The services of one home category ("categoryName", "catId"). Tapping one leads on as a search
 * result does: to the job location, or to the providers for a job without one.
 */
public class CategoryFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    private SubcategoryAdapter adapter;
    private String categoryName;
    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing "catId".
     * In that case only services whose categoryId is 0 are kept.
     */
    private int categoryId;
    /**
     * Final and refilled in place rather than reassigned. This same instance is handed to the
     * adapter in onViewCreated, and each refill ends with notifyDataSetChanged.
     */
    private final ArrayList<Subcategory> services = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryName = getArguments().getString("categoryName");
            categoryId = getArguments().getInt("catId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, categoryName, false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reuse_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.bottomRV.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SubcategoryAdapter(activity, services, 0);
        binding.bottomRV.setAdapter(adapter);
        // Offline, only the message is shown. The list stays empty and no request is queued for
        // later.
        if (activity.isNetworkAvailable())
            activity.apiService.request("api/subcategories/list", null, this);
        else
            showError(getString(R.string.app_offline));
    }

    @Override
    public void onApiResponse(String url, String message, boolean status, JSONObject response) {
        super.onApiResponse(url, message, status, response);
        try {
            // Replies are routed by the "url" field inside the JSON body, compared
            // case-insensitively. A reply without that field throws JSONException and is dropped
            // by the empty catch below.
            if (response.getString("url").equalsIgnoreCase("api/subcategories/list")) {
                // This is the "status" field in the body, not the HTTP code. Any other value shows
                // the body's "error" text, or "" if it has none.
                if (response.getInt("status") == 200) {
                    services.clear();
                    // The list holds the services of every category; only this one's are kept.
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Subcategory service = new Gson().fromJson(array.getJSONObject(i).toString(),
                                Subcategory.class);
                        // Example: with categoryId 3, items with categoryId 3 and 7 leave only the
                        // first in services.
                        if (service.categoryId == categoryId)
                            services.add(service);
                    }
                    adapter.notifyDataSetChanged();
                    // The two views switch together. No matches hides the list and shows noDataIV;
                    // one or more matches does the opposite.
                    binding.bottomRV.setVisibility(services.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.noDataIV.setVisibility(services.isEmpty() ? View.VISIBLE : View.GONE);
                } else
                    showError(response.optString("error"));
            }
        } catch (JSONException ignored) {
        }
    }
}
