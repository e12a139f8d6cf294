/*
 * Binds a magazine item view model and a label group item onto a list row with a title, a cover
 * image, a content area and a nested new-badge binding. The title and image come from the item.
 * The badge's new state follows an ObservableBoolean taken from the item's getSelected; this
 * binding subscribes to it, so later changes rebind the badge. Clicks go through two fixed
 * ClickCallback instances that land in onClick: the content area calls the item's onTap and the
 * cover image calls the handler's tapBanner.
 */
package premium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageBindingAdapters;
import app.binding3.NewBadgeBinding;
import app.magazine.label.MagazineLabelGroupItem;
import app.ui.item.MagazineItemViewModel;
import app.callback.ClickCallback;
import app.LayoutRes;
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate;
import jp.co.jalvozo.cyvezo.feature.premium.BR;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumViewIds;

public class PremiumTicketBindingImpl extends PremiumTicketBinding implements ClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Seven slots: the root includes the badge at slot 5. The divider has an id but no binding
        // tag, so SPARSE_VIEW_IDS maps it to slot 6.
        INCLUDED_LAYOUTS = new IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(
                0, new String[]{"badge_new_triangle"}, new int[]{5}, new int[]{LayoutRes.badge_new_triangle});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(PremiumViewIds.divider, 6);
    }

    // views
    @NonNull
    private final TextView titleText;
    @Nullable
    private final NewBadgeBinding badgeInclude;

    /**
     * Built once in the constructor with source ids 1 and 2, which onClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    // variables
    private long dirtyFlags = -1;

    public PremiumTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private PremiumTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     Object[] bindings) {
        // Slot order: 0 root, 1 content layout, 2 arrow, 3 title, 4 cover, 6 divider. Local field
        // 0 is the observed boolean.
        super(bindingComponent, root, 1,
                (ImageView) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[6], (LinearLayout) bindings[1],
                (ImageView) bindings[2]);
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);

        this.badgeInclude = (NewBadgeBinding) bindings[5];
        setContainedBinding(this.badgeInclude);

        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);

        this.arrowImage.setTag(null);
        setRootTag(root);

        // Created before invalidateAll, so both listeners exist before the first binding pass is
        // requested; that pass attaches them under bit 0x8.
        this.itemClickListener = new ClickCallback(this, 1);
        this.actionClickListener = new ClickCallback(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        // The badge is invalidated too, so a full rebind also redraws everything the badge binds
        // itself.
        this.badgeInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (badgeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.badgeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingField) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) variable, bindingField);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean Enabled, int bindingField) {
        // Fires only for BR._all, which is what an ObservableBoolean reports when its value
        // changes. Returning true lets the library request a rebind that updates the badge.
        if (bindingField == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The item is registered under BR.item, not under a name that matches setBookItem.
        if (BR.item == variableId) {
            setBookItem((MagazineItemViewModel) variable);
        } else if (BR.actionHandler == variableId) {
            setActionHandler((MagazineLabelGroupItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookItem(@Nullable app.ui.item.MagazineItemViewModel BookItem) {
        this.bookItem = BookItem;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable MagazineLabelGroupItem ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized (this) {
            // No view depends on bit 0x4: onClick reads actionHandler at click time, so a new
            // handler takes effect without any view update.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MagazineItemViewModel bookItem = this.bookItem;

        boolean bookItemEnabledBoolean = false;
        ImageUriTemplate bookItemImagePath = null;
        String bookItemTitle = null;

        long dirtyFlags_0xb = dirtyFlags & 0xbL;
        if (dirtyFlags_0xb != 0) {

            ObservableBoolean bookItemEnabled = null;
            if (bookItem != null) {
                // read bookItem.enabled
                bookItemEnabled = bookItem.getSelected();
            }
            // Registers the boolean as local field 0 and replaces any earlier registration. With a
            // null item, null is passed, the old listener is dropped and the badge's new state
            // becomes false.
            updateRegistration(0, bookItemEnabled);

            if (bookItemEnabled != null) {
                // read bookItem.enabled.get()
                bookItemEnabledBoolean = bookItemEnabled.get();
            }

            // Title and image are re-read only for item changes or full invalidation. For example,
            // a toggle of the boolean alone (0x1) updates the badge and leaves the title and image
            // as they are.
            if ((dirtyFlags & 0xaL) != 0) {

                if (bookItem != null) {
                    // read bookItem.imagePath
                    bookItemImagePath = bookItem.getImageUriTemplate();
                    // read bookItem.title
                    bookItemTitle = bookItem.getTitle();
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are fixed objects, so they are attached only on full invalidation
            // (0x8).
            this.coverImage.setOnClickListener(this.actionClickListener);
            this.contentLayout.setOnClickListener(this.itemClickListener);
        }
        if (dirtyFlags_0xb != 0) {
            this.badgeInclude.setNew(bookItemEnabledBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(
                    this.titleText, bookItemTitle);

            ImageBindingAdapters.loadImageUriTemplate(coverImage, bookItemImagePath);
        }
        // Runs the badge's pending bindings now, so setNew takes effect in this pass.
        ViewDataBinding.executeBindingsOn(this.badgeInclude);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // bookItem
                MagazineItemViewModel bookItem = this.bookItem;
                // The fields are read at click time; a null item or handler makes the click do
                // nothing.
                if (bookItem != null) {
                    bookItem.onTap();
                }
                break;
            }
            case 2: {
                // actionHandler
                MagazineLabelGroupItem actionHandler = this.actionHandler;
                if (actionHandler != null) {
                    actionHandler.tapBanner();
                }
                break;
            }
        }
    }
}
