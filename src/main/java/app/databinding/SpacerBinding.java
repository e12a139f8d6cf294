/*
 * Binds a FrameLayout root whose only tracked child is a spacer view found by ID. bind throws a
 * NullPointerException naming the ID when the spacer is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.IdIds;

public final class SpacerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final View spacer;

  private SpacerBinding(@NonNull FrameLayout rootLayout, @NonNull View spacer) {
    this.rootLayout = rootLayout;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SpacerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails with ClassCastException
      // after the spacer was found.
      return new SpacerBinding((FrameLayout) rootView, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
