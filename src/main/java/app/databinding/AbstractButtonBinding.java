/*
 * Holds the views and bindable values of a data-bound layout with one Button and one TextView
 * label. A subclass such as ButtonPanelBinding stores text and a click listener here and pushes
 * them onto the two views when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView label;

  @Bindable
  protected CharSequence text;

  @Bindable
  protected View.OnClickListener clickListener;

  protected AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.label = label;
  }
}
