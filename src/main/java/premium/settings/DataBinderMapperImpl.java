/*
 * Turns an inflated account-registration view into its binding by checking the layout id together
 * with the root's tag, and maps tags back to layout ids. A known layout whose tag does not match
 * throws IllegalArgumentException. The mapper reports no dependencies on other mappers.
 */
package premium.settings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import account.LayoutIds;

/**
 * Builds the bindings of the account registration form: the activity layout and the e-mail /
 * password fields it includes. Layouts it does not know yield null and 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ACTIVITY_TAG = "layout/activity_account_registration_0";
    private static final String FIELDS_TAG = "layout/view_form_account_registration_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // This null check comes first, so a view without a tag throws a RuntimeException even for
        // a layout id that this mapper does not handle.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == LayoutIds.activityAccountRegistration && ACTIVITY_TAG.equals(tag)) {
            return new FormAccountRegistrationBindingImpl(component, view);
        }
        if (layoutId == LayoutIds.view_form_account_registration && FIELDS_TAG.equals(tag)) {
            return new TextFieldsBindingImpl(component, view);
        }
        // This is reached only when the tag matched neither known layout. For example, the fields
        // layout inflated with the activity's tag ends up here and throws.
        if (layoutId == LayoutIds.activityAccountRegistration || layoutId == LayoutIds.view_form_account_registration) {
            throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (ACTIVITY_TAG.equals(tag)) {
            return LayoutIds.activityAccountRegistration;
        }
        if (FIELDS_TAG.equals(tag)) {
            return LayoutIds.view_form_account_registration;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
