package android.support.v7.widget;

/** Shrunk name of SearchView.OnCloseListener: the real SearchView calls it through the default. */
public interface ec extends SearchView.OnCloseListener {

    /** onClose */
    boolean a();

    @Override
    default boolean onClose() {
        return a();
    }
}
