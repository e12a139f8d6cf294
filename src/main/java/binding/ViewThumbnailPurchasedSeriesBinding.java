/*
 * Gives the view_thumbnail_purchased_series layout its own binding type. Both constructor
 * arguments go unchanged to PlainLayoutBinding, which supplies everything else.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.PlainLayoutBinding;

/** Binding of the view_thumbnail_purchased_series layout, which declares no variables. */
public class ViewThumbnailPurchasedSeriesBinding extends PlainLayoutBinding {
  public ViewThumbnailPurchasedSeriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
