package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a settings row (view_settings_item_label): a title and a chevron. The row takes
 * clicks from its listener; an action row shows no chevron.
 */
public abstract class LabelItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView chevron;

  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected boolean mIsAction;

  protected LabelItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, ImageView chevron) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.chevron = chevron;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setIsAction(boolean isAction);
}
