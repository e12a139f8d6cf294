/*
 * Binds a ConstraintLayout root to one ShapeableImageView found by TopResourceIds.image. bind is
 * the only construction path: it throws NullPointerException naming the id when the image is
 * missing and casts the root, so any other root type fails with ClassCastException. TopItemBinding
 * binds the same id but also offers inflate.
 */
package ui.top;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvozo.cyvezo.feature.top.TopResourceIds;

public final class TopImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    private TopImageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopImageBinding bind(@NonNull View rootView) {
        int id = TopResourceIds.image;
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TopImageBinding((ConstraintLayout) rootView, image);
    }
}
