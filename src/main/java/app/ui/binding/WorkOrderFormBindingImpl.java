/*
 * Concrete binding for a RelativeLayout-rooted form with twelve id-tagged views and no binding
 * expressions. The static viewIds table gives each id a slot, and mapBindings fills a
 * thirteen-slot array. The private constructor then casts those slots into WorkOrderFormBinding's
 * arguments in its parameter order. The bind lifecycle only sets and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public class WorkOrderFormBindingImpl extends WorkOrderFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // views
    private final RelativeLayout root;

    public WorkOrderFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots: the root at 0 plus the twelve ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private WorkOrderFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIds, not argument order. R.id.descET at 1 becomes descriptionField,
        // R.id.addIV at 9 becomes addButton, and R.id.submitBT at 12 becomes submitButton.
        super(bindingComponent, root, 0
                , (MyTextView) bindings[9]
                , (LinearLayout) bindings[11]
                , (MyLightEditText) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (MyLightEditText) bindings[1]
                , (RecyclerView) bindings[10]
                , (MyTextView) bindings[4]
                , (MyLightEditText) bindings[8]
                , (MyButton) bindings[12]
                , (MyLightEditText) bindings[7]
                , (LinearLayout) bindings[6]
                , (MyTextView) bindings[2]
                );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view's tag so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings only resets the flag.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Changing a slot number here means the matching cast in the private constructor must move
        // too, or views land in the wrong fields.
        viewIds.put(R.id.descET, 1);
        viewIds.put(R.id.yesTV, 2);
        viewIds.put(R.id.budgetIV, 3);
        viewIds.put(R.id.noTV, 4);
        viewIds.put(R.id.budgetET, 5);
        viewIds.put(R.id.workLL, 6);
        viewIds.put(R.id.workET, 7);
        viewIds.put(R.id.noteET, 8);
        viewIds.put(R.id.addIV, 9);
        viewIds.put(R.id.imageRV, 10);
        viewIds.put(R.id.bottomLL, 11);
        viewIds.put(R.id.submitBT, 12);
    }
}
