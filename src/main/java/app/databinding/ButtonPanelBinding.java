/*
 * Data-binding implementation for a ConstraintLayout holding a label and a button. setText and
 * setClickListener store the value, set a dirty bit and request a rebind; executeBindings later
 * copies only the dirty values onto the views. dirtyFlags is the shared state, read and cleared
 * under the object's lock. invalidateAll marks everything, so the first pass writes both values.
 */
package app.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindingAdapters;

public class ButtonPanelBinding extends AbstractButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty bits: 0x1 text, 0x2 clickListener, 0x4 invalidate all
  private long dirtyFlags = -1L;

  public ButtonPanelBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // mapBindings collects three views into an array that the private constructor reads as 0 root
    // layout, 1 label, 2 button.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
  }

  private ButtonPanelBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
    super(bindings, root, 0, (Button) bindingComponents[2], (TextView) bindingComponents[1]);
    this.rootLayout = (ConstraintLayout) bindingComponents[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    this.label.setTag(null);
    // Tags are cleared once the views are mapped, and setRootTag then attaches this binding to the
    // root.
    setRootTag(root);

    // Overwrites the initial all-ones dirtyFlags with the invalidate-all bit 0x4 and schedules the
    // first pass, so both views are written even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since 0x4 alone is enough: every mask in executeBindings includes
      // it.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public void setText(@Nullable CharSequence text) {
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and reset in one locked step, so a setter running during this pass sets a
      // fresh bit and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CharSequence textVariable = text;
    View.OnClickListener clickListenerVariable = clickListener;
    // clickListenerVariable != null
    boolean clickListenerVariableJavaLangObjectNull = false;

    // Mask 0x6 is the clickListener bit or invalidate-all; after only setText the flags are 0x1,
    // 0x1 & 0x6 is 0, and the button is left untouched.
    if ((dirtyFlags & 0x6L) != 0 && clickListenerVariable != null) {
      clickListenerVariableJavaLangObjectNull = true;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.button.setOnClickListener(clickListenerVariable);
      // The flag passed is true only when a listener is set, so a null listener passes false.
      ViewBindingAdapters.setVisibilityFlag(this.button, clickListenerVariableJavaLangObjectNull);
    }
    // Mask 0x5 is the text bit or invalidate-all; after invalidateAll (0x4) both this branch and
    // the button branch run.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.label, textVariable);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.text == variableId) {
      setText((CharSequence) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      // An unknown id returns false, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }
}
