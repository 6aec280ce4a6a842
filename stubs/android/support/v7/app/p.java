package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/** Shrunk name of the support AlertDialog.Builder: a thin class over the real one. */
public class p extends AlertDialog.Builder {

    public p(Context context) {
        super(context);
    }

    /** setTitle */
    public void a(int titleId) {
        setTitle(titleId);
    }

    /** setMessage */
    public void b(int messageId) {
        setMessage(messageId);
    }

    /** setNegativeButton */
    public void b(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
    }

    /** setPositiveButton */
    public void a(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
    }

    /** show */
    public void c() {
        show();
    }
}
