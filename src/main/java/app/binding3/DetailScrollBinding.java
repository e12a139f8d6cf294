/*
 * View binding for a NestedScrollView that holds a button, an image and a text view. bind looks up
 * each child by id and builds the binding only when all three are present; otherwise it throws.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.IdRes2;

public final class DetailScrollBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView textView;

    private DetailScrollBinding(@NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton materialButton, @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.rootView = nestedScrollView;
        this.button = materialButton;
        this.imageView = imageView2;
        this.textView = textView2;
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View view) {
        // i always holds the id of the lookup just tried, so when a child is missing the exception
        // names that id. Lookups run in the order button, image, text and stop at the first
        // missing child.
        int i = IdRes2.detail_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = IdRes2.detail_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = IdRes2.detail_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root itself is cast, so a view that is not a NestedScrollView throws
                    // ClassCastException here.
                    return new DetailScrollBinding((NestedScrollView) view, materialButton, imageView2, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
