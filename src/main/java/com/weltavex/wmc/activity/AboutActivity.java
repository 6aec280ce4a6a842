/*
 * Shows the About screen. onCreate inflates the layout and attaches click listeners to the
 * icon-designer and developer rows. The options menu routes the home, rate, social-profile and
 * more-apps items to AppLinks helpers. onResume reports a screen view through the tracker
 * inherited from BaseActivity.
 */
package com.weltavex.wmc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.weltavex.wmc.R;
import com.weltavex.wmc.common.AppLinks;

public class AboutActivity extends BaseActivity {

    /**
     * Holds this activity as a Context; it is assigned in onCreate and used by the social-profile
     * menu action.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set layout
        setContentView(R.layout.activity_about);
        context = this;

        // action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // icon designer
        LinearLayout designer = (LinearLayout) findViewById(R.id.icon_designer);
        designer.setOnClickListener(new CreditLinkListener(this));

        // developer
        LinearLayout developedBy = (LinearLayout) findViewById(R.id.developed_by);
        developedBy.setOnClickListener(new TwitterLinkListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow acts like Back, so both leave the screen the same way.
                onBackPressed();
                return true;
            case R.id.action_rate:
                AppLinks.rateApp(this);
                return true;
            case R.id.action_twitter:
                AppLinks.openUrl(context, "https://twitter.com/example_dev");
                return true;
            case R.id.action_moreapps:
                AppLinks.showMoreApps(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true without changing anything keeps the inflated menu shown as it is.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        tracker.setScreenName(getResources().getString(R.string.analytics_screen_about));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
