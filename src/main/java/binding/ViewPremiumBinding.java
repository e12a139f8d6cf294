package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.PlainLayoutBinding;

/** Binding of the view_premium layout, which declares no variables. */
public class ViewPremiumBinding extends PlainLayoutBinding {
  public ViewPremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
