/*
 * Builds the welcome screen binding on top of WelcomeBinding. The public constructor has
 * mapBindings collect six slots, and the private one casts them into a language prompt, a language
 * RecyclerView, a submit button, a welcome layout and title, tags the root and schedules a first
 * bind. No variables are bound, so a bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class WelcomeBindingImpl extends WelcomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.welcomeLL, 1);
        sViewsWithIds.put(R.id.welcomeTV, 2);
        sViewsWithIds.put(R.id.chooseLangTV, 3);
        sViewsWithIds.put(R.id.languageRV, 4);
        sViewsWithIds.put(R.id.submitBT, 5);
    }
    // views
    private final RelativeLayout root;

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: the root RelativeLayout at 0 and the five id entries above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow WelcomeBinding's parameter order, not slot order: slot 3, the language
        // prompt, is passed first and slot 1, the welcome layout, fourth.
        super(bindingComponent, view, 0
                , (MyLightTextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (MyButton) bindings[5]
                , (LinearLayout) bindings[1]
                , (MyTextView) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding on the view so
        // DataBindingUtil.getBinding can return it.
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
