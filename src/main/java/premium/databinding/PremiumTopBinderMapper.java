package premium.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.premium.R;

/**
 * Maps the premium top's layout (root tagged layout/fragment_premium_top_0) to PremiumTopBinding.
 */
public class PremiumTopBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/fragment_premium_top_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_premium_top) {
            return null;
        }
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for fragment_premium_top is invalid. Received: " + view.getTag());
        }
        return new PremiumTopBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.fragment_premium_top : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
