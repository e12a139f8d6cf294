/*
 * Wraps an already inflated contact reason row and exposes its title text view. bind is the only
 * way to build one, and it fails with a NullPointerException when the row has no view with id
 * title.
 */
package itembinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;

/**
 * View binding of item_contact_reason: one contact reason row.
 */
public final class ItemContactReasonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;

    private ItemContactReasonBinding(@NonNull View rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactReasonBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all its descendants, so title may be the root itself
        // or any nested view.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view in item_contact_reason");
        }
        return new ItemContactReasonBinding(rootView, title);
    }
}
