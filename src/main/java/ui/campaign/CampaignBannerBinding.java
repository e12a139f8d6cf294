/*
 * Wraps a ConstraintLayout root and its required ShapeableImageView child so callers reach the
 * image without repeated lookups. The static bind method is the only way to construct it: it looks
 * up the child by id and fails fast if the layout lacks it.
 */
package ui.campaign;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvozo.cyvezo.feature.campaign.CampaignDrawableIds;

public final class CampaignBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    private CampaignBannerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignBannerBinding bind(@NonNull View rootView) {
        int id = CampaignDrawableIds.image;
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // The message uses the resource entry name of the missing id, so the layout that lacks
            // the view can be identified.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new CampaignBannerBinding((ConstraintLayout) rootView, image);
    }
}
