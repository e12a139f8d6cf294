/*
 * Binds a ConstraintLayout item holding a ShapeableImageView and a caption TextView. bind finds
 * the image, then the caption, and throws naming the first id it could not find.
 */
package app.zenvelix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewIds;

public final class ThumbnailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView caption;

    /**
     * ShapeableImageView is a Material ImageView that can draw its content clipped to a shape.
     */
    @NonNull
    public final ShapeableImageView thumbnail;

    private ThumbnailItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView thumbnail, @NonNull TextView caption) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.caption = caption;
    }

    @NonNull
    public static ThumbnailItemBinding bind(@NonNull View rootView) {
        // For example, with the image present and the caption absent, id has moved to
        // zenvelixViewIdT and the exception names it.
        int id = ZenvelixViewIds.zenvelixViewIdS;
        ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdS);
        if (thumbnail != null) {
            id = ZenvelixViewIds.zenvelixViewIdT;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdT);
            if (caption != null) {
                // Only here is rootView cast to ConstraintLayout, after both lookups returned
                // non-null.
                return new ThumbnailItemBinding((ConstraintLayout) rootView, thumbnail, caption);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
