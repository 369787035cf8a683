/*
 * Renders each subcategory as a caption with a hashtag line and turns a tap into the first step of
 * a job post. Rows needing a location open the location picker directly; the rest show a dialog
 * whose radio answer picks between the picker and the provider list. The tapped position and the
 * dialog answer live in selectedPosition and locationChoice, which the later steps read. Each
 * route puts a new JobPost in the bundle under "data" before replacing the container fragment.
 */
package app.jobs.adapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.ui.binding.ContentBinding;
import app.ui.binding.LocationCheckBindingBase;
import app.job.model.JobPost;
import app.job.model.Subcategory;
import app.data.model.parcel.Keyword;
import app.customer.jobs.LocationPickerFragment;
import app.customer.jobs.ServiceProviderListFragment;

import java.util.ArrayList;

/**
 * Same tap flow as FilterableSubcategoryAdapter over a fixed list with no search; the width argument is
 * not kept.
 */
public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder> {
    private AlertDialog dialog;
    private BaseActivity activity;
    private ArrayList<Subcategory> subcategories;
    /**
     * Index into subcategories of the last tapped row, -1 until a tap; read by the dialog handler
     * and both navigation methods.
     */
    private int selectedPosition = -1;
    /**
     * Choice made in the location dialog: 0 for no location, 1 otherwise, -1 when nothing is chosen
     */
    private int locationChoice = -1;

    public SubcategoryAdapter(BaseActivity activity, ArrayList<Subcategory> subcategories, int width) {
        this.activity = activity;
        this.subcategories = subcategories;
    }

    /**
     * locationRequired 1 goes straight to the picker; every other value takes the dialog route.
     */
    private void handleJobClick() {
        if (subcategories.get(selectedPosition).locationRequired == 1) {
            openFirstStepFragment();
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            showLocationDialog();
        }
    }

    /**
     * The provider list is reached only when the subcategory has locationRequired 0 and the answer
     * is 0; any other pairing, such as 0 with answer 1, opens the picker, and the answer is then
     * cleared to -1 for the next dialog.
     */
    private void acceptLocationChoice() {
        if (subcategories.get(selectedPosition).locationRequired == 0 && locationChoice == 0) {
            openSecondStepFragment();
        } else openFirstStepFragment();
        locationChoice = -1;
    }

    /**
     * Needs a non-null category, which the tap handler checks; the post is flagged
     * locationRequired 1 for the picker screen.
     */
    private void openFirstStepFragment() {
        Subcategory subcategory = subcategories.get(selectedPosition);
        JobPost jobPost = new JobPost();
        jobPost.categoryId = subcategory.category.serviceId;
        jobPost.subcategoryId = subcategory.id;
        jobPost.subcategoryTitle = subcategory.name;
        jobPost.locationRequired = 1;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", jobPost);
        activity.replaceFragmentReverseAnim(new LocationPickerFragment(), bundle, R.id.container);
    }

    /**
     * The post carries no place (location fields null, locationRequired 0, jobType 2) and goes to
     * the provider list.
     */
    private void openSecondStepFragment() {
        Subcategory subcategory = subcategories.get(selectedPosition);
        JobPost jobPost = new JobPost();
        jobPost.categoryId = subcategory.category.serviceId;
        jobPost.subcategoryId = subcategory.id;
        jobPost.subcategoryTitle = subcategory.name;
        jobPost.locationRequired = 0;
        jobPost.jobLocation = null;
        jobPost.latitude = null;
        jobPost.longitude = null;
        jobPost.jobType = 2;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", jobPost);
        activity.replaceFragmentReverseAnim(new ServiceProviderListFragment(), bundle, R.id.container);
    }

    /**
     * The OK handler is attached in onShow because the button exists only after show; with no
     * option picked it shows a message and the dialog stays open.
     */
    private void showLocationDialog() {
        LocationCheckBindingBase binding = DataBindingUtil.inflate(LayoutInflater
                .from(activity), R.layout.check_location_required_dialog, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        builder.setPositiveButton(R.string.ok, null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (locationChoice == -1) {
                            activity.showMessage("Please choose one option!");
                        } else {
                            acceptLocationChoice();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        dialog.show();
        // noLocationRB maps to 0 and any other checked id to 1.
        binding.locationCheckGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.noLocationRB) locationChoice = 0;
                else locationChoice = 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    @Override
    public void onBindViewHolder(SubcategoryViewHolder holder, int position) {
        // Tags are joined as "#tag" separated by ", ", so "tile" and "floor" read "#tile, #floor".
        Subcategory subcategory = subcategories.get(holder.getAdapterPosition());
        holder.binding.caption.setText(subcategory.name);
        ArrayList<Keyword> keywords = subcategory.keywordTags;
        // With no tags the label is cleared, so a recycled row cannot show stale hashtags.
        if (keywords != null && keywords.size() > 0) {
            String hashtags = "";
            for (Keyword keyword : subcategory.keywordTags) {
                if (hashtags.length() == 0) {
                    hashtags = "#" + keyword.keywordName;
                } else {
                    hashtags += ", #" + keyword.keywordName;
                }
            }
            holder.binding.label.setText(hashtags);
        } else {
            holder.binding.label.setText("");
        }
    }

    @Override
    public SubcategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list without attaching so the row keeps its layout params.
        ContentBinding contentBinding = DataBindingUtil
                .inflate(LayoutInflater.from(activity), R.layout.adapter_maintenance, parent, false);
        return new SubcategoryViewHolder(contentBinding);

    }

    public class SubcategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ContentBinding binding;

        public SubcategoryViewHolder(ContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is recorded even when offline, where only the no-internet message is
            // shown.
            selectedPosition = getAdapterPosition();
            if (activity.isNetworkAvailable()) {
                Subcategory subcategory = subcategories.get(getAdapterPosition());
                // A row with no category ignores the tap, since each navigation step reads
                // category.serviceId.
                if (subcategory.category != null) {
                    handleJobClick();
                }
            } else activity.showMessage(activity.getString(R.string.no_internet));
        }
    }
}
