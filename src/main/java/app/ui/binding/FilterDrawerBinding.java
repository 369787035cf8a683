/*
 * Holds the drawer layout, the included filter binding, a no-data image and a provider recycler
 * view for a screen with a side drawer, all supplied by a subclass through the protected
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterDrawerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ReviewFilterBinding filterBinding;

  @NonNull
  public final AppCompatImageView noDataImage;

  @NonNull
  public final RecyclerView providerRecycler;

  protected FilterDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ReviewFilterBinding filterBinding, AppCompatImageView noDataIV,
      RecyclerView providerRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.filterBinding = filterBinding;
    // Placed after the field is set because it reads it; it links filterBinding to this binding so
    // its rebind requests pass through this one.
    setContainedBinding(this.filterBinding);
    this.noDataImage = noDataIV;
    this.providerRecycler = providerRV;
  }
}
