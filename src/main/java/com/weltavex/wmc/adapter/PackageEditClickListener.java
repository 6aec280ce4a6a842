/*
 * Forwards a tap on a package's edit button to PackageClickListener, with the holder's current
 * adapter position and that button.
 */
package com.weltavex.wmc.adapter;

import android.view.View;

class PackageEditClickListener implements View.OnClickListener {

	final PackageViewHolder holder;
	final PackageAdapter adapter;
	final PackageClickListener listener;

	PackageEditClickListener(PackageViewHolder holder, PackageAdapter adapter, PackageClickListener listener) {
		this.holder = holder;
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onEditClick(holder.getAdapterPosition(), holder.editButton);
	}

}
