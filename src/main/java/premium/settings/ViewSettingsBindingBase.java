/*
 * Abstract data binding for the settings screen: it exposes the bindings of two included layouts,
 * a label item and a title-with-description item, so the subclass can drive them through their own
 * setters.
 */
package premium.settings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.binding3.DescriptionItemBinding;
import app.binding3.ItemBinding;

public abstract class ViewSettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final DescriptionItemBinding descriptionBinding;
    @NonNull
    public final ItemBinding labelBinding;
    protected ViewSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, DescriptionItemBinding descriptionBinding, ItemBinding labelBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionBinding = descriptionBinding;
        this.labelBinding = labelBinding;
    }
}
