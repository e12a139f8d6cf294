/*
 * Wraps a SwipeRefreshLayout root with a Compose footer, a NestedScrollView, a ProgressBar and a
 * Compose content view. bind finds the four children in order and throws naming the first missing
 * id. Otherwise it casts the root and stores it as both rootView and refreshLayout.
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

public final class SwipeRefreshScrollBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar rppbLoading;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Both ComposeView parameters share a type, so passing them in swapped order would compile; bind
   * must keep composeFooter before composeView.
   */
  private SwipeRefreshScrollBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static SwipeRefreshScrollBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that was not found; the message after the block uses it, so
    // the lookup order decides which id is named first.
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

      id = MyPageViewIds.rppbLoading;
      ProgressBar rppbLoading = ViewBindings.findChildViewById(rootView, id);
      if (rppbLoading == null) {
        break missingId;
      }

      // The composeView field is read from the composeContent id.
      id = MyPageViewIds.composeContent;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is outside the child lookup's reach, so it is cast instead; a root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshScrollBinding((SwipeRefreshLayout) rootView, composeFooter, composeView,
          refreshLayout, rppbLoading, svContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
