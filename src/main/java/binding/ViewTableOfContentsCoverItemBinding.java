/*
 * Gives the view_table_of_contents_cover_item layout its own binding type. The constructor passes
 * both arguments unchanged to PlainLayoutBinding, which supplies everything else.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.PlainLayoutBinding;

/** Binding of the view_table_of_contents_cover_item layout, which declares no variables. */
public class ViewTableOfContentsCoverItemBinding extends PlainLayoutBinding {
  public ViewTableOfContentsCoverItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
