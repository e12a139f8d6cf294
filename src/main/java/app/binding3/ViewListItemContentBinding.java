package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the view_list_item_content layout, which declares no variables. */
public class ViewListItemContentBinding extends PlainLayoutBinding {
  public ViewListItemContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
