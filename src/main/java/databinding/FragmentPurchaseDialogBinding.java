/*
 * Wraps an already inflated dialog layout and holds typed references to its container and loading
 * indicator. bind is the only way to build one: it looks both children up by id and casts the root
 * to FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.purchase.R;

/**
 * View binding of fragment_purchase_dialog: the container of the dialog's child NavHost and the
 * loading indicator shown over it.
 */
public final class FragmentPurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout purchaseContainer;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  private FragmentPurchaseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout purchaseContainer, @NonNull ContentLoadingProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.purchaseContainer = purchaseContainer;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseDialogBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView, not rootView itself, so both views must
    // sit below the root.
    FrameLayout purchaseContainer = ViewBindings.findChildViewById(rootView, R.id.purchase_container);
    ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading_indicator);
    // Both views are required. If either is absent, bind fails at once with a NullPointerException
    // rather than handing back a binding with null fields.
    if (purchaseContainer == null || loadingIndicator == null) {
      throw new NullPointerException("Missing required view in fragment_purchase_dialog");
    }
    return new FragmentPurchaseDialogBinding((FrameLayout) rootView, purchaseContainer, loadingIndicator);
  }
}
