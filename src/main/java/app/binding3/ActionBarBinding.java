/*
 * Abstract data-binding base for a layout with an icon, a label and an action button. A subclass
 * passes the three views to the constructor, which keeps them as public final fields, and
 * implements setItem to push an ActionState into them.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.action.ActionState;

public abstract class ActionBarBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView icon;
    @Bindable
    protected ActionState item;
    @NonNull
    public final TextView label;

    public abstract void setItem(@Nullable ActionState actionState);

    protected ActionBarBinding(Object obj, View view, int i, ImageView imageView, TextView textView, Button button) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = textView;
        this.actionButton = button;
    }
}
