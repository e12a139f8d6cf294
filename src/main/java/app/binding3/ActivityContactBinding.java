/*
 * View binding for the contact screen. bind finds the toolbar, list and progress bar under a
 * LinearLayout root and keeps them in final fields, with no data-binding runtime involved.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of activity_contact: toolbar over the list of contact reasons.
 */
public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    private ActivityContactBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recyclerView,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        // All three lookups run before the null check, so the exception does not say which view
        // was missing.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        if (toolbar == null || recyclerView == null || progressBar == null) {
            throw new NullPointerException("Missing required view in activity_contact");
        }
        // The root itself must be a LinearLayout; any other root type throws ClassCastException
        // here.
        return new ActivityContactBinding((LinearLayout) rootView, toolbar, recyclerView, progressBar);
    }
}
