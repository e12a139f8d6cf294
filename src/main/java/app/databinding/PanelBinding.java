/*
 * Binds a panel layout whose root is a ConstraintLayout holding a separator, a title and an icon.
 * The inflate overloads create the layout unattached, optionally add it to a parent, and then bind
 * the new root. bind can also be used on a view inflated elsewhere, and throws a
 * NullPointerException naming the first missing child ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.IdIds;
import app.view.LayoutIds;

public final class PanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  private PanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull View separator,
      @NonNull TextView title, @NonNull AppCompatImageView icon) {
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdIds.panelSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = IdIds.panelTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdIds.panelIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casting rootView assumes it is the panel's ConstraintLayout; the inflate overloads meet
      // this by binding the inflated root rather than the parent.
      return new PanelBinding((ConstraintLayout) rootView, separator, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and attaching is done
    // separately below.
    View root = inflater.inflate(LayoutIds.panel, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here, after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }
}
