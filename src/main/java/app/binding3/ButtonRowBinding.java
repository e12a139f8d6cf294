/*
 * Abstract binding base that exposes a button, an image and a ConstraintLayout container as public
 * fields and declares no bindable variables; PurchaseBinding builds it from its mapped views.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The subclass passes the three views already resolved from its bindings array.
   */
  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.container = container;
  }
}
