/*
 * Finds the nested list inside an inflated nested_recycler_view root and holds both; bind needs a
 * FrameLayout root that contains a view with id nestedRecyclerList.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of nested_recycler_view: a frame holding one nested list.
 */
public final class NestedRecyclerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private NestedRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static NestedRecyclerBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(app.view.R.id.nestedRecyclerList);
        // A missing list fails here with the layout's name, so recyclerView is never null once
        // bind returns; a root of another type fails on the cast below.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view in nested_recycler_view");
        }
        return new NestedRecyclerBinding((FrameLayout) rootView, recyclerView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
