/*
 * Maps the inflated offer row into 39 numbered slots and feeds them to the abstract binding's
 * constructor, then tracks whether the row and the offer-expand layout included in it still need
 * binding. The static block fixes the slot plan: slot 0 is the root, slot 1 the relative layout
 * that hosts the include, slot 2 the included binding, and slots 3 to 38 views found by id.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags and each passes the call
 * on to the included binding, so the row and its child are marked, checked and bound together.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterViewOfferBindingImpl extends AdapterViewOfferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the slot count of 39, the same count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The view in slot 1 contains one include of offer_expand_layout whose binding is stored
        // in slot 2; offerExpandLayout is cast from that slot.
        sIncludes
                .setIncludes(1, new String[]{"offer_expand_layout"}, new int[]{2}, new int[]{com.mibetro.R.layout.offer_expand_layout});
        // Maps each view id to its slot, with no slot repeated; providerDistanceTV takes 38, the
        // highest, which is why 39 slots are requested, so a new id needs slot 39, both counts
        // raised and a matching cast in the constructor call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibetro.R.id.cardCV, 3);
        sViewsWithIds.put(com.mibetro.R.id.jobNoLL, 4);
        sViewsWithIds.put(com.mibetro.R.id.jobIdLL, 5);
        sViewsWithIds.put(com.mibetro.R.id.jobIdTitleTV, 6);
        sViewsWithIds.put(com.mibetro.R.id.idsTV, 7);
        sViewsWithIds.put(com.mibetro.R.id.createDateLL, 8);
        sViewsWithIds.put(com.mibetro.R.id.createDateTitleTV, 9);
        sViewsWithIds.put(com.mibetro.R.id.dateTV, 10);
        sViewsWithIds.put(com.mibetro.R.id.spLL, 11);
        sViewsWithIds.put(com.mibetro.R.id.profilePicCIV, 12);
        sViewsWithIds.put(com.mibetro.R.id.spDetailsLL, 13);
        sViewsWithIds.put(com.mibetro.R.id.spNameLL, 14);
        sViewsWithIds.put(com.mibetro.R.id.titleTV, 15);
        sViewsWithIds.put(com.mibetro.R.id.favIV, 16);
        sViewsWithIds.put(com.mibetro.R.id.ratingsLL, 17);
        sViewsWithIds.put(com.mibetro.R.id.ratingRB, 18);
        sViewsWithIds.put(com.mibetro.R.id.offerLL, 19);
        sViewsWithIds.put(com.mibetro.R.id.locationTV, 20);
        sViewsWithIds.put(com.mibetro.R.id.roleTypeTV, 21);
        sViewsWithIds.put(com.mibetro.R.id.proposed_offerLL, 22);
        sViewsWithIds.put(com.mibetro.R.id.sericeCategoryTV, 23);
        sViewsWithIds.put(com.mibetro.R.id.offerRateLL, 24);
        sViewsWithIds.put(com.mibetro.R.id.offerRateTitleTV, 25);
        sViewsWithIds.put(com.mibetro.R.id.offerRateTV, 26);
        sViewsWithIds.put(com.mibetro.R.id.chatBT, 27);
        sViewsWithIds.put(com.mibetro.R.id.acceptBT, 28);
        sViewsWithIds.put(com.mibetro.R.id.proposed_dateLL, 29);
        sViewsWithIds.put(com.mibetro.R.id.propLL, 30);
        sViewsWithIds.put(com.mibetro.R.id.proposedTitleTV, 31);
        sViewsWithIds.put(com.mibetro.R.id.proposedTV, 32);
        sViewsWithIds.put(com.mibetro.R.id.doubleDownFaTV, 33);
        sViewsWithIds.put(com.mibetro.R.id.doubleUpFaTV, 34);
        sViewsWithIds.put(com.mibetro.R.id.durationLL, 35);
        sViewsWithIds.put(com.mibetro.R.id.estDurationTV, 36);
        sViewsWithIds.put(com.mibetro.R.id.estimateTV, 37);
        sViewsWithIds.put(com.mibetro.R.id.providerDistanceTV, 38);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AdapterViewOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root once and returns an array of 39 entries
        // indexed by slot, with id'd views placed through sViewsWithIds and the include resolved
        // through sIncludes; the private constructor reads from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private AdapterViewOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the abstract constructor, not slot order:
        // bindings[28], the acceptBT button, comes first, and bindings[1], the include's host,
        // fills itemRL. A cast that disagrees with the view in its slot throws ClassCastException
        // when the row is created.
        super(bindingComponent, root, 1
                , (com.mibetro.customViews.MyButton) bindings[28]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (com.mibetro.customViews.MyButton) bindings[27]
                , (android.widget.LinearLayout) bindings[8]
                , (com.mibetro.customViews.MyTextView) bindings[9]
                , (com.mibetro.customViews.MyLightTextView) bindings[10]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.LinearLayout) bindings[35]
                , (com.mibetro.customViews.MyTextView) bindings[36]
                , (com.mibetro.customViews.MyLightTextView) bindings[37]
                , (app.ui.binding.AbstractRatingBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.mibetro.customViews.MyLightTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (com.mibetro.customViews.MyTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (com.mibetro.customViews.MyTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[24]
                , (com.mibetro.customViews.MyLightTextView) bindings[26]
                , (com.mibetro.customViews.MyTextView) bindings[25]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[22]
                , (com.mibetro.customViews.MyTextView) bindings[32]
                , (com.mibetro.customViews.MyTextView) bindings[31]
                , (com.mibetro.customViews.MyTextView) bindings[38]
                , (com.hedgehog.ratingbar.RatingBar) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (com.mibetro.customViews.MyLightTextView) bindings[21]
                , (com.mibetro.customViews.MyTextView) bindings[23]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (com.mibetro.customViews.MyTextView) bindings[15]
        );
        // Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings finds them through their
        // view tags; those tags are cleared here, once mapping is done.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding as the root view's tag so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks everything stale and schedules the first bind, so the included layout gets bound
        // although this layout has no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        offerExpandLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offerExpandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(offerExpandLayout);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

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
