/*
 * Serves the two main-screen fragments and their titles to a ViewPager. Both fragments are created
 * once in the constructor and returned again on every request.
 */
package com.weltavex.wmc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weltavex.wmc.fragment.CompaniesFragment;
import com.weltavex.wmc.fragment.PackagesFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

	public CompaniesFragment companiesFragment;
	public PackagesFragment packagesFragment;

	CharSequence[] tabTitles;
	int count;

	public MainPagerAdapter(FragmentManager fm, CharSequence[] tabTitles, int count) {
		super(fm);
		companiesFragment = new CompaniesFragment();
		packagesFragment = new PackagesFragment();
		this.tabTitles = tabTitles;
        this.count = count;
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 gives the companies fragment; any other position gives the packages fragment.
		return position == 0 ? companiesFragment : packagesFragment;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// position must be below the length of tabTitles.
		return tabTitles[position];
	}

}
