package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.IdRes2;

/**
 * Base binding of the view_login layout that the premium plan page includes: the login prompt and
 * its button.
 */
public abstract class Series2 extends PlainLayoutBinding {
    @NonNull
    public final View loginView;
    @NonNull
    public final Button loginButton;

    protected Series2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.loginView = root.findViewById(IdRes2.login_view);
        this.loginButton = root.findViewById(IdRes2.login_button);
    }
}
