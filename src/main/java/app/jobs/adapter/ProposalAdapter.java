/*
 * Binds each JobOffer in the passed list to a proposal card and turns taps on that card into
 * navigation or calls back to JobProposalsFragment. onBindViewHolder chooses which action buttons
 * appear from jobStateId and loads the profile picture with Glide. It also fills the proposer's
 * name, city, ratings, rate with a unit suffix, dates, photos, voice note and team or company
 * details. Each ProposalViewHolder routes all its registered views into one onClick that branches
 * on the view id and reads the proposal again by the holder's current adapter position. unitLabel
 * and currentHolder are fields that each bind overwrites.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.utils.IntegerCallback;
import com.mibetro.utils.TypefaceCache;

import app.ui.binding.AdapterViewOfferBinding;
import app.job.model.JobOffer;
import app.customer.jobs.JobProposalsFragment;
import app.customer.jobs.RatingListFragment;
import app.account.ChatFragment;

import java.util.ArrayList;

/**
 * Lists job proposals and controls their buttons, expandable details, and navigation; most actions
 * are passed to the owning JobProposalsFragment.
 */
public class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ProposalViewHolder> implements IntegerCallback {
    private BaseActivity activity;
    /**
     * Suffix picked by the rateType switch during a bind and appended to the offered rate text.
     */
    private String unitLabel;
    private JobProposalsFragment offersFragment;
    /**
     * Holder most recently bound; it is set first in onBindViewHolder, so its use in the
     * company-details block writes to the row being bound.
     */
    private ProposalViewHolder currentHolder;
    private ArrayList<JobOffer> proposals;

    /**
     * Stores the given list itself, not a copy, so items the fragment changes are seen on the next
     * bind or click.
     */
    public ProposalAdapter(BaseActivity activity, ArrayList<JobOffer> proposals, JobProposalsFragment offersFragment) {
        this.activity = activity;
        this.proposals = proposals;
        this.offersFragment = offersFragment;
    }

    @Override
    public void onResult(Integer screenWidth) {

    }

    @Override
    public int getItemCount() {
        return proposals.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ProposalViewHolder holder, final int position) {
        this.currentHolder = holder;

        JobOffer proposal = proposals.get(holder.getAdapterPosition());
        // Buttons by jobStateId: 1 shows accept and chat, 3 shows the accept button relabelled as
        // rate job with chat hidden, 4, 6, 7 and 8 hide both, and any other state shows only chat.
        switch (proposal.jobStateId) {
            case 1:
                holder.binding.acceptButton.setVisibility(View.VISIBLE);
                holder.binding.chatButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.binding.acceptButton.setText(activity.getString(R.string.rate_job));
                holder.binding.acceptButton.setVisibility(View.VISIBLE);
                holder.binding.chatButton.setVisibility(View.GONE);
                break;
            case 4:
            case 6:
            case 7:
            case 8:
                holder.binding.acceptButton.setVisibility(View.GONE);
                holder.binding.chatButton.setVisibility(View.GONE);
                break;
            default:
                holder.binding.acceptButton.setVisibility(View.GONE);
                holder.binding.chatButton.setVisibility(View.VISIBLE);
                break;
        }
        switch (proposal.jobStateId) {
            case 1:
            case 4:
            case 7:
                holder.binding.offerExpandLayout.detailsDivider.setVisibility(View.GONE);
                break;
            default:
                holder.binding.offerExpandLayout.detailsDivider.setVisibility(View.GONE);
                break;
        }

        holder.binding.titleText.setText(proposal.createdBy.fullName);
        holder.binding.locationText.setText(proposal.createdBy.city);
        holder.binding.idsText.setText(Integer.toString(proposal.jobId));
        // Capitalises only the first letter, e.g. "plumbing" becomes "Plumbing"; the length check
        // keeps substring(0, 1) from throwing on an empty name, and an empty or null name clears
        // the field.
        if (proposal.subcategoryName != null && proposal.subcategoryName.length() > 0) {
            String capitalizeFirst = proposal.subcategoryName.substring(0, 1).toUpperCase() + proposal.subcategoryName.substring(1);
            holder.binding.serviceCategoryText.setText(capitalizeFirst);
        } else {
            holder.binding.serviceCategoryText.setText("");
        }
        holder.binding.offerExpandLayout.descriptionTV.setText(proposal.description);
        holder.binding.offerExpandLayout.addressTV.setText(proposal.createdBy.address);
        // The three detail rating bars take the per-aspect averages, while the header rating bar
        // gets averageRating through Float.valueOf.
        holder.binding.offerExpandLayout.qualityRB.setStar(proposal.createdBy.avgRating.avgWorkRate);
        holder.binding.offerExpandLayout.punctualityRB.setStar(proposal.createdBy.avgRating.avgPunctualityRate);
        holder.binding.offerExpandLayout.attitudeRB.setStar(proposal.createdBy.avgRating.avgAttitudeRate);
        holder.binding.ratingBar.setStar(Float.valueOf(proposal.createdBy.avgRating.averageRating));
        holder.binding.estimateText.setText(proposal.estimatedDuration);
        // formatDate is given each date, its input pattern and then the display pattern; the
        // creation date keeps a 12-hour time with am/pm.
        holder.binding.proposedText.setText(activity.formatDate(proposal.proposedDate, "yyyy-MM-dd", "dd MMM yyyy"));
        holder.binding.dateText.setText(activity.formatDate(proposal.createdOn, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a"));
        // A review count of exactly "0" (compared ignoring case) shows the bare view-reviews text;
        // otherwise the count is appended between the bracket strings, so count "5" gives the
        // label, a space, the left bracket, 5 and the right bracket.
        holder.binding.offerExpandLayout.countTV.setText(proposal.createdBy.avgRating.reviewCount.equalsIgnoreCase("0") ? activity.getString(R.string.view_reviews) : activity.getString(R.string.view_reviews) + " " + activity.getString(R.string.left_bracket) + proposal.createdBy.avgRating.reviewCount + activity.getString(R.string.right_bracket));
        holder.binding.profileImage.setBackground(null);
        holder.binding.profileImage.setCircleBackgroundColor(Color.WHITE);
        // Both arrow icons draw with the font-awesome typeface obtained from TypefaceCache.
        holder.binding.doubleDownIcon.setTypeface(TypefaceCache.getTypeface(activity.getApplicationContext(), "fonts/fontawesome-webfont.ttf"));
        holder.binding.doubleUpIcon.setTypeface(TypefaceCache.getTypeface(activity.getApplicationContext(), "fonts/fontawesome-webfont.ttf"));
        // Cancels any Glide load still aimed at this recycled image view before a new one starts,
        // so an earlier row's picture cannot land here.
        Glide.with(activity).clear(holder.binding.profileImage);
        if (proposal.createdBy.profilePic != null) {
            // The signature uses the current time, so every bind gets a new cache key and the
            // picture is loaded again rather than matched to an earlier cached entry; the default
            // user icon shows until it arrives, and a half-size thumbnail is requested alongside.
            RequestOptions requestOptions = new RequestOptions().dontAnimate().skipMemoryCache(false).placeholder(R.mipmap.ic_default_user)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder<Drawable> builder = Glide.with(activity).load(proposal.createdBy.profilePic);
            builder.thumbnail(0.5F);
            builder.apply(requestOptions);
            builder.into(holder.binding.profileImage);
        } else
            Glide.with(activity).clear(holder.binding.profileImage);
        holder.binding.offerExpandLayout.voiceLL.setVisibility(proposal.voiceNote == null || proposal.voiceNote.isEmpty() ? View.GONE : View.VISIBLE);
        // isFavourite false shows the outline heart icon and true the filled one.
        holder.binding.favIcon.setImageResource(!proposal.isFavourite ? R.mipmap.ic_red_fav : R.mipmap.ic_red_filled_fav);
        // userRoleType 1, 2 and 3 map to the individual, team and company labels.
        switch (proposal.createdBy.userRoleType) {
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
        // unit suffix shown after the offered rate
        holder.binding.offerRateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // rateType 0 is per day, 1 per hour, 3 per km, 4 per square foot; 2 and 5 get no suffix,
        // and 2 also pads its icon by 8 pixels.
        switch (proposal.rateType) {
            case 0:
                unitLabel = activity.getString(R.string.per_day);
                break;
            case 1:
                unitLabel = activity.getString(R.string.per_hour);
                break;
            case 3:
                unitLabel = activity.getString(R.string.per_km);
                break;
            case 4:
                unitLabel = activity.getString(R.string.per_square_feet);
                break;
            case 2:
                unitLabel = "";
                holder.binding.offerRateText.setCompoundDrawablePadding(8);
                // Only rateType 2 sets the lock icon; it is cleared above for the other types.
                holder.binding.offerRateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_lock, 0);
                break;
            case 5:
                unitLabel = "";
                break;
        }
        holder.binding.offerExpandLayout.recyclerViewRV.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // For example rate 500 with rateType 1 shows the rupee string, "500", then the per-hour
        // string.
        holder.binding.offerRateText.setText(activity.getString(R.string.rupee) + "" + proposal.rate + unitLabel);
        // imageFiles must be non-null; with at least one file the photo section shows them through
        // a new ParcelImageUrlsAdapter, otherwise the section is hidden.
        if (proposal.imageFiles.size() > 0) {
            holder.binding.offerExpandLayout.photosLL.setVisibility(View.VISIBLE);
            ParcelImageUrlsAdapter adapter = new ParcelImageUrlsAdapter(activity, proposal.imageFiles);
            holder.binding.offerExpandLayout.recyclerViewRV.setAdapter(adapter);
        } else {
            holder.binding.offerExpandLayout.photosLL.setVisibility(View.GONE);
        }
        // Team and company details need companyDetails; role 1 hides the work section, role 2
        // shows team size only, and role 3 also shows the company name and founding year.
        if (proposal.createdBy.companyDetails != null) {
            switch (proposal.createdBy.userRoleType) {
                case 1:
                    currentHolder.binding.offerExpandLayout.workLL.setVisibility(View.GONE);
                    break;
                case 2:
                    currentHolder.binding.offerExpandLayout.workLL.setVisibility(View.VISIBLE);
                    currentHolder.binding.offerExpandLayout.workTypeTV.setText(activity.getString(R.string.team));
                    // A team hides the company name and year fields; the company branch shows
                    // them again.
                    currentHolder.binding.offerExpandLayout.nameCompanyTV.setVisibility(View.GONE);
                    currentHolder.binding.offerExpandLayout.yearTV.setVisibility(View.GONE);
                    currentHolder.binding.offerExpandLayout.sizeTV.setText(activity.getString(R.string.team_size) + ": " + proposals.get(holder.getAdapterPosition()).createdBy.companyDetails.teamSize);
                    break;
                case 3:
                    currentHolder.binding.offerExpandLayout.workLL.setVisibility(View.VISIBLE);
                    currentHolder.binding.offerExpandLayout.workTypeTV.setText(activity.getString(R.string.company));
                    currentHolder.binding.offerExpandLayout.nameCompanyTV.setVisibility(View.VISIBLE);
                    currentHolder.binding.offerExpandLayout.yearTV.setVisibility(View.VISIBLE);
                    currentHolder.binding.offerExpandLayout.sizeTV.setText(activity.getString(R.string.team_size) + ": " + proposals.get(holder.getAdapterPosition()).createdBy.companyDetails.teamSize);
                    currentHolder.binding.offerExpandLayout.yearTV.setText(activity.getString(R.string.year_of_establishment) + ": " + proposals.get(holder.getAdapterPosition()).createdBy.companyDetails.establishedYear);
                    currentHolder.binding.offerExpandLayout.nameCompanyTV.setText(activity.getString(R.string.name_of_comapny) + ": " + proposals.get(holder.getAdapterPosition()).createdBy.companyDetails.companyName);
                    break;
            }
        }
        // The expandable header and the distance text are always hidden in this list.
        holder.binding.offerExpandLayout.headerLayout.setVisibility(View.GONE);
        holder.binding.providerDistanceText.setVisibility(View.GONE);
        // For any state other than 1 the details are forced open; in state 1 their visibility is
        // left to the header toggle in onClick.
        if (proposals.get(holder.getAdapterPosition()).jobStateId != 1) {
            holder.binding.offerExpandLayout.contentLL.setVisibility(View.VISIBLE);
        }
        // Verified proposers get a checkmark after the name with 20 pixels of padding; the else
        // branch clears it so a recycled row does not keep it.
        if (proposal.createdBy.isVerified == 1) {
            holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.checkmark, 0);
            holder.binding.titleText.setCompoundDrawablePadding(20);
        } else {
            holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public ProposalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the list (not attached), so the layout params from the root
        // of the item layout are applied.
        AdapterViewOfferBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_view_offer, parent, false);
        return new ProposalViewHolder(binding);
    }

    public class ProposalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterViewOfferBinding binding;

        /**
         * Registers this holder as the click listener of eight views, so each tap arrives in the
         * single onClick below.
         */
        public ProposalViewHolder(final AdapterViewOfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.contentLayout.setOnClickListener(this);
            this.binding.acceptButton.setOnClickListener(this);
            this.binding.chatButton.setOnClickListener(this);
            this.binding.offerExpandLayout.countTV.setOnClickListener(this);
            this.binding.offerExpandLayout.headerLayout.setOnClickListener(this);
            this.binding.favIcon.setOnClickListener(this);
            this.binding.offerExpandLayout.iconIV.setOnClickListener(this);
            this.binding.offerExpandLayout.voiceIV.setOnClickListener(this);
        }

        /**
         * Opens a maps directions link through an ACTION_VIEW intent, from the pickup coordinates
         * in deliveryDetails to the proposer's coordinates; deliveryDetails must be set.
         */
        private void openMapDirections() {
            JobOffer proposal = proposals.get(getAdapterPosition());
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + proposal.deliveryDetails.pickLatitude + "," + proposal.deliveryDetails.pickLongitude + "&daddr=" + proposal.createdBy.latitude + "," + proposal.createdBy.longitude));
            activity.startActivity(intent);
        }

        /**
         * Each branch looks the proposal up again by getAdapterPosition at tap time rather than
         * holding a bound item.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // For any state other than 3 the button opens payment. For state 3 it opens
                // rating unless a review already exists.
                case R.id.acceptBT:
                    if (proposals.get(getAdapterPosition()).jobStateId != 3) {
                        offersFragment.openPayment(proposals.get(getAdapterPosition()));
                        return;
                    }
                    if (!proposals.get(getAdapterPosition()).isReviewed) {
                        offersFragment.openRating(proposals.get(getAdapterPosition()));
                        return;
                    }
                    activity.showMessage(activity.getString(R.string.review_already_submitted));
                    break;
                case R.id.chatBT:
                    // Chat opens ChatFragment with the proposer under "data" and the job id under
                    // "job_id".
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", proposals.get(getAdapterPosition()).createdBy);
                    bundle.putInt("job_id", proposals.get(getAdapterPosition()).jobId);
                    activity.replaceFragmentWithArgs(new ChatFragment(), bundle);
                    break;
                case R.id.headerRL:
                    // Only state 1 cards expand: the details flip between shown and hidden, and
                    // the down and up arrow icons swap, so a collapsed card showing the down arrow
                    // opens with the up arrow shown.
                    if (proposals.get(getAdapterPosition()).jobStateId == 1) {
                        if (binding.offerExpandLayout.contentLL.getVisibility() == View.VISIBLE)
                            binding.offerExpandLayout.contentLL.setVisibility(View.GONE);
                        else binding.offerExpandLayout.contentLL.setVisibility(View.VISIBLE);
                        if (binding.doubleDownIcon.getVisibility() == View.VISIBLE) {
                            binding.doubleDownIcon.setVisibility(View.GONE);
                            binding.doubleUpIcon.setVisibility(View.VISIBLE);
                        } else {
                            binding.doubleDownIcon.setVisibility(View.VISIBLE);
                            binding.doubleUpIcon.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.mapViewIV:
                    openMapDirections();
                    break;
                case R.id.reviewTV:
                    // The reviews link opens RatingListFragment for the proposer's user id under
                    // "id".
                    Bundle args = new Bundle();
                    args.putInt("id", proposals.get(getAdapterPosition()).createdBy.userId);
                    activity.replaceFragmentWithArgs(new RatingListFragment(), args);
                    break;
                case R.id.voiceIV:
                    // The voice note string is parsed as a URI and sent as audio/mp3 with read
                    // permission granted to the receiving app.
                    Uri uri = Uri.parse(proposals.get(getAdapterPosition()).voiceNote);
                    Intent voiceIntent = new Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setDataAndType(uri, "audio/mp3");
                    // With no app able to play it, the exception is caught and the tap has no
                    // effect.
                    try {
                        activity.startActivity(voiceIntent);
                    } catch (ActivityNotFoundException e) {
                        // no app available to play the voice note
                    }
                    break;
                case R.id.favIV:
                    // Favourite toggling is left to the fragment, which gets the proposer's user
                    // id and the row position.
                    offersFragment.toggleFavourite(proposals.get(getAdapterPosition()).createdBy.userId, getAdapterPosition());
                    break;
            }
        }
    }
}
