/*
 * Binds the viewer's controls layout to typed fields for its text, button, image, card, compose
 * and layout-helper views. inflate adds the layout to a caller's parent and then binds that
 * parent, so the binding's root is the parent and not a view of its own. bind can also be called
 * directly on a parent that already holds these views. Lookups run in a fixed order, and the first
 * missing id ends binding with an exception that names it.
 */
package app.binding.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.cyvezo.presentation.viewer.view.CircleButton;
import com.torritor.cyvezo.presentation.viewer.view.LikeButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds;

public final class ViewerControlsBinding implements ViewBinding {
  /**
   * Typed only as View because, when the binding comes from inflate, this is the caller's parent
   * container, whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView pageNumberView;

  /**
   * Guidelines and the Group are ConstraintLayout helper views. They are found by id like every
   * other child, and if one is absent bind fails just as it would for a visible view.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final CircleButton prevButton;

  @NonNull
  public final CircleButton nextButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ComposeView composeView;

  private ViewerControlsBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView pageNumberView, @NonNull Guideline guidelineTop,
      @NonNull LikeButton likeButton, @NonNull Group groupView, @NonNull ImageView imageView,
      @NonNull TextView captionView, @NonNull CircleButton prevButton,
      @NonNull CircleButton nextButton, @NonNull Guideline guidelineBottom,
      @NonNull TextView footerView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.pageNumberView = pageNumberView;
    this.guidelineTop = guidelineTop;
    this.likeButton = likeButton;
    this.groupView = groupView;
    this.imageView = imageView;
    this.captionView = captionView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.guidelineBottom = guidelineBottom;
    this.footerView = footerView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the inflated views and becomes the binding root, so a null parent is
    // rejected with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it. The
    // return value is ignored because bind works from the parent.
    inflater.inflate(ViewerLayoutIds.layout_viewer_controls, parent);
    // bind searches the parent's children in order, so a view already in the parent with one of
    // these ids can be found instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewerControlsBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = ViewerIds.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewerIds.title_view;
      TextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewerIds.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(root, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewerIds.page_number_view;
      TextView pageNumberView = ViewBindings.findChildViewById(root, id);
      if (pageNumberView == null) {
        break missingId;
      }

      id = ViewerIds.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(root, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewerIds.like_button;
      LikeButton likeButton = ViewBindings.findChildViewById(root, id);
      if (likeButton == null) {
        break missingId;
      }

      id = ViewerIds.group_view;
      Group groupView = ViewBindings.findChildViewById(root, id);
      if (groupView == null) {
        break missingId;
      }

      id = ViewerIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewerIds.caption_view;
      TextView captionView = ViewBindings.findChildViewById(root, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewerIds.prev_button;
      CircleButton prevButton = ViewBindings.findChildViewById(root, id);
      if (prevButton == null) {
        break missingId;
      }

      id = ViewerIds.next_button;
      CircleButton nextButton = ViewBindings.findChildViewById(root, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewerIds.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(root, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewerIds.footer_view;
      TextView footerView = ViewBindings.findChildViewById(root, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewerIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(root, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is stored as passed, with no cast, so any View type is accepted here. This
      // differs from the other bindings, which cast their root.
      return new ViewerControlsBinding(root, cardView, titleView, subtitleView, pageNumberView,
          guidelineTop, likeButton, groupView, imageView, captionView, prevButton, nextButton,
          guidelineBottom, footerView, composeView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
