/*
 * View binding for a CoordinatorLayout holding a ComposeView, an OpenedSearchView and a
 * MaterialToolbar. bind finds the three children by id in that order and builds the binding only
 * when all are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.cyvezo.presentation.discover.view.OpenedSearchView;
import com.google.android.material.appbar.MaterialToolbar;

import app.IdRes2;

public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final OpenedSearchView searchView;
    @NonNull
    public final MaterialToolbar toolbar;

    private SearchToolbarBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ComposeView composeView2, @NonNull OpenedSearchView openedSearchView, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.composeView = composeView2;
        this.searchView = openedSearchView;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the exception message reports the id that failed.
        // Once one lookup misses, the later lookups are skipped.
        int i = IdRes2.compose_view;
        ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView2 != null) {
            i = IdRes2.search_view;
            OpenedSearchView openedSearchView = (OpenedSearchView) ViewBindings.findChildViewById(view, i);
            if (openedSearchView != null) {
                i = IdRes2.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                if (materialToolbar != null) {
                    // The root view is cast to CoordinatorLayout, so any other root type throws
                    // ClassCastException.
                    return new SearchToolbarBinding((CoordinatorLayout) view, composeView2, openedSearchView, materialToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
