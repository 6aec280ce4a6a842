/*
 * Handles the edit and delete popup for one history card, at the position fixed when the popup was
 * built. Edit selects the package and opens EditActivity. Any other item removes the package and
 * refreshes the list and the menu.
 */
package com.weltavex.wmc.fragment;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.weltavex.wmc.activity.EditActivity;
import com.weltavex.wmc.model.PackageStore;

class PackageMenuListener implements PopupMenu.OnMenuItemClickListener {
    final PackagesFragment fragment;
    final int position;

    PackageMenuListener(PackagesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == PackagesFragment.MENU_EDIT) {
            PackageStore.setSelectedPackageIndex(position);
            fragment.startActivity(new Intent(fragment.getActivity(), EditActivity.class));
        } else {
            // The position was fixed when the popup opened, so it must still name the same row
            // when the item is picked.
            PackageStore.removePackage(position);
            fragment.adapter.notifyDataSetChanged();
            // Delete all is offered only while packages are left
            fragment.getActivity().invalidateOptionsMenu();
        }
        return true;
    }
}
