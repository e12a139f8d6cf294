/*
 * Wraps a SwipeRefreshLayout root holding a list screen: a RecyclerView, an empty-state text, a
 * loading ProgressBar, a title, a thumbnail and a footer layout. bind resolves the six children in
 * order and reports the first missing id by resource name. It then casts the root, which serves as
 * both rootView and refreshLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewIds;

public final class SwipeRefreshListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView, exposed under its own name for swipe-refresh handling.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProgressBar rppbLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private SwipeRefreshListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout clFooter,
      @NonNull ImageView ivThumbnail, @NonNull ProgressBar rppbLoading,
      @NonNull RecyclerView rvList, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.clFooter = clFooter;
    this.ivThumbnail = ivThumbnail;
    this.rppbLoading = rppbLoading;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still holding
    // the id sought; with several views missing, the earliest in this order is the one reported.
    missingId: {
      id = MyPageViewIds.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      // Three fields are read from ids whose names differ from the field: ivThumbnail from
      // ivListThumbnail, rppbLoading from rppbListLoading and tvTitle from tvListTitle.
      id = MyPageViewIds.ivListThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = MyPageViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = MyPageViewIds.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = MyPageViewIds.rppbListLoading;
      ProgressBar rppbLoading = ViewBindings.findChildViewById(rootView, id);
      if (rppbLoading == null) {
        break missingId;
      }

      id = MyPageViewIds.tvListTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The child lookup does not match the root itself, so the refresh layout is taken by
      // casting; this throws ClassCastException if the root is another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // Arguments follow the constructor's parameter order; tvEmpty and tvTitle are both TextView,
      // so swapping them would still compile.
      return new SwipeRefreshListBinding((SwipeRefreshLayout) rootView, refreshLayout, clFooter,
          ivThumbnail, rppbLoading, rvList, tvEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
