/*
 * Abstract binding for a layout with a divider and an expiry text view. A subclass looks up both
 * views and passes them to the constructor, then stores and renders the Purchased ticket state
 * given to setExpiryViewModel.
 */
package app.purchase.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.purchase.TicketState;

public abstract class ExpiryInfoBinding extends ViewDataBinding {

  /**
   * Null until a subclass setter stores a value, and null stays a legal value after that.
   */
  @Bindable
  protected TicketState.Purchased expiryViewModel;

  @NonNull
  public final View expiryDivider;

  @NonNull
  public final TextView expiryText;

  protected ExpiryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View expiryDivider, TextView expiryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryDivider = expiryDivider;
    this.expiryText = expiryText;
  }

  public abstract void setExpiryViewModel(@Nullable TicketState.Purchased viewModel);
}
