package app.callback;

import android.view.View;

/**
 * The click listener that the data-binding compiler generates for a layout's click handlers: it
 * passes each click on to its binding with the source id that the binding gave it.
 */
public final class ClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
