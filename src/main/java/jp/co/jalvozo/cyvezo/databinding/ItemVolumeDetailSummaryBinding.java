/*
 * Declares the typed views of the volume detail head and the two bindable inputs that drive it.
 * The subclass supplies the view references through the constructor and implements the setters.
 * Each setter stores a value and schedules a rebind; the getters here only return what was last
 * set. Setting a variable therefore changes the views on the next binding pass, not at once.
 */
package jp.co.jalvozo.cyvezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torritor.cyvezo.presentation.view.common.VolumeIndexListLayout;

import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailActionState;

/**
 * Binding of item_volume_detail_summary, the head of the volume detail screen: cover, title,
 * author, magazine label, read/buy button, description and table of contents. The new badge and
 * the button are bound from the variables isNew and purchaseButtonState.
 */
public abstract class ItemVolumeDetailSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnailImageView;
    @NonNull
    public final TextView newBadgeView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ComposeView summaryView;
    @NonNull
    public final TextView magazineLabelView;
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final TextView descriptionHeaderView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final VolumeIndexListLayout contentsView;

    /**
     * Starts false, so the first binding pass hides the badge until setIsNew(true) is called.
     */
    @Bindable
    protected boolean mIsNew;

    /**
     * Null means there is no button state: the binding then hides the purchase button and clears
     * its text and click listener.
     */
    @Bindable
    @Nullable
    protected VolumeDetailActionState mPurchaseButtonState;

    protected ItemVolumeDetailSummaryBinding(Object component, View root, int localFieldCount,
            ImageView thumbnailImageView, TextView newBadgeView, TextView titleTextView,
            ComposeView summaryView, TextView magazineLabelView, Button purchaseButton,
            TextView descriptionHeaderView, TextView descriptionTextView,
            VolumeIndexListLayout contentsView) {
        // localFieldCount tells the base class how many observable fields it tracks; the
        // implementation passes 0.
        super(component, root, localFieldCount);
        this.thumbnailImageView = thumbnailImageView;
        this.newBadgeView = newBadgeView;
        this.titleTextView = titleTextView;
        this.summaryView = summaryView;
        this.magazineLabelView = magazineLabelView;
        this.purchaseButton = purchaseButton;
        this.descriptionHeaderView = descriptionHeaderView;
        this.descriptionTextView = descriptionTextView;
        this.contentsView = contentsView;
    }

    public boolean getIsNew() {
        return mIsNew;
    }

    public abstract void setIsNew(boolean isNew);

    @Nullable
    public VolumeDetailActionState getPurchaseButtonState() {
        return mPurchaseButtonState;
    }

    public abstract void setPurchaseButtonState(@Nullable VolumeDetailActionState purchaseButtonState);
}
