/*
 * Callbacks for taps on a package card or on its edit button, identified by adapter position.
 */
package com.weltavex.wmc.adapter;

import android.widget.ImageButton;

public interface PackageClickListener {

    public void onPackageClick(int position);

    public void onEditClick(int position, ImageButton button);

}
