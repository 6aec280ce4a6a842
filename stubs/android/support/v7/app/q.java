package android.support.v7.app;

import android.support.v4.app.y;

/** Shrunk name of AppCompatActivity: a thin class over the real support library one. */
public class q extends AppCompatActivity {

    /** getSupportActionBar */
    public a g() {
        return new a(getSupportActionBar());
    }

    /** getSupportFragmentManager */
    public y f() {
        return new y(getSupportFragmentManager());
    }
}
