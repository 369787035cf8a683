/*
 * Lets the user choose between a customer account and a service-provider account, and shows a
 * promotional video banner. When the view is created, the fragment fetches the banner list, parses
 * each entry into a Notice and shows the first one. Tapping an account card highlights it and
 * posts the matching role_id to update-profile. A status 200 reply saves the profile and role_id,
 * then routes the user. Role 2 opens the customer main screen. Role 3 opens the provider main
 * screen or ChooseCompanyFragment, depending on the argument flags and profile.hasServices.
 */
package app.account;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.bid.ui.ChooseCompanyFragment;
import app.data.model.parcel.Notice;
import app.data.model.parcel.UserProfile;
import app.ui.binding.BaseContactPartiesBinding;

import app.net.request.params.MultipartBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginTypeFragment extends BaseFragment {

    private BaseContactPartiesBinding binding;
    /**
     * These three flags are set only when their argument key is present, and default to false
     * otherwise; any one of them sends a role-3 user straight to the provider main screen.
     */
    private boolean isLogin;
    private boolean updateContact;
    private boolean caseType;
    /**
     * Filled from the banner response and read by the play button; setupViews clears it, so a
     * recreated view does not append a second copy.
     */
    private ArrayList<Notice> banners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("isLogin")) {
                isLogin = getArguments().getBoolean("isLogin");
            }
            if (getArguments().containsKey("updateContact")) {
                updateContact = getArguments().getBoolean("updateContact");
            }
            if (getArguments().containsKey("caseType")) {
                caseType = getArguments().getBoolean("caseType");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each host type sets its own toolbar; the login host hides the third header option, which
        // the main hosts show.
        if (activity instanceof CustomerMainActivity)
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.choose_account), true);
        else if (activity instanceof ServiceProviderMainActivity)
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.choose_account), true);
        else
            ((LoginSignUpActivity) activity).setHeaderState(true, getString(R.string.choose_account), false);
        View v = inflater.inflate(R.layout.fragment_login_type, container, false);
        binding = DataBindingUtil.bind(v);
        // DataBindingUtil.bind can return null, in which case no view is returned.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        banners.clear();
        binding.customerLayout.setOnClickListener(this);

        binding.providerLayout.setOnClickListener(this);
        binding.slider.playIcon.setOnClickListener(this);
        loadPromoVideos();
    }

    /**
     * Type 2 restyles the customer card; every other value restyles the provider card.
     */
    private void highlightAccountType(int type) {
        if (type == 2) {
            binding.customerLayout.setBackground(getResources().getDrawable(R.drawable.gradient_background));
            binding.customerName.setTextColor(getResources().getColor(R.color.White));
            binding.customerIcon.setImageResource(R.mipmap.ic_selected_customer);
        } else {
            binding.providerLayout.setBackground(getResources().getDrawable(R.drawable.gradient_background));
            binding.providerName.setTextColor(getResources().getColor(R.color.White));
            binding.providerIcon.setImageResource(R.mipmap.ic_selected_service_provider);
        }
    }

    /**
     * Only the first banner is used. A non-empty file loads as the thumbnail, and an empty or null
     * file clears the image. The play icon shows only when url is set and is not the text "null".
     */
    private void showPromoVideo(ArrayList<Notice> banners) {
        if (banners != null && banners.size() > 0) {
            if (banners.get(0).file != null && !banners.get(0).file.isEmpty()) {
                RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_default_user)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // The thumbnail is loaded with the default-user placeholder, no animation, and all
                // disk caching.
                RequestBuilder<Drawable> thumbnail = Glide.with(activity)
                        .load(banners.get(0).file);
                thumbnail.thumbnail(0.1f);
                thumbnail.apply(requestOptions).into(binding.slider.thumbnail);
            } else {
                Glide.with(activity).clear(binding.slider.thumbnail);
            }

            if (banners.get(0).url != null && !banners.get(0).url.equalsIgnoreCase("null")) {
                binding.slider.playIcon.setVisibility(View.VISIBLE);
            } else {
                binding.slider.playIcon.setVisibility(View.GONE);
            }
        } else {
            showError(getString(R.string.no_promotional_video_added));
        }
    }

    /**
     * The hasService flag is passed to ServiceProviderMainActivity as the "hasService" extra.
     */
    private void openServiceProviderMain(boolean hasService) {
        Intent intent = new Intent(activity, ServiceProviderMainActivity.class);
        intent.putExtra("hasService", hasService);
        startActivity(intent);
    }

    private void openNextFragment() {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        // Always targets login_frame, so this path is only usable under the login host; it is
        // added to the back stack.
        fragmentTransaction.replace(R.id.login_frame, new ChooseCompanyFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void loadPromoVideos() {
        // The query string is part of the url, which is why the response is matched with
        // startsWith rather than equality.
        String url = "api/banner/promotional-video-by-type?type_id=1";
        activity.apiService.request(url, null, this);
    }

    @Override
    public void onRefresh() {

    }

    private void updateRole(int roleId) {
        MultipartBuilder multipartBuilder = new MultipartBuilder();
        // The role is sent as a multipart field named User[role_id]; 1500 is passed to request as
        // given.
        multipartBuilder.putInt("User[role_id]", roleId);
        apiService.request("api/user/update-profile", multipartBuilder, this, 1500);
    }

    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject body) {
        try {

            // Replies are told apart by the "url" field of the body; a missing field throws
            // JSONException, and the empty catch then drops the reply.
            if (body.getString("url").equalsIgnoreCase("api/user/update-profile")) {
                int status = body.getInt("status");
                if (status == 200) {
                    JSONObject detail = body.getJSONObject("detail");
                    Gson gson = new Gson();
                    UserProfile profile = gson.fromJson(detail.toString(), UserProfile.class);
                    activity.saveUserProfile(profile);
                    // The role is also kept in preferences under "role_id", apart from the saved
                    // profile.
                    preferences.putInt("role_id", profile.roleId);
                    if (profile.roleId == 2) {
                        activity.openCustomerMain();
                    } else if (profile.roleId == 3) {
                        // For example, a role-3 user who reached this screen from signup with none
                        // of the flags set and hasServices false is sent to ChooseCompanyFragment.
                        if (isLogin || updateContact || caseType || profile.hasServices) {
                            openServiceProviderMain(profile.hasServices);
                        } else {
                            openNextFragment();
                        }
                    }

                } else {
                    showError(body.getString("error"));
                }
            } else if (body.getString("url").startsWith("api/banner/promotional-video-by-type")) {
                int status = body.getInt("status");
                if (status == 200) {
                    JSONArray banners = body.getJSONArray("list");
                    // Each list element is parsed into a Notice and appended. showPromoVideo runs
                    // even for an empty list and then shows the no-promotional-video message.
                    if (banners != null && banners.length() > 0) {
                        for (int i = 0; i < banners.length(); i++) {
                            JSONObject slider = banners.getJSONObject(i);
                            Gson gson = new Gson();
                            Notice banner = gson.fromJson(slider.toString(), Notice.class);
                            this.banners.add(banner);
                        }
                    }
                    showPromoVideo(this.banners);
                }
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customerLL:
                highlightAccountType(2);
                updateRole(2);
                break;

            case R.id.providerLL:
                highlightAccountType(3);
                updateRole(3);
                break;

            case R.id.playIV:
                // Playing needs both a network connection and at least one loaded banner, and it
                // plays the first banner's url.
                if (activity.isNetworkAvailable() && banners.size() > 0) {
                    VideoPlayerDialog videoDialog = new VideoPlayerDialog(activity, banners.get(0).url);
                    videoDialog.show();
                } else {
                    activity.showMessage(activity.getString(R.string.no_internet));
                }
                break;
        }
    }
}
