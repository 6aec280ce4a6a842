/*
 * Filters the adapter's full company list by name on Filter's worker thread. On publish, it swaps
 * the adapter's visible list, PackageStore.companies and the letter index together, then refreshes
 * the list.
 */
package com.weltavex.wmc.adapter;

import android.widget.Filter;

import com.weltavex.wmc.common.letterlistview.LetterIndexer;
import com.weltavex.wmc.model.CourierCompany;
import com.weltavex.wmc.model.PackageStore;

import java.util.ArrayList;

class CompanyFilter extends Filter {

	final CompanyAdapter adapter;

	CompanyFilter(CompanyAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// A null or empty constraint returns the full list object itself. Otherwise names are
		// compared upper-cased, so "post" keeps any name containing "POST".
		if (constraint != null && constraint.length() != 0) {
			ArrayList<CourierCompany> list = new ArrayList<CourierCompany>();
			for (CourierCompany company : adapter.companies) {
				if (company.getCompanyName().toUpperCase().contains(constraint.toString().toUpperCase())) {
					list.add(company);
				}
			}
			results.values = list;
			results.count = list.size();
		} else {
			results.values = adapter.companies;
			results.count = adapter.companies.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// performFiltering always stores an ArrayList of companies in values, which keeps these
		// unchecked casts valid.
		adapter.visibleCompanies = (ArrayList<CourierCompany>) results.values;
		PackageStore.companies = (ArrayList<CourierCompany>) results.values;
		String[] sections = adapter.toNameArray(adapter.visibleCompanies);
		adapter.setIndexer(new LetterIndexer(sections, true));
		adapter.notifyDataSetChanged();
	}
}
