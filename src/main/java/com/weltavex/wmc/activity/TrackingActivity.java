package com.weltavex.wmc.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.weltavex.wmc.R;
import com.weltavex.wmc.model.PackageStore;

/**
 * Form for one tracking lookup for the company selected in PackageStore. It asks for an email only
 * for URL types 2 and 3, then opens WebViewActivity.
 */
public class TrackingActivity extends BaseActivity {

    private EditText emailField;
    private EditText trackingIdField;
    private AdView mAdView;

    /** Should we display input box for email?
     * <br>True for URL types 2 and 3, else false */
    private boolean emailRequired;


    //region Utility Methods

    /**
     * int toPixels(int dimenId)
     * <br>Returns the pixel size of a dimension resource
     */
    private int toPixels(int dimenId) {
        // The argument is a dimension resource ID, not a dp number. The resource system converts
        // it to pixels for the current density.
        Resources resources = getResources();
        return resources.getDimensionPixelSize(dimenId);
    }

    /**
     * void setBottomMargin(EditText editText, int margin)
     * <br>Sets the margin below the Tracking ID field
     * <br>Used to adjust the layout on various screen sizes
     */
    private void setBottomMargin(EditText editText, int margin) {
        // Create new layout parameters
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Edit and set new margin
        params.setMargins(0, 0, 0, margin);
        // This replaces the layout params from XML, so width, height and the other margins are
        // reset too. The parent must be a LinearLayout.
        editText.setLayoutParams(params);
    }

    //endregion


    /**
     * void bindViews()
     * <br>Initializes the views in the layout
     */
    private void bindViews() {
        /* Email address and Tracking ID input */
        emailField = (EditText) findViewById(R.id.email_address_field);
        trackingIdField = (EditText) findViewById(R.id.tracking_id_field);
        mAdView = (AdView) findViewById(R.id.ad_view);

        /* Should we display input box for email? TRUE for URL types 2 and 3 */
        emailRequired = PackageStore.getSelectedCompany().getTypeOfURL() == 2
                        || PackageStore.getSelectedCompany().getTypeOfURL() == 3;
    }

    /**
     * void setupLayout()
     * <br>Adjusts the activity layout as per the selected company
     */
    private void setupLayout() {
        // Set Title
        this.setTitle(PackageStore.getSelectedCompany().getCompanyName());

        // Display email field if required
        if (emailRequired) {
            // The label is shown together with the field so the two never get out of step.
            emailField.setVisibility(View.VISIBLE);
            findViewById(R.id.email_address_field_label).setVisibility(View.VISIBLE);
        }

        // Load Ad from AdMob
        AdRequest.Builder adMobAdRequestBuilder = new AdRequest.Builder();
        AdRequest adMobAdRequest = adMobAdRequestBuilder.build();
        mAdView.loadAd(adMobAdRequest);

        // Find the screen height in dp
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        float density = getResources().getDisplayMetrics().density;
        // Height in dp is pixel height divided by density. For example, 1920 px at density 3.0
        // gives 640 dp.
        float dpHeight = displaymetrics.heightPixels / density;

        // Set margin according to screen height
        if (dpHeight < 400.0F) {
            // The bands are under 400 dp, 400 up to 720 dp, and 720 dp or more; 640 dp falls in
            // the middle band.
            setBottomMargin(trackingIdField, toPixels(R.dimen.ad2_padding_32));
        }
        else if (dpHeight >= 400.0F && dpHeight < 720.0F) {
            setBottomMargin(trackingIdField, toPixels(R.dimen.ad2_padding_50));
        }
        else if (dpHeight >= 720.0F) {
            setBottomMargin(trackingIdField, toPixels(R.dimen.ad2_padding_90));
        }
    }

    /**
     * void setupKeyListener()
     * <br>Sets custom listener to perform actions when enter key is pressed
     */
    private void setupKeyListener() {
        trackingIdField.setOnKeyListener(new TrackingEnterKeyListener(this));
    }

    /**
     * void submitTracking()
     * <br>Validates the tracking details and opens the WebViewActivity
     */
    final void submitTracking() {
        // Extract strings from fields
        String trackingId = trackingIdField.getText().toString().trim();
        // This stays empty when no email is needed, so the email check cannot fail then. Input is
        // trimmed, so whitespace-only counts as empty. Email is checked first, so with both empty
        // only the email error shows.
        String emailId = "";
        if (emailRequired) {
            emailId = emailField.getText().toString().trim();
        }

        // Validations
        if (emailRequired && emailId.length() == 0) {
            // Email field cannot be empty when required
            Toast.makeText(this, R.string.tracking_email_error, Toast.LENGTH_SHORT).show();
        } else if (trackingId.length() == 0) {
            // Field cannot be empty
            Toast.makeText(this, R.string.tracking_id_error, Toast.LENGTH_SHORT).show();
        } else {
            // Store tracking details
            if (emailRequired) {
                PackageStore.addPackageWithEmail(
                        PackageStore.getSelectedCompany().getCompanyID(), emailId, trackingId);
            } else {
                PackageStore.addPackage(PackageStore.getSelectedCompany().getCompanyID(), trackingId);
            }

            // Open activity
            PackageStore.setRequestMode(0);
            // Request mode 0, set just above, makes WebViewActivity skip its PackageStore reset.
            Intent intent = new Intent(this, WebViewActivity.class);
            startActivity(intent);
        }
    }


    //region Activity Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: setupLayout reads the views and the emailRequired flag that bindViews
        // sets.
        bindViews();
        setupLayout();
        setupKeyListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tracking, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar home arrow behaves exactly like the back key.
            onBackPressed();
        }
        else if (id == R.id.action_track) {
            submitTracking();
        }
        else {
            return super.onOptionsItemSelected(item);
        }
        // Handled items return true so the menu event is consumed here.
        return true;
    }

    @Override
    public void onResume() {
        // This runs on every resume, so the screen is reported again on return from
        // WebViewActivity.
        super.onResume();
        // Set screen name for analytics
        tracker.setScreenName(getResources().getString(R.string.analytics_screen_tracking));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    //endregion
}
