package app.customer.jobs;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.utils.ActivityResultHelper;
import com.mibetro.utils.ImagePicker;
import com.mibetro.utils.IntegerCallback;

import app.account.BaseFragment;
import app.job.model.JobPost;
import app.jobs.adapter.ParcelImagesAdapter;
import app.ui.binding.WorkOrderFormBinding;

/**
 * The "create offer" step of posting a job, after the date: the description, the budget and
 * whether it is a fixed price, the work location, a special note and up to three photos go into
 * the draft passed in as "data", which then goes on to JobFormFragment.
 */
public class OfferFragment extends BaseFragment implements IntegerCallback,
        ActivityResultHelper.ImagePickCallback, BaseActivity.PermissionCallback {

    /**
     * Set in onCreateView and read by every later callback, so none of them may run before the
     * view exists.
     */
    private WorkOrderFormBinding binding;
    private JobPost draft;
    private ParcelImagesAdapter imagesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "data" argument draft stays null and onViewCreated fails on its first read, so
        // this fragment must be opened with one.
        if (getArguments() != null)
            draft = getArguments().getParcelable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CustomerMainActivity) activity).updateToolbar(true, getString(R.string.new_job_offer), false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_offer, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the cancel item.
        setHasOptionsMenu(true);
        // Coming back from the form shows what was entered before.
        binding.descriptionField.setText(draft.description);
        binding.budgetField.setText(draft.jobCost);
        binding.workField.setText(draft.workLocation);
        binding.noteField.setText(draft.specialNote);
        // A work location is asked for only when the job is done at a place.
        binding.workLayout.setVisibility(draft.locationRequired == 1 ? View.VISIBLE : View.GONE);
        showPriceType();

        binding.imageList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The adapter shows draft.files itself, so every add or remove on that list must be
        // followed by a notify call on imagesAdapter.
        imagesAdapter = new ParcelImagesAdapter(activity, draft.files, this);
        binding.imageList.setAdapter(imagesAdapter);

        binding.budgetIcon.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    /** The lock shows a fixed price; the other icon a budget open to offers. */
    private void showPriceType() {
        binding.budgetIcon.setImageResource(draft.isPriceFixed == 1 ? R.mipmap.ic_lock : R.mipmap.ic_flexible);
    }

    private void openImagePicker() {
        // Uses the same request code, 121, as the permission request in onClick.
        ImagePicker imagePicker = new ImagePicker(activity, this, 121);
        imagePicker.setCameraEnabled(true);
        imagePicker.show();
    }

    private void submitOffer() {
        if (isFieldEmpty(binding.descriptionField)) {
            showError(getString(R.string.plz_enter_description));
            return;
        }
        // A fixed price is the amount the providers must bid, so it cannot be left out.
        if (draft.isPriceFixed == 1 && isFieldEmpty(binding.budgetField)) {
            showError(getString(R.string.plz_specify_rate));
            return;
        }
        draft.description = getTrimmedText(binding.descriptionField);
        // An empty budget is stored as null rather than as text. The check above allows that only
        // for a price open to offers.
        draft.jobCost = isFieldEmpty(binding.budgetField) ? null : getTrimmedText(binding.budgetField);
        // Clears any location typed earlier when the job needs none, so an old value is not sent
        // on.
        draft.workLocation = draft.locationRequired == 1 ? getTrimmedText(binding.workField) : null;
        draft.specialNote = getTrimmedText(binding.noteField);

        Bundle args = new Bundle();
        args.putParcelable("data", draft);
        activity.replaceFragmentReverseAnim(new JobFormFragment(), args, R.id.container);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.budgetIV:
                // Flips between 1 and 0; any value other than 1 becomes 1.
                draft.isPriceFixed = draft.isPriceFixed == 1 ? 0 : 1;
                showPriceType();
                break;
            case R.id.addIV:
                // At most three photos, as for a bid.
                if (draft.files.size() < 3) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    // A true result opens the picker at once; otherwise onPermissionGranted opens
                    // it.
                    if (activity.requestPermissions(permissions, 121, this))
                        openImagePicker();
                } else showError(getString(R.string.you_can_upload_max));
                break;
            case R.id.submitBT:
                activity.hideKeyboard();
                submitOffer();
                break;
        }
    }

    /** A photo's delete button: the position in draft.files. */
    @Override
    public void onResult(Integer position) {
        // The int cast picks List.remove(int index); passing the Integer would call remove(Object)
        // and look for an element equal to it.
        draft.files.remove((int) position);
        imagesAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onCallbackEvent(String path, int requestCode) {
        try {
            Bitmap bitmap = ActivityResultHelper.getBitmap(path);
            // If reading or saving throws, no file is added and no message is shown.
            draft.files.add(ActivityResultHelper.saveBitmap(bitmap, activity));
            imagesAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        openImagePicker();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.offer_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel item is handled and consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.cancelIV) {
            activity.showCancelJobDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
