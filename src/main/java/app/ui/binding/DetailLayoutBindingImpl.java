/*
 * Binds the job detail layout in four steps. The static tables map the ids and the include to 41
 * slots. The public constructor fills those slots from the inflated tree. The private constructor
 * casts each slot into the base constructor, and invalidateAll then schedules the first pass.
 * After that, the only state is the dirty flag, and every check or pass also covers the included
 * item block held in includedCard.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

/**
 * Binds the job detail layout, whose views sit under a ScrollView root and whose item block
 * is an included layout with its own binding.
 */
public class DetailLayoutBindingImpl extends DetailLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 41 slots: 0 is the ScrollView root, 1 is the container of the include, 2 is the included
        // fragment_delivery_data binding, and 3 to 40 come from the id table below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(41);
        INCLUDES.setIncludes(1, new String[]{"fragment_delivery_data"}, new int[]{2}, new int[]{R.layout.fragment_delivery_data});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots follow this table, not the order of the constructor's arguments. For example,
        // addressTV sits in slot 37 but is the first view argument passed to the base constructor.
        VIEWS_WITH_IDS.put(R.id.cardCV, 3);
        VIEWS_WITH_IDS.put(R.id.titleTV, 4);
        VIEWS_WITH_IDS.put(R.id.dateTV, 5);
        VIEWS_WITH_IDS.put(R.id.sericeCategoryTV, 6);
        VIEWS_WITH_IDS.put(R.id.locationLL, 7);
        VIEWS_WITH_IDS.put(R.id.locationTV, 8);
        VIEWS_WITH_IDS.put(R.id.budgetPriceTV, 9);
        VIEWS_WITH_IDS.put(R.id.mapViewRL, 10);
        VIEWS_WITH_IDS.put(R.id.mapViewIV, 11);
        VIEWS_WITH_IDS.put(R.id.mapinnerRL, 12);
        VIEWS_WITH_IDS.put(R.id.mainLL, 13);
        VIEWS_WITH_IDS.put(R.id.iconIV, 14);
        VIEWS_WITH_IDS.put(R.id.text, 15);
        VIEWS_WITH_IDS.put(R.id.onlineinnerRL, 16);
        VIEWS_WITH_IDS.put(R.id.onlinemainLL, 17);
        VIEWS_WITH_IDS.put(R.id.onlinetext, 18);
        VIEWS_WITH_IDS.put(R.id.statusLL, 19);
        VIEWS_WITH_IDS.put(R.id.jobstatusTV, 20);
        VIEWS_WITH_IDS.put(R.id.proposedDateTV, 21);
        VIEWS_WITH_IDS.put(R.id.estDurationTV, 22);
        VIEWS_WITH_IDS.put(R.id.distanceTV, 23);
        VIEWS_WITH_IDS.put(R.id.deliveryLL, 24);
        VIEWS_WITH_IDS.put(R.id.viewVW3, 25);
        VIEWS_WITH_IDS.put(R.id.pickLocTV, 26);
        VIEWS_WITH_IDS.put(R.id.dropLocTV, 27);
        VIEWS_WITH_IDS.put(R.id.viewVW, 28);
        VIEWS_WITH_IDS.put(R.id.ticketTV, 29);
        VIEWS_WITH_IDS.put(R.id.ticketNumberTV, 30);
        VIEWS_WITH_IDS.put(R.id.descriptionTitleTV, 31);
        VIEWS_WITH_IDS.put(R.id.descriptionTV, 32);
        VIEWS_WITH_IDS.put(R.id.noteTitleTV, 33);
        VIEWS_WITH_IDS.put(R.id.noteTV, 34);
        VIEWS_WITH_IDS.put(R.id.view1VW, 35);
        VIEWS_WITH_IDS.put(R.id.addressTitleTV, 36);
        VIEWS_WITH_IDS.put(R.id.addressTV, 37);
        VIEWS_WITH_IDS.put(R.id.mobileTV, 38);
        VIEWS_WITH_IDS.put(R.id.photosLL, 39);
        VIEWS_WITH_IDS.put(R.id.recyclerViewRV, 40);
    }

    // views
    private final ScrollView scrollRoot;

    /**
     * The value -1 has every bit set, so the binding counts as dirty from creation until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public DetailLayoutBindingImpl(DataBindingComponent bindingComponent, View
            root) {
        // The count of 41 must cover the highest slot index used in the tables, which is 40 for
        // recyclerViewRV.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailLayoutBindingImpl(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // The 1 is the number of local observable fields reserved for this binding. Each later
        // argument is cast to the type the base constructor declares for that position. For
        // example, slot 2 must hold an ItemDetailsBindingBase, and slot 40 must hold a
        // RecyclerView.
        super(bindingComponent, root, 1
                , (MyLightTextView) bindings[37]
                , (MyTextView) bindings[36]
                , (MyLightTextView) bindings[9]
                , (CardView) bindings[3]
                , (MyTextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[24]
                , (ItemDetailsBindingBase) bindings[2]
                , (MyLightTextView) bindings[32]
                , (MyTextView) bindings[31]
                , (MyTextView) bindings[23]
                , (MyTextView) bindings[27]
                , (MyTextView) bindings[22]
                , (AppCompatImageView) bindings[14]
                , (MyTextView) bindings[20]
                , (LinearLayout) bindings[7]
                , (MyTextView) bindings[8]
                , (LinearLayout) bindings[13]
                , (AppCompatImageView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[12]
                , (MyTextView) bindings[38]
                , (MyLightTextView) bindings[34]
                , (MyTextView) bindings[33]
                , (RelativeLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[39]
                , (MyTextView) bindings[26]
                , (MyLightTextView) bindings[21]
                , (RecyclerView) bindings[40]
                , (MyTextView) bindings[6]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[15]
                , (MyLightTextView) bindings[30]
                , (MyTextView) bindings[29]
                , (MyTextView) bindings[4]
                , (View) bindings[35]
                , (View) bindings[28]
                , (View) bindings[25]
        );
        // Clears the mapping tag on the view that contains the include, once the view has been
        // found.
        this.deliveryDataPanel.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        // The root is read from slot 0 and kept as a private field, and its mapping tag is cleared
        // the same way.
        this.scrollRoot.setTag(null);
        // Registers this binding on the root view, so code that holds only the view can retrieve
        // the binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag under the lock before requesting a rebind, so hasPendingBindings
            // reports true until the pass runs.
            dirtyFlags = 2;
        }
        // The included item block is invalidated together with the parent, so both are bound in
        // the same pass.
        includedCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the included block has work, and false only
        // when both are clean.
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the child runs. An invalidateAll that arrives during the
            // child's pass sets the flag again and is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedCard);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind.
        return false;
    }
}
