/*
 * Abstract data binding for the series detail content area. It holds a compose view, left and
 * right containers and the binding of an included banner item, plus six bindable values: three
 * Boolean flags, a click listener, a visibility control and a banner model. The subclass
 * implements their setters to mark each value dirty and schedule a rebind.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding3.ActionItemBinding;
import app.catalog.BannerModel;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.VisibilityControl;

public abstract class SeriesDetailContentBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    /**
     * A boxed Boolean, so it may be null; the subclass unboxes it with safeUnbox, which turns null
     * into false.
     */
    @Bindable
    protected Boolean tertiaryFlag;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected VisibilityControl seriesDetail;
    @Bindable
    protected Boolean primaryFlag;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @Bindable
    protected Boolean secondaryFlag;
    @Bindable
    protected BannerModel uiState;
    /**
     * Binding of the banner layout included in the right container; the banner's own views and
     * setters are reached through it.
     */
    @NonNull
    public final ActionItemBinding bannerBinding;
    protected SeriesDetailContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, FrameLayout leftContainer, FrameLayout rightContainer, ActionItemBinding bannerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.bannerBinding = bannerBinding;
    }
    public abstract void setTertiaryFlag(@Nullable Boolean tertiaryFlag);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSeriesDetail(@Nullable VisibilityControl seriesDetail);

    public abstract void setPrimaryFlag(@Nullable Boolean primaryFlag);

    public abstract void setSecondaryFlag(@Nullable Boolean secondaryFlag);

    public abstract void setUiState(@Nullable BannerModel uiState);
}
