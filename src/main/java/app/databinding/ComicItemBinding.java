/*
 * Gives typed access to seventeen child views of a comic list item, each found by ID beneath a
 * root view. bind searches the IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a binding that is returned has every field set. inflate attaches a
 * fresh copy of the layout to a parent and then binds against that parent, so the parent becomes
 * the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.view.IdIds;
import app.view.LayoutIds;

import jp.co.jalvozo.cyvezo.view.NewBadgeView;

public final class ComicItemBinding implements ViewBinding {
  /**
   * When the binding came from inflate, this is the parent passed in, not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final NewBadgeView newBadge;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subLabelView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView detailView;

  private ComicItemBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView authorView, @NonNull TextView dateView, @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier, @NonNull ImageButton menuButton,
      @NonNull NewBadgeView newBadge, @NonNull TextView ratingView, @NonNull TextView countView,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull MaterialCardView cardView,
      @NonNull ImageView thumbnail, @NonNull TextView labelView, @NonNull TextView subLabelView,
      @NonNull TextView infoView, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.authorView = authorView;
    this.dateView = dateView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.menuButton = menuButton;
    this.newBadge = newBadge;
    this.ratingView = ratingView;
    this.countView = countView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.labelView = labelView;
    this.subLabelView = subLabelView;
    this.infoView = infoView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed and the
    // code after the block can name it; when several IDs are absent, the order of these checks
    // decides which is reported.
    missingId: {
      id = IdIds.comicTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdIds.comicAuthor;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = IdIds.comicDate;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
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

      id = IdIds.comicMenuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = IdIds.comicNewBadge;
      NewBadgeView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = IdIds.comicRating;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = IdIds.comicCount;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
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

      id = IdIds.comicCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = IdIds.comicThumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = IdIds.comicLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = IdIds.comicSubLabel;
      TextView subLabelView = ViewBindings.findChildViewById(rootView, id);
      if (subLabelView == null) {
        break missingId;
      }

      id = IdIds.comicInfo;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // detailView is found under the detailText ID, the same ID ListItemBinding binds as its
      // countView.
      id = IdIds.detailText;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ComicItemBinding(rootView, titleView, authorView, dateView, topBarrier,
          bottomBarrier, menuButton, newBadge, ratingView, countView, topDivider, bottomDivider,
          cardView, thumbnail, labelView, subLabelView, infoView, detailView);
    }
    // getResourceName turns the numeric ID into its resource name for the message; it throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ComicItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message "parent" even where the
    // @NonNull annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, which is why
    // its result is not kept.
    inflater.inflate(LayoutIds.comicItem, parent);
    // Binding parent means lookups search parent's descendants, and getRoot of the result returns
    // parent.
    return bind(parent);
  }
}
