/*
 * Builds the provider's home screen. onViewCreated picks the video or carousel layout from the
 * profile's bannerType and asks for the matching banner list, and onResume asks for the warning
 * cards each time the screen returns. All replies reach onApiResponse, which routes by the echoed
 * url. Banner lists fill banners and go on to showBanners or showPromoVideo, and warning lists
 * replace the cards. A successful job completion or online payment reloads the cards. completeJob
 * and onPaymentSuccess are called from outside; onPaymentSuccess takes the amount and job id the
 * warning adapter has selected.
 */
package app.bid.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.CarouselTransformer;
import com.mibetro.utils.JsonBuilder;

import app.account.BaseFragment;
import app.account.VideoPlayerDialog;
import app.data.model.parcel.Notice;
import app.jobs.adapter.BannerPagerAdapter;
import app.jobs.ui.WarningAdapter;
import app.model.parcel.NotificationData;
import app.ui.binding.BaseCoverSliderBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The provider's home: a banner carousel or the promo video (the profile's bannerType decides,
 * as on the customer's home) above the cards the server has for the provider. A card may ask for
 * dues to be paid online, for a job to be marked complete, or open a screen or a link.
 */
public class ServiceHomeFragment extends BaseFragment {

    private BaseCoverSliderBinding binding;
    /**
     * Filled by the banner reply and cleared only in onViewCreated, so each new view starts empty
     * before its request.
     */
    private final ArrayList<Notice> banners = new ArrayList<>();
    /**
     * Shared with WarningAdapter and replaced as a whole on each warnings reply.
     */
    private final ArrayList<NotificationData> warnings = new ArrayList<>();
    private WarningAdapter warningAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ServiceProviderMainActivity) activity).setHeaderState(true, "", true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ServiceProviderMainActivity) activity).updateUnreadBadge(activity.getUserProfile().unreadCount);
        // The play icon's clicks go to onClick below, which checks for this icon's id.
        binding.slider.playIcon.setOnClickListener(this);
        binding.warningList.setNestedScrollingEnabled(false);
        binding.warningList.setLayoutManager(new LinearLayoutManager(activity));
        warningAdapter = new WarningAdapter(activity, warnings, this);
        binding.warningList.setAdapter(warningAdapter);

        // Any bannerType other than VIDEO in any case, null included, gives the carousel, since
        // the literal is the receiver of equalsIgnoreCase.
        boolean video = "VIDEO".equalsIgnoreCase(activity.getUserProfile().bannerType);
        // The two layouts exclude each other: either the video container shows alone, or the
        // frame, pager and indicator show together.
        binding.coverContainer.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.coverFrame.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.coverPager.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.indicator.setVisibility(video ? View.GONE : View.VISIBLE);
        banners.clear();
        // Offline, no banner request is made and the cover area stays empty.
        if (!activity.isNetworkAvailable()) {
            showError(getString(R.string.no_internet));
        } else if (video) {
            // currenttime puts the current epoch milliseconds into the query, so no two requests
            // share a URL.
            activity.apiService.request("api/banner/promotional-video-by-type?type_id=3&currenttime=" + System.currentTimeMillis(), null, this);
        } else {
            activity.apiService.request("api/banner/all-banner?role=3", null, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Warnings are asked for again on every resume, for instance after coming back from
        // checkout or another screen.
        if (activity.isNetworkAvailable())
            loadWarnings();
    }

    private void loadWarnings() {
        activity.apiService.request("api/user/warnings", null, this);
    }

    private void showBanners() {
        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(activity, banners, 0);
        binding.coverPager.setAdapter(bannerAdapter);
        bannerAdapter.initBanners();
        binding.coverPager.setPageTransformer(true, new CarouselTransformer());
        // The pager scrolls itself every 10000 ms, that is every 10 seconds, and wraps back to the
        // first banner after the last.
        binding.coverPager.startAutoScroll();
        binding.coverPager.setInterval(10000);
        binding.coverPager.setCycle(true);
        binding.indicator.setViewPager(binding.coverPager);
        // The indicator dot radius is 4 dp turned into pixels; at a density of 2.0 that is 8 px.
        binding.indicator.setRadius(4 * activity.getResources().getDisplayMetrics().density);
    }

    /** Only the first video is offered: its file is the thumbnail, its url what plays. */
    private void showPromoVideo() {
        // An empty list stops here with a message, so the code below can read index 0.
        if (banners.size() == 0) {
            showError(getString(R.string.no_promotional_video_added));
            return;
        }
        // A missing or empty file clears any thumbnail still in the view.
        if (banners.get(0).file != null && !banners.get(0).file.isEmpty()) {
            RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_default_user).diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder<Drawable> builder = Glide.with(activity).load(banners.get(0).file);
            // A copy at one tenth of the size loads first; the placeholder shows before either
            // arrives, and all versions are cached on disk.
            builder.thumbnail(0.1f);
            builder.apply(options);
            builder.into(binding.slider.thumbnail);
        } else {
            Glide.with(activity).clear(binding.slider.thumbnail);
        }
        // The play icon is hidden when the url is null or the text "null" in any case.
        binding.slider.playIcon.setVisibility(banners.get(0).url == null || banners.get(0).url.equalsIgnoreCase("null") ? View.GONE : View.VISIBLE);
    }

    /** Asked by a card's confirm dialog (click type CLICK:COMPLETE-JOB). */
    public void completeJob(int jobId) {
        activity.apiService.request("api/jobs/complete?id=" + jobId, null, this);
    }

    /**
     * Razorpay's success for the card the adapter opened checkout from: the payment is recorded
     * against that card's job and amount.
     */
    public void onPaymentSuccess(String paymentId) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putField("transaction_id", paymentId);
        // The amount and job id come from whichever card the adapter last marked as selected, so
        // this must follow a checkout opened from that card.
        jsonBuilder.putField("amount", String.valueOf(warningAdapter.getSelectedAmount()));
        jsonBuilder.putField("currency", getString(R.string.currency));
        jsonBuilder.putField("job_id", warningAdapter.getSelectedJobId());
        // The fields are nested under PaymentTransaction in the body; the reply comes back to
        // onApiResponse under its own url.
        apiService.request("api/payment-transaction/payment-online", jsonBuilder.nestUnder("PaymentTransaction").toString(), this);
    }

    @Override
    public void onApiResponse(String tag, String message, boolean status, JSONObject response) {
        try {
            String url = response.getString("url");
            // Both banner endpoints share this prefix, and the full url then picks carousel or
            // video; banners are appended, not replaced.
            if (url.startsWith("api/banner/")) {
                if (response.getInt("status") == 200) {
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        banners.add(new Gson().fromJson(array.getJSONObject(i).toString(), Notice.class));
                    }
                    if (url.startsWith("api/banner/all-banner"))
                        showBanners();
                    else
                        showPromoVideo();
                } else {
                    // A failed banner reply shows the server's error as information and leaves the
                    // cover area empty.
                    showInfo(response.getString("error"));
                }
            } else if (url.equalsIgnoreCase("api/user/warnings")) {
                if (response.getInt("status") == 200) {
                    warnings.clear();
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        warnings.add(new Gson().fromJson(array.getJSONObject(i).toString(), NotificationData.class));
                    }
                    // Cards change only on a 200 reply; any other status keeps the old ones.
                    warningAdapter.notifyDataSetChanged();
                }
            } else if (url.equalsIgnoreCase("api/jobs/complete") || url.equalsIgnoreCase("api/payment-transaction/payment-online")) {
                if (response.getInt("status") == 200) {
                    showError(response.getString("success"));
                    // The card that asked for it is gone once the job or the dues are settled.
                    loadWarnings();
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.playIV) {
            // No network and no banners both give the no-internet message.
            if (activity.isNetworkAvailable() && banners.size() > 0) {
                new VideoPlayerDialog(activity, banners.get(0).url).show();
            } else {
                activity.showMessage(activity.getString(R.string.no_internet));
            }
        }
    }
}
