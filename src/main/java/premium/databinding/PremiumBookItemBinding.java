/*
 * Declares a book item card's views: new-badge, date, price and title text views, a thumbnail
 * image, a container frame and a nested download-status binding. It also declares three bindable
 * inputs: the issue view model and separate click listeners for the download area and for the
 * whole card.
 */
package premium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.magazine.label.MagazineIssueItemViewModel;

public abstract class PremiumBookItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView newBadgeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    /**
     * A nested binding rather than a view; the subclass pushes the plan and the download listener
     * into it during binding.
     */
    @NonNull
    public final DownloadStatusBinding downloadStatus;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected MagazineIssueItemViewModel plan;

    @Bindable
    protected View.OnClickListener downloadClickListener;

    @Bindable
    protected View.OnClickListener rootClickListener;

    /**
     * Stores the located views unchanged; the caller decides which slot maps to which view.
     */
    protected PremiumBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView newBadgeText, TextView dateText, TextView priceText, DownloadStatusBinding downloadStatus, FrameLayout containerFrame, ImageView thumbnailImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newBadgeText = newBadgeText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.downloadStatus = downloadStatus;
        this.containerFrame = containerFrame;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    public abstract void setPlan(@Nullable MagazineIssueItemViewModel plan);

    public abstract void setRootListener(@Nullable View.OnClickListener rootListener);

    public abstract void setDownloadListener(@Nullable View.OnClickListener downloadListener);
}
