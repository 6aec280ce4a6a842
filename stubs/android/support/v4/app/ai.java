package android.support.v4.app;

/** Shrunk name of FragmentPagerAdapter: a thin class over the real support library one. */
public abstract class ai extends FragmentPagerAdapter {

    public ai(y fm) {
        super(fm.fragmentManager);
    }

    /** getItem */
    public abstract Fragment a(int position);

    /** getCount */
    public abstract int b();

    /** getPageTitle */
    public CharSequence b(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }
}
