/*
 * Shows the history in a RecyclerView whose PackageAdapter reports taps back to this fragment. A
 * tap on a card selects it, moves it to the top and opens WebViewActivity in request mode 1. A
 * card's edit button opens a popup whose edit and delete items PackageMenuListener handles.
 */
package com.weltavex.wmc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.weltavex.wmc.R;
import com.weltavex.wmc.activity.WebViewActivity;
import com.weltavex.wmc.adapter.PackageAdapter;
import com.weltavex.wmc.adapter.PackageClickListener;
import com.weltavex.wmc.model.PackageStore;

/**
 * Tab 1: the history of tracked packages as cards. Its adapter is made with its view, so a view
 * made after the store's list was replaced shows the new list.
 */
public class PackagesFragment extends Fragment implements PackageClickListener {

    /**
     * Item ids of the card popup. PackageMenuListener treats any id other than MENU_EDIT as
     * delete.
     */
    static final int MENU_EDIT = 1;
    static final int MENU_DELETE = 2;

    /**
     * Package-visible so PackageMenuListener can refresh it. It is null until the first
     * onCreateView, which onResume relies on having run.
     */
    PackageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PackageAdapter(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Packages may have been added or edited on another screen
        adapter.notifyDataSetChanged();
    }

    /**
     * Tracks the package again: it is selected, moved to the top and shown.
     */
    @Override
    public void onPackageClick(int position) {
        PackageStore.setSelectedPackageIndex(position);
        PackageStore.moveSelectedPackageToTop();
        // The request mode is set before WebViewActivity starts; AppCase resets it to 0 before
        // each test.
        PackageStore.setRequestMode(1);
        startActivity(new Intent(getActivity(), WebViewActivity.class));
    }

    @Override
    public void onEditClick(int position, ImageButton button) {
        PopupMenu popup = new PopupMenu(getActivity(), button);
        // Menu.NONE for the group and order keeps the items in the order they are added.
        popup.getMenu().add(Menu.NONE, MENU_EDIT, Menu.NONE, R.string.package_edit);
        popup.getMenu().add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.package_delete);
        popup.setOnMenuItemClickListener(new PackageMenuListener(this, position));
        popup.show();
    }
}
