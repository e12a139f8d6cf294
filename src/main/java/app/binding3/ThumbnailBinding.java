/*
 * Abstract binding base that holds a thumbnail ImageView and a bindable EpisodeListItem;
 * BookDetailBinding extends it and binds the item's fields. The inflate methods inflate the
 * book_detail layout through data binding and return the result as this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.comic.EpisodeListItem;

public abstract class ThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @Bindable
  protected EpisodeListItem mItem;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  /**
   * Implementations store the item and request a rebind; getItem returns the stored value, which
   * is null until one is set.
   */
  public abstract void setItem(@Nullable EpisodeListItem item);

  @Nullable
  public EpisodeListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, app.LayoutRes.book_detail, root, attachToRoot, component);
  }
}
