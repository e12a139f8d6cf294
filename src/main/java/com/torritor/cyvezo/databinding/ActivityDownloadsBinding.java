/*
 * Holds typed references into an inflated activity_downloads view. bind finds the list under the
 * root and throws if it is missing. The private constructor then keeps both, so getRoot returns
 * the same FrameLayout that was passed to bind.
 */
package com.torritor.cyvezo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of activity_downloads: the list of downloaded magazines.
 */
public final class ActivityDownloadsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityDownloadsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadsBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            // The message names the id through the root's resources, so it reads as the full
            // resource name rather than as a number.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        return new ActivityDownloadsBinding((FrameLayout) rootView, recyclerView);
    }
}
