/*
 * Shows a DisplayTime as text in the root TextView and hides that view when the item has no date.
 * setItem stores the item and sets dirty bit 1, and invalidateAll sets bit 2. Whenever either bit
 * is set, executeBindings formats the item with the root's context and applies both text and
 * visibility.
 */
package app.binding3;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingFlags;
import app.state.DisplayTime;

public class StatusTextBindingImpl extends StatusTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the single slot holds the root view, which is also the label.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView label;

    public StatusTextBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private StatusTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.label = (TextView) objArr[0];
        this.label.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setItem(@Nullable DisplayTime displayTime) {
        this.item = displayTime;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingFlags.displayTime);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DisplayTime displayTime = this.item;
        // Mask 3 covers both bits, so either a new item or a full invalidate leads to an update.
        long j3 = j & 3;
        int i = 0;
        String str = null;
        if (j3 != 0) {
            boolean z;
            // A null item leaves the text null and z false, so the label is cleared and hidden.
            if (displayTime != null) {
                str = displayTime.format(getRoot().getContext());
                z = displayTime.hasDate();
            } else {
                z = false;
            }
            if (j3 != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if (!z) {
                // 8 is View.GONE; otherwise i stays 0, which is View.VISIBLE. Example: for an item
                // whose hasDate() is false, the formatted text is still set, but the label is
                // gone.
                i = 8;
            }
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.label, str);
            this.label.setVisibility(i);
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Null is passed through to setItem unchanged; any other id returns false.
    if (BR.item == variableId) {
      setItem((DisplayTime) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
