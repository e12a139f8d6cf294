package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the view_list_item_comic_image layout, which declares no variables. */
public class ViewListItemComicImageBinding extends PlainLayoutBinding {
  public ViewListItemComicImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
