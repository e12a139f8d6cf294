/*
 * Builds ViewerMainDataBinding from an inflated root. mapBindings walks the view tree into a
 * four-slot array guided by the include and id tables, and the private constructor casts those
 * slots into the inherited fields. The binding then keeps a dirty-flag word under the lock on
 * this. It forwards invalidation, pending checks, the lifecycle owner and execution to the
 * included bottom-navigation binding, and sets no view values of its own.
 */
package app.binding.viewer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerBindingConstants;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds;

public class ViewerMainDataBindingImpl extends ViewerMainDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has four slots: 0 is the root layout, 1 the included bottom-navigation
        // binding, 2 the pager and 3 the title. setIncludes(0, ...) records that the include sits
        // inside the view in slot 0 and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_viewer_bottom_navigation"},
            new int[] {1},
            new int[] {ViewerLayoutIds.view_viewer_bottom_navigation});
        // These views are matched by plain id rather than by binding tag, and each is mapped to
        // its slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewerIds.pager, 2);
        sViewsWithIds.put(ViewerIds.viewer_title_view, 3);
    }

    public ViewerMainDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewerMainDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torritor.cyvezo.presentation.viewer.horizontal.view.pager.HorizontalViewerPager) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (ViewerControlsBaseBinding) bindings[1]
            );
        // Clears the tag that mapBindings used to locate the root layout, now that the view has
        // been found.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the nested binding, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.bottomNavBinding);
        setRootTag(root);
        // Field initializers have already set every flag bit by this point. invalidateAll replaces
        // that with exactly 0x4 and schedules a rebind, so after construction the flags stay 0x4
        // until executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a child bit set earlier is dropped; the
                // invalidateAll bit stands in for it.
                mDirtyFlags = 0x4L;
        }
        bottomNavBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomNavBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomNavBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onBottomNavChanged((ViewerControlsBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomNavChanged(ViewerControlsBaseBinding o, int fieldId) {
        // Only a change reported with the _all field id marks this binding dirty. Any other field
        // id from the child returns false and leaves the flags untouched.
        if (fieldId == ViewerBindingConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a child change reported during its
            // execution sets a new bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomNavBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomNavBinding
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
