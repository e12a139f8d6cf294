package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.PlainLayoutBinding;

/** Binding of the view_single_banner layout, which declares no variables. */
public class ViewSingleBannerBinding extends PlainLayoutBinding {
  public ViewSingleBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
