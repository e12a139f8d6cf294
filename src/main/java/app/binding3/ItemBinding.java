/*
 * Abstract base binding for a settings row showing a label and a badge. It keeps both text views
 * and protected fields for the label and BadgeState, and subclasses implement the two setters.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comic.BadgeState;

/**
 * Base binding of a settings row with a label and a badge (view_settings_item).
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView badgeView;

  @Bindable
  protected CharSequence mLabel;

  /**
   * Nullable. How a null badge is shown is up to the implementing subclass.
   */
  @Bindable
  protected BadgeState mBadge;

  /**
   * localFieldCount goes unchanged to ViewDataBinding as the subclass's count of observed fields.
   */
  protected ItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView labelView, TextView badgeView) {
    super(bindingComponent, root, localFieldCount);
    this.labelView = labelView;
    this.badgeView = badgeView;
  }

  public abstract void setLabel(@Nullable CharSequence label);

  public abstract void setBadge(@Nullable BadgeState badge);
}
