/*
 * Concrete binding for the plan-item layout with no variables. The constructor maps the ten views
 * into the PlanItemBinding fields and clears the root's tag. The dirty flag only tracks whether a
 * binding pass has run since the last invalidate. executeBindings writes nothing to the views; it
 * just clears the flag so hasPendingBindings turns false.
 */
package app.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.IdRes2;

public class ReviewItemBindingImpl extends PlanItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 9 of the ten-slot array; slot 0 is the root container.
        sViewsWithIds.put(IdRes2.item_divider, 1);
        sViewsWithIds.put(IdRes2.item_icon, 2);
        sViewsWithIds.put(IdRes2.item_arrow, 3);
        sViewsWithIds.put(IdRes2.item_chevron, 4);
        sViewsWithIds.put(IdRes2.item_title, 5);
        sViewsWithIds.put(IdRes2.item_thumb, 6);
        sViewsWithIds.put(IdRes2.item_badge, 7);
        sViewsWithIds.put(IdRes2.item_subtitle, 8);
        sViewsWithIds.put(IdRes2.item_price, 9);
    }

    public ReviewItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ReviewItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot indices are reordered to match the base constructor's parameter order. For example,
        // slot 5 (item_title) becomes titleView and slot 1 (item_divider) becomes divider.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[3], (TextView) objArr[8], (View) objArr[1], (ImageView) objArr[6], (TextView) objArr[9], (ImageView) objArr[7], (ImageView) objArr[4]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses, and it stays set until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
