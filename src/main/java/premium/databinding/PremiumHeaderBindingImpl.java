/*
 * Binds an issue row's plan and two click listeners to its root layout, title text and download
 * button. Each setter stores its value, sets its dirty bit under the object's lock, notifies
 * observers and requests a rebind. executeBindings then swaps out the bits and refreshes only the
 * views whose inputs changed; the full-refresh bit set by invalidateAll forces all of them. The
 * plan is read once per pass, so a null plan clears the title, hides the button and leaves the row
 * unclickable.
 */
package premium.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.magazine.label.MagazineIssueItemViewModel;
import jp.co.jalvozo.cyvezo.feature.premium.BR;

/**
 * Binds one issue row (view_thumbnail_magazine_issue_size_free): the plan's title, the row's tap
 * (first listener, only while the issue is not closed) and the download button (second listener,
 * shown while the plan offers a download).
 */
public class PremiumHeaderBindingImpl extends PremiumHeaderBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final Button downloadButton;

    /**
     * Bits: 0x1 plan, 0x2 first listener, 0x4 second listener, 0x8 full refresh.
     */
    private long dirtyFlags = -1;

    public PremiumHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing a count of 3 makes mapBindings collect the root, the title and the button at
        // indices 0, 1 and 2, the order in which the constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PremiumHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.downloadButton = (Button) bindings[2];
        this.downloadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setPlan(@Nullable MagazineIssueItemViewModel plan) {
        this.plan = plan;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.plan == variableId) {
            setPlan((MagazineIssueItemViewModel) variable);
        } else if (BR.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (BR.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MagazineIssueItemViewModel plan = this.plan;
        // 0x9 means the plan bit or the full-refresh bit is set; only the plan feeds the title and
        // the button's visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setText(plan == null ? null : plan.getTitle());
            // The button shows only for a non-null plan whose isStartButtonVisible is true;
            // otherwise it is GONE and takes no space.
            this.downloadButton.setVisibility(plan != null && plan.isStartButtonVisible() ? View.VISIBLE : View.GONE);
        }
        // 0xb adds the first-listener bit to 0x9, because clickability also depends on the plan.
        // For example, setPlan alone sets 0x1, and 0x1 & 0xb is non-zero, so the listener is
        // reattached and clickability recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            this.rootLayout.setOnClickListener(firstClickListener);
            // This must follow setOnClickListener, which makes a view clickable when it is given a
            // listener; in the other order, a closed issue would still take taps.
            this.rootLayout.setClickable(plan != null && !plan.isClosed());
        }
        // 0xc means the second-listener bit or the full-refresh bit is set. setSecondClickListener
        // alone sets 0x4, which misses both 0x9 and 0xb, so only the button is touched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.downloadButton.setOnClickListener(secondClickListener);
        }
    }
}
