/*
 * Feeds courier companies into a letter-sectioned, searchable list. companies holds the full list
 * and visibleCompanies the filtered one; both start as the same list. Both setCompanies and
 * CompanyFilter pair each change of the visible list with a new LetterIndexer built from its
 * names, so section headers match the rows shown. getView inflates or reuses a row, fills in the
 * name and binds its section header.
 */
package com.weltavex.wmc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.weltavex.wmc.R;
import com.weltavex.wmc.common.letterlistview.LetterIndexer;
import com.weltavex.wmc.common.letterlistview.LetterListAdapter;
import com.weltavex.wmc.common.letterlistview.LetterSection;
import com.weltavex.wmc.common.letterlistview.async.TaskExecutor;
import com.weltavex.wmc.model.CourierCompany;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanyAdapter extends LetterListAdapter<CourierCompany> implements Filterable {

	ArrayList<CourierCompany> companies;
	ArrayList<CourierCompany> visibleCompanies;
	private final TaskExecutor sectionIndexer = new TaskExecutor(1, 2, 10);
	private LayoutInflater inflater;

	public CompanyAdapter(ArrayList<CourierCompany> companyList, LayoutInflater inflater) {
		setCompanies(companyList, inflater);
	}

	/**
	 * Points both lists at the given list, which drops any active filter, and rebuilds the index
	 * from those names.
	 */
	public void setCompanies(ArrayList<CourierCompany> companyList, LayoutInflater inflater) {
		this.companies = companyList;
		this.visibleCompanies = companyList;
		this.inflater = inflater;
		String[] sections = toNameArray(visibleCompanies);
		setIndexer(new LetterIndexer(sections, true));
	}

	@Override
	public ArrayList<CourierCompany> getCompanies() {
		return visibleCompanies;
	}

	@Override
	public boolean matchesQuery(CourierCompany company, CharSequence query) {
		boolean match = true;
		if (!TextUtils.isEmpty(query)) {
			String queryString = query.toString().toLowerCase(Locale.getDefault());
			String companyName = company.getCompanyName();
			match = !TextUtils.isEmpty(companyName) && companyName.toLowerCase(Locale.getDefault()).contains(queryString);
		}
		return match;
	}

	@Override
	public CharSequence getSectionTitle(int sectionIndex) {
		// sectionIndex must lie within getSections(), and each entry there is cast to
		// LetterSection.
		return ((LetterSection) getSections()[sectionIndex]).getTitle();
	}

	/**
	 * Keeps the list order and returns an empty array for null, so the indexer gets one name per
	 * visible row, in row order.
	 */
	String[] toNameArray(List<CourierCompany> companyList) {
		ArrayList<String> companyNames = new ArrayList<String>();
		if (companyList != null) {
			for (CourierCompany cc : companyList) {
				companyNames.add(cc.getCompanyName());
			}
		}
		return companyNames.toArray(new String[companyNames.size()]);
	}

	@Override
	public Filter getFilter() {
		return new CompanyFilter(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// layout
		CompanyViewHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new CompanyViewHolder();
			convertView = inflater.inflate(R.layout.fragment_main_tab1_listview_item, parent, false);
			holder.companyName = (TextView) convertView.findViewById(R.id.listview_item_companyname_textview);
			holder.header = (TextView) convertView.findViewById(R.id.header_text);
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}

		// company name
		CourierCompany c = (CourierCompany) getItem(position);
		String name = c.getCompanyName();
		holder.companyName.setText(name);

		// header
		if (holder.logoTask != null && !holder.logoTask.isCancelled()) {
			holder.logoTask.cancel(true);
		}
		bindSectionHeader(holder.header, null, position);
		return convertView;

	}
}
