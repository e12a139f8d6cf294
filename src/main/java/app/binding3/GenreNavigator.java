package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.IdRes2;

/**
 * Base binding of the view_premium_second layout that the premium plan page includes: a second
 * purchase button and the help link text.
 */
public abstract class GenreNavigator extends PlainLayoutBinding {
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final TextView linkToHelpText;

    protected GenreNavigator(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.purchaseButton = root.findViewById(IdRes2.purchase_button);
        this.linkToHelpText = root.findViewById(IdRes2.link_to_help_text);
    }
}
