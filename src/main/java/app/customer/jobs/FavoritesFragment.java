/*
 * Lists the customer's favourite providers and flips a provider's favourite flag. onViewCreated
 * loads the list into the favourites collection the adapter was given. toggleFavourite remembers
 * the row position and posts the provider's user id. When the favourite reply succeeds, the
 * remembered row's isFavourite is inverted and only that row is redrawn. Both replies are routed
 * by the "url" field of the JSON body, and a JSONException from either is silently dropped.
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
import com.mibetro.utils.JsonBuilder;

import app.account.BaseFragment;
import app.data.model.parcel.UserProfile;
import app.jobs.adapter.FavouriteListAdapter;
import app.ui.binding.RecyclerScreenBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customer's favourite providers (the star on the home screen). The heart on a row takes the
 * provider off the favourites or puts them back.
 */
public class FavoritesFragment extends BaseFragment {

    private RecyclerScreenBinding binding;
    private FavouriteListAdapter adapter;
    private final ArrayList<UserProfile> favourites = new ArrayList<>();
    /**
     * -1 means no toggle has been sent yet. It is set only by toggleFavourite and keeps the last
     * position after the reply, so only one pending toggle is tracked at a time.
     */
    private int favouritePosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.favourites), false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reuse_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.bottomRV.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FavouriteListAdapter(activity, favourites, this);
        binding.bottomRV.setAdapter(adapter);
        if (activity.isNetworkAvailable())
            activity.apiService.request("api/jobs/favourite-list", null, this);
        else
            showError(getString(R.string.app_offline));
    }

    /**
     * The position is stored before the request, so a second tap before the first reply overwrites
     * it. The flag of whichever row was tapped last is the one inverted.
     */
    public void toggleFavourite(int position, int userId) {
        favouritePosition = position;
        JsonBuilder user = new JsonBuilder();
        user.putField("user_id", userId);
        JsonBuilder body = new JsonBuilder();
        // Nests the user id under a "Favourite" object. For example, userId 42 gives a body whose
        // Favourite entry holds user_id 42.
        body.putField("Favourite", user.fieldsToJson());
        activity.apiService.request("api/jobs/favourite", body.fieldsToJson().toString(), this);
    }

    @Override
    public void onApiResponse(String url, String message, boolean status, JSONObject response) {
        super.onApiResponse(url, message, status, response);
        try {
            if (response.getString("url").equalsIgnoreCase("api/jobs/favourite-list")) {
                if (response.getInt("status") == 200) {
                    // Cleared before the refill so a reload does not duplicate rows. Every item is
                    // kept here, with no filtering.
                    favourites.clear();
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        favourites.add(new Gson().fromJson(array.getJSONObject(i).toString(), UserProfile.class));
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list hides the RecyclerView and shows noDataIV; a non-empty one
                    // does the reverse.
                    binding.bottomRV.setVisibility(favourites.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.noDataIV.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
                } else
                    showError(response.optString("error"));
            } else if (response.getString("url").equalsIgnoreCase("api/jobs/favourite")) {
                // The success test is the body's "status" field. On failure the body's "error"
                // text is shown and the flag stays as it was.
                if (response.getInt("status") == 200) {
                    // The reply carries no state, so the row's flag is flipped; the row stays, so
                    // a second tap puts the provider back.
                    if (favouritePosition > -1) {
                        favourites.get(favouritePosition).isFavourite = !favourites.get(favouritePosition).isFavourite;
                        adapter.notifyItemChanged(favouritePosition);
                    }
                } else
                    showError(response.optString("error"));
            }
        } catch (JSONException ignored) {
        }
    }
}
