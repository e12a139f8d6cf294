package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the view_related_magazine_header layout, which declares no variables. */
public class ViewRelatedMagazineHeaderBinding extends PlainLayoutBinding {
  public ViewRelatedMagazineHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
