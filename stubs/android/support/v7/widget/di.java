package android.support.v7.widget;

import android.view.View;

/** Shrunk name of RecyclerView.ViewHolder: a thin class over the real one. */
public class di extends RecyclerView.ViewHolder {

    public di(View itemView) {
        super(itemView);
    }

    /** getAdapterPosition */
    public final int e() {
        return getAdapterPosition();
    }
}
