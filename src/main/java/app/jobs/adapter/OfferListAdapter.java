/*
 * Fills each row of a RecyclerView with one JobOffer: the creator's name, city, role, ratings and
 * verification mark, the offer's cost, dates, duration, photos and voice note, and an expandable
 * details section. Most steps of a bind overwrite or reset views that a recycled row might still
 * show from an earlier offer, such as the image load, compound drawables and the visibility of
 * optional sections. The holder routes clicks on its views through one listener. That listener
 * reads the offer at the row's current adapter position, then toggles the details, asks the
 * JobOffersFragment to pay or change a favourite, opens chat or reviews through the activity, or
 * sends a map or audio intent. A job id stored in the activity's preferences makes that offer bind
 * expanded once.
 */
package app.jobs.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.utils.TypefaceCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ui.binding.AdapterViewOfferBinding;
import app.account.ChatFragment;
import app.job.model.JobOffer;
import app.customer.jobs.JobOffersFragment;
import app.customer.jobs.RatingListFragment;

import java.util.ArrayList;

/**
 * This is the adapter class for the list of offers made on a job
 */
public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {

    /**
     * Host activity; used for strings, date formatting, the preference store, network checks,
     * fragment navigation and starting intents.
     */
    private BaseActivity activity;
    /**
     * Offers shown, one per row; the reference passed in is kept, so the caller's later changes to
     * this list appear once the adapter is notified.
     */
    private ArrayList<JobOffer> jobs;
    /**
     * Receives the payment and favourite actions raised by a row's clicks.
     */
    private JobOffersFragment callback;

    public OfferListAdapter(BaseActivity activity, ArrayList<JobOffer> jobs, JobOffersFragment callback) {
        this.activity = activity;
        this.jobs = jobs;
        this.callback = callback;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the parent supplies layout
        // params and RecyclerView attaches the view itself.
        AdapterViewOfferBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.adapter_view_offer, viewGroup, false);
        return new OfferViewHolder(binding);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final OfferViewHolder holder, int i) {
        // The offer is read at the holder's current adapter position rather than through the
        // position argument.
        JobOffer job = jobs.get(holder.getAdapterPosition());

        holder.binding.titleText.setText(job.createdBy.fullName);
        holder.binding.locationText.setText(job.createdBy.city);
        holder.binding.idsText.setText(activity.getString(R.string.id) + job.jobId);

        // Capitalises only the first character, so "plumbing" shows as "Plumbing"; the length
        // check keeps substring(0, 1) from throwing on an empty name, and a null or empty name
        // clears the text so a recycled row shows nothing stale.
        if (job.subcategoryName != null && job.subcategoryName.length() > 0) {
            String specialities = job.subcategoryName.substring(0, 1).toUpperCase()
                    + job.subcategoryName.substring(1);
            holder.binding.serviceCategoryText.setText(specialities);
        } else {
            holder.binding.serviceCategoryText.setText("");
        }

        holder.binding.offerExpandLayout.descriptionTV.setText(job.description);
        holder.binding.offerExpandLayout.addressTV.setText(job.createdBy.address);

        // The three detailed ratings go to the expandable section, and the overall average goes to
        // the header's rating bar.
        holder.binding.offerExpandLayout.qualityRB.setStar(job.createdBy.avgRating.avgWorkRate);
        holder.binding.offerExpandLayout.punctualityRB.setStar(job.createdBy.avgRating.avgPunctualityRate);
        holder.binding.offerExpandLayout.attitudeRB.setStar(job.createdBy.avgRating.avgAttitudeRate);
        holder.binding.ratingBar.setStar(Float.valueOf(job.createdBy.avgRating.averageRating));

        holder.binding.estimateText.setText(job.estimatedDuration);
        // A TextView only runs marquee scrolling while selected, so this lets a long duration
        // scroll when the layout uses marquee ellipsizing.
        holder.binding.estimateText.setSelected(true);

        holder.binding.proposedText.setText(activity.formatDate(job.proposedDate, "yyyy-MM-dd",
                "dd MMM yyyy"));
        holder.binding.dateText.setText(activity.formatDate(job.createdOn, "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy hh:mm a"));

        // The voice-note row shows only for a non-null, non-empty voiceNote and is hidden
        // otherwise, so recycling cannot leave it visible.
        holder.binding.offerExpandLayout.voiceLL.setVisibility(job.voiceNote != null
                && !job.voiceNote.isEmpty() ? View.VISIBLE : View.GONE);

        // A review count of "0" shows the bare label; any other count is appended in brackets, so
        // a count of 12 gives the label, a space, the left bracket string, 12 and the right
        // bracket string.
        if (job.createdBy.avgRating.reviewCount.equalsIgnoreCase("0")) {
            holder.binding.offerExpandLayout.countTV.setText(activity.getString(R.string.view_reviews));
        } else {
            holder.binding.offerExpandLayout.countTV.setText(activity.getString(R.string.view_reviews)
                    + " " + activity.getString(R.string.left_bracket)
                    + job.createdBy.avgRating.reviewCount
                    + activity.getString(R.string.right_bracket));
        }

        // Clears any background and sets a white circle fill behind the avatar.
        holder.binding.profileImage.setBackground(null);
        holder.binding.profileImage.setCircleBackgroundColor(Color.WHITE);

        // Both arrow icons are drawn with the bundled webfont, fetched through TypefaceCache with
        // the application context.
        holder.binding.doubleDownIcon.setTypeface(TypefaceCache.getTypeface(activity.getApplicationContext(),
                "fonts/fontawesome-webfont.ttf"));
        holder.binding.doubleUpIcon.setTypeface(TypefaceCache.getTypeface(activity.getApplicationContext(),
                "fonts/fontawesome-webfont.ttf"));

        // Cancels any load still bound to this recycled image view, so a picture requested for an
        // earlier offer cannot land in this row.
        Glide.with(activity).clear(holder.binding.profileImage);

        if (job.createdBy.profilePic != null) {
            // The placeholder shows while loading, DiskCacheStrategy.ALL keeps both the fetched
            // data and the decoded result on disk, and the memory cache stays in use.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ic_default_user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestBuilder<Drawable> thumbnail = Glide.with(activity)
                    .load(job.createdBy.profilePic);

            thumbnail.thumbnail(0.5f);
            thumbnail.apply(requestOptions);
            thumbnail.into(holder.binding.profileImage);
        } else {
            Glide.with(activity).clear(holder.binding.profileImage);
        }

        // Roles 1, 2 and 3 map to the individual, team and company labels; any other value leaves
        // the label as it was.
        switch (job.createdBy.userRoleType) {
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

        // Cleared first so that a row which last showed a rate type 2 offer does not keep its lock
        // icon.
        holder.binding.offerRateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        switch (job.rateType) {
            case 0:
                activity.getString(R.string.per_day);
                break;
            case 1:
                activity.getString(R.string.per_hour);
                break;
            case 2:
                // Rate type 2 puts a lock icon after the cost, 8 pixels from the text.
                holder.binding.offerRateText.setCompoundDrawablePadding(8);
                holder.binding.offerRateText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.ic_lock, 0);
                break;
            case 3:
                activity.getString(R.string.per_km);
                break;
            case 4:
                activity.getString(R.string.per_square_feet);
                break;
        }

        // The cost is shown as the rupee string followed directly by finalCost, with no separator.
        holder.binding.offerRateText.setText(activity.getString(R.string.rupee) + job.finalCost);

        holder.binding.offerExpandLayout.ratingLayout.setVisibility(View.GONE);

        // A fresh horizontal layout manager is set on each bind, before any adapter is attached.
        holder.binding.offerExpandLayout.recyclerViewRV.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false));

        // With at least one image, the photo row is shown and given a new ParcelImageUrlsAdapter
        // over this offer's files; with none, the row is only hidden, and any adapter from an
        // earlier bind stays attached.
        if (job.imageFiles.size() > 0) {
            holder.binding.offerExpandLayout.photosLL.setVisibility(View.VISIBLE);
            holder.binding.offerExpandLayout.recyclerViewRV.setAdapter(new ParcelImageUrlsAdapter(
                    activity, job.imageFiles));
        } else {
            holder.binding.offerExpandLayout.photosLL.setVisibility(View.GONE);
        }

        // An offer not marked favourite gets ic_red_fav, and a favourite one gets the filled
        // variant.
        holder.binding.favIcon.setImageResource(!job.isFavourite ? R.mipmap.ic_red_fav : R.mipmap.ic_red_filled_fav);

        // Work details are set only when companyDetails exists. Role 1 hides them; role 2 shows
        // the team label and size without name or year; role 3 shows type, size, founding year and
        // company name. With no companyDetails, or another role, the section keeps its state from
        // the previous bind.
        if (job.createdBy.companyDetails != null) {
            switch (job.createdBy.userRoleType) {
                case 1:
                    holder.binding.offerExpandLayout.workLL.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.binding.offerExpandLayout.workLL.setVisibility(View.VISIBLE);
                    holder.binding.offerExpandLayout.workTypeTV.setText(activity.getString(R.string.team));
                    holder.binding.offerExpandLayout.nameCompanyTV.setVisibility(View.GONE);
                    holder.binding.offerExpandLayout.yearTV.setVisibility(View.GONE);
                    holder.binding.offerExpandLayout.sizeTV.setText(activity.getString(R.string.team_size) + ": " + job.createdBy.companyDetails.teamSize);
                    break;
                case 3:
                    holder.binding.offerExpandLayout.workLL.setVisibility(View.VISIBLE);
                    holder.binding.offerExpandLayout.workTypeTV.setText(activity.getString(R.string.company));
                    holder.binding.offerExpandLayout.nameCompanyTV.setVisibility(View.VISIBLE);
                    holder.binding.offerExpandLayout.yearTV.setVisibility(View.VISIBLE);
                    holder.binding.offerExpandLayout.sizeTV.setText(activity.getString(R.string.team_size) + ": " + job.createdBy.companyDetails.teamSize);
                    holder.binding.offerExpandLayout.yearTV.setText(activity.getString(R.string.year_of_establishment) + ": " + job.createdBy.companyDetails.establishedYear);
                    holder.binding.offerExpandLayout.nameCompanyTV.setText(activity.getString(R.string.name_of_comapny) + ": " + job.createdBy.companyDetails.companyName);
                    break;
            }
        }
        // The iconIV image and the extra-info block are hidden for every offer.
        holder.binding.offerExpandLayout.iconIV.setVisibility(View.GONE);

        holder.binding.extraInfoLayout.setVisibility(View.GONE);

        // A verified creator (isVerified 1) gets a checkmark after the name with 20 pixels of
        // padding; otherwise the drawables are cleared so a recycled row loses the mark.
        if (job.createdBy.isVerified == 1) {
            holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.checkmark, 0);
            holder.binding.titleText.setCompoundDrawablePadding(20);
        } else {
            holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    0, 0);
        }

        // Expand the job whose id was stored in the preferences, then clear the stored id
        if (activity.prefs.getInt("id") == job.jobId) {
            holder.binding.offerExpandLayout.contentLL.setVisibility(View.VISIBLE);
            // Because the stored id is reset here, only the first bind after it was stored expands
            // the row; a later rebind of the same offer, such as after scrolling, binds it
            // collapsed.
            activity.prefs.putInt("id", 0);
        } else {
            holder.binding.offerExpandLayout.contentLL.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per offer; an empty list shows no rows.
        return jobs.size();
    }

    /**
     * Holds one row's binding and acts as the single click listener for its clickable views; each
     * action looks up the offer at getAdapterPosition() when the click happens, so it follows the
     * row if items move.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterViewOfferBinding binding;

        public OfferViewHolder(AdapterViewOfferBinding b) {
            super(b.getRoot());
            binding = b;

            binding.contentLayout.setOnClickListener(this);
            binding.favIcon.setOnClickListener(this);
            binding.chatButton.setOnClickListener(this);
            binding.acceptButton.setOnClickListener(this);
            binding.offerExpandLayout.countTV.setOnClickListener(this);
            binding.offerExpandLayout.iconIV.setOnClickListener(this);
            binding.offerExpandLayout.voiceIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view's resource id; ids not listed here are ignored.
            switch (view.getId()) {
                case R.id.headerRL:
                    // Toggles the details section, then swaps which arrow is visible: a visible
                    // down arrow is replaced by the up arrow, and the reverse.
                    if (binding.offerExpandLayout.contentLL.getVisibility() == View.VISIBLE) {
                        binding.offerExpandLayout.contentLL.setVisibility(View.GONE);
                    } else {
                        binding.offerExpandLayout.contentLL.setVisibility(View.VISIBLE);
                    }

                    if (binding.doubleDownIcon.getVisibility() == View.VISIBLE) {
                        binding.doubleDownIcon.setVisibility(View.GONE);
                        binding.doubleUpIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.doubleDownIcon.setVisibility(View.VISIBLE);
                        binding.doubleUpIcon.setVisibility(View.GONE);
                    }
                    break;
                case R.id.acceptBT:
                    // Payment, chat and reviews all require the network; without it the activity
                    // shows the no-internet message and nothing else happens.
                    if (activity.isNetworkAvailable()) {
                        // JobOffersFragment receives the whole offer to start payment.
                        callback.openPayment(jobs.get(getAdapterPosition()));
                    } else {
                        activity.showMessage(activity.getString(R.string.no_internet));
                    }
                    break;
                case R.id.chatBT:
                    if (activity.isNetworkAvailable()) {
                        // ChatFragment receives the offer's creator as a Parcelable under "data"
                        // and the job id under "job_id".
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", jobs.get(getAdapterPosition()).createdBy);
                        bundle.putInt("job_id", jobs.get(getAdapterPosition()).jobId);
                        activity.replaceFragmentWithArgs(new ChatFragment(), bundle);
                    } else {
                        activity.showMessage(activity.getString(R.string.no_internet));
                    }
                    break;
                case R.id.favIV:
                    // The fragment receives the creator's user id and this row's position; no
                    // network check is made for this action.
                    callback.toggleFavourite(jobs.get(getAdapterPosition()).createdBy.userId, getAdapterPosition());
                    break;
                case R.id.reviewTV:
                    if (activity.isNetworkAvailable()) {
                        Bundle args = new Bundle();
                        // RatingListFragment receives the creator's user id under "id".
                        args.putInt("id", jobs.get(getAdapterPosition()).createdBy.userId);
                        activity.replaceFragmentWithArgs(new RatingListFragment(), args);
                    } else {
                        activity.showMessage(activity.getString(R.string.no_internet));
                    }
                    break;
                case R.id.mapViewIV:
                    openMap();
                    break;
                case R.id.voiceIV:
                    // The voice note string is parsed as a URI and viewed as audio/mp3, with read
                    // permission granted to the receiving app; if no app can handle it, the click
                    // has no effect.
                    Uri uri = Uri.parse(jobs.get(getAdapterPosition()).voiceNote);
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setDataAndType(uri, "audio/mp3");

                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                    }
                    break;
            }
        }

        /**
         * Opens a directions query from the offer's pickup coordinates to the creator's
         * coordinates, so pickup 12.9,77.5 and creator 13.0,77.6 give
         * saddr=12.9,77.5&daddr=13.0,77.6; with no app to handle the view intent, nothing happens.
         */
        private void openMap() {
            JobOffer job = jobs.get(getAdapterPosition());

            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=" + job.deliveryDetails.pickLatitude +
                            "," + job.deliveryDetails.pickLongitude + "&daddr=" + job.createdBy.latitude +
                            "," + job.createdBy.longitude));

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
