package com.weltavex.wmc.activity;

import com.weltavex.wmc.common.CompanySelectionListener;
import com.weltavex.wmc.model.PackageStore;

class RemoveCompanyListener implements CompanySelectionListener {
    final MainActivity activity;

    RemoveCompanyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompanySelected(String companyId) {
        // Only updates PackageStore; the pager and menu are left as they are.
        PackageStore.exportBackup(companyId);
    }
}
