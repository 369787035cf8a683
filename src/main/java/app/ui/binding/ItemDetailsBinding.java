/*
 * Binding for the item details block, a layout with a LinearLayout root and ten text views in
 * title and value pairs. It has no include and no variables, so construction is just mapping 11
 * slots, clearing the root tag and scheduling one pass. After that, the only state is a dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class ItemDetailsBinding extends ItemDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // A null include table tells mapBindings that this layout has no included layouts.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Titles and values alternate: odd slots hold title views and even slots hold value views.
        // For example, itemTitleTV is at 1 and itemTV is at 2.
        VIEWS_WITH_IDS.put(R.id.itemTitleTV, 1);
        VIEWS_WITH_IDS.put(R.id.itemTV, 2);
        VIEWS_WITH_IDS.put(R.id.quantityTitleTV, 3);
        VIEWS_WITH_IDS.put(R.id.quantityTV, 4);
        VIEWS_WITH_IDS.put(R.id.itempriceTitleTV, 5);
        VIEWS_WITH_IDS.put(R.id.priceTV, 6);
        VIEWS_WITH_IDS.put(R.id.weightTitleTV, 7);
        VIEWS_WITH_IDS.put(R.id.weightTV, 8);
        VIEWS_WITH_IDS.put(R.id.vehicleTitleTV, 9);
        VIEWS_WITH_IDS.put(R.id.vehicleTV, 10);
    }

    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemDetailsBinding(DataBindingComponent bindingComponent, View
            root) {
        // 11 slots: 0 for the root plus 1 to 10 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11
                , INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemDetailsBinding(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // A field count of 0 reserves no observable slots, which is consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (MyLightTextView) bindings[2]
                , (MyTextView) bindings[1]
                , (MyTextView) bindings[5]
                , (MyLightTextView) bindings[6]
                , (MyLightTextView) bindings[4]
                , (MyTextView) bindings[3]
                , (MyLightTextView) bindings[10]
                , (MyTextView) bindings[9]
                , (MyLightTextView) bindings[8]
                , (MyTextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. With no child binding, this flag
            // alone decides hasPendingBindings.
            dirtyFlags = 1;
        }
        requestRebind();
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
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view here has a binding expression.
        synchronized (this) {
            this.dirtyFlags = 0;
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
