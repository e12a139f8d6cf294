package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.NavItemBinding;

/**
 * Binding of the view_single_banner layout: one banner image in a frame (NavItemBinding binds the
 * banner and its click listener), as the series detail banners include it.
 */
public class ViewSingleBannerBinding extends NavItemBinding {
  public ViewSingleBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
