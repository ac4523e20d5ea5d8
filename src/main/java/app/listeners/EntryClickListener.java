/*
 * Routes each row tap of a list to a callback chosen by row position, passing along the adapter's
 * item at that row.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.config.callback.ItemClickListener;

/**
 * Hands a tapped entry, with its position, to the ItemClickListener at that position.
 */
public class EntryClickListener implements AdapterView.OnItemClickListener {

    public final ItemClickListener[] listeners;

    public EntryClickListener(ItemClickListener[] listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes the array directly, so the array order must match the list
        // rows.
        listeners[position].onItemClick(adapterView.getItemAtPosition(position), position);
    }
}
