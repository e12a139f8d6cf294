/*
 * Abstract data binding base for a layout with a ConstraintLayout container and an icon. It holds
 * a BannerModel item and a click listener as bindable state, and NavItemBinding implements the
 * setters that store them and schedule a rebind.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.catalog.BannerModel;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected BannerModel mItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }

  /**
   * Implementations store the item in mItem and mark it dirty, so the next binding pass reloads
   * the icon's image and description.
   */
  public abstract void setAction(@Nullable BannerModel item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
