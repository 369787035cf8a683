package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mibetro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds adapter_chat. The array indexes in viewsWithIds must match the indexes read from bindings
 * in the private constructor.
 */
public class ChatItemBindingImpl extends ChatItemBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // Index 0 is left out because it is the root layout, read separately. Slots 1 to 7 make the
    // array size of 8 passed below.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.recieveRL, 1);
    viewsWithIds.put(R.id.profileCIV, 2);
    viewsWithIds.put(R.id.recievedMsgTV, 3);
    viewsWithIds.put(R.id.recievedMsgTimeTV, 4);
    viewsWithIds.put(R.id.sendRL, 5);
    viewsWithIds.put(R.id.sentMsgTV, 6);
    viewsWithIds.put(R.id.sendMsgTimeTV, 7);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;

  public ChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 8 equals the highest index (7) plus one. If an id is added without raising this
    // size, the array is indexed out of bounds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }
  private ChatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[6]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's tag after lookup, like the other views, keeps the tag from being
    // mistaken for a binding marker later.
    this.rootLayout.setTag(null);


    setRootTag(root);

    // Marks everything dirty and schedules the first bind before the constructor returns.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag, because this layout has no variables. Any nonzero value makes
      // hasPendingBindings() report pending work.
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
    // The value is read under the lock so that it pairs with the writes made in invalidateAll() and executeBindings().
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing every flag after a bind means hasPendingBindings() returns false until invalidateAll() runs again.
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
