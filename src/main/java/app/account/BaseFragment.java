/*
 * Base fragment that takes the host BaseActivity when created, along with the host's api service,
 * preferences and an AppHelper, and passes API callbacks and messages on to that host. API start
 * and response calls go through overridable hooks (onRequestStart, onResponse), while completion
 * and errors go straight to the host. Every listener method it implements has an empty body, so a
 * subclass overrides only the events it registers for. onCreate must run before any other member
 * is used, because each member reads the activity field that onCreate sets.
 */
package app.account;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.AppHelper;
import com.mibetro.utils.PreferenceStore;

import app.job.model.Subcategory;

import app.network.api.ApiError;
import app.network.api.RetryRequest;
import app.network.api.client.ApiCallback;
import app.network.api.client.ApiService;

import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Registering this fragment as a click, item, selection or check listener does nothing until a
 * subclass overrides the matching method.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, ApiCallback, AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Null until onCreate; apiService, preferences and appHelper below are filled in the same call
     * from this host.
     */
    public BaseActivity activity;
    public ApiService apiService;
    public PreferenceStore preferences;

    public AppHelper appHelper;

    /**
     * Reused by joinSelectedIds on every call; each result is a new String built from it.
     */
    private StringBuilder selectedIds = new StringBuilder();

    /* -------------------------------------------------------
                ------------------- Life Cycle events----------------------
        ------------------------------------------------------- */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException when the host is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        apiService = activity.apiService;
        preferences = activity.prefs;
        appHelper = AppHelper.getInstance(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // invalidateOptionsMenu makes the host rebuild its menu, so each fragment's menu items
        // appear again on return. The nav or bottom-tab selection is then resynced for the two
        // known host types, and any other host skips that step.
        activity.hideKeyboard();
		activity.invalidateOptionsMenu();
        if (activity instanceof CustomerMainActivity)
            ((CustomerMainActivity) activity).syncNavSelection();
        else if (activity instanceof ServiceProviderMainActivity)
            ((ServiceProviderMainActivity) activity).updateBottomTabSelection();
    }

    /* -------------------------------------------------------
            ------------------- Helper Methods ----------------------
    ------------------------------------------------------- */

    protected String getTrimmedText(TextView field) {
        return field.getText().toString().trim();
    }

    /*Returns if field text is empty*/

    protected boolean isFieldEmpty(TextView field) {
        // Whitespace-only text counts as empty, e.g. "   " trims to "" and returns true.
        return field.getText().toString().trim().isEmpty();
    }

    /**
     * Selected entries with a non-zero id are joined with commas in list order. For example, ids 3
     * (selected), 5 (not selected), 0 (selected) and 7 (selected) build "3,7,", and the trailing
     * comma is then cut. An empty list, or one with no qualifying entry, returns "".
     */
    public String joinSelectedIds(ArrayList<Subcategory> categoryArrayList) {
        // The builder is a field, so it is emptied first; a second call on the same list returns
        // "3,7" again.
        selectedIds.setLength(0);
        if (categoryArrayList.size() > 0) {
            for (Subcategory category : categoryArrayList) {
                if (category.isSelected && category.id != 0) {
                    selectedIds.append(category.id).append(",");
                }
            }
        }

        //If string ends with comma, remove it
        return selectedIds.length() > 0 && selectedIds.toString().endsWith(",") ? selectedIds.toString().substring(0, selectedIds.length() - 1) : selectedIds.toString();
    }

    @Override
    public void onApiComplete() {
        activity.onApiComplete();
    }

    /**
     * Start goes through onRequestStart so a subclass can skip the host's progress display,
     * whereas onApiComplete calls the host directly.
     */
    @Override
    public void onApiStart() {
        onRequestStart();
    }

    /** Start hook: shows the host's progress; subclasses may hold it back. */
    public void onRequestStart() {
        activity.onApiStart();
    }

    /**
     * The base onResponse is empty, so a fragment that does not override it drops every reply.
     */
    @Override
    public void onApiResponse(String tag, String message, boolean status, JSONObject response) {
        onResponse(tag, message, status, response);
    }

    /** The reply hook of the fragments that handle replies as onResponse. */
    public void onResponse(String tag, String message, boolean status, JSONObject response) {

    }

    /** Paging, pull-to-refresh and reload hooks; subclasses fill the ones they use. */
    public void loadMore() {
    }

    public void onRefresh() {
    }

    public void refreshData() {
    }

    /* -------------------------------------------------------
            ------------------- Helper Methods ----------------------
    ------------------------------------------------------- */
    public void showMessage(String msg) {
        // The three message helpers differ only in the host method they call: showMessage goes to
        // log, showError to the host's showMessage, and showInfo to showShortToast.
        activity.log(msg);
    }

    public void showError(String msg) {
        activity.showMessage(msg);
    }

    public void showInfo(String msg) {
        activity.showShortToast(msg);
    }

    /**
     * Only the trimmed length is checked. "" gets the enter-number error and "1234567" (7 chars)
     * the valid-number error; both move focus to the field and return false. "12345678" returns
     * true.
     */
    public boolean validatePhoneNumber(EditText et) {
        if (et.getText().toString().trim().isEmpty()) {
            et.setError(getString(R.string.plz_enter_phone_number));
            et.requestFocus();
        } else if (et.getText().toString().trim().length() < 8) {
            et.setError(getString(R.string.plz_enter_valid_phone_number));
            et.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /* -------------------------------------------------------
                    ------------------- Listener events----------------------
            ------------------------------------------------------- */

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Loads a bitmap from url with an HTTP GET on a background thread and sets it on imageView
     * when done; start it with execute().
     */
    @SuppressLint("StaticFieldLeak")
    public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private ImageView imageView;

        public ImageLoadTask(ImageView img, String url) {
            this.imageView = img;
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // A new client is made for each task.
            HttpClient httpClient = new DefaultHttpClient();
            cz.msebera.android.httpclient.client.methods.HttpGet request = new cz.msebera.android.httpclient.client.methods.HttpGet(url);
            Bitmap logo = null;

            try {
                // Any exception in the request or the decode leaves logo null;
                // BitmapFactory.decodeStream also returns null when the bytes are not an image.
                InputStream in = httpClient.execute(request).getEntity().getContent();
                logo = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
            }
            return logo;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // On a null result the view keeps whatever image it already had.
            if (result != null) {
                imageView.setImageBitmap(result);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * The retry listener goes to the host along with the error, so whether to retry is decided
     * there.
     */
    @Override
    public void onApiError(ApiError request, RetryRequest listener) {
        activity.onApiError(request, listener);
    }

}
