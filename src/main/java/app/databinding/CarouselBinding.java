/*
 * Finds the list inside an inflated carousel root and wraps both in one holder; bind needs the
 * root to be a FrameLayout that contains a view with id recyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of carousel: a horizontal list inside a frame.
 */
public final class CarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private CarouselBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // A missing list fails here, so recyclerView is never null once bind returns; a root that
        // is not a FrameLayout fails on the cast below.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view in carousel");
        }
        return new CarouselBinding((FrameLayout) rootView, recyclerView);
    }
}
