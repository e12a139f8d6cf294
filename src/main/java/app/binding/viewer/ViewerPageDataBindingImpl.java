/*
 * Builds ViewerPageDataBinding from an inflated root. mapBindings fills a nine-slot array, and the
 * constructor casts its slots into the inherited fields and two private FrameLayouts, then
 * registers both included ActionBarBindings as contained bindings. A 64-bit dirty-flag word,
 * guarded by the lock on this, records invalidation and child changes. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both children, and the
 * binding sets no view values itself.
 */
package app.binding.viewer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerBindingConstants;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

import layouts.LayoutRes;

public class ViewerPageDataBindingImpl extends ViewerPageDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has nine slots: 0 is the scalable frame root, 1 and 2 are the FrameLayouts
        // holding the includes, 3 and 4 the included bindings, and 5 to 8 the image and progress
        // views. Each setIncludes call names the container slot and the slot its include lands in,
        // so the include inside slot 1 becomes slot 3 and the one inside slot 2 becomes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_apology"},
            new int[] {3},
            new int[] {LayoutRes.view_apology});
        sIncludes.setIncludes(2, 
            new String[] {"view_apology"},
            new int[] {4},
            new int[] {LayoutRes.view_apology});
        // The images and progress bars are found by plain id and placed in slots 5 through 8.
        // Their order here differs from the constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewerIds.image_top, 5);
        sViewsWithIds.put(ViewerIds.progress_top, 6);
        sViewsWithIds.put(ViewerIds.image_bottom, 7);
        sViewsWithIds.put(ViewerIds.progress_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ViewerPageDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewerPageDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one for each included binding.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (com.torritor.cyvezo.presentation.common.ScalableFrameLayout) bindings[0]
            , (app.binding3.ActionBarBinding) bindings[3]
            , (app.binding3.ActionBarBinding) bindings[4]
            );
        // The two include containers are kept only as private fields. Once their tags are cleared,
        // nothing else in this class touches them.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.scalableFrame.setTag(null);
        // Both children become contained by this binding, so their rebind requests are routed
        // through it.
        setContainedBinding(this.apologyTop);
        setContainedBinding(this.apologyBottom);
        setRootTag(root);
        // Field initializers set every flag bit first, and invalidateAll then sets the word to
        // exactly 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment wipes any child bits already set; the invalidateAll bit covers
                // them.
                mDirtyFlags = 0x4L;
        }
        apologyTop.invalidateAll();
        apologyBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if it has any flag set or either child has pending work. A clean
        // parent with a dirty apologyBottom therefore still returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (apologyTop.hasPendingBindings()) {
            return true;
        }
        if (apologyBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        apologyTop.setLifecycleOwner(lifecycleOwner);
        apologyBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 each go to one child handler, which casts the object to ActionBarBinding;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChildOneChanged((app.binding3.ActionBarBinding) object, fieldId);
            case 1 :
                return onChildTwoChanged((app.binding3.ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildOneChanged(app.binding3.ActionBarBinding o, int fieldId) {
        // Only the _all field id counts here. A child reporting a specific field leaves the flags
        // unchanged and gets false back.
        if (fieldId == ViewerBindingConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildTwoChanged(app.binding3.ActionBarBinding o, int fieldId) {
        if (fieldId == ViewerBindingConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a child change reported while the children execute sets its bit
            // again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // apologyTop is executed before apologyBottom.
        executeBindingsOn(apologyTop);
        executeBindingsOn(apologyBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): apologyTop
        flag 1 (0x2L): apologyBottom
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
