/*
 * Shows a list of reviews, each a UserProfile that supplies the reviewer's name, picture, text,
 * average rating and creation time. Each bind loads the picture with all caching off and turns the
 * creation time into a phrase relative to the current moment. The holder only keeps the row's
 * binding, and the adapter sets no click listeners.
 */
package app.jobs.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import app.ui.binding.ReviewItemBinding;
import app.data.model.parcel.UserProfile;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ReviewViewHolder> {

    private BaseActivity activity;
    private ArrayList<UserProfile> reviews;

    public ReviewListAdapter(BaseActivity activity, ArrayList<UserProfile> reviews) {
        this.activity = activity;
        this.reviews = reviews;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout_ attributes are not applied as layout
        // params when the view is created.
        ReviewItemBinding binding = ReviewItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new ReviewViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ReviewViewHolder holder, int i) {
        // A new PrettyTime is made on each bind, so times are measured against the moment of that
        // bind.
        PrettyTime prettyTime = new PrettyTime();

        UserProfile review = reviews.get(holder.getAdapterPosition());

        holder.binding.profileImage.setBackground(null);

        Glide.with(activity).clear(holder.binding.profileImage);

        if (review.profilePic != null) {
            // The white circle fill is set only when a picture URL exists.
            holder.binding.profileImage.setCircleBackgroundColor(Color.WHITE);
            // Memory and disk caching are both off, and the signature key changes with every call,
            // so each bind fetches the picture from its source again.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_default_user)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            RequestBuilder<Drawable> thumbnail = Glide.with(activity)
                    .load(review.profilePic);

            thumbnail.thumbnail(0.5f);
            thumbnail.apply(requestOptions);
            thumbnail.into(holder.binding.profileImage);
        } else {
            Glide.with(activity).clear(holder.binding.profileImage);
        }

        holder.binding.titleText.setText(review.fullName);
        holder.binding.reviewText.setText(review.description);
        holder.binding.ratingBar.setStar(Float.valueOf(review.avgRating.averageRating));

        // A creation time that does not parse with the "yyyy-MM-dd HH:mm:ss" pattern leaves the
        // date text unchanged.
        try {
            // The pattern parses in the device's default time zone and locale; PrettyTime then
            // yields a phrase such as "2 hours ago" that reflects the moment of binding, not of
            // later display.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateTime = input.parse(review.createdOn);
            holder.binding.dateText.setText(prettyTime.format(dateTime));
        } catch (ParseException e) {

        }
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {

        ReviewItemBinding binding;

        public ReviewViewHolder(ReviewItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
