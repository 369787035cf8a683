package app.jobs.adapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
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
 * Adapter over service subcategories that narrows the list by search text and, on a tap, routes to
 * the location picker or straight to the provider list depending on whether the job needs a
 * location.
 */
public class FilterableJobAdapter extends RecyclerView.Adapter<FilterableJobAdapter.SearchViewHolder> implements Filterable {
    /**
     * Object of accessed activity
     */
    private BaseActivity activity;
    /**
     * List of jobs
     */
    private ArrayList<Subcategory> jobs;
    /**
     * Jobs whose name or keyword tags match the search text
     */
    private ArrayList<Subcategory> filteredJobs;
    private int selectedPosition = -1;
    private AlertDialog dialog;
    /**
     * Choice made in the location dialog: 0 for no location, 1 otherwise, -1 when nothing is chosen
     */
    private int locationChoice = -1;

    /**
     * Initializes adapter
     *
     * @param activity Activity object from calling activity
     * @param jobs     List of jobs
     */
    public FilterableJobAdapter(BaseActivity activity, ArrayList<Subcategory> jobs) {
        this.activity = activity;
        this.jobs = jobs;
        // Both fields start as the same list object; a search later swaps filteredJobs for a new
        // list while jobs stays the full source.
        this.filteredJobs = jobs;
    }

    /**
     * Jobs with locationRequired 1 skip the dialog and go to the location picker; any other value
     * asks the user first.
     */
    private void handleJobClick() {
        if (filteredJobs.get(selectedPosition).locationRequired == 1) {
            openFirstStepFragment();
            return;
        }
        // The field dialog is never assigned here because showLocationDialog uses a local of the
        // same name, so this check is false and every tap opens a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            showLocationDialog();
        }
    }

    /**
     * Only a job with locationRequired 0 whose user chose "no location" goes to the provider list;
     * every other combination, including locationRequired 1, opens the location picker.
     */
    private void acceptLocationChoice() {
        if (filteredJobs.get(selectedPosition).locationRequired == 0 && locationChoice == 0) {
            openSecondStepFragment();
        } else openFirstStepFragment();
        // Reset after each accepted choice so the next dialog starts with no option chosen and its
        // OK button asks again.
        locationChoice = -1;
    }

    private void openFirstStepFragment() {
        Subcategory job = filteredJobs.get(selectedPosition);
        JobPost jobPost = new JobPost();
        jobPost.categoryId = job.category.serviceId;
        jobPost.subcategoryId = job.id;
        jobPost.subcategoryTitle = job.name;
        jobPost.locationRequired = 1;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", jobPost);
        activity.replaceFragmentReverseAnim(new LocationPickerFragment(), bundle, R.id.container);
    }

    private void openSecondStepFragment() {
        Subcategory job = filteredJobs.get(selectedPosition);
        JobPost jobPost = new JobPost();
        jobPost.categoryId = job.category.serviceId;
        jobPost.subcategoryId = job.id;
        jobPost.subcategoryTitle = job.name;
        // The no-location path clears the location fields and sets jobType to 2 before opening the
        // provider list.
        jobPost.locationRequired = 0;
        jobPost.jobLocation = null;
        jobPost.latitude = null;
        jobPost.longitude = null;
        jobPost.jobType = 2;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", jobPost);
        activity.replaceFragmentReverseAnim(new ServiceProviderListFragment(), bundle, R.id.container);
    }

    private void showLocationDialog() {
        LocationCheckBindingBase binding = DataBindingUtil.inflate(LayoutInflater
                .from(activity), R.layout.check_location_required_dialog, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        // A null listener here and a click listener set in onShow keep the dialog open when OK is
        // pressed with no option chosen; the default handler would always dismiss it.
        builder.setPositiveButton(R.string.ok, null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The positive button exists only after the dialog is shown, which is why this
                // lookup runs inside onShow.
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
        // The listener is set after show(); any checked id other than noLocationRB counts as
        // choice 1.
        binding.locationCheckGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.noLocationRB) locationChoice = 0;
                else locationChoice = 1;
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint would throw here, so callers pass an empty string to clear the
                // search.
                String charString = constraint.toString();
                ArrayList<Subcategory> matches;
                if (charString.isEmpty()) {
                    // An empty query brings back the full list itself, not a copy.
                    matches = jobs;
                } else {
                    ArrayList<Subcategory> filteredList = new ArrayList<>();
                    for (Subcategory job : jobs) {
                        String name = job.name;
                        // Matching is a case-insensitive substring test with both sides trimmed.
                        // For example, query " Plumb" matches name "plumbing".
                        if (name.toLowerCase().trim().contains(charString.toLowerCase().trim())) {
                            filteredList.add(job);
                        } else {
                            // When the name does not match, the job is added once for the first
                            // keyword tag that matches; a job with no keyword tags is left out.
                            ArrayList<Keyword> keywords = job.keywordTags != null ? job.keywordTags : new ArrayList<Keyword>();
                            for (Keyword keyword : keywords) {
                                if (keyword.keywordName.toLowerCase().trim().contains(charString.toLowerCase().trim())) {
                                    filteredList.add(job);
                                    break;
                                }
                            }
                        }
                    }
                    matches = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // filteredJobs is left alone on the filtering thread; publishResults assigns it on
                // the main thread before the list is redrawn.
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredJobs = (ArrayList<Subcategory>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredJobs.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // The item is read by the holder's adapter position rather than the position argument.
        Subcategory job = filteredJobs.get(holder.getAdapterPosition());
        holder.binding.caption.setText(job.name);
        ArrayList<Keyword> keywords = job.keywordTags;
        // With no tags the label is cleared, so a recycled row does not keep the previous job's
        // hashtags.
        if (keywords != null && keywords.size() > 0) {
            // Tags are joined as "#a, #b, #c".
            String hashtags = "";
            for (Keyword keyword : job.keywordTags) {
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
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentBinding binding = DataBindingUtil.inflate(LayoutInflater
                .from(activity), R.layout.adapter_maintenance, parent, false);
        return new SearchViewHolder(binding);
    }

    /**
     * Custom View Holder for job entries
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Data Binding object for View Holder inflation
         */
        private ContentBinding binding;

        /**
         * Instantiates View Holder
         *
         * @param binding Data Binding object for View Holder inflation
         */
        public SearchViewHolder(ContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is stored before the network check, so it is updated even when the tap
            // is rejected.
            selectedPosition = getAdapterPosition();
            if (activity.isNetworkAvailable()) {
                Subcategory job = filteredJobs.get(getAdapterPosition());
                // Jobs without a category are ignored because both next steps read category.id.
                if (job.category != null) {
                    handleJobClick();
                }
            } else activity.showMessage(activity.getString(R.string.no_internet));
        }
    }
}
