/*
 * Binds a FrameLayout root whose contentContainer child is in turn bound as a
 * ViewerOverlayBinding, and exposes that nested binding to callers.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

public final class FrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewerOverlayBinding contentBinding;

    private FrameBinding(@NonNull FrameLayout rootView,
            @NonNull ViewerOverlayBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    public static FrameBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = ViewerIds.contentContainer;
            // Only the container's presence is checked here. The view that is found is handed to
            // ViewerOverlayBinding.bind.
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding != null) {
                ViewerOverlayBinding overlayBinding = ViewerOverlayBinding.bind(contentBinding);
                // The root must be a FrameLayout, because the cast throws ClassCastException for
                // any other type.
                return new FrameBinding((FrameLayout) rootView, overlayBinding);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
