/*
 * Binds fragment_back_link_page: bind finds the BackLinkPageView by id under the root and keeps it
 * together with the root.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageView;
import jp.co.jalvozo.cyvezo.feature.viewer.R;

/**
 * View binding of fragment_back_link_page: the back-link page with its banner view.
 */
public final class FragmentBackLinkPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BackLinkPageView backLinkView;

  /**
   * Private; instances are built only by bind.
   */
  private FragmentBackLinkPageBinding(@NonNull View rootView, @NonNull BackLinkPageView backLinkView) {
    this.rootView = rootView;
    this.backLinkView = backLinkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackLinkPageBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself; when no view has the id, bind throws a
    // NullPointerException naming it.
    BackLinkPageView backLinkView = rootView.findViewById(R.id.backLinkView);
    if (backLinkView == null) {
      throw new NullPointerException("Missing required view with ID: backLinkView");
    }
    return new FragmentBackLinkPageBinding(rootView, backLinkView);
  }
}
