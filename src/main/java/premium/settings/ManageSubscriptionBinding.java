/*
 * Declares the binding for a subscription management screen: public handles to the included
 * back-link page binding and the root LinearLayout, plus four bindable variables.
 * ManageSubscriptionBindingImpl implements the setters. Each setter stores its value in the
 * matching protected field and schedules a rebind that copies the value into the included rows.
 */
package premium.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comic.BadgeState;
import app.premium.menu.MenuItem2;

public abstract class ManageSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final BackLinkPageBinding subscriptionManage;

    @NonNull
    public final LinearLayout rootLayout;

    @Bindable
    protected MenuItem2 mPremiumDescription;

    @Bindable
    protected View.OnClickListener mUnsubscribeListener;

    @Bindable
    protected View.OnClickListener mManageListener;

    @Bindable
    protected BadgeState mItemLabel;

    /**
     * _localFieldCount sizes the base class's table of observed local fields.
     * ManageSubscriptionBindingImpl passes 1, which is subscriptionManage.
     */
    protected ManageSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, BackLinkPageBinding subscriptionManage, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionManage = subscriptionManage;
        this.rootLayout = rootLayout;
    }

    public abstract void setPremiumDescription(@Nullable MenuItem2 premiumDescription);

    public abstract void setUnsubscribeListener(@Nullable View.OnClickListener unsubscribeListener);

    public abstract void setManageListener(@Nullable View.OnClickListener manageListener);

    public abstract void setItemLabel(@Nullable BadgeState itemLabel);

}
