/*
 * Lists job subcategories as rows with a caption and a hashtag line, narrowed by a search text
 * that is matched against each name and keyword tag. A tap on a row starts a job post when the
 * network is up and the row has a category. Subcategories with locationRequired 1 open the
 * location picker at once; others first show a dialog asking whether a location is needed.
 * selectedPosition, written by the tapped holder, indexes filteredSubcategories for every later
 * step, and locationChoice carries the dialog answer until it is used and reset. Each route hands
 * a JobPost to the next fragment under the "data" key.
 */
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

public class FilterableSubcategoryAdapter extends RecyclerView.Adapter<FilterableSubcategoryAdapter.SearchViewHolder> implements Filterable {
    /**
     * Object of accessed activity
     */
    private BaseActivity activity;
    /**
     * List of subcategories
     */
    private ArrayList<Subcategory> subcategories;
    /**
     * Subcategories whose name or keyword tags match the search text
     */
    private ArrayList<Subcategory> filteredSubcategories;
    /**
     * Position in filteredSubcategories of the last tapped row, -1 before any tap; the dialog and
     * both navigation methods index with it, so it must still point at the same row when the
     * dialog's OK is pressed.
     */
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
     * @param subcategories List of subcategories
     */
    public FilterableSubcategoryAdapter(BaseActivity activity, ArrayList<Subcategory> subcategories) {
        this.activity = activity;
        this.subcategories = subcategories;
        // Both fields start as the same list object; a search later swaps filteredSubcategories for a
        // new list while subcategories stays the full source.
        this.filteredSubcategories = subcategories;
    }

    /**
     * Sends subcategories marked locationRequired 1 directly to the location picker without
     * asking; for any other value the dialog path runs.
     */
    private void handleJobClick() {
        if (filteredSubcategories.get(selectedPosition).locationRequired == 1) {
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
     * Only a subcategory with locationRequired 0 whose answer is 0 (no location) goes to the
     * provider list; for example locationRequired 0 with answer 1 still opens the picker.
     */
    private void acceptLocationChoice() {
        if (filteredSubcategories.get(selectedPosition).locationRequired == 0 && locationChoice == 0) {
            openSecondStepFragment();
        } else openFirstStepFragment();
        // Resets the answer so the next dialog starts unanswered and its OK button asks for a
        // choice again.
        locationChoice = -1;
    }

    /**
     * Builds a fresh JobPost from the selected subcategory with locationRequired 1 and opens
     * LocationPickerFragment in the container; it reads category.serviceId, so the tap handler
     * only gets here for rows with a non-null category.
     */
    private void openFirstStepFragment() {
        Subcategory subcategory = filteredSubcategories.get(selectedPosition);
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
     * Builds a JobPost for a job without a place (locationRequired 0, location and coordinates
     * null, jobType 2) and opens ServiceProviderListFragment instead of the picker.
     */
    private void openSecondStepFragment() {
        Subcategory subcategory = filteredSubcategories.get(selectedPosition);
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
     * Creates a new dialog on each call. The builder gives the positive button a null listener,
     * and the real click handler is set in onShow because the button only exists once the dialog
     * is shown. A handler set this way leaves the dialog open when no option is picked.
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
        // The radio listener is attached after show; the noLocationRB id maps to 0 and any other
        // checked id maps to 1.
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
        // A new Filter is returned on each call; Filter runs performFiltering off the main thread
        // and then publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<Subcategory> matches;
                // An empty search returns the full source list itself, so filteredSubcategories
                // becomes the same object as subcategories again.
                if (charString.isEmpty()) {
                    matches = subcategories;
                } else {
                    ArrayList<Subcategory> filteredList = new ArrayList<>();
                    for (Subcategory subcategory : subcategories) {
                        String name = subcategory.name;
                        // Matching is a case-insensitive substring test with both sides trimmed,
                        // and name must not be null here; for example a search of " Pipe" matches
                        // the name "Water pipes" because "water pipes" contains "pipe".
                        if (name.toLowerCase().trim().contains(charString.toLowerCase().trim())) {
                            filteredList.add(subcategory);
                        } else {
                            // When the name does not match, the job is added once for the first
                            // keyword tag that matches; a job with no keyword tags is left out.
                            ArrayList<Keyword> keywords = subcategory.keywordTags != null ? subcategory.keywordTags : new ArrayList<Keyword>();
                            for (Keyword keyword : keywords) {
                                if (keyword.keywordName.toLowerCase().trim().contains(charString.toLowerCase().trim())) {
                                    filteredList.add(subcategory);
                                    break;
                                }
                            }
                        }
                    }
                    matches = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // filteredSubcategories is left alone on the filtering thread; publishResults assigns it on
                // the main thread before the list is redrawn.
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the new list on the main thread and redraws every row; from here on
                // selectedPosition and later taps index this list.
                filteredSubcategories = (ArrayList<Subcategory>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredSubcategories.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Reads the row by the holder's adapter position; the hashtag line joins every tag as
        // "#name" with ", " between them.
        Subcategory subcategory = filteredSubcategories.get(holder.getAdapterPosition());
        holder.binding.caption.setText(subcategory.name);
        ArrayList<Keyword> keywords = subcategory.keywordTags;
        // With no tags the label is cleared, so a recycled row does not keep the previous job's
        // hashtags.
        if (keywords != null && keywords.size() > 0) {
            // For example tags "paint" and "wall" give "#paint", then "#paint, #wall".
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
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the list as parent but not attached, so the row root's layout
        // params apply and RecyclerView attaches it itself.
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
            // only shows the no-internet message.
            selectedPosition = getAdapterPosition();
            if (activity.isNetworkAvailable()) {
                Subcategory subcategory = filteredSubcategories.get(getAdapterPosition());
                // Rows without a category do nothing on tap, since both navigation methods read
                // category.serviceId.
                if (subcategory.category != null) {
                    handleJobClick();
                }
            } else activity.showMessage(activity.getString(R.string.no_internet));
        }
    }
}
