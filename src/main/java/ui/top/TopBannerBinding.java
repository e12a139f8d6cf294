/*
 * Binds a ConstraintLayout root to its banner ShapeableImageView, found through
 * TopResourceIds.bannerImage. Construction goes only through bind, which throws
 * NullPointerException naming the id when the image is missing and casts the root, so a different
 * root type fails with ClassCastException.
 */
package ui.top;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvozo.cyvezo.feature.top.TopResourceIds;

public final class TopBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    private TopBannerBinding(@NonNull ConstraintLayout rootView,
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
    public static TopBannerBinding bind(@NonNull View rootView) {
        int id = TopResourceIds.bannerImage;
        // Only rootView's descendants are searched, so the root view itself never matches the id.
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TopBannerBinding((ConstraintLayout) rootView, image);
    }
}
