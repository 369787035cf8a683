/*
 * Feeds a ViewPager with one page per Notice in a list the caller owns. The list is stored as
 * passed, not copied, so the caller changes it and then calls initBanners. Because getItemPosition
 * answers POSITION_NONE, every page is then torn down and rebuilt through instantiateItem. Each
 * page's root view also serves as its page key: instantiateItem adds and returns it,
 * isViewFromObject matches it by identity, and destroyItem removes it.
 */
package app.jobs.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ui.binding.BaseVideoThumbBinding;
import app.account.VideoPlayerDialog;
import app.data.model.parcel.Notice;

import java.util.ArrayList;

/**
 * Pager of notice banners. Each page shows the notice's image and, when the notice has a url, a
 * play icon that opens that url in a VideoPlayerDialog.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private BaseActivity activity;
    private ArrayList<Notice> banners;

    public BannerPagerAdapter(BaseActivity activity, ArrayList<Notice> banners, int currentItem) {
        this.activity = activity;
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * Shows the banners the list holds now.
     */
    public void initBanners() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are always recreated when the data set changes
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final Notice banner = banners.get(position);
        BaseVideoThumbBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_slider, container, false);

        // Integer.MIN_VALUE on both sides is Glide's SIZE_ORIGINAL, so the banner is decoded at
        // its source size. DiskCacheStrategy.ALL keeps both the source and the transformed data on
        // disk.
        RequestOptions imageRequestOptions
                = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ic_default_img)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(banner.file);
        // thumbnail(0.1f) first shows a copy at a tenth of the full load's size, for example 80 px
        // wide for an 800 px image, while the full image loads.
        requestBuilder.thumbnail(0.1f);
        requestBuilder.apply(imageRequestOptions);
        requestBuilder.into(adapterBinding.thumbnail);
        // The play icon is hidden when url is null, empty, or the text "null" in any letter case,
        // so only a real url offers playback.
        adapterBinding.playIcon.setVisibility((banner.url == null || banner.url.equalsIgnoreCase("null")
                || banner.url.equalsIgnoreCase("")) ? View.GONE : View.VISIBLE);
        // The url is captured in the listener when the page is built, and onClick reads it through
        // the inherited field.
        adapterBinding.playIcon.setOnClickListener(new UrlClickListener(banner.url) {
            @Override
            public void onClick(View v) {
                // Without a network the dialog is not opened, and the no_internet message is shown
                // instead.
                if (activity.isNetworkAvailable()) {
                    new VideoPlayerDialog(activity, url).show();
                } else {
                    activity.showMessage(activity.getString(R.string.no_internet));
                }
            }
        });
        // PagerAdapter leaves attaching the page to instantiateItem, so the view must be added to
        // the container before it is returned as the key.
        container.addView(adapterBinding.getRoot());
        return adapterBinding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Carries the url into the anonymous click handler as a field set through the constructor.
     */
    abstract class UrlClickListener implements View.OnClickListener {
        String url;

        public UrlClickListener(String url) {
            this.url = url;
        }
    }

}
