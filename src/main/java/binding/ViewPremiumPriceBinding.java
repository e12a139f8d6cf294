package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.PlanItemBindingImpl;

/** Binding of the view_premium_price layout: the plan card that PlanItemBindingImpl binds. */
public class ViewPremiumPriceBinding extends PlanItemBindingImpl {
  public ViewPremiumPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
