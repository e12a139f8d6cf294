/*
 * Data binding for a purchase button block. It maps six view slots and works out visibility,
 * images, background, padding, status text and colour for them from one PurchaseButtonState item.
 * setItem records the item under bit 1 and invalidateAll uses bit 2. executeBindings takes and
 * clears both bits, recomputes all view state when either is set, and attaches the click listener
 * only for the invalidate bit. A click on the purchase button calls refresh on the current item,
 * if there is one.
 */
package app.binding3;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.BindingFlags;
import app.binding2.ViewBindingAdapters;
import app.comic.PurchaseButtonState;
import app.binding.ImageBindingAdapters;
import listener.ItemClickListener;
import product.PurchaseState;

public class PurchaseButtonBindingImpl extends TitleBlockBinding implements ItemClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor as an ItemClickListener with source id 1, which calls back
     * into onClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final FrameLayout frameContainer;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout purchaseButton;
    @NonNull
    private final TextView titleView;

    public PurchaseButtonBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the slot count, and no id table is supplied because sViewsWithIds is null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent,
                view, 6, includedLayouts, sViewsWithIds));
    }

    private PurchaseButtonBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                     Object[] bindings) {
        // Slots 3 to 5 hold the inherited icon and the two inherited text views; slot 0 and slots
        // 1 and 2 are kept in this class's own fields.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4]);
        this.icon.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frameContainer = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        this.purchaseButton = frameLayout2;
        frameLayout2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first executeBindings, which sees bit 2, has a
        // listener to attach.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means neither setItem nor invalidateAll has run since the last executeBindings.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending item bit, but mask 3 in executeBindings covers both bits, so
            // the views are still rebuilt.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The item is read into a local once, so the null check and the refresh call use the same
        // reference even if setItem runs between them.
        PurchaseButtonState purchaseButtonState = this.mItem;
        if (purchaseButtonState != null) {
            purchaseButtonState.refresh();
        }
    }

    @Override
    public void setItem(@Nullable PurchaseButtonState purchaseButtonState) {
        this.mItem = purchaseButtonState;
        synchronized (this) {
            // executeBindings treats bit 1 like bit 2 for view state, but bit 1 does not reattach
            // the click listener.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingFlags.item);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        Drawable drawable;
        String statusText;
        String aspectRatio;
        int ticketRes;
        int paddingRes;
        int ticketVisibility;
        int titleVisibility;
        int buttonVisibility;
        int statusVisibility;
        int textColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PurchaseButtonState purchaseButtonState = this.mItem;

        // Mask 3 matches bit 1 (item set) or bit 2 (invalidateAll), and either one recomputes
        // every derived value from the item.
        if ((dirtyFlags & 3) != 0) {
            int actionRes;
            int badgeRes;
            PurchaseState purchaseState;
            if (purchaseButtonState != null) {
                paddingRes = purchaseButtonState.getPaddingRes();
                ticketRes = purchaseButtonState.getTicketRes();
                purchaseState = purchaseButtonState.getPurchaseStatus();
                actionRes = purchaseButtonState.getActionRes();
                statusText = purchaseButtonState.getStatusText(getRoot().getContext());
                aspectRatio = purchaseButtonState.getAspectRatio();
                badgeRes = purchaseButtonState.getBadgeRes();
            } else {
                // With no item, every resource id is 0, the text and aspect ratio are null, and
                // the purchase state matches none of the checks below.
                purchaseState = null;
                statusText = null;
                aspectRatio = null;
                badgeRes = 0;
                paddingRes = 0;
                ticketRes = 0;
                actionRes = 0;
            }
            boolean noTicket = ticketRes == 0;
            boolean cannotPurchase = purchaseState == PurchaseState.CAN_NOT_PURCHASE;
            boolean shouldPurchase = purchaseState == PurchaseState.SHOULD_PURCHASE;
            // The action and badge ids from the item are resolved as a background drawable and a
            // colour for the status text.
            drawable = AppCompatResources.getDrawable(getRoot().getContext(), actionRes);
            textColor = ContextCompat.getColor(getRoot().getContext(), badgeRes);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noTicket ? 512L : 256L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= cannotPurchase ? 160L : 80L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= shouldPurchase ? 8L : 4L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. For example, with ticket id 0 and state
            // CAN_NOT_PURCHASE, the icon and the purchase button are GONE, titleView is VISIBLE,
            // and the inherited titleText view is GONE because the state is not SHOULD_PURCHASE.
            ticketVisibility = noTicket ? 8 : 0;
            titleVisibility = cannotPurchase ? 0 : 8;
            buttonVisibility = cannotPurchase ? 8 : 0;
            statusVisibility = shouldPurchase ? 0 : 8;
        } else {
            // These defaults never reach the views, because the apply block below uses the same
            // mask 3.
            drawable = null;
            statusText = null;
            aspectRatio = null;
            ticketRes = 0;
            paddingRes = 0;
            ticketVisibility = 0;
            titleVisibility = 0;
            buttonVisibility = 0;
            statusVisibility = 0;
            textColor = 0;
        }
        // All view updates happen together under mask 3, using the values worked out above.
        if ((dirtyFlags & 3) != 0) {
            this.icon.setVisibility(ticketVisibility);
            ViewBindingAdapters.setAspectRatio(this.icon, aspectRatio);
            ImageBindingAdapters.setImageRes(this.icon, ticketRes);
            this.titleView.setVisibility(titleVisibility);
            ViewBindingAdapter.setBackground(this.purchaseButton, drawable);
            ViewBindingAdapters.setPadding(this.purchaseButton, paddingRes);
            this.purchaseButton.setVisibility(buttonVisibility);
            this.titleText.setVisibility(statusVisibility);
            // The status text and its colour go to the inherited subtitleText view.
            TextViewBindingAdapter.setText(this.subtitleText, statusText);
            this.subtitleText.setTextColor(textColor);
        }
        if ((dirtyFlags & 2) != 0) {
            // Only the invalidate bit attaches the listener. The listener reads mItem at click
            // time, so a later setItem needs no new listener.
            this.purchaseButton.setOnClickListener(this.clickListener);
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Checks the id against BR.item, while setItem announces its change with BindingFlags.item.
    if (BR.item == variableId) {
      setItem((PurchaseButtonState) variable);
    } else {
      variableSet = false;
    }
    // Returning false tells the caller that the id is not a variable of this layout.
    return variableSet;
  }
}
