/*
 * Binds the viewer overlay layout, a CoordinatorLayout root holding an included view_apology
 * binding, a fragment container, a progress bar and a ComposeView, and feeds the bound ActionState
 * into the include. setViewerState, or setVariable with the viewerStateChanged id, stores the
 * state, sets bit 0x2 and requests a rebind. executeBindings passes the state to the include's
 * setItem and then runs the include's own bindings. Changes from the include set bit 0x1, and
 * invalidateAll sets 0x4.
 */
package app.binding.viewer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.ActionBarBinding;

import app.action.ActionState;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerBindingConstants;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

public class ViewerOverlayBinding2 extends ViewerOverlayBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 is the include, and 2 to 4 are the views found by ID. The casts in
        // the private constructor depend on this order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"view_apology"},
                new int[] {1},
                new int[] {apologyres.LayoutRes.viewApology});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewerIds.frame_viewer, 2);
        sViewsWithIds.put(ViewerIds.progressBar, 3);
        sViewsWithIds.put(ViewerIds.overlayComposeView, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootLayout;

    public ViewerOverlayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewerOverlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ActionBarBinding) bindings[1]
            , (ComposeView) bindings[4]
            , (FragmentContainerView) bindings[2]
            , (ProgressBar) bindings[3]
        );
        // Registering the include as contained makes its change signal return as local field 0.
        setContainedBinding(apologyBinding);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared once mapBindings has located the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Everything starts dirty, so the first pass copies the state, which is still null here,
        // into the include.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // An include with unapplied work keeps the whole binding pending.
        if (apologyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is the full-pass bit and replaces any partial bits. The include is invalidated as
            // well, so both bindings rebind.
            mDirtyFlags = 4L;
        }
        apologyBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeApologyBinding((ActionBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.apologyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewerState(@Nullable ActionState viewerState) {
        this.viewerState = viewerState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewerBindingConstants.viewerStateChanged);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionState viewerState = this.viewerState;
        // Mask 0x6 covers a state change (0x2) and a full pass (0x4). A change reported only by
        // the include skips setItem, because 0x1 & 0x6 = 0, but the include still executes on the
        // next line.
        if ((dirtyFlags & 0x6L) != 0) {
            this.apologyBinding.setItem(viewerState);
        }
        ViewDataBinding.executeBindingsOn(this.apologyBinding);
    }

    private boolean onChangeApologyBinding(ActionBarBinding ApologyBinding, int fieldId) {
        if (fieldId == ViewerBindingConstants.bindingChanged) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false. A value that is not an ActionState throws
        // ClassCastException at the cast.
        if (ViewerBindingConstants.viewerStateChanged == variableId) {
            setViewerState((ActionState) variable);
            return true;
        }
        return false;
    }
}
