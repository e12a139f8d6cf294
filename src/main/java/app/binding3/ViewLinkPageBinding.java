package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the view_link_page layout, which declares no variables. */
public class ViewLinkPageBinding extends PlainLayoutBinding {
  public ViewLinkPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
