/*
 * Abstract binding for the purchase dialog layout. It keeps eight views (two linear containers,
 * five text views and a thumbnail) as public final fields, plus a bindable PurchaseDialogViewModel
 * that subclasses set through setViewModel. The subclass constructor looks the views up and passes
 * them in the parameter order shown here, so reordering these parameters needs the same change in
 * its super call.
 */
package app.purchase.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDialogViewModel;

public abstract class PurchaseDialogBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout purchaseContainer;

  @NonNull
  public final TextView purchaseTitle;

  @NonNull
  public final TextView purchaseDescription;

  @NonNull
  public final TextView purchasePrice;

  @NonNull
  public final TextView purchaseNote;

  @NonNull
  public final LinearLayout purchaseActions;

  /**
   * Null until setViewModel stores one. It is protected so the subclass can read it while binding.
   */
  @Bindable
  protected PurchaseDialogViewModel viewModel;

  @NonNull
  public final ImageView purchaseThumbnail;

  @NonNull
  public final TextView purchaseStatus;

  protected PurchaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout purchaseContainer, TextView purchaseTitle, TextView purchaseDescription,
      TextView purchasePrice, TextView purchaseNote, LinearLayout purchaseActions,
      ImageView purchaseThumbnail, TextView purchaseStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseContainer = purchaseContainer;
    this.purchaseTitle = purchaseTitle;
    this.purchaseDescription = purchaseDescription;
    this.purchasePrice = purchasePrice;
    this.purchaseNote = purchaseNote;
    this.purchaseActions = purchaseActions;
    this.purchaseThumbnail = purchaseThumbnail;
    this.purchaseStatus = purchaseStatus;
  }

  public abstract void setViewModel(@Nullable PurchaseDialogViewModel viewModel);
}
