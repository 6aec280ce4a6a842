/*
 * Looks up a package card's views once, when the holder is created, and attaches click listeners
 * to the card and the edit button. Those listeners report the row position back through
 * PackageClickListener.
 */
package com.weltavex.wmc.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.weltavex.wmc.R;

public class PackageViewHolder extends RecyclerView.ViewHolder {

	final PackageAdapter adapter;
    final CardView card;
    final TextView labelView;
    final TextView trackingView;
    final TextView emailView;
    final ImageButton editButton;

    public PackageViewHolder(PackageAdapter adapter, ViewGroup container, PackageClickListener listener) {
        super(container);
        this.adapter = adapter;
        card = (CardView) container.findViewById(R.id.recycler_item_card);
        labelView = (TextView) container.findViewById(R.id.recycler_item_label);
        trackingView = (TextView) container.findViewById(R.id.recycler_item_trackingnumber);
        emailView = (TextView) container.findViewById(R.id.recycler_item_emailaddr);
        editButton = (ImageButton) container.findViewById(R.id.recycler_item_edit);

        // Listeners are attached once per holder rather than on each bind; this works because they
        // read the position only when clicked.
        card.setOnClickListener(new PackageCardClickListener(this, adapter, listener));
        editButton.setOnClickListener(new PackageEditClickListener(this, adapter, listener));
	}

}
