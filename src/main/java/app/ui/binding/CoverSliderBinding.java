/*
 * Cover slider binding: it finds the cover pager, page indicator, warning list and two frame
 * layouts, plus a video thumbnail binding from an included adapter_slider layout. It handles its
 * own dirty flag first and then passes invalidation, pending checks and binding execution on to
 * that nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class CoverSliderBinding extends BaseCoverSliderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Here the include sits inside the view at slot 1, the cover container frame, rather than
        // the root, and its binding goes in slot 2. The id-mapped views take slots 3 to 6, for 7
        // in all.
        sIncludes.setIncludes(1, new String[]{"adapter_slider"}, new int[]{2}, new int[]{R.layout.adapter_slider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverRL, 3);
        sViewsWithIds.put(R.id.coverPagerVP, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.warningRV, 6);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout coverLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(slider);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested thumbnail makes this binding report pending as well.
        if (slider.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The slider is invalidated first, so the pass that requestRebind schedules also rebinds
        // it.
        slider.invalidateAll();
        requestRebind();
    }

    public CoverSliderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CoverSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (coverRL) reaches the parent as coverProgress and is stored as coverFrame, while
        // slot 1, the tagged frame that holds the include, becomes coverContainer.
        super(bindingComponent, root, 1
                , (BaseVideoThumbBinding) bindings[2]
                , (com.mibetro.utils.AutoScrollViewPager) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (com.viewpagerindicator.CirclePageIndicator) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.coverLayout = (android.widget.LinearLayout) bindings[0];
        this.coverLayout.setTag(null);
        // coverContainer is a tagged view like the root, since it carries the include, so its tag
        // is cleared too once mapBindings has used it.
        this.coverContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
