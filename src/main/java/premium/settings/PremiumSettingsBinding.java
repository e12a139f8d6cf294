/*
 * Declares the binding for the premium settings screen: public handles to the back-link page
 * include, the root LinearLayout and a description item include, plus seven bindable variables.
 * PremiumSettingsBindingImpl implements each setter by storing into the matching protected field
 * and scheduling a rebind.
 */
package premium.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import account.StringResolver;
import app.binding3.DescriptionItemBinding;
import app.comic.BadgeState;
import app.premium.menu.MenuItem2;

public abstract class PremiumSettingsBinding extends ViewDataBinding {

    @NonNull
    public final BackLinkPageBinding subscriptionManage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DescriptionItemBinding itemDescription;

    @Bindable
    protected String mTitle;

    @Bindable
    protected View.OnClickListener mPrimaryListener;

    @Bindable
    protected View.OnClickListener mSecondaryListener;

    @Bindable
    protected View.OnClickListener mItemClickListener;

    @Bindable
    protected MenuItem2 mPremiumDescription;

    @Bindable
    protected BadgeState mItemLabel;

    /**
     * Holds a StringResolver rather than text. The subtitle string is produced only during a
     * rebind, from the root view's current Context.
     */
    @Bindable
    protected StringResolver mSubtitleProvider;

    /**
     * PremiumSettingsBindingImpl passes 2 local fields here and supplies the three public handles
     * from its slot array.
     */
    protected PremiumSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, BackLinkPageBinding subscriptionManage, LinearLayout rootLayout, DescriptionItemBinding itemDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionManage = subscriptionManage;
        this.rootLayout = rootLayout;
        this.itemDescription = itemDescription;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setPrimaryListener(@Nullable View.OnClickListener primaryListener);

    public abstract void setSecondaryListener(@Nullable View.OnClickListener secondaryListener);

    public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

    public abstract void setPremiumDescription(@Nullable MenuItem2 premiumDescription);

    public abstract void setItemLabel(@Nullable BadgeState itemLabel);

    public abstract void setSubtitleProvider(@Nullable StringResolver subtitleProvider);

}
