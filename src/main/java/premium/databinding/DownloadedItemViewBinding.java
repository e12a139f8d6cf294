package premium.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The premium top's downloads entry (recycler_button_downloaded). Its only bound value is the
 * root's click listener.
 */
public abstract class DownloadedItemViewBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener rootListener;

    protected DownloadedItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRootListener(@Nullable View.OnClickListener rootListener);
}
