/*
 * Shows favourite service providers, each row with a name, city, profile picture, rating stars and
 * a heart that reflects isFavourite. A heart tap passes the row position and the provider's userId
 * to FavoritesFragment.toggleFavourite. Tapping viewSkillTV opens a dialog listing the provider's
 * subcategories as chips. The adapter-level selectedCategories list and categoriesDialog field are
 * shared by every row, so one dialog is tracked at a time and the list is refilled from the chosen
 * provider each time a dialog opens.
 */
package app.jobs.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;
import app.ui.binding.AbstractFavouriteBinding;
import app.ui.binding.ChipListBinding;
import app.data.model.parcel.UserProfile;
import app.job.model.Subcategory;
import app.ui.adapter.CategoryChipAdapter;
import app.customer.jobs.FavoritesFragment;

import java.util.ArrayList;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.FavouriteViewHolder> {

    private BaseActivity activity;
    private ArrayList<UserProfile> providers;
    /**
     * Scratch list, filled from one provider's subCategoryDetails when that provider's dialog
     * opens.
     */
    private ArrayList<Subcategory> selectedCategories = new ArrayList<>();
    private FavoritesFragment actionListener;
    /**
     * Passed to each new CategoryChipAdapter, and it stays false within this class.
     */
    private boolean showAll = false;
    /**
     * Holds the last dialog opened from any row, which lets a second viewSkillTV tap close it
     * while it is showing.
     */
    private AlertDialog categoriesDialog;

    public FavouriteListAdapter(BaseActivity activity, ArrayList<UserProfile> providers, FavoritesFragment actionListener) {
        this.activity = activity;
        this.providers = providers;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {
        // selectedCategories is shared by all rows, so binding any row empties it; an open
        // categories dialog keeps its own copy.
        selectedCategories.clear();
        UserProfile provider = providers.get(holder.getAdapterPosition());
        holder.binding.locationTV.setText(provider.fullName);
        holder.binding.titleTV.setText(provider.city);
        if (provider.profilePic != null) {
            holder.binding.profilePicCIV.setCircleBackgroundColor(Color.WHITE);
            // A signature built from the current time gives each bind a new cache key, so an
            // earlier cached copy is not reused and the photo is fetched again on every bind.
            // skipMemoryCache(true) also keeps it out of the memory cache.
            RequestOptions imageRequestOptions
                    = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_default_user)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestBuilder<Bitmap> requestBuilder
                    = Glide.with(activity)
                    .asBitmap();
            requestBuilder.load(provider.profilePic);
            // thumbnail(0.5f) shows a half-size copy first, for example 100 px for a 200 px view,
            // while the full bitmap loads.
            requestBuilder.thumbnail(0.5f);
            requestBuilder.apply(imageRequestOptions);
            // BitmapImageViewTarget sets the decoded Bitmap on the circular image view.
            requestBuilder.into(new BitmapImageViewTarget(holder.binding.profilePicCIV));
        } else {
            // With no picture, the pending load is cleared so a recycled row shows no stale photo.
            Glide.with(activity).clear(holder.binding.profilePicCIV);
        }
        // An outline heart marks a provider that is not a favourite, and the filled heart marks
        // one that is.
        if (!provider.isFavourite) {
            holder.binding.favIV.setImageResource(R.mipmap.ic_red_fav);
        } else {
            holder.binding.favIV.setImageResource(R.mipmap.ic_red_filled_fav);
        }
        // avgRating.averageRating is parsed as a float, so null or non-numeric text throws here.
        holder.binding.ratingRB.setStar(Float.valueOf(provider.avgRating.averageRating));
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        AbstractFavouriteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.adapter_favourite, viewGroup, false);
        return new FavouriteViewHolder(binding);
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AbstractFavouriteBinding binding;
        private CategoryChipAdapter categoryAdapter;

        public FavouriteViewHolder(AbstractFavouriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are set once here because holders are reused. onClick reads
            // getAdapterPosition at tap time, so a recycled holder acts on its current row.
            binding.favIV.setOnClickListener(this);
            binding.cardCV.setOnClickListener(this);
            binding.viewSkillTV.setOnClickListener(this);
        }

        /**
         * Wraps a copy of selectedCategories in a new chip adapter and attaches it to the dialog's
         * list.
         */
        private void populateCategories(final ChipListBinding binding) {
            categoryAdapter = new CategoryChipAdapter(
                    activity,
                    new ArrayList<>(selectedCategories),
                    actionListener,
                    showAll
            );
            binding.chipRV.setAdapter(categoryAdapter);
        }

        private void showCategoriesDialog(UserProfile provider) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // A fresh chip layout is inflated with no parent for each dialog, and the dialog then
            // hosts it as its view.
            ChipListBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity), R.layout.layout_all_categories, null, false
            );
            builder.setView(binding.getRoot());
            builder.setCancelable(true);
            binding.chipRV.setNestedScrollingEnabled(false);
            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                    activity.getResources().getDimensionPixelOffset(R.dimen.item_space),
                    activity.getResources().getDimensionPixelOffset(R.dimen.item_space)
            );
            if (binding.chipRV.getItemDecorationCount() == 0) {
                binding.chipRV.addItemDecoration(itemDecoration);
            }
            // Each row holds at most one chip, laid out horizontally with scrolling, so the
            // subcategories stack one per line.
            ChipsLayoutManager.Builder chipsBuilder = ChipsLayoutManager.newBuilder(activity);
            chipsBuilder.setChildGravity(0);
            chipsBuilder.setScrollingEnabled(true);
            chipsBuilder.setGravityResolver(position -> 0);
            chipsBuilder.setMaxViewsInRow(1);
            ChipsLayoutManager chipsLayoutManager = chipsBuilder.setOrientation(ChipsLayoutManager.HORIZONTAL).build();
            binding.chipRV.setLayoutManager(chipsLayoutManager);
            // Keeps up to 10 spare chip views of view type 0 for reuse while scrolling.
            binding.chipRV.getRecycledViewPool().setMaxRecycledViews(0, 10);
            if (provider.subCategoryDetails != null) {
                // Adds to the shared list, which onClick cleared just before this call.
                selectedCategories.addAll(provider.subCategoryDetails);
            }
            // With no subcategories the chip list is hidden, and the dialog opens with only the
            // rest of the layout.
            if (provider.subCategoryDetails != null && provider.subCategoryDetails.size() > 0) {
                binding.chipRV.setVisibility(View.VISIBLE);
                populateCategories(binding);
            } else {
                binding.chipRV.setVisibility(View.GONE);
            }
            // builder.show() both creates and shows the dialog, and keeping the result lets the
            // next tap dismiss it.
            categoriesDialog = builder.show();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.favIV:
                    // The position is read at tap time and used twice: as the callback index and
                    // to look up userId.
                    actionListener.toggleFavourite(getAdapterPosition(),
                            providers.get(getAdapterPosition()).userId);
                    break;
                case R.id.viewSkillTV:
                    // A tap while a dialog is showing only closes it. Otherwise the shared list
                    // and the previous chip adapter are reset before a new dialog is built for
                    // this row.
                    if (categoriesDialog != null && categoriesDialog.isShowing()) {
                        categoriesDialog.dismiss();
                    } else {
                        selectedCategories.clear();
                        categoryAdapter = null;
                        showCategoriesDialog(providers.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

}
