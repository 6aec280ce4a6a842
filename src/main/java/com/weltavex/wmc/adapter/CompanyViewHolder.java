/*
 * Caches one company row's name and header views, plus an optional background logo task.
 */
package com.weltavex.wmc.adapter;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.weltavex.wmc.common.letterlistview.async.BackgroundTask;

class CompanyViewHolder {
	TextView companyName;
	TextView header;

	public BackgroundTask<Void, Void, Bitmap> logoTask;
}
