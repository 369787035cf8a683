/*
 * Lists the user's saved addresses and lets the user add, edit, delete or pick one as current, all
 * through API requests whose replies come back to onApiResponse. Adding opens LocationFragment.
 * When this fragment's arguments carry a location under "data", onResume opens a label dialog. In
 * that dialog the user picks one of three type buttons, and a nickname for the third, and
 * confirming posts either an add or an update. The fields address, typeId, type, isEdit and
 * addressId feed both the dialog and the request bodies. addressList is the same list the
 * AddressAdapter shows.
 */
package app.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;
import com.mibetro.utils.JsonBuilder;

import app.ui.binding.AddAddressBinding;
import app.ui.binding.LocationLabelsBinding;
import app.customer.jobs.HomeFragment;
import app.job.model.LocationInfo;
import app.bid.ui.ServiceHomeFragment;
import app.ui.screen.provider.adapter.AddressAdapter;
import app.model.parcel.AddressData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeAddressFragment extends BaseFragment {
    /**
     * Location the label dialog is for. While it is non-null, onResume opens the dialog. It is set
     * to null after a successful add or update and before LocationFragment is opened, so a stale
     * location is not shown again.
     */
    private LocationInfo address;
    /**
     * The adapter holds this same list object, so clearing and refilling it in the list reply and
     * then calling notifyDataSetChanged updates the screen without handing over a new list.
     */
    private ArrayList<AddressData> addressList = new ArrayList<>();
    private String type;
    private AddressAdapter addressAdapter;
    private LocationLabelsBinding labelBinding;
    private AddAddressBinding addressBinding;
    /**
     * 3 means no type picked yet and is set each time the dialog opens. The homeText, workText and
     * otherText buttons set 0, 1 and 2. Only 2 shows the nickname field and requires it. The value
     * is sent as type_id.
     */
    private int typeId;
    private boolean isEdit;
    private int addressId;
    private Dialog addressDialog;
    /**
     * Loaded from R.array.service_type in initViews. Index 0 is used while typeId is 3, and
     * indexes 1 to 3 pair with typeId 0 to 2, so the array needs at least four entries.
     */
    private String[] types;

    /**
     * Runs from onViewCreated, which comes before onResume, so types is filled before
     * showLabelDialog reads it.
     */
    private void initViews() {
        types = getResources().getStringArray(R.array.service_type);
        addressBinding.addressList.setLayoutManager(new LinearLayoutManager(activity));
        addressBinding.addAddressText.setOnClickListener(this);

    }

    /**
     * Builds a new dialog and binding on every call and shows s as the location text. The button
     * reads "edit" or "add" depending on isEdit.
     */
    private void showLabelDialog(String s) {

        labelBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_add_address, null, false);
        addressDialog = new Dialog(activity);
        addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addressDialog.setCanceledOnTouchOutside(true);
        addressDialog.setContentView(labelBinding.getRoot());

        // The window's current attributes are copied and then widened to full width. They are
        // applied just before show, after the content view is set.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(addressDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        labelBinding.locationText.setText(s);
        labelBinding.addText.setText(getString(isEdit ? R.string.edit : R.string.add));
        // Resets the choice to none on every open, so the user must tap a type button each time.
        // The confirm handler below rejects typeId 3.
        typeId = 3;
        type = types[0];
        setupTypeButtons();
        // Checks run in this order: no type shows a prompt, then type 2 with an empty nickname
        // shows a prompt. Otherwise isEdit picks update over add. The dialog stays open until the
        // add or update reply succeeds.
        labelBinding.addText.setOnClickListener(v -> {
            if (typeId == 3) {
                showInfo(getString(R.string.select_address_type));
            } else {
                if (isEdit) {
                    if (typeId == 2) {
                        if (isFieldEmpty(labelBinding.customizedNameEdit)) {
                            showInfo(getString(R.string.entre_nick_name_for_your_address));
                        } else {
                            updateAddress();
                        }
                    } else {
                        updateAddress();
                    }
                } else {
                    if (typeId == 2) {
                        if (isFieldEmpty(labelBinding.customizedNameEdit)) {
                            showInfo(getString(R.string.entre_nick_name_for_your_address));
                        } else {
                            addAddress();
                        }
                    } else {
                        addAddress();
                    }

                }
            }
        });

        addressDialog.getWindow().setAttributes(layoutParams);
        addressDialog.show();

    }

    /**
     * Each button sets typeId and type together and restyles all three, so only the tapped one has
     * the white text and primary background. Only the third button shows the nickname field; the
     * other two hide it again.
     */
    private void setupTypeButtons() {
        labelBinding.homeText.setOnClickListener(v -> {
            labelBinding.customizedNameEdit.setVisibility(View.GONE);
            typeId = 0;
            type = types[1];
            labelBinding.homeText.setTextColor(getResources().getColor(R.color.White));
            labelBinding.workText.setTextColor(getResources().getColor(R.color.Gray));
            labelBinding.otherText.setTextColor(getResources().getColor(R.color.Gray));

            labelBinding.homeText.setBackground(getResources().getDrawable(R.drawable.primary_button_selector));
            labelBinding.workText.setBackground(getResources().getDrawable(R.drawable.edit_background));
            labelBinding.otherText.setBackground(getResources().getDrawable(R.drawable.edit_background));

        });

        labelBinding.workText.setOnClickListener(v -> {
            labelBinding.customizedNameEdit.setVisibility(View.GONE);
            typeId = 1;

            type = types[2];

            labelBinding.homeText.setTextColor(getResources().getColor(R.color.Gray));
            labelBinding.workText.setTextColor(getResources().getColor(R.color.White));
            labelBinding.otherText.setTextColor(getResources().getColor(R.color.Gray));
            labelBinding.workText.setTextColor(getResources().getColor(R.color.White));

            labelBinding.homeText.setBackground(getResources().getDrawable(R.drawable.edit_background));
            labelBinding.workText.setBackground(getResources().getDrawable(R.drawable.primary_button_selector));
            labelBinding.otherText.setBackground(getResources().getDrawable(R.drawable.edit_background));

        });


        labelBinding.otherText.setOnClickListener(v -> {
            labelBinding.customizedNameEdit.setVisibility(View.VISIBLE);
            typeId = 2;
            type = types[3];
            labelBinding.homeText.setTextColor(getResources().getColor(R.color.Gray));
            labelBinding.workText.setTextColor(getResources().getColor(R.color.Gray));
            labelBinding.otherText.setTextColor(getResources().getColor(R.color.White));

            labelBinding.homeText.setBackground(getResources().getDrawable(R.drawable.edit_background));
            labelBinding.workText.setBackground(getResources().getDrawable(R.drawable.edit_background));
            labelBinding.otherText.setBackground(getResources().getDrawable(R.drawable.primary_button_selector));

        });

    }

    /**
     * The adapter is created when first needed and attached to the RecyclerView. After that, only
     * notifyDataSetChanged is called. Because clearList sets the adapter to null, each list reply
     * builds and attaches a new adapter.
     */
    private void updateAddressAdapter() {
        if (addressAdapter == null) {
            addressAdapter = new AddressAdapter(activity, addressList, this);
            addressBinding.addressList.setAdapter(addressAdapter);
        } else {
            addressAdapter.notifyDataSetChanged();
        }
    }

    private void clearList() {
        addressList.clear();
        addressAdapter = null;

    }

    /**
     * Needs a non-null address, which comes from the "data" argument, and an addressId from the
     * "id" argument. The title is the trimmed nickname for type 2 and otherwise the types entry.
     * Coordinates are sent as strings, and the fields are passed through nestUnder("UserAddress").
     */
    private void updateAddress() {
        JsonBuilder params = new JsonBuilder();
        params.putField("address_title", typeId == 2 ? getTrimmedText(labelBinding.customizedNameEdit) : type);
        params.putField("address", address.getAddress());
        params.putField("latitude", String.valueOf(address.getLatitudeText()));
        params.putField("longitude", String.valueOf(address.getLongitudeText()));
        params.putField("type_id", typeId);
        apiService.request("api/user-address/update?id=" + addressId, params.nestUnder("UserAddress").toString(), this);
    }

    /**
     * Same body as updateAddress, sent to the add endpoint with no id.
     */
    private void addAddress() {
        JsonBuilder params = new JsonBuilder();
        if (typeId == 2) {
            params.putField("address_title", getTrimmedText(labelBinding.customizedNameEdit));
        } else {
            params.putField("address_title", type);
        }
        params.putField("address", address.getAddress());
        params.putField("latitude", String.valueOf(address.getLatitudeText()));
        params.putField("longitude", String.valueOf(address.getLongitudeText()));
        params.putField("type_id", typeId);
        apiService.request("api/user-address/add", params.nestUnder("UserAddress").toString(), this);
    }

    /**
     * Called with this fragment's address id. isEdit and id go into the LocationFragment
     * arguments. A null id throws NullPointerException when it is unboxed for putInt.
     */
    public void openEditAddressScreen(Integer id, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putInt("id", id);
        activity.addFragment(new LocationFragment(), bundle, R.id.container);
    }

    /**
     * The delete branch of onApiResponse shows the reply message and reloads the list on status
     * 200.
     */
    public void delAddress(int addressId) {
        // The same plain request call as add, update, list and mark-use; the path names the delete.
        apiService.request("api/user-address/delete?id=" + addressId, null, this);
    }

    /**
     * Always asks for page 0, so only the first page of addresses is loaded. The reply replaces
     * the whole list.
     */
    private void getAllAddressList() {
        apiService.request("api/user-address/list?page=" + 0, null, this);
    }

    /**
     * Sent through activity.apiService, not the inherited field. On success the reply handler
     * clears the back stack and shows the home screen for the current activity type.
     */
    public void useAddress(int addressId) {
        activity.apiService.request("api/user-address/mark-use?id=" + addressId, null, this);
    }


    /**
     * Responses are routed on the "url" field in the body, not the endpoint parameter. On add and
     * update, address is set to null so onResume does not reopen the dialog. A JSONException is
     * dropped silently.
     */
    @Override
    public void onApiResponse(String endpoint, String replyText, boolean isSuccess, JSONObject obj) {
        try {
            // Each branch reads "url" again and compares it ignoring case. A reply whose url
            // matches no branch is ignored.
            if (obj.getString("url").equalsIgnoreCase("api/user-address/add")) {
                if (obj.getInt("status") == 200) {
                    // showError is also used to show the server's success text.
                    showError(obj.getString("success"));
                    address = null;
                    if (addressDialog != null && addressDialog.isShowing()) {
                        addressDialog.dismiss();
                    }
                    getAllAddressList();
                } else {
                    showError(obj.getString("error"));
                }

            } else if (obj.getString("url").equalsIgnoreCase("api/user-address/list")) {
                // The list is cleared before the status is checked, so a reply with another status
                // leaves the list empty and no adapter attached.
                clearList();
                if (obj.getInt("status") == 200) {
                    JSONArray list = obj.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each array element is turned back into a string and mapped onto
                        // AddressData by Gson field names.
                        AddressData addressData = new Gson().fromJson(list.get(i).toString(), AddressData.class);
                        addressList.add(addressData);
                    }
                    updateAddressAdapter();
                }

            } else if (obj.getString("url").equalsIgnoreCase("api/user-address/delete")) {
                if (obj.getInt("status") == 200) {
                    showError(obj.getString("success"));
                    getAllAddressList();
                } else {
                    showError(obj.getString("error"));
                }
            } else if (obj.getString("url").equalsIgnoreCase("api/user-address/update")) {
                if (obj.getInt("status") == 200) {
                    if (addressDialog != null && addressDialog.isShowing()) {
                        addressDialog.dismiss();
                    }
                    showError(obj.getString("success"));
                    address = null;
                    // Resets edit mode so the next dialog shown in this fragment adds rather than
                    // updates.
                    isEdit = false;
                    getAllAddressList();
                } else {
                    showError(obj.getString("error"));
                }
            } else if (obj.getString("url").equalsIgnoreCase("api/user-address/mark-use")) {
                if (obj.getInt("status") == 200) {
                    showError(obj.getString("success"));
                    // Pops every back-stack entry, then replaces the content with HomeFragment
                    // under CustomerMainActivity and with ServiceHomeFragment otherwise.
                    activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    if (activity instanceof CustomerMainActivity) {
                        activity.replaceFragment(new HomeFragment());
                    } else {
                        activity.replaceFragment(new ServiceHomeFragment());
                    }
                } else {
                    showError(obj.getString("error"));
                }

            }

        } catch (JSONException e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
     // Any host that is not a ServiceProviderMainActivity is cast to CustomerMainActivity, so the
     // fragment assumes one of those two hosts.
     if (activity instanceof ServiceProviderMainActivity) {
            ((ServiceProviderMainActivity) activity).setHeaderState(true, getString(R.string.add_address),false);
        } else {
            ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.add_address), false);
        }
        addressBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_change_address, container, false);
        return addressBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // At most two addresses are allowed, counted from the list loaded last. Clearing
            // address before LocationFragment opens stops onResume from showing the old dialog on
            // return.
            case R.id.add_addressTV:
                if (activity.isNetworkAvailable()) {
                    if (addressList.size() >= 2) {
                        showError(getString(R.string.you_can_not_save_more_than_2_address));
                    } else {
                        address = null;
                        activity.addFragment(new LocationFragment(), null, R.id.container);
                    }
                } else {
                    showError(activity.getString(R.string.no_internet));
                }
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With arguments present, address may still be null if "data" is missing. isEdit then
            // defaults to false and id to 0.
            address = getArguments().getParcelable("data");
            isEdit = getArguments().getBoolean("isEdit");
            addressId = getArguments().getInt("id");
        } else {
            address = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets and reloads the list on every resume, including return from LocationFragment. A
        // label dialog still showing from before the pause is kept, not opened a second time.
        clearList();
        getAllAddressList();
        if (address != null && (addressDialog == null || !addressDialog.isShowing())) {
            // String.valueOf turns a null address text into the text "null" in the dialog.
            showLabelDialog(String.valueOf(address.getAddress()));
        }
    }
}
