/*
 * Wraps a SwipeRefreshLayout root that contains a ComposeView, a ProgressBar, an included button
 * layout and a FrameLayout. bind looks these up in order and converts the included layout into a
 * ButtonLayoutBinding. It casts the root once all are found; the root is stored as both rootView
 * and refreshLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewIds;

public final class SwipeRefreshFrameBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding for the included button layout; its MaterialButton is reached through
   * buttonBinding.button.
   */
  @NonNull
  public final ButtonLayoutBinding buttonBinding;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ProgressBar rppbLoading;

  private SwipeRefreshFrameBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ButtonLayoutBinding buttonBinding, @NonNull ComposeView composeView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout rootLayout,
      @NonNull ProgressBar rppbLoading) {
    this.rootView = rootView;
    this.buttonBinding = buttonBinding;
    this.composeView = composeView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.rppbLoading = rppbLoading;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshFrameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the view that was not found, which the exception after the block
    // names.
    missingId: {
      id = MyPageViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = MyPageViewIds.rppbLoading;
      ProgressBar rppbLoading = ViewBindings.findChildViewById(rootView, id);
      if (rppbLoading == null) {
        break missingId;
      }

      id = MyPageViewIds.buttonBinding;
      View buttonBinding = ViewBindings.findChildViewById(rootView, id);
      if (buttonBinding == null) {
        break missingId;
      }
      // If the included view lacks its button, ButtonLayoutBinding.bind throws with the inner id
      // and the rootLayout lookup below is never reached; that bind also casts the included view
      // to ConstraintLayout.
      ButtonLayoutBinding binding_buttonBinding = ButtonLayoutBinding.bind(buttonBinding);

      id = MyPageViewIds.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The child lookup cannot return the root, so it is cast instead; refreshLayout and rootView
      // end up as the same object.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshFrameBinding((SwipeRefreshLayout) rootView, binding_buttonBinding,
          composeView, refreshLayout, rootLayout, rppbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
