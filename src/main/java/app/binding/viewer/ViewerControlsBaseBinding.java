/*
 * Abstract data-binding base for a control bar: a ComposeView, a slider, a row holding three
 * buttons, and one bindable MenuItem2 state for each button. Subclasses receive the located views
 * through the constructor. They also implement the three abstract setters that accept the states,
 * while the protected fields let the subclass read the states during binding.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import app.ui.MenuItem2;

abstract public class ViewerControlsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Slider slider;
    /**
     * There is one state per button. Because the setters are abstract, how each state reaches its
     * button is left to the subclass.
     */
    @Bindable
    protected MenuItem2 firstButtonState;
    @Bindable
    protected MenuItem2 thirdButtonState;
    @Bindable
    protected MenuItem2 secondButtonState;
    protected ViewerControlsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView
            , Button secondButton, LinearLayout buttonRow, Button firstButton, Button thirdButton
            , Slider slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.secondButton = secondButton;
        this.buttonRow = buttonRow;
        this.firstButton = firstButton;
        this.thirdButton = thirdButton;
        this.slider = slider;
    }
    public abstract void setSecondButtonState(@Nullable MenuItem2 secondButtonState);
    public abstract void setFirstButtonState(@Nullable MenuItem2 firstButtonState);
    public abstract void setThirdButtonState(@Nullable MenuItem2 thirdButtonState);
}
