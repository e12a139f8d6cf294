/*
 * Declares the abstract binding for a read button area: two side panels, two labels and a Compose
 * host, plus five bindable inputs that the implementing subclass maps onto them. The header
 * binding feeds this area its title, subtitle, click listener and reading state. The
 * implementation uses the state's isReadable result to choose which panel is shown and the
 * available flag to show or hide the Compose host.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailReadingState;

public abstract class ReadButtonAreaBinding extends ViewDataBinding {

    /**
     * Boxed, so null can be passed; the implementation converts it with W before deciding the
     * Compose view's visibility.
     */
    @Bindable
    protected Boolean available;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Its isReadable result picks the visible panel, and a null state counts as not readable.
     */
    @Bindable
    protected SeriesDetailReadingState itemModel;
    @Bindable
    protected CharSequence firstText;
    @Bindable
    protected CharSequence secondText;
    /**
     * The left panel shows when the state is not readable and the right panel when it is; the
     * click listener is set on the right panel.
     */
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ComposeView composeContent;

    protected ReadButtonAreaBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout leftPanel, TextView primaryLabel, TextView secondaryLabel, LinearLayout rightPanel, ComposeView composeContent) {
        super(bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.rightPanel = rightPanel;
        this.composeContent = composeContent;
    }

    public abstract void setAvailable(@Nullable Boolean available);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setItemModel(@Nullable SeriesDetailReadingState itemModel);

    public abstract void setFirstText(@Nullable CharSequence firstText);

    public abstract void setSecondText(@Nullable CharSequence secondText);
}
