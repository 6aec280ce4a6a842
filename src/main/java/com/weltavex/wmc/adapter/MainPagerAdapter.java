package com.weltavex.wmc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ai;
import android.support.v4.app.y;

import com.weltavex.wmc.fragment.CompaniesFragment;
import com.weltavex.wmc.fragment.PackagesFragment;

public class MainPagerAdapter extends ai {

	public CompaniesFragment companiesFragment;
	public PackagesFragment packagesFragment;

	CharSequence[] tabTitles;
	int count;

	/**
	 * Both fragments are created once here, and the same instances are returned on every request.
	 */
	public MainPagerAdapter(y fm, CharSequence[] tabTitles, int count) {
		super(fm);
		companiesFragment = new CompaniesFragment();
		packagesFragment = new PackagesFragment();
		this.tabTitles = tabTitles;
        this.count = count;
	}

	@Override
	public Fragment a(int position) {
		// Any position other than 0 gives the packages tab.
		return position == 0 ? companiesFragment : packagesFragment;
	}

	@Override
	public int b() {
		return count;
	}

	@Override
	public CharSequence b(int position) {
		// tabTitles must have at least count entries.
		return tabTitles[position];
	}

}
