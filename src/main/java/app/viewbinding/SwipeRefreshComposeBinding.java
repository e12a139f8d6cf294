/*
 * Wraps a SwipeRefreshLayout root containing two ComposeViews, a ProgressBar and a
 * NestedScrollView. bind looks up the four children in order, stops at the first missing id and
 * throws with its resource name. When all are found, the root is cast and stored twice, as
 * rootView and as refreshLayout, so both fields refer to the same object.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewIds;

public final class SwipeRefreshComposeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ComposeView composeView;

  /**
   * The same object as the root, kept as a named field so callers can reach the swipe-refresh
   * layout directly.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar rppbLoading;

  @NonNull
  public final NestedScrollView svContent;

  private SwipeRefreshComposeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ComposeView composeFooter, @NonNull ComposeView composeView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ProgressBar rppbLoading,
      @NonNull NestedScrollView svContent) {
    this.rootView = rootView;
    this.composeFooter = composeFooter;
    this.composeView = composeView;
    this.refreshLayout = refreshLayout;
    this.rppbLoading = rppbLoading;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshComposeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the view being sought, so breaking out leaves the missing one for the
    // message after the block.
    missingId: {
      id = MyPageViewIds.composeFooter;
      ComposeView composeFooter = ViewBindings.findChildViewById(rootView, id);
      if (composeFooter == null) {
        break missingId;
      }

      id = MyPageViewIds.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // This field is read from the composeView id, whereas SwipeRefreshScrollBinding reads its
      // composeView field from composeContent.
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

      // The lookup searches only the views below the root, so the refresh layout, being the root
      // itself, is obtained by casting; a root of another type throws ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshComposeBinding((SwipeRefreshLayout) rootView, composeFooter,
          composeView, refreshLayout, rppbLoading, svContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
