/*
 * Forwards a tap on a package card to PackageClickListener, with the holder's position.
 */
package com.weltavex.wmc.adapter;

import android.view.View;

class PackageCardClickListener implements View.OnClickListener {

	final PackageViewHolder holder;
	final PackageAdapter adapter;
	final PackageClickListener listener;

	PackageCardClickListener(PackageViewHolder holder, PackageAdapter adapter, PackageClickListener listener) {
		this.holder = holder;
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The position is read at click time, so it reflects the row's current place in the
		// adapter.
		listener.onPackageClick(holder.getAdapterPosition());
	}

}
