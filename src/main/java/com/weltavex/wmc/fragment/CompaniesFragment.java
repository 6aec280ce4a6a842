/*
 * Shows PackageStore.companies in a fast-scrolling ListView through a CompanyAdapter. Tapping a
 * row stores that row's position as the selected company and opens TrackingActivity.
 */
package com.weltavex.wmc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weltavex.wmc.activity.TrackingActivity;
import com.weltavex.wmc.adapter.CompanyAdapter;
import com.weltavex.wmc.model.PackageStore;

/**
 * Tab 0: the courier companies under letter headers. The search listeners filter the shared
 * adapter; a tapped company is selected and tracked in TrackingActivity.
 */
public class CompaniesFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Static so that code outside the fragment can reach it. Each onCreateView replaces it, so
     * only the newest view's adapter is held.
     */
    public static CompanyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new CompanyAdapter(PackageStore.companies, inflater);
        list.setAdapter(adapter);
        list.setFastScrollEnabled(true);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's position is passed on as it is, as the company index.
        PackageStore.setSelectedCompanyIndex(position);
        startActivity(new Intent(getActivity(), TrackingActivity.class));
    }
}
