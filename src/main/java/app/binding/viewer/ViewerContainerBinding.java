/*
 * Binds a FrameLayout root that holds one child, and binds that child in turn as a
 * ViewerOverlayBinding. The container therefore exposes the overlay's views through a nested
 * binding rather than through fields of its own.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

public final class ViewerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewerOverlayBinding viewerPageBinding;

  private ViewerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewerOverlayBinding viewerPageBinding) {
    this.rootView = rootView;
    this.viewerPageBinding = viewerPageBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewerIds.viewerPageBinding;
      View viewerPageBinding = ViewBindings.findChildViewById(rootView, id);
      if (viewerPageBinding == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own exception, naming frameLayout or
      // textView, if the child lacks them. That exception passes straight out of this method and
      // does not go through the missingId path below.
      ViewerOverlayBinding overlayBinding = ViewerOverlayBinding.bind(viewerPageBinding);

      return new ViewerContainerBinding((FrameLayout) rootView, overlayBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
