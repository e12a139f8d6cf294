/*
 * Binds a CoordinatorLayout holding a ContentLoadingProgressBar and a RecyclerView. bind finds the
 * progress bar first, then the list, and builds the binding only when both exist. Otherwise it
 * throws with the resource name of whichever lookup failed first.
 */
package app.zenvelix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewIds;

public final class ProgressRecyclerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * ContentLoadingProgressBar delays its show and hide calls so that brief loads do not flash
     * the indicator.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ProgressRecyclerBinding(@NonNull CoordinatorLayout root, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ProgressRecyclerBinding bind(@NonNull View rootView) {
        // If the progress bar is missing, id is still zenvelixViewIdK when the exception is built.
        // It moves to zenvelixViewIdM only once the bar is found.
        int id = ZenvelixViewIds.zenvelixViewIdK;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdK);
        if (progressBar != null) {
            id = ZenvelixViewIds.zenvelixViewIdM;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdM);
            if (recyclerView != null) {
                // The root is cast only here, after both children were found.
                return new ProgressRecyclerBinding((CoordinatorLayout) rootView, progressBar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
