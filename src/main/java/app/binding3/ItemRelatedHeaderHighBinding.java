/*
 * View binding that holds one header TextView under a root of any View type. bind fails fast when
 * the text view is absent.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * View binding of item_related_header_high: the highlighted header above the first related issue.
 */
public final class ItemRelatedHeaderHighBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headerText;

  private ItemRelatedHeaderHighBinding(@NonNull View rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedHeaderHighBinding bind(@NonNull View rootView) {
    // Unlike the other view bindings, no cast is applied to the root, so any View type is
    // accepted; only the headerText lookup can fail.
    TextView headerText = rootView.findViewById(R.id.headerText);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: headerText");
    }
    return new ItemRelatedHeaderHighBinding(rootView, headerText);
  }
}
