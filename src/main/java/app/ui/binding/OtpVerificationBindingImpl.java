/*
 * Concrete binding for a layout with a RelativeLayout root, six id-tagged views and no binding
 * expressions. The static block maps each view id to a slot, mapBindings fills the slots, and the
 * private constructor casts them into the parent's fields. Its bind lifecycle only sets and clears
 * a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class OtpVerificationBindingImpl extends OtpVerificationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // views
    private final RelativeLayout root;

    public OtpVerificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0 plus the six ids in viewIds. For example,
        // R.id.backIV at slot 1 becomes backIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (MyTextView) bindings[4]
                , (MyEditText) bindings[2]
                , (MyTextView) bindings[6]
                , (MyLightTextView) bindings[5]
                , (MyButton) bindings[3]
                );
        this.root = (RelativeLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag stores this binding there, so
        // DataBindingUtil.getBinding can find it from the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // There are no expressions to evaluate, so running the bindings only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backIV, 1);
        viewIds.put(R.id.otpET, 2);
        viewIds.put(R.id.submitBT, 3);
        viewIds.put(R.id.countDownTV, 4);
        viewIds.put(R.id.resendTitleTV, 5);
        viewIds.put(R.id.resendTV, 6);
    }
}
