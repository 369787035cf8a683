/*
 * Binds a form layout whose root is a card. A static table maps four view ids to slots,
 * mapBindings collects the views into an array, and the private constructor passes them to
 * SpinnerFormBinding. The layout has no variables or observed fields, so the dirty flag only
 * records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public class CompanyFormBinding extends SpinnerFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 is read as the root card. The array size of 5 given to
     * mapBindings is these four slots plus that one.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CardView rootCardView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_of_personsET, 1);
        sViewsWithIds.put(R.id.name_of_companyTV, 2);
        sViewsWithIds.put(R.id.doeSP, 3);
        sViewsWithIds.put(R.id.saveTV, 4);
    }

    public CompanyFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CompanyFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 3 goes first as
        // the Spinner, then slots 2, 1 and 4. If a view in the layout has another type, the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (Spinner) bindings[3]
                , (MyLightEditText) bindings[2]
                , (MyEditText) bindings[1]
                , (MyTextView) bindings[4]
        );
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 marks the binding dirty, so hasPendingBindings returns true until
            // executeBindings runs. The long is guarded by this lock because Java does not make
            // unsynchronized long writes atomic.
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
            mDirtyFlags = 0;
        }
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
