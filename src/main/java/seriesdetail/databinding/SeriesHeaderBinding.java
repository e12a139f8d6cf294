/*
 * Declares the abstract binding for the series header layout. It nests a read button area, a
 * ticket area and a banners area as included bindings, alongside a Compose host and a title label.
 * Four bindable inputs (click listener, title, subtitle and the series view model) sit in
 * protected fields. The implementing subclass pushes them into the nested bindings.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewModel;

public abstract class SeriesHeaderBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected CharSequence subtitle;
    @Bindable
    protected SeriesDetailViewModel viewModel;
    @Bindable
    protected CharSequence title;
    @NonNull
    public final ReadButtonAreaBinding readButtonArea;
    @NonNull
    public final SeriesDetailContentBindingBase ticketArea;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final BannersAreaBinding bannersArea;

    /**
     * The parameter named title is a TextView and is stored as titleLabel; the text value lives in
     * the separate title field.
     */
    protected SeriesHeaderBinding(Object bindingComponent, View root, int localFieldCount, ReadButtonAreaBinding readButtonArea, SeriesDetailContentBindingBase ticketArea, ComposeView composeView, TextView title, BannersAreaBinding bannersArea) {
        super(bindingComponent, root, localFieldCount);
        this.readButtonArea = readButtonArea;
        this.ticketArea = ticketArea;
        this.composeView = composeView;
        this.titleLabel = title;
        this.bannersArea = bannersArea;
    }

    public abstract void setClickListener(@Nullable  View.OnClickListener clickListener);

    public abstract void setSubtitle(@Nullable CharSequence subtitle);

    public abstract void setViewModel(@Nullable SeriesDetailViewModel viewModel);

    public abstract void setTitle(@Nullable CharSequence title);
}
