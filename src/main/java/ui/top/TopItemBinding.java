/*
 * Binds the top item layout, a ConstraintLayout with one ShapeableImageView, and can also create
 * it. inflate builds the view from TopLayoutIdsB.topItem, optionally adds it to the parent, then
 * delegates to bind, which looks up the image by TopResourceIds.image and throws
 * NullPointerException naming that id if it is absent.
 */
package ui.top;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvozo.cyvezo.feature.top.TopLayoutIdsB;
import jp.co.jalvozo.cyvezo.feature.top.TopResourceIds;

public final class TopItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    private TopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        int layoutId = TopLayoutIdsB.topItem;
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
        // the parent still provides layout params.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopItemBinding bind(@NonNull View rootView) {
        int id = TopResourceIds.image;
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TopItemBinding((ConstraintLayout) rootView, image);
    }
}
