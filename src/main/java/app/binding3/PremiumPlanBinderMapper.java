/*
 * Turns a premium_plan_view view into a PremiumFragmentBindingImpl and that layout's tag into its
 * layout id. Any other layout, tag or multi-root request yields null or 0.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.LayoutRes;

/**
 * Maps the premium plan page's layout (root tagged layout/premium_plan_view_0) to
 * PremiumFragmentBindingImpl.
 */
public class PremiumPlanBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/premium_plan_view_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A different layout id returns null without reading the tag.
        if (layoutId != LayoutRes.premium_plan_view) {
            return null;
        }
        // Once the id matches, a missing or different root tag throws IllegalArgumentException
        // showing the tag received.
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for premium_plan_view is invalid. Received: " + view.getTag());
        }
        return new PremiumFragmentBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup: the exact tag gives the layout id, anything else gives 0.
        return TAG.equals(tag) ? LayoutRes.premium_plan_view : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
