/*
 * Abstract data binding for a two-text menu row: it holds the title and subtitle text views and
 * the bindable MenuItem2, and leaves it to the subclass how setItem records the change and
 * refreshes the views.
 */
package premium.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.premium.menu.MenuItem2;

public abstract class ItemTextBindingBase extends ViewDataBinding {
    /**
     * Null until setItem is called; the subclass reads it on each rebind.
     */
    @Bindable
    protected MenuItem2 item;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    protected ItemTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setItem(@Nullable MenuItem2 item);
}
