package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding3.GenreNavigator;

/** Binding of the view_premium_second layout, which declares no variables. */
public class ViewPremiumSecondBinding extends GenreNavigator {
  public ViewPremiumSecondBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
