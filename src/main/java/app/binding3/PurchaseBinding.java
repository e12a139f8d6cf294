/*
 * Binding for a layout with no variables. It maps a ConstraintLayout root, an image and a button
 * into the base class, and its binding pass only clears the dirty flag. setVariable accepts any id
 * and always reports it as set.
 */
package app.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class PurchaseBinding extends ButtonRowBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // The image and button are found by ID and go into slots 1 and 2; slot 0 is the root
    // container.
    viewIds = new SparseIntArray();
    viewIds.put(app.IdRes2.purchase_image, 1);
    viewIds.put(app.IdRes2.purchase_button, 2);
  }

  private long dirtyFlags = -1L;

  public PurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private PurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the button first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0, (Button) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so clearing the flag is enough to make hasPendingBindings return
    // false after a pass.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
