/*
 * Edits the currently selected package in PackageStore. initViews binds the three input fields and
 * uses the selected company's URL type to decide whether an email is needed. populateFields copies
 * the selected package's label, optional email and tracking number into the fields, and
 * bindListeners hooks the Enter key on the tracking field. Saving validates the trimmed input and
 * asks for confirmation before SaveClickListener receives the values. Back and the Up arrow both
 * ask before discarding. initViews must run before populateFields, because populateFields uses the
 * fields and emailEnabled that initViews sets.
 */
package com.weltavex.wmc.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.weltavex.wmc.R;
import com.weltavex.wmc.model.PackageStore;

public class EditActivity extends BaseActivity {

    private EditText nameField;
    private EditText emailField;
    private EditText trackingField;
    /**
     * True only when the selected company's URL type is 2 or 3; it is set in initViews and read
     * when populating and saving.
     */
    boolean emailEnabled;

    private void initViews() {
        nameField = (EditText) findViewById(R.id.name_field);
        emailField = (EditText) findViewById(R.id.email_address_field);
        trackingField = (EditText) findViewById(R.id.tracking_id_field);

        // URL types 2 and 3 need an email address
        if (PackageStore.getSelectedCompany().getTypeOfURL() == 2
                || PackageStore.getSelectedCompany().getTypeOfURL() == 3) {
            emailEnabled = true;
        } else {
            emailEnabled = false;
        }
    }

    private void populateFields() {
        nameField.setText(PackageStore.getSelectedPackage().getLabel());
        // The email field and its label are made visible and filled only when emailEnabled;
        // otherwise they keep their layout visibility and stay empty.
        if (emailEnabled) {
            emailField.setVisibility(View.VISIBLE);
            findViewById(R.id.email_address_field_label).setVisibility(View.VISIBLE);
            emailField.setText(PackageStore.getSelectedPackage().getEmailAddress());
        }
        trackingField.setText(PackageStore.getSelectedPackage().getTrackingNumber());
    }

    private void bindListeners() {
        trackingField.setOnKeyListener(new EditEnterKeyListener(this));
    }

    /**
     * Trims each input, then checks the label, the email (only when required) and the tracking
     * number in that order. It shows a toast for the first empty one and stops there, so a blank
     * label with a blank tracking number shows only the name error. When no email is required, an
     * empty string is passed on.
     */
    final void saveCourier() {
        // Process input
        String label = nameField.getText().toString().trim();
        String emailAddress = "";
        if (emailEnabled) {
            emailAddress = emailField.getText().toString().trim();
        }
        String trackingID = trackingField.getText().toString().trim();

        if (label.length() == 0) {
            Toast.makeText(EditActivity.this, R.string.edit_name_error, Toast.LENGTH_SHORT).show();
        } else if (emailEnabled && emailAddress.length() == 0) {
            Toast.makeText(EditActivity.this, R.string.tracking_email_error, Toast.LENGTH_SHORT).show();
        } else if (trackingID.length() == 0) {
            Toast.makeText(EditActivity.this, R.string.tracking_id_error, Toast.LENGTH_SHORT).show();
        } else {
            // Show Save Dialog
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(EditActivity.this);
            saveDialog.setTitle(R.string.edit_savedialog_title);
            saveDialog.setMessage(R.string.edit_savedialog_message);
            saveDialog.setNegativeButton(R.string.edit_savedialog_cancel, null);
            // The trimmed values go to SaveClickListener, which runs only if the user confirms;
            // Cancel has a null listener and does nothing else.
            saveDialog.setPositiveButton(R.string.edit_savedialog_ok, new SaveClickListener(this, label, emailAddress, trackingID));
            saveDialog.show();
        }
    }

    private void confirmDiscard() {
        // Show confirmation dialog
        AlertDialog.Builder discardDialog = new AlertDialog.Builder(EditActivity.this);
        discardDialog.setTitle(R.string.edit_discarddialog_title);
        discardDialog.setMessage(R.string.edit_discarddialog_message);
        discardDialog.setNegativeButton(R.string.edit_discarddialog_cancel, null);
        discardDialog.setPositiveButton(R.string.edit_discarddialog_ok, new FinishClickListener(this));
        discardDialog.show();
    }

    /**
     * Back does not finish the activity directly; it shows the discard confirmation instead.
     */
    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout
        setContentView(R.layout.activity_edit);

        // Action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views
        initViews();

        // Fields
        populateFields();

        // Listeners
        bindListeners();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Routed through onBackPressed so the Up arrow also asks before discarding.
            onBackPressed();
        } else if (id == R.id.action_save) {
            saveCourier();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        tracker.setScreenName(getResources().getString(R.string.analytics_screen_edit));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
