/*
 * Abstract base for a home screen. It exposes a nested header binding, an auto-scrolling pager
 * with its container and page indicator, a floating add button, a recycler list and a content
 * frame. The constructor stores each of these and registers the header binding as a child of this
 * one. It also receives a nested scroll view but keeps no field for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mibetro.utils.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class PagerHomeBinding extends ViewDataBinding {
    public final BaseVideoThumbBinding headerBinding;

    public final AutoScrollViewPager autoScrollPager;

    public final FrameLayout pagerContainer;

    public final FloatingActionButton addButton;

    public final CirclePageIndicator pageIndicator;

    public final RecyclerView listView;

    public final FrameLayout contentLayout;

    protected PagerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseVideoThumbBinding headerBinding
        , AutoScrollViewPager autoScrollPager
        , FrameLayout pagerContainer
        , FloatingActionButton addButton
        , CirclePageIndicator pageIndicator
        , NestedScrollView view
        , RecyclerView listView
        , FrameLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // This must follow the assignment above because it passes the field, not the parameter, so
        // the header is recorded as a child of this binding.
        setContainedBinding(this.headerBinding);
        this.autoScrollPager = autoScrollPager;
        this.pagerContainer = pagerContainer;
        this.addButton = addButton;
        this.pageIndicator = pageIndicator;
        this.listView = listView;
        this.contentLayout = contentLayout;
    }

}
