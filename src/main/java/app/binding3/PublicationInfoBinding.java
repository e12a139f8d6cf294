/*
 * Abstract binding base for the publication_info layout. It exposes the container, thumbnail, date
 * text, icon and subtitle, holds a DisplayTime item, and relies on PublicationListBinding to fill
 * in the views and implement setItem. The static bind methods attach to a view that is already
 * inflated.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.state.DisplayTime;

public abstract class PublicationInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected DisplayTime mItem;

  protected PublicationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView thumbnail, TextView dateText, ImageView icon,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnail = thumbnail;
    this.dateText = dateText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable DisplayTime item);

  public static PublicationInfoBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the publication_info layout id and casts the result
    // to this type.
    return (PublicationInfoBinding)bind(component, view, app.LayoutRes.publication_info);
  }
}
