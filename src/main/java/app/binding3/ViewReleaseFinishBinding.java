package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the view_release_finish layout, which declares no variables. */
public class ViewReleaseFinishBinding extends PlainLayoutBinding {
  public ViewReleaseFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
