/*
 * Abstract base binding for a settings row with a title and a description. It holds the two text
 * views and protected fields for the three bindable values, which the setters of a concrete
 * subclass implement and apply.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a settings row with a description under its title
 * (view_settings_item_and_description). The row takes clicks from its listener.
 */
public abstract class DescriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Protected so subclass setters can store the value and read it when binding. Null is allowed.
   */
  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected CharSequence mDescription;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected DescriptionItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, TextView descriptionView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setDescription(@Nullable CharSequence description);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
