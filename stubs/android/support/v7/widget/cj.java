package android.support.v7.widget;

import android.view.ViewGroup;

/** Shrunk name of RecyclerView.Adapter: a thin class over the real one. */
public abstract class cj<VH extends di> extends RecyclerView.Adapter<VH> {

    /** getItemCount */
    public abstract int a();

    /** onCreateViewHolder */
    public abstract VH a(ViewGroup parent, int viewType);

    /** onBindViewHolder */
    public abstract void a(VH holder, int position);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        a(holder, position);
    }
}
