/*
 * Binds the viewer's apology view to an ActionState. The root stays hidden while no state is set,
 * and the button's click runs the state's retry action.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.action.ActionState;
import app.binding3.ActionBarBinding;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerBindingConstants;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

/**
 * The viewer's apology include (viewer_apology): shown only while it holds an ActionState, whose
 * retry action its button runs.
 */
public class ViewerApologyBindingImpl extends ActionBarBinding {
    private long mDirtyFlags = -1L;

    public ViewerApologyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: slot 0 is the root, and slots 1 to 3 are the icon, label
        // and button found through ids().
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ids()));
    }

    private static android.util.SparseIntArray ids() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(ViewerIds.apologyIcon, 1);
        ids.put(ViewerIds.apologyLabel, 2);
        ids.put(ViewerIds.apologyButton, 3);
        return ids;
    }

    private ViewerApologyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The listener reads item at click time, so a later setItem changes the action without
        // needing a new listener. A null state or a null retry action makes the click do nothing.
        actionButton.setOnClickListener(v -> {
            ActionState state = item;
            if (state != null && state.getRetryAction() != null) {
                state.getRetryAction().invoke();
            }
        });
        // Marking everything dirty here lets the first bind hide the root before any item is set.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ActionState actionState) {
        this.item = actionState;
        synchronized (this) {
            // Only whether the flags are zero matters, since executeBindings clears them and reads
            // only item.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so item can only be set through setItem.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        getRoot().setVisibility(item == null ? View.GONE : View.VISIBLE);
    }
}
