/*
 * Looks up a subtitle row's title and "more" button under an inflated root and keeps them as
 * non-null fields. bind checks the title before the button, fails with the resource name of the
 * first missing view, and expects a ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.IdIds;

/**
 * Binding for the list_subtitle_item layout: a subtitle and its "more" button.
 */
public final class ListSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button moreButton;

  private ListSubtitleItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleTextView,
      @NonNull Button moreButton) {
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListSubtitleItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming it, so one throw site covers
    // both lookups; if both views are absent, the title is the one reported.
    missingId: {
      id = IdIds.listSubtitleTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = IdIds.listSubtitleMore;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      return new ListSubtitleItemBinding((ConstraintLayout) rootView, titleTextView, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
