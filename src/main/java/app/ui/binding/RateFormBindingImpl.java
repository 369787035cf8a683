/*
 * Concrete binding for a ScrollView-rooted layout with five id-tagged views and no binding
 * expressions. The static viewIds table assigns each id a slot, mapBindings fills a six-slot
 * array, and the private constructor casts those slots into RateFormBinding's arguments. Its bind
 * lifecycle only sets and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyLightEditText;

public class RateFormBindingImpl extends RateFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // views
    private final ScrollView scrollRoot;

    public RateFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0 plus five ids. So R.id.descriptionET lands at 4 and
        // becomes descriptionField, and R.id.rateET at 1 becomes rateField.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private RateFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MyLightEditText) bindings[4]
                , (MyLightEditText) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (Spinner) bindings[3]
                , (Button) bindings[5]
                );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view's tag so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No expressions exist, so executing bindings only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rateET, 1);
        viewIds.put(R.id.rateLockIV, 2);
        viewIds.put(R.id.spinSP, 3);
        viewIds.put(R.id.descriptionET, 4);
        viewIds.put(R.id.submitBT, 5);
    }
}
