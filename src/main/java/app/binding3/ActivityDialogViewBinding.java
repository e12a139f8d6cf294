/*
 * Data binding that shows one Comment item. setItem stores the item and marks bit 1 dirty, and
 * invalidateAll marks bit 2. Once either bit is set, executeBindings copies the title, body and
 * action label into the views and wires the button. A null item clears all three texts and removes
 * the click listener.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.R;
import comment.model.Comment;

/**
 * Binding of DialogViewActivity's layout, tagged layout/activity_dialog_view_0 (force-update and maintenance screens): the item's title,
 * body and action label, and a tap on the button performs the action.
 */
public class ActivityDialogViewBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_view_title, 1);
        sViewsWithIds.put(R.id.dialog_view_body, 2);
        sViewsWithIds.put(R.id.dialog_view_action, 3);
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView body;
    @NonNull
    public final Button action;

    @Bindable
    protected Comment mItem;

    /**
     * Bit value 1 is the item and bit value 2 is a full invalidate. -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityDialogViewBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDialogViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.title = (TextView) objArr[1];
        this.body = (TextView) objArr[2];
        this.action = (Button) objArr[3];
        // Slot 0 is the root, which is why only slots 1 to 3 are cast into fields.
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Nullable
    public Comment getItem() {
        return mItem;
    }

    public void setItem(@Nullable Comment item) {
        // The item is stored before the flag is raised, so the rebind that follows reads the new
        // value.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller knows this binding did not take it.
        if (BR.item == variableId) {
            setItem((Comment) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a final local, so the click lambda keeps the item bound in this pass even
        // if setItem later replaces mItem.
        final Comment item = mItem;
        // Mask 3 covers both bits. After the constructor's invalidateAll the flags are 2, and a
        // setItem makes them 3; either value passes. After the copy, the flags are 0 and nothing
        // reruns until a bit is set again.
        if ((dirtyFlags & 3L) != 0) {
            title.setText(item != null ? item.getTitle() : null);
            body.setText(item != null ? item.getBody() : null);
            action.setText(item != null ? item.getAction().getLabel() : null);
            action.setOnClickListener(item != null ? v -> item.getAction().perform() : null);
        }
    }
}
