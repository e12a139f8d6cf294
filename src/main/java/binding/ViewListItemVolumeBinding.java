/*
 * Gives the view_list_item_volume layout its own binding type. The constructor passes both
 * arguments unchanged to PlainLayoutBinding, which provides all behavior.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.PlainLayoutBinding;

/** Binding of the view_list_item_volume layout, which declares no variables. */
public class ViewListItemVolumeBinding extends PlainLayoutBinding {
  public ViewListItemVolumeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
