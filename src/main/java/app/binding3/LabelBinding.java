/*
 * Abstract data-binding base for the label_text layout, exposing its single TextView. Both bind
 * methods attach an existing view through ViewDataBinding.bind; the one-argument form passes the
 * default DataBindingComponent.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutRes;

public abstract class LabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @Deprecated
    public static LabelBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LabelBinding) ViewDataBinding.bind(obj, view, LayoutRes.label_text);
    }

    public static LabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    protected LabelBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.label = textView;
    }
}
