/*
 * Binds a layout whose only view is a RecyclerView root. bind throws NullPointerException for a
 * null view, then casts it for both rootView and recyclerView, so the two fields hold the same
 * object and a non-RecyclerView root fails with ClassCastException.
 */
package ui.top;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TopRecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private TopRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static TopRecyclerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TopRecyclerBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
