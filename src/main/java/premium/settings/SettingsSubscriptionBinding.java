/*
 * Declares the subscription settings block: an included manage section, an item container and
 * three click-listener variables. SettingsSubscriptionBindingImpl stores each listener, marks it
 * dirty and, on rebind, hands it to one of its included item rows.
 */
package premium.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSubscriptionBinding extends ViewDataBinding {
  /**
   * Set through setManageClickListener, or through setVariable with the guestClickListener id; on
   * rebind it becomes the click listener of the second label row.
   */
  @Bindable
  protected View.OnClickListener mManageClickListener;

  @Bindable
  protected View.OnClickListener mLabelClickListener;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  @NonNull
  public final ViewSettingsBindingBase manageSection;

  @NonNull
  public final LinearLayout itemContainer;

  protected SettingsSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSettingsBindingBase manageSection, LinearLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageSection = manageSection;
    this.itemContainer = itemContainer;
  }

  public abstract void setManageClickListener(
      @Nullable View.OnClickListener manageClickListener);

  public abstract void setLabelClickListener(@Nullable View.OnClickListener labelClickListener);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);
}
