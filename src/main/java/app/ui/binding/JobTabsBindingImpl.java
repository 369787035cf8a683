/*
 * Maps a six-slot tab layout, the root linear layout plus a radio group, three radio buttons and a
 * view pager found by id, into the abstract binding, and keeps a dirty flag that invalidateAll
 * sets and executeBindings clears. With no variables and no include, a bind pass does nothing
 * beyond clearing that flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JobTabsBindingImpl extends JobTabsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no includes, mapBindings places every view other than the root through the id table
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibetro.R.id.rdogrp, 1);
        sViewsWithIds.put(com.mibetro.R.id.job_newRB, 2);
        sViewsWithIds.put(com.mibetro.R.id.job_scheduledRB, 3);
        sViewsWithIds.put(com.mibetro.R.id.job_completedRB, 4);
        sViewsWithIds.put(com.mibetro.R.id.viewPagerVP, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public JobTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root and 1 to 5 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JobTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in parameter order, not slot order: bindings[4], the completed button,
        // comes first although it has the highest button slot.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioGroup) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root has no id entry and is found by tag, which is cleared once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding stale so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;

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
