/*
 * Abstract data binding for a page indicator: it holds the container and label views and a
 * bindable page number with a shared getter, while the subclass's setPageNumber decides how the
 * label is refreshed.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageIndicatorBindingBase extends ViewDataBinding {
    /**
     * A primitive, so it reads 0 until setPageNumber is first called.
     */
    @Bindable
    protected int pageNumber;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    protected PageIndicatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
    public int getPageNumber() {
        return pageNumber;
    }
    public abstract void setPageNumber(int pageNumber);
}
