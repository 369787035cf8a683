/*
 * Builds the service home item binding from an inflated item view. The public constructor has
 * mapBindings collect seven slots, and the private one casts them into the superclass fields, tags
 * the root and schedules a first bind. No variables are bound, so a bind pass only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class ServiceHomeItemBindingImpl extends ServiceHomeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * run from 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardRL, 1);
        sViewsWithIds.put(R.id.jobTitleTV, 2);
        sViewsWithIds.put(R.id.iconIV, 3);
        sViewsWithIds.put(R.id.dateTV, 4);
        sViewsWithIds.put(R.id.noteRL, 5);
        sViewsWithIds.put(R.id.noteTV, 6);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ServiceHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0 and the six id entries above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ServiceHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root LinearLayout, is passed as rootLayout; the other casts pick slots in
        // parameter order, for example slot 4, the date text, second.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[1]
                , (MyLightTextView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (MyTextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (MyLightTextView) bindings[6]
        );
        // Clears the plain tag on the root; setRootTag then stores this binding on the view so
        // DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass, which here only resets the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requestRebind, so the scheduled pass and hasPendingBindings
            // both see work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }
}
