/*
 * Binds the three-button control bar. Each button's text, icon and visibility come from its
 * MenuItem2 state, and a click runs that state's onClick. A setter stores the state, sets that
 * button's dirty bit and notifies listeners. n then copies and clears the bits, reads only the
 * states whose bits are set, and applies them. The three click listeners are created once,
 * attached on a full pass, and look up the button's current state when clicked.
 */
package app.binding.viewer;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.slider.Slider;

import app.ui.MenuItem2;

import jp.co.jalvozo.cyvezo.feature.viewer.ViewerBindingConstants;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.ClickListenerImpl;

public class ViewerControlsBinding2 extends ViewerControlsBaseBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. Seven slots are mapped: the root is 0, the three buttons (not
        // listed by ID here) are 1 to 3, and the compose view, slider and row are found by ID as 4
        // to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewerIds.controlsComposeView, 4);
        sViewsWithIds.put(ViewerIds.slider, 5);
        sViewsWithIds.put(ViewerIds.buttonRow, 6);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener thirdButtonClickListener;
    @Nullable
    private final View.OnClickListener firstButtonClickListener;
    @Nullable
    private final View.OnClickListener secondButtonClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewerControlsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewerControlsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[4]
            , (Button) bindings[2]
            , (LinearLayout) bindings[6]
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (Slider) bindings[5]
        );
        // The tags left on the mapped root and buttons are cleared after mapping.
        this.secondButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        // The numbers 1, 2 and 3 are the callback numbers onClick switches on, so each listener
        // must keep its own button's number.
        this.thirdButtonClickListener = new ClickListenerImpl(this, 3);
        this.firstButtonClickListener = new ClickListenerImpl(this, 1);
        this.secondButtonClickListener = new ClickListenerImpl(this, 2);
        // E sets the bits to 8, which requests a full pass before any state is set.
        E();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            // C here is true while any dirty bit is set. This layout has no include to consult.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void E() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        this.U();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so no field change
        // is ever handled.
        return false;
    }

    @Override
    public final void onClick(int _internalCallbackNum, View callbackArg_0) {

        // The state is read at click time, so a state set after the last binding pass already
        // takes effect. A null state or a null onClick makes the click do nothing, and the
        // returned Unit is unused.
        switch (_internalCallbackNum) {

        case 1: {

            MenuItem2 item = this.firstButtonState;


            if ((item != null)) {

                Function0<Unit> onClick = item.getOnClick();


                if ((onClick != null)) {
                    Unit onClickForClick = onClick.invoke();
                }
            }
            break;
        }
        case 2: {

            MenuItem2 item = this.secondButtonState;


            if ((item != null)) {

                Function0<Unit> onClick = item.getOnClick();


                if ((onClick != null)) {
                    Unit onClickForClick = onClick.invoke();
                }
            }
            break;
        }
        case 3: {

            MenuItem2 item = this.thirdButtonState;


            if ((item != null)) {

                Function0<Unit> onClick = item.getOnClick();


                if ((onClick != null)) {
                    Unit onClickForClick = onClick.invoke();
                }
            }
            break;
        }
        }
    }

    @Override
    public void setSecondButtonState(@Nullable MenuItem2 secondButtonState) {
        this.secondButtonState = secondButtonState;
        synchronized(this) {
            // Bit 0x4 belongs to the second button. n tests it with mask 0xC, together with the
            // full-pass bit 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewerBindingConstants.secondButtonStateChanged);
        super.U();
    }

    @Override
    protected void n() {
        // Bits: 0x1 is the third state, 0x2 the first state, 0x4 the second state and 0x8 a full
        // pass. Copying and clearing them under the lock means that a setter running after the
        // clear leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondLabel = null;
        int thirdVisibility = 0;
        Drawable thirdIcon = null;
        Drawable firstIcon = null;
        int firstVisibility = 0;
        String firstLabel = null;
        String thirdLabel = null;
        MenuItem2 thirdState = thirdButtonState;
        MenuItem2 firstState = firstButtonState;
        MenuItem2 secondState = secondButtonState;

        // Worked example: after setFirstButtonState alone the bits are 0x2. Then 0x2 & 0x9 and 0x2
        // & 0xC are 0, so only the 0xA branches run and the other buttons are left untouched.
        // After E the bits are 0x8, which matches every mask.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null state keeps the defaults: a null label and icon, and visibility 0, which is
            // View.VISIBLE.
            if (thirdState != null) {
                // read thirdState.visibility
                thirdVisibility = thirdState.getVisibility();
                // read thirdState.label
                thirdLabel = thirdState.getLabel();
                // read thirdState.icon
                thirdIcon = thirdState.getIcon();
            }
        }
        if ((dirtyFlags & 0xAL) != 0) {


            if (firstState != null) {
                // read firstState.icon
                firstIcon = firstState.getIcon();
                // read firstState.visibility
                firstVisibility = firstState.getVisibility();
                // read firstState.label
                firstLabel = firstState.getLabel();
            }
        }
        if ((dirtyFlags & 0xCL) != 0) {


            // Only the label is taken from the second state; its icon and visibility are not
            // bound.
            if (secondState != null) {
                // read secondState.label
                secondLabel = secondState.getLabel();
            }
        }

        // Listeners are attached only on a full pass. A state change needs no re-attachment
        // because onClick reads the state itself.
        if ((dirtyFlags & 0x8L) != 0) {

            this.secondButton.setOnClickListener(secondButtonClickListener);
            this.firstButton.setOnClickListener(firstButtonClickListener);
            this.thirdButton.setOnClickListener(thirdButtonClickListener);
        }

        if ((dirtyFlags & 0xCL) != 0) {

            TextViewBindingAdapter.e(this.secondButton, secondLabel);
        }

        if ((dirtyFlags & 0xAL) != 0) {

            TextViewBindingAdapter.c(this.firstButton, firstIcon);
            TextViewBindingAdapter.e(this.firstButton, firstLabel);
            this.firstButton.setVisibility(firstVisibility);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.b(this.thirdButton, thirdIcon);
            TextViewBindingAdapter.e(this.thirdButton, thirdLabel);
            this.thirdButton.setVisibility(thirdVisibility);
        }
    }

    @Override
    public void setFirstButtonState(@Nullable MenuItem2 firstButtonState) {
        this.firstButtonState = firstButtonState;
        synchronized(this) {
            // Bit 0x2 marks the first button, and n pairs it with the full-pass bit through mask
            // 0xA.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewerBindingConstants.firstButtonStateChanged);
        super.U();
    }

    @Override
    public void setThirdButtonState(@Nullable MenuItem2 thirdButtonState) {
        this.thirdButtonState = thirdButtonState;
        synchronized(this) {
            // Bit 0x1 marks the third button, and n pairs it with the full-pass bit through mask
            // 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewerBindingConstants.thirdButtonStateChanged);
        super.U();
    }
}
