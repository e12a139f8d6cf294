/*
 * Looks up a campaign row's thumbnail, title and label under an inflated root and keeps them as
 * non-null fields. bind checks the views in a fixed order and stops at the first missing one,
 * reporting its resource name. It also expects the root to be a ConstraintLayout.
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

/**
 * Binding for the free_campaign_series_item layout: a thumbnail, a title and the campaign label.
 */
public final class FreeCampaignSeriesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView campaignLabelTextView;

  private FreeCampaignSeriesItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView,
      @NonNull TextView campaignLabelTextView) {
    this.rootLayout = rootLayout;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.campaignLabelTextView = campaignLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FreeCampaignSeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the id of the first missing view.
    // For example, if the title is absent, id is IdIds.freeCampaignTitle and the label is never
    // searched.
    missingId: {
      id = IdIds.freeCampaignThumbnail;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }
      id = IdIds.freeCampaignTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = IdIds.freeCampaignLabel;
      TextView campaignLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignLabelTextView == null) {
        break missingId;
      }
      return new FreeCampaignSeriesItemBinding((ConstraintLayout) rootView, thumbnailImageView,
          titleTextView, campaignLabelTextView);
    }
    // The message carries the resource name rather than the number, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
