/*
 * Binds two booleans onto a single NewBadgeView. Each setter stores the value in the inherited
 * field, sets a dirty bit and requests a rebind, and executeBindings later applies only the parts
 * whose bits are set. Bit 0x1 marks isVisible, 0x2 marks isNew and 0x4 forces everything, and the
 * flags are always read and written while synchronized on the binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.BR;
import app.di.BindingAdapters;
import jp.co.jalvozo.cyvezo.view.NewBadgeView;

public class BadgeNewBinding extends NewBadgeBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  /**
   * Every bit stays set until the constructor's invalidateAll narrows the flags to 0x4.
   */
  private long dirtyFlags = -1L;

  public BadgeNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The root is the only mapped view, so the bindings array has one slot and slot 0 is the
    // badge.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
  }

  private BadgeNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (NewBadgeView) bindings[0]);
    this.badge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // The flags are copied and cleared under the lock, so a setter that runs during this pass
    // leaves its bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean isVisible = mIsVisible;
    boolean isNew = mIsNew;
    // Example: after setNew alone the flags are 0x2, so 0x2 & 0x6 updates the badge while 0x2 &
    // 0x5 is zero and the clip call is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.badge.setNew(isNew);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.bindClipToOutline(this.badge, isVisible);
    }
  }
  @Override
  public void setNew(boolean isNew) {
    this.mIsNew = isNew;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isNew);
    super.requestRebind();
  }
  @Override
  public void setVisible(boolean isVisible) {
    this.mIsVisible = isVisible;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isVisible);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.isNew == variableId) {
      // The Boolean is unboxed here, so a null variable throws NullPointerException.
      setNew((Boolean) variable);
    } else if (BR.isVisible == variableId) {
      setVisible((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
