/*
 * Shows a rating form for the user who created a job and posts three 1-and-up scores plus a
 * comment for that job. When the view is created, the rating-bar listeners are wired and the
 * creator's profile is requested. One response handler serves both requests and picks the branch
 * from the "url" field of the response. A profile reply fills in the name and photo. A successful
 * rating reply shows the server's message and opens MyJobsFragment. The job must arrive in the
 * "data" argument before the view is created, because loadUser reads its creator id.
 */
package app.customer.jobs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.RatingFormBinding;
import app.account.BaseFragment;
import app.data.model.parcel.UserProfile;
import app.job.model.JobOffer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RateJobFragment extends BaseFragment {

    private RatingFormBinding binding;
    /**
     * All three scores start at 0 and change only through the rating-bar listeners, so 0 means
     * "not rated yet". The (int) cast truncates, so a bar value of 3.5 would be stored as 3.
     */
    private int attitudeRate, workRate, punctualityRate;
    /**
     * createdBy.userId from this job is used twice: as the id of the profile to load, and as
     * service_provider_id in the rating.
     */
    private JobOffer job;

    /**
     * Clears the background and any earlier Glide request first, so a reused image view never
     * keeps a previous picture. With no profilePic the view is simply left cleared.
     */
    private void bindUser(final UserProfile user) {
        binding.nameText.setText(user.fullName);
        binding.userImage.setBackground(null);
        Glide.with(activity).clear(binding.userImage);

        if (user.profilePic != null) {
            // White circle behind the photo; it shows around the placeholder while the load runs.
            binding.userImage.setCircleBackgroundColor(Color.WHITE);
            // Signature changes on every load so the picture is always fetched fresh
            final RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_default_user)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The thumbnail and the options are applied to this builder before into() starts the
            // load.
            final RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                    .load(user.profilePic);
            requestBuilder.thumbnail(0.5f);
            requestBuilder.apply(options);
            requestBuilder.into(binding.userImage);
        } else
            Glide.with(activity).clear(binding.userImage);
    }

    private void loadUser() {
        // Only the creator's id goes in the query. The reply comes back through onApiResponse
        // under "api/user/get".
        final String url = "api/user/get?id=" + job.createdBy.userId;
        activity.apiService.request(url, null, this);
    }

    private void openCompletedJobs() {
        final Bundle args = new Bundle();
        // MyJobsFragment receives currentItem 2 in its arguments.
        args.putInt("currentItem", 2);
        activity.replaceFragmentWithArgs(new MyJobsFragment(), args);
    }

    private void submitRating() {
        // Job id, the three scores, the trimmed comment and the provider id go into one object. It
        // is nested under "Rating" to form the request body.
        final JsonBuilder builder = new JsonBuilder();
        builder.putField("job_id", job.jobId);
        builder.putField("work_rate", workRate);
        builder.putField("punctuality_rate", punctualityRate);
        builder.putField("attitude_rate", attitudeRate);
        // The comment may be empty; only the scores are checked before sending.
        builder.putField("description", getTrimmedText(binding.commentInput));
        builder.putField("service_provider_id", job.createdBy.userId);
        final String url = "api/rating/add";
        activity.apiService.request(url, builder.nestUnder("Rating").toString(),
                this);
    }

    private void setupListeners() {
        binding.submitButton.setOnClickListener(this);
        binding.attitudeRatingBar.setOnRatingChangeListener(rating ->
                attitudeRate = (int) rating);
        binding.punctualityRatingBar.setOnRatingChangeListener(rating ->
                punctualityRate = (int) rating);
        binding.qualityRatingBar.setOnRatingChangeListener(rating ->
                workRate = (int) rating);
        // Runs last, after the binding exists, so the profile reply can always be bound.
        loadUser();
    }

    @Override
    public void onApiResponse(String url, String message, boolean status,
                              JSONObject response) {
        super.onApiResponse(url, message, status, response);

        try {
            // Routing uses the "url" echoed in the response, not the url parameter. If the
            // response lacks "url", "status" or "detail", a JSONException is thrown and ignored,
            // and the screen stays as it was.
            if (response.getString("url")
                    .equalsIgnoreCase("api/rating/add")) {
                if (response.getInt("status") == 200) {
                    // The success text goes through showError, the same channel used for errors.
                    showError(response.optString("success"));
                    openCompletedJobs();
                } else
                    showError(response.optString("error"));
            } else if (response.getString("url")
                    .equalsIgnoreCase("api/user/get")) {
                if (response.getInt("status") == 200) {
                    // The "detail" object is turned into a UserProfile by Gson through its JSON
                    // text.
                    final JSONObject object = response.getJSONObject("detail");
                    final UserProfile user = new Gson().fromJson(object.toString(),
                            UserProfile.class);
                    bindUser(user);
                } else
                    showError(response.optString("error"));
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.submitBT:
                // Every score must be nonzero before the network is checked. For example, work 4,
                // attitude 5 and punctuality 0 shows plz_add_rating and sends nothing.
                if (workRate == 0 || attitudeRate == 0 || punctualityRate == 0)
                    showError(getString(R.string.plz_add_rating));
                else if (activity.isNetworkAvailable())
                    submitRating();
                else
                    showError(getString(R.string.no_internet));
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, job stays null.
        if (getArguments() != null)
            job = getArguments().getParcelable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host is treated as either the customer activity or, by an unchecked cast, the
        // service-provider activity; both show the same title.
        if ((activity instanceof CustomerMainActivity))
            ((CustomerMainActivity) activity).updateToolbar(true,
                    getString(R.string.rating_and_review), false);
        else
            ((ServiceProviderMainActivity) activity).setHeaderState(true,
                    getString(R.string.rating_and_review), false);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_rating_and_reviews, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupListeners();
    }
}
