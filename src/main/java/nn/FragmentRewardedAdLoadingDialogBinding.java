/*
 * Ties the rewarded-ad loading dialog layout to typed views: bind looks up the close button under
 * a given root and wraps both in this binding. Only bind creates instances, so a binding always
 * has a non-null close button.
 */
package nn;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import reward.R;

/**
 * View binding of fragment_rewarded_ad_loading_dialog: a loading message with a close button.
 */
public final class FragmentRewardedAdLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * The constructor is private, so every instance passes through the check in bind.
   */
  private FragmentRewardedAdLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardedAdLoadingDialogBinding bind(@NonNull View rootView) {
    // The button is searched for by id only among the children of rootView.
    Button closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    // A layout without close_button fails at once with an exception naming the id, rather than
    // later at first use.
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: close_button");
    }
    // The root is cast to LinearLayout, so a root of any other view type throws ClassCastException
    // here.
    return new FragmentRewardedAdLoadingDialogBinding((LinearLayout) rootView, closeButton);
  }
}
