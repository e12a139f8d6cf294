/*
 * Holds the inflated root LinearLayout and its cancel button. The constructor is private, so
 * bind() is the only way to create the binding.
 */
package jp.co.jalvozo.cyvezo.feature.purchase.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.purchase.R;

/**
 * View binding of fragment_rewarded_ad_waiting_dialog: a waiting message with a cancel button.
 */
public final class FragmentRewardedAdWaitingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Instances come only from bind(), which has already checked the button.
   */
  private FragmentRewardedAdWaitingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardedAdWaitingDialogBinding bind(@NonNull View rootView) {
    // A layout without cancel_button throws a NullPointerException naming the id, before any
    // binding exists.
    Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: cancel_button");
    }
    // The cast assumes the root is a LinearLayout; any other root throws ClassCastException.
    return new FragmentRewardedAdWaitingDialogBinding((LinearLayout) rootView, cancelButton);
  }
}
