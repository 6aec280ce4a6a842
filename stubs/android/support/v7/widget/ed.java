package android.support.v7.widget;

/** Shrunk name of SearchView.OnQueryTextListener: the real SearchView calls it through the defaults. */
public interface ed extends SearchView.OnQueryTextListener {

    /** onQueryTextSubmit */
    boolean a(String query);

    /** onQueryTextChange */
    boolean b(String newText);

    @Override
    default boolean onQueryTextSubmit(String query) {
        return a(query);
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        return b(newText);
    }
}
