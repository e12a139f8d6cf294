/*
 * Looks up a CircleButton and an icon ImageView under a given root and holds them for direct
 * access. If a view is missing, it fails with a NullPointerException that names the first view it
 * could not find. inflate adds the layout to a parent and then binds that parent, so the parent
 * becomes the root.
 */
package app.binding.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.cyvezo.presentation.viewer.view.CircleButton;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds;

public final class CircleButtonBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CircleButton circleButton;

    @NonNull
    public final ImageView imageView;

    private CircleButtonBinding(@NonNull View rootView, @NonNull CircleButton circleButton,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.circleButton = circleButton;
        this.imageView = imageView;
    }

    public static CircleButtonBinding bind(@NonNull View rootView) {

        // id always holds the ID of the lookup tried last, so a failed lookup reports that view.
        // For example, if the button is found but the icon is not, the message carries the icon's
        // resource name.
        int id;
        missingId: {
            id = ViewerIds.circleButton;
            CircleButton circleButton = ViewBindings.findChildViewById(rootView, id);
            if (circleButton != null) {
                id = ViewerIds.circleIcon;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    return new CircleButtonBinding(rootView, circleButton, imageView);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static CircleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind then
        // searches for the children under parent.
        inflater.inflate(ViewerLayoutIds.circleButtonLayout, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
