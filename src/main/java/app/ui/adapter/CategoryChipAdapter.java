/*
 * Shows subcategories as chips in a RecyclerView, limited to the first ten unless showAll is set.
 * The remove button is shown and acts only when the owning fragment is a ProfileFragment. That
 * fragment then receives the removed subcategory's id and adapter position.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.activity.BaseActivity;

import app.account.ProfileFragment;
import app.job.model.Subcategory;
import app.ui.binding.ChipItemBinding;

import java.util.ArrayList;

public class CategoryChipAdapter extends RecyclerView.Adapter<CategoryChipAdapter.ItemViewHolder> {

    private BaseActivity activity;
    private ArrayList<Subcategory> items;
    private androidx.fragment.app.Fragment listener;
    private boolean showAll;

    public CategoryChipAdapter(BaseActivity activity, ArrayList<Subcategory> items,
                               androidx.fragment.app.Fragment fragment, boolean showAll) {
        this.activity = activity;
        this.items = items;
        this.listener = fragment;
        this.showAll = showAll;
    }

    @Override
    public CategoryChipAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChipItemBinding binding = ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryChipAdapter.ItemViewHolder holder, int p) {
        Subcategory serviceCategory = items.get(holder.getAdapterPosition());
        holder.binding.chipText.setText(serviceCategory.name);
        // The remove control is visible only for ProfileFragment, which is the only case the click
        // handler acts on.
        holder.binding.removeButton.setVisibility(listener instanceof ProfileFragment ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Without showAll, at most ten chips are listed: 14 items give a count of 10, and 4 items
        // give 4.
        return showAll ? items.size() : Math.min(10, items.size());
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ChipItemBinding binding;

        ItemViewHolder(ChipItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.removeButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener instanceof ProfileFragment) {
                ((ProfileFragment) listener).onCategoryRemoved(items.get(getAdapterPosition()).id, getAdapterPosition());
            }
        }
    }
}
