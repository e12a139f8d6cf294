/*
 * Wraps a ConstraintLayout info panel with a thumbnail, a button, a constraint Group and ten text
 * fields, all required. bind looks them up one by one, stops at the first id that is not found and
 * throws with that id's resource name. Only when all thirteen are present does it cast the root
 * and build the object. CoordinatorTabsBinding embeds this class and calls this bind on its header
 * view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mypage.MyPageViewIds;

public final class MypageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCatch;

  @NonNull
  public final TextView tvFooterText;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTomorrowBadge;

  @NonNull
  public final TextView tvWriter;

  /**
   * A ConstraintLayout Group is a helper that shows or hides the views it references together; it
   * has no content of its own.
   */
  @NonNull
  public final Group viewGroup;

  /**
   * Ten parameters share the type TextView, so the compiler cannot catch two of them passed in
   * swapped order; the call in bind must match this list exactly.
   */
  private MypageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvAuthor, @NonNull TextView tvCatch,
      @NonNull TextView tvFooterText, @NonNull TextView tvNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusText, @NonNull TextView tvTerm, @NonNull TextView tvTitle,
      @NonNull TextView tvTomorrowBadge, @NonNull TextView tvWriter, @NonNull Group viewGroup) {
    this.rootView = rootView;
    this.button = button;
    this.ivThumbnail = ivThumbnail;
    this.tvAuthor = tvAuthor;
    this.tvCatch = tvCatch;
    this.tvFooterText = tvFooterText;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
    this.tvTerm = tvTerm;
    this.tvTitle = tvTitle;
    this.tvTomorrowBadge = tvTomorrowBadge;
    this.tvWriter = tvWriter;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypageInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view sought, so the throw
    // below names the first missing view in lookup order; if every view is missing, tvAuthor is
    // named.
    missingId: {
      id = MyPageViewIds.tvAuthor;
      // findChildViewById is generic, so the cast to TextView is checked at this assignment; a
      // view of another type under this id throws ClassCastException here instead of giving null.
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = MyPageViewIds.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = MyPageViewIds.tvCatch;
      TextView tvCatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCatch == null) {
        break missingId;
      }

      id = MyPageViewIds.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      id = MyPageViewIds.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = MyPageViewIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = MyPageViewIds.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = MyPageViewIds.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = MyPageViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = MyPageViewIds.viewGroup;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = MyPageViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = MyPageViewIds.tvTomorrowBadge;
      TextView tvTomorrowBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowBadge == null) {
        break missingId;
      }

      id = MyPageViewIds.tvWriter;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // Argument order follows the constructor, with button first and viewGroup last, not the
      // lookup order above.
      return new MypageInfoBinding((ConstraintLayout) rootView, button, ivThumbnail, tvAuthor,
          tvCatch, tvFooterText, tvNumber, tvStatus, tvStatusText, tvTerm, tvTitle, tvTomorrowBadge,
          tvWriter, viewGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
