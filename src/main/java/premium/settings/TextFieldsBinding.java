/*
 * Declares the binding for a layout with two TextInputLayout fields and their helper texts.
 * TextFieldsBindingImpl implements both setters, which store the text and schedule a rebind that
 * applies it with setHelperText.
 */
package premium.settings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextFieldsBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout primaryField;

    @NonNull
    public final TextInputLayout secondaryField;

    @Bindable
    protected String mSecondaryHelperText;

    @Bindable
    protected String mPrimaryHelperText;

    /**
     * TextFieldsBindingImpl passes 0 local fields, so no field change is observed.
     */
    protected TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout primaryField, TextInputLayout secondaryField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryField = primaryField;
        this.secondaryField = secondaryField;
    }

    public abstract void setSecondaryHelperText(@Nullable String secondaryHelperText);

    public abstract void setPrimaryHelperText(@Nullable String primaryHelperText);

}
