/*
 * Concrete binding for a rating card rooted at a relative layout. The public constructor maps the
 * tree into fifteen slots. The private one casts slots 1 to 14 into the parent's parameters and
 * keeps slot 0 as the root. No expressions are bound, so the dirty flag is the only state and a
 * rebind just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RatingCardBindingImpl extends RatingCardBinding  {

    private static final IncludedLayouts sIncludes =null;

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        // Each id gets a fixed slot from 1 to 14. The private constructor reads the slots by these
        // numbers, so any renumbering here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardCV, 1);
        sViewsWithIds.put(R.id.headerRL, 2);
        sViewsWithIds.put(R.id.profilePicCIV, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.ratingRB, 5);
        sViewsWithIds.put(R.id.giveRatingTV, 6);
        sViewsWithIds.put(R.id.roleTypeTV, 7);
        sViewsWithIds.put(R.id.offerLL, 8);
        sViewsWithIds.put(R.id.locationTV, 9);
        sViewsWithIds.put(R.id.viewSpecialityTV, 10);
        sViewsWithIds.put(R.id.selectedSubcatTV, 11);
        sViewsWithIds.put(R.id.rateTV, 12);
        sViewsWithIds.put(R.id.buttonLL, 13);
        sViewsWithIds.put(R.id.bookTV, 14);
    }

    public RatingCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at index 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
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


    private RatingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // Arguments follow the parent's alphabetical parameter list, so slots are read out of
        // order. bookTV at slot 14 comes first, then buttonLL at 13, then cardCV at 1, and so on
        // to viewSpecialityTV at 10.
        super(bindingComponent, root, 0
            , (MyButton) bindings[14] 
            , (LinearLayout) bindings[13]
            , (CardView) bindings[1]
            , (MyTextView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (MyTextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (CircleImageView) bindings[3]
            , (MyTextView) bindings[12]
            , (RatingBar) bindings[5]
            , (MyTextView) bindings[7]
            , (MyTextView) bindings[11]
            , (MyTextView) bindings[4]
            , (MyTextView) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root lacks an id entry, so it was found by its tag, and it is the only view
        // whose tag is cleared.
        this.rootLayout.setTag(null);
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
