package listener;

import android.view.View;

/**
 * The click listener that the data-binding compiler generates for a layout's click handlers: it
 * passes each click on to its binding with the source id that the binding gave it.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final ClickCallback listener;
    private final int sourceId;

    public ItemClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
