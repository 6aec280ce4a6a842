package android.support.v4.app;

/** Shrunk name of the support FragmentManager, as q.f() hands it out: holds the real one. */
public final class y {
    final FragmentManager fragmentManager;

    public y(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
