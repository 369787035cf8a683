/*
 * Fills each row of a RecyclerView with one service provider: name, city, average rating, role,
 * verification mark, avatar, the adapter-wide title and the provider's rate for the selected
 * subcategory. Clicks in a row go to the ServiceProviderListFragment to book the provider or open
 * their profile, or they open a dialog listing the provider's specialities as chips. The dialog
 * and the speciality list are adapter fields shared by all rows. The list is emptied on every bind
 * and on each dialog request, refilled from the chosen provider, and copied into a new chip
 * adapter when the dialog is built.
 */
package app.jobs.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ui.binding.ChipListBinding;
import app.ui.binding.RatingCardBinding;
import app.ui.adapter.CategoryChipAdapter;
import app.data.model.parcel.UserProfile;
import app.customer.jobs.ServiceProviderListFragment;
import app.job.model.Subcategory;

import java.util.ArrayList;

/**
 * This is the adapter class for the list of service providers
 */
public class ProviderListAdapter extends RecyclerView.Adapter<ProviderListAdapter.ProviderViewHolder> {

    private BaseActivity activity;
    private ArrayList<UserProfile> providers;
    private ServiceProviderListFragment listener;
    /**
     * One dialog for the whole adapter, kept so that a later speciality click can dismiss it while
     * it is showing.
     */
    private AlertDialog specialityDialog;
    /**
     * Shared by every row: cleared on each bind and before each dialog, then filled with one
     * provider's specialities.
     */
    private ArrayList<Subcategory> specialities = new ArrayList<>();
    /**
     * Shown in every row as the selected subcategory text.
     */
    private String title;
    /**
     * Never changed in this adapter; passed as is to each CategoryChipAdapter.
     */
    private boolean expanded = false;
    /**
     * Id of the selected subcategory; a row's rate comes from the provider's speciality with this
     * id.
     */
    private int subcategoryId;

    public ProviderListAdapter(BaseActivity activity, ArrayList<UserProfile> providers,
                               ServiceProviderListFragment listener, String title,
                               int subcategoryId) {
        this.activity = activity;
        this.providers = providers;
        this.listener = listener;
        this.title = title;
        this.subcategoryId = subcategoryId;
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated from the activity's context against the parent with attachToRoot false, leaving
        // attachment to RecyclerView.
        RatingCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.adapter_provider, viewGroup, false);
        return new ProviderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ProviderViewHolder holder, int i) {
        // Emptied on each bind; the dialog fills it again from the clicked provider.
        specialities.clear();

        UserProfile provider = providers.get(holder.getAdapterPosition());

        holder.binding.titleText.setText(provider.fullName);
        holder.binding.locationText.setText(provider.city);
        holder.binding.ratingBar.setStar(Float.valueOf(provider.avgRating.averageRating));
        holder.binding.profilePicture.setBackground(null);
        holder.binding.profilePicture.setCircleBackgroundColor(Color.WHITE);
        holder.binding.selectedSubcatText.setText(title);

        // Uses the first speciality whose id equals the selected subcategory id; if none match, or
        // the provider has no subcategory list, the rate text is left unchanged.
        if (provider.subCategoryDetails != null) for (Subcategory speciality : provider.subCategoryDetails) {
            if (speciality.id == subcategoryId) {
                int type = speciality.rateType;
                // rateType is used as an index into rateTypeOptions, so it must lie within that
                // list; the option's name becomes the unit shown.
                String values = speciality.rateTypeOptions.get(type).name;
                // A "Lump Sum" option, matched ignoring case, is shown in brackets, so a rate of
                // 500 gives the rupee string then " 500(Lump Sum)"; any other name follows a
                // slash, as in " 500/Per Hour".
                if ("Lump Sum".equalsIgnoreCase(values))
                    holder.binding.rateText.setText(activity.getString(R.string.rupee)
                            + " " + speciality.rate + "(" + values + ")");
                else
                    holder.binding.rateText.setText(activity.getString(R.string.rupee)
                            + " " + speciality.rate + "/" + values);
                break;
            }
        }

        // Cancels any pending load on this recycled image view before a new one starts or the view
        // is left empty.
        Glide.with(activity).clear(holder.binding.profilePicture);

        if (provider.profilePic != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ic_default_user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestBuilder<Drawable> thumbnail = Glide.with(activity)
                    .load(provider.profilePic);

            thumbnail.thumbnail(0.5f);
            thumbnail.apply(requestOptions);
            thumbnail.into(holder.binding.profilePicture);
        } else {
            Glide.with(activity).clear(holder.binding.profilePicture);
        }

        // Roles 1, 2 and 3 pick the individual, team and company labels; other values keep the
        // previous text.
        switch (provider.userRoleType) {
            case 1:
                holder.binding.roleTypeText.setText(activity.getString(R.string.indiviual));
                break;
            case 2:
                holder.binding.roleTypeText.setText(activity.getString(R.string.team));
                break;
            case 3:
                holder.binding.roleTypeText.setText(activity.getString(R.string.company));
                break;
        }

        // Verified providers get a checkmark with 20 pixels of padding; for others the drawable is
        // cleared so a recycled row loses it.
        if (provider.isVerified == 1) {
            holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.checkmark, 0);
            holder.binding.titleText.setCompoundDrawablePadding(20);
        } else {
            holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which returns RecyclerView.NO_ID for every position.
        return super.getItemId(position);
    }

    /**
     * Holds one row's binding and handles clicks on the card, the rating text, the speciality text
     * and the book button through one onClick.
     */
    public class ProviderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private RatingCardBinding binding;
        /**
         * Chip adapter for the dialog most recently built; replaced by each setupSpecialities call
         * and reset to null before a new dialog is built.
         */
        private CategoryChipAdapter specialityAdapter;

        public ProviderViewHolder(RatingCardBinding b) {
            super(b.getRoot());
            binding = b;

            binding.cardView.setOnClickListener(this);
            binding.giveRatingText.setOnClickListener(this);
            binding.viewSpecialityText.setOnClickListener(this);
            binding.bookButton.setOnClickListener(this);
        }

        /**
         * Builds a fresh chip adapter over a copy of the shared speciality list each time the dialog
         * opens, so a row bound while it is showing cannot empty its chips.
         */
        private void setupSpecialities(ChipListBinding binding) {
            specialityAdapter = new CategoryChipAdapter(activity, new ArrayList<>(specialities), listener, expanded);
            binding.chipRV.setAdapter(specialityAdapter);
        }

        /**
         * Builds and shows the speciality dialog for one provider: a chip list spaced by
         * R.dimen.item_space, a horizontal ChipsLayoutManager with one view per row and gravity 0,
         * and room for ten recycled chip views of type 0. The chips are attached only when the
         * provider has at least one subcategory; with a null or empty list, the chip view is
         * hidden and the dialog shows without it.
         */
        private void showSpecialities(UserProfile provider) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            ChipListBinding b = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.layout_all_categories, null, false);
            builder.setView(b.getRoot());
            builder.setCancelable(true);

            b.chipRV.setNestedScrollingEnabled(false);
            com.beloo.widget.chipslayoutmanager.SpacingItemDecoration itemDecoration =
                    new com.beloo.widget.chipslayoutmanager.SpacingItemDecoration(activity.getResources()
                            .getDimensionPixelOffset(R.dimen.item_space),
                            activity.getResources()
                                    .getDimensionPixelOffset(R.dimen.item_space));

            // The decoration is added only when the list has none, so it is never stacked twice on
            // the same view.
            if (b.chipRV.getItemDecorationCount() == 0) {
                b.chipRV.addItemDecoration(itemDecoration);
            }

            ChipsLayoutManager.Builder chipsLayoutManagerBuilder =
                    ChipsLayoutManager.newBuilder(activity);

            chipsLayoutManagerBuilder.setChildGravity(0);
            chipsLayoutManagerBuilder.setScrollingEnabled(true);
            chipsLayoutManagerBuilder.setGravityResolver(position -> 0);
            chipsLayoutManagerBuilder.setMaxViewsInRow(1);
            ChipsLayoutManager cm = chipsLayoutManagerBuilder.setOrientation(ChipsLayoutManager.HORIZONTAL).build();

            b.chipRV.setLayoutManager(cm);

            b.chipRV.getRecycledViewPool().setMaxRecycledViews(0, 10);

            // Appends to the shared list, which the caller has just cleared, so the list holds
            // only this provider's specialities.
            if (provider.subCategoryDetails != null)
                specialities.addAll(provider.subCategoryDetails);

            if (provider.subCategoryDetails != null && provider.subCategoryDetails.size() > 0) {
                b.chipRV.setVisibility(View.VISIBLE);
                setupSpecialities(b);
            } else {
                b.chipRV.setVisibility(View.GONE);
            }

            // The shown dialog is kept so that the next speciality click can dismiss it.
            specialityDialog = builder.show();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bookTV:
                    // The booking and profile actions pass the fragment the user id of the
                    // provider at the current adapter position.
                    listener.chooseProvider(providers.get(getAdapterPosition()).userId);
                    break;
                case R.id.giveRatingTV:
                    listener.openProfile(providers.get(getAdapterPosition()).userId);
                    break;
                case R.id.viewSpecialityTV:
                    // A showing dialog is dismissed; otherwise the shared list and chip adapter
                    // are reset before a new dialog is built for this row's provider.
                    if (specialityDialog != null && specialityDialog.isShowing()) {
                        specialityDialog.dismiss();
                    } else {
                        specialities.clear();
                        specialityAdapter = null;
                        showSpecialities(providers.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }
}
