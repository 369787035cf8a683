/*
 * Concrete binding for a card view that contains a relative layout with a title, an address, a
 * menu view and a use button. The public constructor maps the tree into six slots. The private one
 * casts slots 1 to 5 into the parent's fields and keeps slot 0 as the card. No expressions are
 * bound, so the only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;
import com.mibetro.customViews.MyLightButton;
import com.mibetro.customViews.MyLightTextView;

public class MainItemBindingImpl extends MainItemBinding  {
    private static final IncludedLayouts sIncludes =null;

    private static final SparseIntArray sViewsWithIds;

    private final CardView rootCard;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRL, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.addressTV, 3);
        sViewsWithIds.put(R.id.menuIV, 4);
        sViewsWithIds.put(R.id.useBT, 5);
    }

    public MainItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root card at index 0 plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }


    private MainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // The order follows the parent's parameters, so slot 3 (addressTV) comes first and slot 1
        // (mainRL) second. menuIV at slot 4 is cast to a text view, so the layout must declare
        // that view as one.
        super(bindingComponent, root, 0
            , (MyLightTextView) bindings[3] 
            , (RelativeLayout) bindings[1] 
            , (AppCompatTextView) bindings[4]
            , (MyLightTextView) bindings[2] 
            , (MyLightButton) bindings[5] 
            );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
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
