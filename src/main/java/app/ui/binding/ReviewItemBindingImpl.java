/*
 * Binds a review row to ReviewItemBinding: a RelativeLayout holding a card with a profile picture,
 * time, title, rating bar and description. The constructor maps seven views and passes the six
 * inner ones to the superclass by position. It then clears the root's binding tag, stores itself
 * on the root and requests a bind. With no variables, the only state is dirtyFlags:
 * invalidateAll() sets it, hasPendingBindings() reads it and executeBindings() clears it, each
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReviewItemBindingImpl extends ReviewItemBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Six ids at slots 1 to 6 plus the root at 0 give the array size of 7.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cardCV, 1);
    viewsWithIds.put(R.id.profilePicCIV, 2);
    viewsWithIds.put(R.id.timeTV, 3);
    viewsWithIds.put(R.id.titleTV, 4);
    viewsWithIds.put(R.id.ratingRB, 5);
    viewsWithIds.put(R.id.descTV, 6);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;

  public ReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  private ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass parameters, not the slot numbers: the description at slot 6
    // is the second argument and the title at slot 4 is the last.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (MyLightTextView) bindings[6]
        , (CircleImageView) bindings[2]
        , (RatingBar) bindings[5]
        , (MyLightTextView) bindings[3]
        , (MyTextView) bindings[4]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);


    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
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
      // Reset after each bind, so hasPendingBindings() becomes false again.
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
    return false;
  }
}
