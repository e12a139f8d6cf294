/*
 * Binds the downloads entry's click listener to its root view and tracks pending work in a
 * dirty-bit field guarded by the object's lock. The setter and invalidateAll set bits and request
 * a rebind. executeBindings later takes and clears the bits under the lock, then applies the
 * listener when its bit or the full-refresh bit is set.
 */
package premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.premium.BR;

public class DownloadedItemViewBindingImpl extends DownloadedItemViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Bits: 0x1 root listener, 0x2 full refresh.
     */
    private long dirtyFlags = -1;

    public DownloadedItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing a count of 1 makes mapBindings collect only the root view, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DownloadedItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits rather than or-ing them in is enough, because the full-refresh
            // bit already makes executeBindings apply every binding.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setRootListener(@Nullable View.OnClickListener rootListener) {
        this.rootListener = rootListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rootListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.rootListener == variableId) {
            setRootListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter racing this pass sets a fresh
            // bit and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootView.setOnClickListener(rootListener);
        }
    }
}
