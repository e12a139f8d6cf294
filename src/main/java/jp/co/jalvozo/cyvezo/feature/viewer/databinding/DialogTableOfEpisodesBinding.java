/*
 * Binds dialog_table_of_episodes. bind looks up the toolbar, list and progress bar under the given
 * root, throws if any of them is missing, and keeps all three together with the root, which must
 * be a LinearLayout.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.viewer.R;

/**
 * View binding of dialog_table_of_episodes: a toolbar with the sort menu over the episode list and its progress bar.
 */
public final class DialogTableOfEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: instances come only from bind, once every view has been checked non-null.
   */
  private DialogTableOfEpisodesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView listView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableOfEpisodesBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's children by id; a missing view throws a NullPointerException
    // naming its id instead of giving a partial binding.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: toolbar");
    }
    RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
    if (listView == null) {
      throw new NullPointerException("Missing required view with ID: list_view");
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progress_bar");
    }
    // The cast assumes the layout's root is a LinearLayout; any other root makes bind throw
    // ClassCastException.
    return new DialogTableOfEpisodesBinding((LinearLayout) rootView, toolbar, listView, progressBar);
  }
}
