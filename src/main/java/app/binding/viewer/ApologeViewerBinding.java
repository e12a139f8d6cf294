/*
 * Binds a layout whose root RelativeLayout holds an included view_apology binding, a scalable
 * frame, a status image and a loading progress bar. It keeps the include's rebind cycle in step
 * with its own. The constructor maps five views into an array, passes them to the superclass,
 * registers the include as a contained binding, and then marks everything dirty. A change
 * signalled by the include sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the
 * bits and runs the include's pending bindings, because this layout binds no variables of its own.
 */
package app.binding.viewer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.ActionBarBinding;

import com.torritor.cyvezo.presentation.common.ScalableFrameLayout;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerBindingConstants;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

public class ApologeViewerBinding extends ViewerStatusDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: index 0 is the root, index 1 is the include inside it, and indexes 2 to 4
        // are the views found by ID below. The casts in the private constructor rely on this
        // numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"view_apology"},
                new int[] {1},
                new int[] {apologyres.LayoutRes.viewApology});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewerIds.scalableFrame, 2);
        sViewsWithIds.put(ViewerIds.statusImage, 3);
        sViewsWithIds.put(ViewerIds.loadingProgress, 4);
    }

    private long mDirtyFlags = -1L;

    public ApologeViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ApologeViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ContentLoadingProgressBar) bindings[4]
            , (ScalableFrameLayout) bindings[2]
            , (ActionBarBinding) bindings[1]
        );
        // The root's tag is cleared once mapBindings has located the view.
        this.relativeLayout.setTag(null);
        // Registering the include makes its change notifications arrive in onFieldChange as local
        // field 0.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include also counts, so a caller that checks before executing does
        // not skip a dirty include.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no bindable variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeApologeState((ActionBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {

            mDirtyFlags = 0L;
        }

        // Flags are cleared first and the include executes afterwards. A change that arrives
        // between the two ORs its bit in again, so the next pass picks it up.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    private boolean onChangeApologeState(ActionBarBinding ApologeState, int fieldId) {
        if (fieldId == ViewerBindingConstants.bindingChanged) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
