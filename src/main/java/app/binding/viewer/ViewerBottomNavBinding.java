/*
 * Binds a ConstraintLayout that holds an included bottom-navigation controls layout next to a page
 * list and a title view. The constructor maps four views, registers the include as a contained
 * binding so its change notifications return through onFieldChange, and then calls E. Bit 0x1
 * marks a change signalled by the include, and bit 0x4 marks a reset by E. n clears the bits and
 * executes the include, because this layout binds no variables of its own.
 */
package app.binding.viewer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerBindingConstants;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

public class ViewerBottomNavBinding extends ViewerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the include, and 2 and 3 are the page list and title
        // found by ID. The casts in the private constructor depend on this order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"view_viewer_bottom_navigation"},
                new int[] {1},
                new int[] {jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds.viewViewerBottomNavigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewerIds.pageList, 2);
        sViewsWithIds.put(ViewerIds.titleText, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewerBottomNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewerBottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (ViewerControlsBaseBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has located the view.
        this.rootLayout.setTag(null);
        setContainedBinding(controlsBinding);
        setRootTag(root);
        // E marks everything dirty so that the first binding pass runs.
        E();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // C here reports true while either this binding or the include still has unapplied
        // changes.
        if (controlsBinding.C()) {
            return true;
        }
        return false;
    }

    @Override
    public void E() {
        synchronized (this) {
            // Assigning 4L replaces any partial bits, so a full reset is recorded whatever changed
            // earlier.
            mDirtyFlags = 4L;
        }
        controlsBinding.E();
        this.U();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeControlsState((ViewerControlsBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        this.controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void n() {
        synchronized (this) {

            mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.controlsBinding);
    }

    private boolean onChangeControlsState(ViewerControlsBaseBinding controlsState, int fieldId) {
        if (fieldId == ViewerBindingConstants.bindingChanged) {
            synchronized (this) {
                // Any change the include reports marks this binding dirty too, so C stays true
                // until n runs.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
