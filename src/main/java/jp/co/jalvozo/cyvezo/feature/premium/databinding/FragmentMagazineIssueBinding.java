/*
 * Holds the inflated root FrameLayout and three of its children in typed fields. The constructor
 * is private, so bind() is the only way to get an instance, and callers reach the views through
 * the public fields and getRoot().
 */
package jp.co.jalvozo.cyvezo.feature.premium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.premium.R;

/**
 * View binding of layout_premium_extra: the issue grid of one magazine label under pull-to-refresh,
 * with a progress bar over it.
 */
public final class FragmentMagazineIssueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentMagazineIssueBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same view that was passed to bind(), already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order: recycler_view, swipe_refresh_layout, then
   * progress_bar. The first one that is missing throws a NullPointerException naming its id, so
   * nothing is built from a partial layout.
   */
  @NonNull
  public static FragmentMagazineIssueBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recycler_view");
    }
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
    if (swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: swipe_refresh_layout");
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progress_bar");
    }
    // The cast assumes the root itself is a FrameLayout; a root of any other type throws
    // ClassCastException here, after all three lookups have passed.
    return new FragmentMagazineIssueBinding((FrameLayout) rootView, recyclerView, swipeRefreshLayout, progressBar);
  }
}
