/*
 * Gives view_section_header_magazine_labels a binding class; the constructor only hands the
 * component and root to PlainLayoutBinding, which supplies every other behaviour.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the view_section_header_magazine_labels layout, which declares no variables. */
public class ViewSectionHeaderMagazineLabelsBinding extends PlainLayoutBinding {
  public ViewSectionHeaderMagazineLabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
