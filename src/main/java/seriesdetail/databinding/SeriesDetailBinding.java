/*
 * Binds the series detail screen's views by id without data binding. bind looks up each required
 * child of the given root, casts the root itself to a CoordinatorLayout, and returns an object
 * whose public fields give typed access to those views. A layout lacking any expected id fails at
 * bind time with an error naming the first missing id, so no partly filled binding is ever
 * returned.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewIds;

public final class SeriesDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the same view as root, because bind passes rootView for both.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    private SeriesDetailBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
            @NonNull ImageView coverImage, @NonNull ExtendedFloatingActionButton fab,
            @NonNull FrameLayout contentContainer, @NonNull ProgressBar progressBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar, @NonNull CollapsingToolbarLayout collapsingToolbar) {
        this.root = root;
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.fab = fab;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the view passed to bind, not an inner child.
        return root;
    }

    @NonNull
    public static SeriesDetailBinding bind(@NonNull View rootView) {
        // Holds the id most recently looked up, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block on the first null and skips the rest; only
        // a complete set reaches the constructor.
        missingId: {
            id = SeriesDetailViewIds.appBar;
            // findChildViewById searches the views under rootView for the id and returns null when
            // none matches.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = SeriesDetailViewIds.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = SeriesDetailViewIds.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = SeriesDetailViewIds.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = SeriesDetailViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast happens here, before the remaining lookups, so a root of any other type
            // throws ClassCastException before the recycler view, toolbar and collapsing toolbar
            // are checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = SeriesDetailViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SeriesDetailViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = SeriesDetailViewIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            return new SeriesDetailBinding((CoordinatorLayout) rootView, appBar, coverImage, fab,
                    contentContainer, progressBar, coordinatorLayout, recyclerView, toolbar,
                    collapsingToolbar);
        }
        // Example: when the cover image is absent, id still holds SeriesDetailViewIds.coverImage,
        // and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
