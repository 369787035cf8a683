/*
 * Holds the views of a cover area: an auto-scrolling pager with its page indicator, two frame
 * layouts, a recycler list and an included video thumbnail binding, all fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.utils.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class BaseCoverSliderBinding extends ViewDataBinding {

    protected BaseCoverSliderBinding(Object bindingComponent, View root, int localFieldCount, BaseVideoThumbBinding slider, AutoScrollViewPager coverPager,
            FrameLayout coverProgress, CirclePageIndicator indicator, FrameLayout coverLayout, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.slider = slider;
        // Makes this binding the container of slider, so the slider's rebind requests go through
        // this binding.
        setContainedBinding(this.slider);
        this.coverPager = coverPager;
        // Parameters are renamed when stored: coverProgress becomes coverFrame, coverLayout
        // becomes coverContainer and list becomes warningList.
        this.coverFrame = coverProgress;
        this.indicator = indicator;
        this.coverContainer = coverLayout;
        this.warningList = list;
    }

    public final BaseVideoThumbBinding slider;

    public final AutoScrollViewPager coverPager;

    public final FrameLayout coverFrame;

    public final CirclePageIndicator indicator;

    public final FrameLayout coverContainer;

    public final RecyclerView warningList;

}
