/*
 * Binds a LinearLayout root to its ComposeView and FinishReadingPageView children. Both are looked
 * up by ViewerIds, and if either is absent bind throws an exception carrying that id's resource
 * name.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.viewer.FinishReadingPageView;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

public final class FinishReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FinishReadingPageView finishPageView;

  private FinishReadingBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull FinishReadingPageView finishPageView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.finishPageView = finishPageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishReadingBinding bind(@NonNull View rootView) {
    int id;
    // The ComposeView is looked up first, so when both children are missing the error names
    // finish_compose_view. A missing view breaks out with id still set to it.
    missingId: {
      id = ViewerIds.finish_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewerIds.finish_page_view;
      FinishReadingPageView finishPageView = ViewBindings.findChildViewById(rootView, id);
      if (finishPageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails with ClassCastException, and
      // only after both child lookups have succeeded.
      return new FinishReadingBinding((LinearLayout) rootView, composeView, finishPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
