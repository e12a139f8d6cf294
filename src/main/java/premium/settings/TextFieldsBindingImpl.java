/*
 * Binds two TextInputLayout fields under a root LinearLayout and applies a helper text to each.
 * The constructor maps a three-slot view array, then marks everything dirty. Each setter stores
 * its string, raises its bit and schedules a rebind. executeBindings clears the bits under the
 * lock and calls setHelperText only on a field whose own bit or the invalidate-all bit is set.
 */
package premium.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import account.BR;

public class TextFieldsBindingImpl extends TextFieldsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no id-only views, so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TextFieldsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is rootLayout, 1 is primaryField, 2 is secondaryField.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputLayout) bindings[1], (TextInputLayout) bindings[2]
            );
        this.primaryField.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryField.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4, replacing the all-ones start value, so the first pass sets both
        // helper texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and appears in both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing; a value that is not a String throws
        // ClassCastException.
        if (BR.primaryHelperText == variableId) {
            setPrimaryHelperText((String) variable);
        }
        else if (BR.secondaryHelperText == variableId) {
            setSecondaryHelperText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryHelperText(@Nullable String PrimaryHelperText) {
        // Stores the value, then raises bit 0x2 under the lock before notifying and scheduling;
        // the secondary text uses bit 0x1.
        this.mPrimaryHelperText = PrimaryHelperText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryHelperText);
        super.requestRebind();
    }
    @Override
    public void setSecondaryHelperText(@Nullable String SecondaryHelperText) {
        this.mSecondaryHelperText = SecondaryHelperText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondaryHelperText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondaryHelperText = mSecondaryHelperText;
        String primaryHelperText = mPrimaryHelperText;

        // Example: only setPrimaryHelperText since the last pass gives 0x2. 0x2 & 0x6 is nonzero
        // and 0x2 & 0x5 is zero, so only primaryField is updated. A null text is passed to
        // setHelperText as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.primaryField.setHelperText(primaryHelperText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.secondaryField.setHelperText(secondaryHelperText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryHelperText
        flag 1 (0x2L): primaryHelperText
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
