/*
 * Abstract data-binding base that exposes the title text, the page RecyclerView and an included
 * controls binding as public fields. A subclass fills these fields from views it has already
 * located.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ViewerBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView pageList;
    @NonNull
    public final ViewerControlsBaseBinding controlsBinding;
    protected ViewerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView
            , RecyclerView pageList, ViewerControlsBaseBinding controlsBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.pageList = pageList;
        this.controlsBinding = controlsBinding;
    }
}
