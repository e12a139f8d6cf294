/*
 * Binds an already inflated badge layout by looking up its title TextView and icon ImageView under
 * a ConstraintLayout root. It fails with a NullPointerException that names the first absent ID.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.IdIds;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  private BadgeBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull ImageView icon) {
    this.rootLayout = rootLayout;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves id holding the one
    // that was not found; title is checked before icon, so if both are absent the title ID is
    // reported.
    missingId: {
      id = IdIds.badgeTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdIds.badgeIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast assumes rootView is itself the ConstraintLayout, so another root type throws
      // ClassCastException here.
      return new BadgeBinding((ConstraintLayout) rootView, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
