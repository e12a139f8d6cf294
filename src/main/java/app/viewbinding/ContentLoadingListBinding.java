/*
 * Wraps a ConstraintLayout root holding a RecyclerView and a ContentLoadingProgressBar. bind looks
 * each one up in turn and builds the binding only when both are present; otherwise it reports the
 * first id that was missing.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewIds;

public final class ContentLoadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ContentLoadingProgressBar rppbLoading;

  private ContentLoadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull ContentLoadingProgressBar rppbLoading) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rppbLoading = rppbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadingListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view it was
    // seeking, so the exception after the block names the first missing view; if both are absent,
    // rvContentList is the one named.
    missingId: {
      // The field is called rvList but is read from the rvContentList resource id.
      id = MyPageViewIds.rvContentList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = MyPageViewIds.rppbLoading;
      ContentLoadingProgressBar rppbLoading = ViewBindings.findChildViewById(rootView, id);
      if (rppbLoading == null) {
        break missingId;
      }

      return new ContentLoadingListBinding((ConstraintLayout) rootView, rvList, rppbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
