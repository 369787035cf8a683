/*
 * Concrete binding for the rate row: it finds the row's views in the inflated tree through the
 * data binding library and hands them to the abstract parent. Its only state is whether a rebind
 * is pending. The constructor maps the views, clears the root's binding tag, tags the root with
 * this binding, and then calls invalidateAll, which sets the dirty flag and schedules
 * executeBindings. Because the layout has no expressions, executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class AdapterHourBindingImpl extends AdapterHourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the
        // tagged root, so the ids start at 1, and the highest slot, 4, gives the array size of 5
        // passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subCatNameTV, 1);
        sViewsWithIds.put(R.id.rateET, 2);
        sViewsWithIds.put(R.id.rateLockIV, 3);
        sViewsWithIds.put(R.id.spinSP, 4);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // The flag is read and written under the binding's monitor, so a flag set by invalidateAll
        // and the clear done here cannot interleave.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; which bit invalidateAll set does not matter
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public AdapterHourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterHourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.mibetro.customViews.MyLightEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.Spinner) bindings[4]
                , (com.mibetro.customViews.MyTextView) bindings[1]
        );
        this.ratesLayout.setTag(null);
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
