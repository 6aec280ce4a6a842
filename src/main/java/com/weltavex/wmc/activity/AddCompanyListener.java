package com.weltavex.wmc.activity;

import com.weltavex.wmc.common.CompanySelectionListener;
import com.weltavex.wmc.model.PackageStore;

class AddCompanyListener implements CompanySelectionListener {
    final MainActivity activity;

    AddCompanyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompanySelected(String companyId) {
        PackageStore.importBackup(companyId);
        // Setting the adapter again rebuilds the pages from the restored list. Then page 1, the
        // history, is shown.
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.pager.setCurrentItem(1);
        activity.invalidateOptionsMenu();
    }
}
