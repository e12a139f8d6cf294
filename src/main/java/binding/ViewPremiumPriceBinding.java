package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.PlainLayoutBinding;

/** Binding of the view_premium_price layout, which declares no variables. */
public class ViewPremiumPriceBinding extends PlainLayoutBinding {
  public ViewPremiumPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
