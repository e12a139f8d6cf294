/*
 * View binding that holds only its FrameLayout root, with no child views to look up.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of loading_section: a spinner row shown while the next page loads.
 */
public final class LoadingSectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LoadingSectionBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingSectionBinding bind(@NonNull View rootView) {
        // No lookup can fail; only a root that is not a FrameLayout throws, with
        // ClassCastException.
        return new LoadingSectionBinding((FrameLayout) rootView);
    }
}
