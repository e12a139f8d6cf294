/*
 * Binds a ConstraintLayout root to its single ImageView, found under the thumbnail image ID. It
 * throws a NullPointerException naming the ID when no such child exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.IdIds;

public final class ThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  private ThumbnailBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image) {
    this.rootLayout = rootLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdIds.thumbnailImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // getRoot returns this cast root, so rootView must be the ConstraintLayout itself, not a
      // parent of it; otherwise ClassCastException is thrown here.
      return new ThumbnailBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
