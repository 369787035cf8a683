/*
 * Concrete binding for the service list detail card, with no variables. The static map gives each
 * of the 44 view ids a slot from 1 to 44, and mapBindings fills an array of 45 with the root in
 * slot 0. The constructor casts each slot and passes it to the parent in the parent's parameter
 * order, then tags the root and requests a first rebind. executeBindings only clears the dirty
 * flag, so views keep whatever the caller writes into them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class ServiceListDetailBindingImpl extends ServiceListDetailBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout id to its slot index; built once when the class loads and shared by every
     * instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must be unique and below the count passed to mapBindings; a repeated
        // number would make two ids share one array entry.
        sViewsWithIds.put(R.id.cardCV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.phoneLL, 3);
        sViewsWithIds.put(R.id.phoneCallTV, 4);
        sViewsWithIds.put(R.id.dateTV, 5);
        sViewsWithIds.put(R.id.delIV, 6);
        sViewsWithIds.put(R.id.sericeCategoryTV, 7);
        sViewsWithIds.put(R.id.nameTV, 8);
        sViewsWithIds.put(R.id.locationLL, 9);
        sViewsWithIds.put(R.id.locationTV, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.budgetPriceTV, 12);
        sViewsWithIds.put(R.id.viewPriceTV, 13);
        sViewsWithIds.put(R.id.mapViewRL, 14);
        sViewsWithIds.put(R.id.mapViewIV, 15);
        sViewsWithIds.put(R.id.mapinnerRL, 16);
        sViewsWithIds.put(R.id.mainLL, 17);
        sViewsWithIds.put(R.id.iconIV, 18);
        sViewsWithIds.put(R.id.text, 19);
        sViewsWithIds.put(R.id.onlineinnerRL, 20);
        sViewsWithIds.put(R.id.onlinemainLL, 21);
        sViewsWithIds.put(R.id.onlinetext, 22);
        sViewsWithIds.put(R.id.statusLL, 23);
        sViewsWithIds.put(R.id.jobstatusTV, 24);
        sViewsWithIds.put(R.id.DateTV, 25);
        sViewsWithIds.put(R.id.viewOfferLL, 26);
        sViewsWithIds.put(R.id.estDurationTV, 27);
        sViewsWithIds.put(R.id.viewJobsTV, 28);
        sViewsWithIds.put(R.id.messageLL, 29);
        sViewsWithIds.put(R.id.messageBT, 30);
        sViewsWithIds.put(R.id.completeBT, 31);
        sViewsWithIds.put(R.id.deliveryLL, 32);
        sViewsWithIds.put(R.id.viewVW, 33);
        sViewsWithIds.put(R.id.pickLocTV, 34);
        sViewsWithIds.put(R.id.dropLocTV, 35);
        sViewsWithIds.put(R.id.descLL, 36);
        sViewsWithIds.put(R.id.ticketTitleTV, 37);
        sViewsWithIds.put(R.id.ticketNumberTV, 38);
        sViewsWithIds.put(R.id.descriptionTitleTV, 39);
        sViewsWithIds.put(R.id.descriptionTV, 40);
        sViewsWithIds.put(R.id.noteTitleTV, 41);
        sViewsWithIds.put(R.id.noteTV, 42);
        sViewsWithIds.put(R.id.photosLL, 43);
        sViewsWithIds.put(R.id.recyclerViewRV, 44);
    }
    // views
    private final LinearLayout rootLayout;

    public ServiceListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 45 = 44 id slots plus slot 0 for the root; adding an id at slot 45 would need this
        // raised to 46.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ServiceListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to the parent's parameters, not to slot order: for example slot 25
        // (DateTV) comes first and slot 12 (budgetPriceTV) second. A slot cast to the wrong class
        // fails with ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (MyTextView) bindings[25]
            , (MyLightTextView) bindings[12]
            , (CardView) bindings[1]
            , (MyButton) bindings[31]
            , (MyLightTextView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[36]
            , (MyLightTextView) bindings[40]
            , (MyTextView) bindings[39]
            , (MyTextView) bindings[35]
            , (MyTextView) bindings[27]
            , (AppCompatImageView) bindings[18]
            , (MyTextView) bindings[24]
            , (ConstraintLayout) bindings[9]
            , (MyTextView) bindings[10]
            , (LinearLayout) bindings[17]
            , (AppCompatImageView) bindings[15]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[16]
            , (MyButton) bindings[30]
            , (LinearLayout) bindings[29]
            , (MyTextView) bindings[8]
            , (MyLightTextView) bindings[42]
            , (MyTextView) bindings[41]
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[43]
            , (MyTextView) bindings[34]
            , (RecyclerView) bindings[44]
            , (MyTextView) bindings[7]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[19]
            , (MyLightTextView) bindings[38]
            , (MyTextView) bindings[37]
            , (MyTextView) bindings[2]
            , (View) bindings[11]
            , (MyLightTextView) bindings[28]
            , (ConstraintLayout) bindings[26]
            , (MyLightTextView) bindings[13]
            , (View) bindings[33]
            );
        // The root linear layout sits in slot 0 and is kept only in this class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to exactly 1 rather than OR-ing bits, since only one bit is ever used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on the rebind that invalidateAll requests. It clears the flag under the lock and
        // writes no view, so the ids mapped above are only resolved, never set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts any variable id and value without keeping it, so setting a variable never changes
     * the views.
     */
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
