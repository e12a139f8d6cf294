/*
 * Binds a Purchased ticket state to the expiry text. setExpiryViewModel or invalidateAll sets bits
 * in mDirtyFlags under synchronized(this) and asks for a rebind. executeBindings later snapshots
 * and clears those bits, reads availableUntil and hands it to
 * PurchaseBindingAdapters.bindAvailableUntil. hasPendingBindings reports whether any bit is still
 * set, and the divider is only looked up, never bound.
 */
package app.purchase.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.jalvozo.cyvezo.feature.purchase.BR;
import jp.co.jalvozo.cyvezo.feature.purchase.TicketState;
import jp.co.jalvozo.cyvezo.feature.purchase.ViewIds;

public class ExpiryInfoBindingImpl extends ExpiryInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by its view id, into slot 2. The root (slot 0) and the text
        // view (slot 1) come from their layout tags, which is why the constructor clears exactly
        // those two tags.
        sViewsWithIds.put(ViewIds.expiry_divider, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExpiryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpiryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to report and always answers
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expiryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x2. The
                // 0x3 mask in executeBindings still treats 0x2 as dirty, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setExpiryViewModel((TicketState.Purchased) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpiryViewModel(@Nullable TicketState.Purchased ExpiryViewModel) {
        this.expiryViewModel = ExpiryViewModel;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and zero the flags,
            // so it cannot fall between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear. A setter that runs while binding is under way sets a fresh bit
            // for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.time.ZonedDateTime expiryViewModelAvailableUntil = null;
        jp.co.jalvozo.cyvezo.feature.purchase.TicketState.Purchased expiryViewModel = this.expiryViewModel;

        // 0x3 covers a new view model (0x1) and invalidateAll (0x2). For example, after
        // setExpiryViewModel alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the text is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, availableUntil stays null and the adapter receives null.
                if (expiryViewModel != null) {
                    // read expiryViewModel.availableUntil
                    expiryViewModelAvailableUntil = expiryViewModel.getAvailableUntil();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.jalvozo.cyvezo.feature.purchase.PurchaseBindingAdapters.bindAvailableUntil(this.expiryText, expiryViewModelAvailableUntil);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expiryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
