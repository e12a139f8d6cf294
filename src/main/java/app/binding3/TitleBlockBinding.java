/*
 * Abstract binding base with an icon and title and subtitle text views, bound to a
 * PurchaseButtonState. BookDetailBinding holds one for its purchase button include and feeds it
 * the item's purchase state through setItem.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comic.PurchaseButtonState;

public abstract class TitleBlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected PurchaseButtonState mItem;

  protected TitleBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Callers may pass null; BookDetailBinding does so when it has no item.
   */
  public abstract void setItem(@Nullable PurchaseButtonState item);
}
