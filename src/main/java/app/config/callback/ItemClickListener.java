/*
 * Callback contract that EntryClickListener calls once for each tapped list row.
 */
package app.config.callback;

/**
 * Called with the clicked item and its position when an entry of a list is tapped.
 */
public interface ItemClickListener {
    void onItemClick(Object item, int position);
}
