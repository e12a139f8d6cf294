/*
 * Declares the bindable inputs of a download-status view: a magazine issue view model and a click
 * listener. Both are held in protected fields that a concrete subclass sets through the two
 * abstract setters and reads when it rebinds.
 */
package premium.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.magazine.label.MagazineIssueItemViewModel;

public abstract class DownloadStatusBinding extends ViewDataBinding {

    @Bindable
    protected MagazineIssueItemViewModel plan;

    @Bindable
    protected View.OnClickListener clickListener;

    protected DownloadStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlan(@Nullable MagazineIssueItemViewModel plan);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
