/*
 * Gives view_related_magazine_header_high a binding class; the constructor passes both arguments
 * unchanged to PlainLayoutBinding, which supplies all other behaviour.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the view_related_magazine_header_high layout, which declares no variables. */
public class ViewRelatedMagazineHeaderHighBinding extends PlainLayoutBinding {
  public ViewRelatedMagazineHeaderHighBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
