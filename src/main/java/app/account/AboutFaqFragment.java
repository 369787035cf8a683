/*
 * Loads one server-provided text page, chosen by an integer type from the fragment arguments, and
 * shows it inside the host activity. onCreate reads the title and type. onCreateView sets the
 * host's header and inflates the layout. onViewCreated sends the request only when the network is
 * available. The reply arrives in onApiResponse, which renders the page's HTML description with
 * inline images and clickable links.
 */
package app.account;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.HtmlImageGetter;

import app.ui.binding.ErrorMessageBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFaqFragment extends BaseFragment {

    private ErrorMessageBinding binding;
    private String title;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title stays null and type stays 0, so the page with type 0 is
        // requested.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last branch casts to LoginSignUpActivity, so a host that is none of these three
        // activities throws a ClassCastException here.
        if (activity instanceof ServiceProviderMainActivity) {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, title, false);
        } else if (activity instanceof CustomerMainActivity) {
            ((CustomerMainActivity) activity).updateToolbar(true, title, false);
        } else {
            ((LoginSignUpActivity) activity).setHeaderState(true, title, false);
        }
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_about_and_faq, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadPageIfOnline();
    }

    private void loadPageIfOnline() {
        if (activity.isNetworkAvailable()) {
            loadAboutPage();
        } else {
            // When offline, only the message and the error image are shown and no request is sent;
            // nothing in this class retries later.
            showError(getString(R.string.no_internet));
            binding.errorImage.setVisibility(View.VISIBLE);
        }
    }

    private void loadAboutPage() {
        // The type is appended to the query string, so type 2 gives "api/user/page?type=2".
        // Passing this fragment as callback routes the reply to onApiResponse.
        apiService.request("api/user/page?type=" + type, null, this);
    }

    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject response) {
        super.onApiResponse(endpoint, replyText, isSuccess, response);
        try {
            // Replies are matched on the echoed "url" field without the query part, ignoring case;
            // replies for other endpoints are ignored.
            if (response.getString("url").equalsIgnoreCase("api/user/page")) {
                if (response.getInt("status") == 200) {
                    if (response.getJSONObject("detail") != null && !response.getJSONObject("detail").equals("")) {
                        HtmlImageGetter htmlTagHandler = new HtmlImageGetter(binding.descriptionText, activity);
                        // Html.fromHtml turns the description markup into styled text, and the
                        // image getter loads embedded images into the same TextView.
                        Spanned s = Html.fromHtml(response.getJSONObject("detail").getString("description"), htmlTagHandler, null);
                        binding.descriptionText.setText(s);
                        Linkify.addLinks(binding.descriptionText, Linkify.ALL);
                    } else {
                        binding.descriptionText.setText("");
                    }
                } else {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {
        }
    }
}
