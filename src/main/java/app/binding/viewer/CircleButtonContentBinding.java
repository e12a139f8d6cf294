/*
 * Binds the icon and label views of circle_button_content. inflate adds that content to the given
 * parent and then binds it with the parent as the root.
 */
package app.binding.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import jp.co.jalvozo.cyvezo.feature.viewer.R;

/**
 * CircleButton's own content: its icon and its label (layout circle_button_content, merged into
 * the button, which becomes the root).
 */
public final class CircleButtonContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  private CircleButtonContentBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleButtonContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is added to it rather than returned as a root of
    // its own.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.circle_button_content, parent);
    return bind(parent);
  }

  @NonNull
  public static CircleButtonContentBinding bind(@NonNull View root) {
    // id holds the id looked up last, so the error names the first missing view. For example, if
    // the icon is found but the label is absent, the message reports circle_button_label.
    int id = R.id.circle_button_icon;
    AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
    if (icon != null) {
      id = R.id.circle_button_label;
      TextView label = ViewBindings.findChildViewById(root, id);
      if (label != null) {
        return new CircleButtonContentBinding(root, icon, label);
      }
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
