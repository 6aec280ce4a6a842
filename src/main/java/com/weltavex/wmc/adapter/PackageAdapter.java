/*
 * Shows each stored package as a card in a RecyclerView. It reads from PackageStore.packages and
 * passes the click listener to every view holder it creates.
 */
package com.weltavex.wmc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavex.wmc.R;
import com.weltavex.wmc.model.CourierPackage;
import com.weltavex.wmc.model.PackageStore;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageViewHolder> {

	private ArrayList<CourierPackage> packages;
	private final PackageClickListener listener;

	public PackageAdapter(PackageClickListener listener) {
		this.listener = listener;
		// Keeps the same list reference as PackageStore.packages, so edits to that list appear
		// here once the adapter is notified.
		this.packages = PackageStore.packages;
	}

	@Override
	public int getItemCount() {
		return packages.size();
	}

	@Override
	public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_tab2_recycler_item, parent, false);
		return new PackageViewHolder(this, (ViewGroup) v, listener);
	}

	@Override
	public void onBindViewHolder(PackageViewHolder holder, int position) {
		CourierPackage p = packages.get(position);
		holder.labelView.setText(p.getLabel());
		holder.trackingView.setText(p.getTrackingNumber());
		// An empty email hides the email line. Visibility is set in both branches because recycled
		// holders keep their previous state.
		if (p.getEmailAddress().equals("")) {
			holder.emailView.setVisibility(View.GONE);
		} else {
			holder.emailView.setVisibility(View.VISIBLE);
			holder.emailView.setText(p.getEmailAddress());
		}
	}

}
