/*
 * Abstract data binding for the series header: it holds a container view and two bindable values,
 * a banner model and a click listener. The getters are here, and the subclass implements the
 * setters, which mark each value dirty and schedule a rebind.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.catalog.BannerModel;

public abstract class SeriesHeaderBindingBase extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected BannerModel uiState;
    @NonNull
    public final FrameLayout container;
    protected SeriesHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    /**
     * Returns null until setUiState has been called with a value.
     */
    @Nullable
    public BannerModel getUiState() {
        return uiState;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setUiState(@Nullable BannerModel uiState);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
