/*
 * Abstract binding base that holds a NewBadgeView and two bindable flags, isNew and isVisible;
 * BadgeNewBinding implements the setters and applies the flags to the badge.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.view.NewBadgeView;

public abstract class NewBadgeBinding extends ViewDataBinding {
  @NonNull
  public final NewBadgeView badge;

  @Bindable
  protected boolean mIsNew;

  @Bindable
  protected boolean mIsVisible;

  protected NewBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewBadgeView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
  }

  /**
   * Implementations store the flag and schedule a rebind rather than updating the view at once.
   */
  public abstract void setNew(boolean isNew);

  public abstract void setVisible(boolean isVisible);
}
