/*
 * Wraps a view that is itself a BackLinkPageView. bind rejects null, casts the view and stores the
 * same object as both root and view.
 */
package app.binding.viewer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageView;

public final class BackLinkBinding implements ViewBinding {
  @NonNull
  private final BackLinkPageView rootView;

  @NonNull
  public final BackLinkPageView view;

  private BackLinkBinding(@NonNull BackLinkPageView rootView, @NonNull BackLinkPageView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public BackLinkPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackLinkBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a BackLinkPageView fails here with ClassCastException.
    BackLinkPageView view = (BackLinkPageView) rootView;
    return new BackLinkBinding((BackLinkPageView) rootView, view);
  }
}
