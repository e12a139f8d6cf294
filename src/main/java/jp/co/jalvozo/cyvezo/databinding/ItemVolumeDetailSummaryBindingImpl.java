/*
 * Turns the two variables into view state in executeBindings. Each setter stores its value, sets
 * its own dirty bit (1 for isNew, 2 for the button state) and requests a rebind. The pending pass
 * reads and clears the bits under the lock, then updates only the views whose bit was set. The
 * constructor marks both bits, so the first pass applies both initial values.
 */
package jp.co.jalvozo.cyvezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.torritor.cyvezo.R;
import com.torritor.cyvezo.presentation.view.common.VolumeIndexListLayout;

import jp.co.jalvozo.cyvezo.feature.volume.VolumeDetailActionState;

/**
 * Shows the new badge while isNew holds; the button shows the state's status text and its click
 * runs the state's action (read or buy).
 */
public class ItemVolumeDetailSummaryBindingImpl extends ItemVolumeDetailSummaryBinding {
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemVolumeDetailSummaryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0,
                (ImageView) root.findViewById(R.id.thumbnailImageView),
                (TextView) root.findViewById(R.id.newBadgeView),
                (TextView) root.findViewById(R.id.titleTextView),
                (ComposeView) root.findViewById(R.id.summaryView),
                (TextView) root.findViewById(R.id.magazineLabelView),
                (Button) root.findViewById(R.id.purchaseButton),
                (TextView) root.findViewById(R.id.descriptionHeaderView),
                (TextView) root.findViewById(R.id.descriptionTextView),
                (VolumeIndexListLayout) root.findViewById(R.id.contentsView));
        // Clears the layout tag the mapper checked; setRootTag then links the root view to this
        // binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted through the generic id path; isNew and purchaseButtonState are
        // set only with their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsNew(boolean isNew) {
        mIsNew = isNew;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setPurchaseButtonState(@Nullable VolumeDetailActionState purchaseButtonState) {
        mPurchaseButtonState = purchaseButtonState;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit again and gets a later pass.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirty & 1L) != 0) {
            newBadgeView.setVisibility(mIsNew ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 2L) != 0) {
            final VolumeDetailActionState state = mPurchaseButtonState;
            purchaseButton.setVisibility(state == null ? View.GONE : View.VISIBLE);
            purchaseButton.setText(state == null ? null : state.getStatusText(purchaseButton.getContext()));
            // The lambda captures the local state, not the field. Until the next pass, a click
            // reaches the state that was bound last time.
            purchaseButton.setOnClickListener(state == null ? null : v -> state.refresh());
        }
    }
}
