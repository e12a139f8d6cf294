/*
 * Binds one checked flag to an included badge layout. setChecked stores the value, marks the
 * binding dirty and requests a rebind. executeBindings later forwards the value to the included
 * NewBadgeBinding through setNew and then runs that child's own pending bindings. The dirty state
 * lives in mDirtyFlags, which setChecked, invalidateAll and executeBindings share under the
 * instance lock. Pending work on the child also counts as pending work here.
 */
package app.binding3;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BindingFlags;
import app.IdRes2;
import app.LayoutRes;

public class BadgeRowBindingImpl extends ListItemCheckBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by setChecked and bit 2 by invalidateAll. executeBindings treats either bit as
     * a reason to push the checked value (mask 3).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final NewBadgeBinding mBadge;
    @NonNull
    private final FrameLayout mContainer;

    static {
        // There are four binding slots: index 0 is the root container, index 1 the included badge
        // layout placed under it, and 2 and 3 the two views mapped by id below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"badge_new_triangle"}, new int[]{1}, new int[]{LayoutRes.badge_new_triangle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes2.badge_row_image, 2);
        sViewsWithIds.put(IdRes2.badge_row_text, 3);
    }

    public BadgeRowBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private BadgeRowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[3]);
        this.mBadge = (NewBadgeBinding) objArr[1];
        setContainedBinding(this.mBadge);
        this.mContainer = (FrameLayout) objArr[0];
        this.mContainer.setTag(null);
        setRootTag(view);
        // Starts with the binding fully dirty, so the first executeBindings pushes the checked
        // value even if setChecked is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The included badge is invalidated too, so a full rebind also redoes the badge's own
        // bindings.
        mBadge.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setChecked(boolean z) {
        this.mChecked = z;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingFlags.checked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z = this.mChecked;
        // Example: after only setChecked the flags are 1, and after only invalidateAll they are 2.
        // Either way (j & 3) is non-zero and the badge receives the current value.
        if ((j & 3) != 0) {
            this.mBadge.setNew(z);
        }
        // Runs after setNew so the badge applies the value it was just given in this same pass.
        ViewDataBinding.executeBindingsOn(this.mBadge);
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.checked == variableId) {
      // Casting a null variable to Boolean and unboxing it for setChecked throws
      // NullPointerException. Any id other than checked returns false.
      setChecked((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
