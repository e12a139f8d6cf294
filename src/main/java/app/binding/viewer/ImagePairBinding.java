/*
 * Finds two ImageViews below a root view and keeps them together with the root. A missing view
 * makes binding fail with a NullPointerException carrying that view's resource name.
 */
package app.binding.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds;

public final class ImagePairBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    private ImagePairBinding(@NonNull View rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public static ImagePairBinding bind(@NonNull View rootView) {

        // Lookups run in order, first image then second, and id is updated before each one, so
        // after a failure it names exactly the missing view. With neither view present, the
        // message names firstImage because the search stops there.
        int id;
        missingId: {
            id = ViewerIds.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = ViewerIds.secondImage;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    return new ImagePairBinding(rootView, firstImage, secondImage);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because the views are attached into parent, parent rather than the inflated layout
        // becomes the binding's root.
        inflater.inflate(ViewerLayoutIds.imagePairLayout, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
