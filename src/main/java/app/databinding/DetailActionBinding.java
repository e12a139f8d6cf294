/*
 * Abstract data-binding base for a detail action row. It holds the action button, icon, title and
 * subtitle views plus five bindable values. Callers use the setters declared here, and
 * DetailActionBindingImpl implements them by marking dirty bits and scheduling a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected CharSequence buttonText;

  /**
   * A drawable resource ID; the implementation treats 0 as no icon when setting the icon's
   * visibility flag.
   */
  @Bindable
  protected int iconRes;

  @Bindable
  protected CharSequence title;

  @Bindable
  protected CharSequence subtitle;

  @Bindable
  protected View.OnClickListener clickListener;

  protected DetailActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView icon, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Each setter is abstract, so callers work through this type while the subclass tracks which
   * values changed.
   */
  public abstract void setButtonText(@Nullable CharSequence buttonText);

  public abstract void setIconRes(int iconRes);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  public abstract void setTitle(@Nullable CharSequence title);
}
