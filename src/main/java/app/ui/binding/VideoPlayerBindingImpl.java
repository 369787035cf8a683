/*
 * Concrete binding for a RelativeLayout-rooted layout whose two id-tagged views are a PlayerView
 * and a cancel image, with no binding expressions. viewIds gives each id a slot, mapBindings fills
 * a three-slot array, and the private constructor hands slots 2 and 1 to the parent in its
 * argument order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mibetro.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // views
    private final RelativeLayout root;

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0, R.id.videoV at 1, which becomes videoPlayer, and
        // R.id.cancelIV at 2, which becomes cancelButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (PlayerView) bindings[1]
                );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag stays nonzero until executeBindings runs, so hasPendingBindings returns
                // true in between.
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
            // Nothing is bound from expressions; only the flag is cleared.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.videoV, 1);
        viewIds.put(R.id.cancelIV, 2);
    }
}
