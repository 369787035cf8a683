/*
 * Binds the profile screen's ScrollView layout to FragmentProfileBinding. A static table gives
 * each of 33 view ids a slot, and mapBindings fills a 34-slot array from the inflated tree. The
 * constructor then casts those views and passes them to the superclass in its parameter order.
 * After that it clears the root tag, registers the binding on the root and requests a bind. The
 * layout has no variables or observed fields, so the only state is dirtyFlags: invalidateAll()
 * sets it, hasPendingBindings() reads it and executeBindings() clears it, each under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots run from 1 to 33 in the order listed. Slot 0 is reserved for the root ScrollView, which
   * is why mapBindings is asked for 34 entries.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.profileFL, 1);
    viewsWithIds.put(R.id.picIV, 2);
    viewsWithIds.put(R.id.camIV, 3);
    viewsWithIds.put(R.id.loginUserIdTV, 4);
    viewsWithIds.put(R.id.cardCV, 5);
    viewsWithIds.put(R.id.addServiceTV, 6);
    viewsWithIds.put(R.id.chipRV, 7);
    viewsWithIds.put(R.id.viewMoreTV, 8);
    viewsWithIds.put(R.id.input_layout_name, 9);
    viewsWithIds.put(R.id.titleTV, 10);
    viewsWithIds.put(R.id.input_layout_email, 11);
    viewsWithIds.put(R.id.emailET, 12);
    viewsWithIds.put(R.id.input_layout_phone, 13);
    viewsWithIds.put(R.id.phoneET, 14);
    viewsWithIds.put(R.id.dateRL, 15);
    viewsWithIds.put(R.id.input_layout_date, 16);
    viewsWithIds.put(R.id.dateOfBirthET, 17);
    viewsWithIds.put(R.id.input_layout_language, 18);
    viewsWithIds.put(R.id.customIconSpinner, 19);
    viewsWithIds.put(R.id.addBankTV, 20);
    viewsWithIds.put(R.id.updateBankViewVW, 21);
    viewsWithIds.put(R.id.uploadDocumentTV, 22);
    viewsWithIds.put(R.id.uploadDocumentHSV, 23);
    viewsWithIds.put(R.id.documentRV, 24);
    viewsWithIds.put(R.id.addIV, 25);
    viewsWithIds.put(R.id.updateDocumentViewVW, 26);
    viewsWithIds.put(R.id.updateCredentialTV, 27);
    viewsWithIds.put(R.id.updateViewVW, 28);
    viewsWithIds.put(R.id.serviceTitleTV, 29);
    viewsWithIds.put(R.id.serviceProviderLL, 30);
    viewsWithIds.put(R.id.serviceProviderTypeTV, 31);
    viewsWithIds.put(R.id.worktypeBT, 32);
    viewsWithIds.put(R.id.viewVW, 33);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  /**
   * Every bit is set until the constructor's invalidateAll() stores 0x1. A value of 0 means
   * nothing is pending.
   */
  private long dirtyFlags = -1L;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout is expected to contain all 33 ids. A missing one leaves its slot null, and that
    // null is what the superclass then stores.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewsWithIds));
  }
  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast uses the slot from viewsWithIds. R.id.addBankTV was put at 20, so bindings[20]
    // fills the first parameter, addBankTV, and R.id.worktypeBT at 32 fills the last. A view of
    // another type in any slot throws ClassCastException here.
    super(bindingComponent, root, 0
        , (MyLightTextView) bindings[20]
        , (ImageView) bindings[25]
        , (MyTextView) bindings[6]
        , (ImageView) bindings[3]
        , (CardView) bindings[5]
        , (RecyclerView) bindings[7]
        , (Spinner) bindings[19]
        , (MyLightEditText) bindings[17]
        , (RelativeLayout) bindings[15]
        , (RecyclerView) bindings[24]
        , (MyLightEditText) bindings[12]
        , (TextInputLayout) bindings[16]
        , (TextInputLayout) bindings[11]
        , (TextView) bindings[18]
        , (TextInputLayout) bindings[9]
        , (TextInputLayout) bindings[13]
        , (MyEditText) bindings[4]
        , (MyLightEditText) bindings[14]
        , (CircleImageView) bindings[2]
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[30]
        , (MyLightTextView) bindings[31]
        , (MyLightTextView) bindings[29]
        , (MyLightEditText) bindings[10]
        , (View) bindings[21]
        , (MyLightTextView) bindings[27]
        , (View) bindings[26]
        , (View) bindings[28]
        , (HorizontalScrollView) bindings[23]
        , (MyLightTextView) bindings[22]
        , (MyTextView) bindings[8]
        , (View) bindings[33]
        , (MyButton) bindings[32]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // mapBindings found the root through its binding tag, and the tag is cleared once that lookup
    // is done.
    this.mboundView0.setTag(null);


    // Links the root view back to this binding through the view's tag.
    setRootTag(root);

    // Marks the binding dirty and schedules its first pass, so hasPendingBindings() is true until
    // that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Scheduling happens after the lock is released, and requestRebind() posts the pass instead of
    // binding synchronously.
    requestRebind();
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
  protected void executeBindings() {
    synchronized (this) {
      // With no variables, resetting the flag is the whole pass, after which hasPendingBindings()
      // returns false.
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells ViewDataBinding that no field change requires a rebind.
    return false;
  }
}
