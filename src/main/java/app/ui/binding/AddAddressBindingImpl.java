/*
 * Builds the add-address binding from an inflated view. The public constructor has mapBindings
 * collect three slots, and the private one casts those slots into the typed fields, tags the root
 * and schedules a first bind. The layout binds nothing, so a bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;

public class AddAddressBindingImpl extends AddAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root, so
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addressRV, 1);
        sViewsWithIds.put(R.id.add_addressTV, 2);
    }
    // views
    private final LinearLayout root;

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings runs.
     */
    private long dirtyFlags = -1;

    public AddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 plus the two id entries above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MyLightTextView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding on the view so
        // DataBindingUtil.getBinding can return it later.
        this.root.setTag(null);
        setRootTag(view);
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
            // both see work to do.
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
        // Returns false for every field, so no field change marks this binding dirty or schedules
        // a rebind.
        return false;
    }
}
