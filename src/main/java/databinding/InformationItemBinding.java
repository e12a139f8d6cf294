/*
 * Inflates one notice row and keeps references to its root, icon, title and date views.
 * Construction goes only through inflate, which always inflates the row detached and adds it to
 * the parent itself when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritor.cyvezo.R;

/**
 * Binding of information_item: one notice row (icon, title, issue date) in the notice list. It
 * holds no variables; InformationAdapter sets the views itself.
 */
public class InformationItemBinding extends ViewDataBinding {
    @NonNull
    public final View container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView date;

    private InformationItemBinding(@NonNull View root) {
        // Passes no binding component and zero observed fields, matching the empty binding hooks
        // below.
        super(null, root, 0);
        this.container = root;
        this.icon = root.findViewById(R.id.informationIcon);
        this.title = root.findViewById(R.id.informationTitle);
        this.date = root.findViewById(R.id.informationDate);
    }

    @NonNull
    public static InformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the row itself rather than the parent, so the
        // binding wraps the right view. The row is added afterwards only when attachToParent is
        // true and a parent exists.
        View root = inflater.inflate(R.layout.information_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new InformationItemBinding(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
