/*
 * Abstract data-binding base for a layout driven by one DisplayTime item. It holds the bindable
 * field and leaves setItem to the subclass, whose constructor passes only the root view.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.DisplayTime;

public abstract class StatusTextBinding extends ViewDataBinding {
    @Bindable
    protected DisplayTime item;

    public abstract void setItem(@Nullable DisplayTime displayTime);

    protected StatusTextBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
