/*
 * Declares the binding for a settings item list: public handles to the back-link page include, the
 * outer LinearLayout and two description item includes, plus five bindable listener and title
 * variables. SettingsItemsBindingImpl implements each setter by storing into the protected field
 * and scheduling a rebind that pushes the value into the includes.
 */
package premium.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding3.DescriptionItemBinding;

public abstract class SettingsItemsBinding extends ViewDataBinding {

    @NonNull
    public final BackLinkPageBinding subscriptionManage;

    @NonNull
    public final LinearLayout itemsRow;

    /**
     * In SettingsItemsBindingImpl this include receives fixed title and description strings plus
     * mManageClickListener.
     */
    @NonNull
    public final DescriptionItemBinding itemLabel;

    @NonNull
    public final DescriptionItemBinding itemDescription;

    @Bindable
    protected String mTitle;

    @Bindable
    protected View.OnClickListener mItemClickListener;

    @Bindable
    protected View.OnClickListener mPrimaryListener;

    @Bindable
    protected View.OnClickListener mSecondaryListener;

    @Bindable
    protected View.OnClickListener mManageClickListener;

    /**
     * SettingsItemsBindingImpl passes 3 local fields: subscriptionManage, itemLabel and
     * itemDescription, in that order.
     */
    protected SettingsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, BackLinkPageBinding subscriptionManage, LinearLayout itemsRow, DescriptionItemBinding itemLabel, DescriptionItemBinding itemDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionManage = subscriptionManage;
        this.itemsRow = itemsRow;
        this.itemLabel = itemLabel;
        this.itemDescription = itemDescription;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

    public abstract void setPrimaryListener(@Nullable View.OnClickListener primaryListener);

    public abstract void setSecondaryListener(@Nullable View.OnClickListener secondaryListener);

    public abstract void setManageClickListener(@Nullable View.OnClickListener manageClickListener);

}
