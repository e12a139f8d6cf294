/*
 * Gives typed access to nine child views of a list item layout, each looked up by ID under a root.
 * bind stops at the first missing ID and throws a NullPointerException naming it. inflate adds a
 * new copy of the layout to a parent and binds against that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.view.IdIds;
import app.view.LayoutIds;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView countView;

  private ListItemBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull View divider, @NonNull ImageView imageView,
      @NonNull Barrier topBarrier, @NonNull Barrier bottomBarrier, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull TextView countView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.imageView = imageView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.countView = countView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so the message after the block names the lookup that
    // failed.
    missingId: {
      id = IdIds.listTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdIds.listSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // divider is found under the spacer ID, the same ID SpacerBinding binds as its spacer view.
      id = IdIds.spacer;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdIds.listImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdIds.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = IdIds.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = IdIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = IdIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // countView is found under the detailText ID.
      id = IdIds.detailText;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new ListItemBinding(rootView, titleView, subtitleView, divider, imageView, topBarrier,
          bottomBarrier, topDivider, bottomDivider, countView);
    }
    // getResourceName throws Resources.NotFoundException if rootView's resources do not know the
    // ID, replacing the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind searches parent and getRoot
    // of the result returns parent.
    inflater.inflate(LayoutIds.listItem, parent);
    return bind(parent);
  }
}
