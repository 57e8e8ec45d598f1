/*
 * Shows the settings screen from a private shared-preferences file and connects its rows to the
 * user and sensor view models. onCreatePreferences injects the view-model factory, chooses the
 * preference file and inflates the XML. It then runs a set of prepare steps, each of which finds
 * one row by key, fills its summary and attaches click or change handlers. The sensor rows follow
 * the stored Bluetooth address: with no address the disconnect, forget and status rows are hidden.
 * A successful pairing result stores the new address, asks the host activity to connect and
 * refreshes those rows.
 */
package com.evrono.capture.ui.home.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrono.capture.App;
import com.evrono.capture.R;
import com.evrono.capture.dependencyinjection.controller.ControllerComponent;
import com.evrono.capture.dependencyinjection.controller.ControllerModule;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.presentation.UserViewModel;
import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.ui.activity.SensorInteractor;
import com.shimmerresearch.android.guiUtilities.ShimmerBluetoothDialog;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Marks results that come back from the Bluetooth device picker; onActivityResult ignores any
     * other request code.
     */
    private static final int REQUEST_CONNECT_SHIMMER = 2;

    @Inject
    ViewModelFactory mViewModelFactory;
    private UserViewModel mUserViewModel;
    private SensorStatusViewModel mSensorStatusViewModel;
    /**
     * Holds the host activity only when that activity implements SensorInteractor; it is set in
     * onAttach, cleared in onDetach, and used by the sensor click handlers and the pairing result.
     */
    private SensorInteractor mSensorInteractor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (requireActivity() instanceof SensorInteractor) {
            this.mSensorInteractor = (SensorInteractor) requireActivity();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Injection has to come first, because the ViewModelProvider calls below use the injected
        // factory.
        getControllerComponent().inject(this);

        // The file name and mode are set before the XML is inflated, so the rows read and write
        // this file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("OutputSharedPreferences");
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);

        // Scoping both view models to the activity shares them with other screens of that activity
        // instead of creating copies for this fragment.
        this.mUserViewModel = new ViewModelProvider(requireActivity(), mViewModelFactory).get(UserViewModel.class);
        this.mSensorStatusViewModel = new ViewModelProvider(requireActivity(), mViewModelFactory).get(SensorStatusViewModel.class);

        addPreferencesFromResource(R.xml.preferences);

        prepareUserName();
        prepareAppVersion();
        prepareSensorCategory();
        prepareCredits();
        preparePrivacyPolicy();
        prepareSupportEmail();
        prepareImperialSystemToggle();

        // This runs after the sensor rows are prepared. It hides the status row and skips
        // observing when no address is stored yet.
        startStatusListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getListView().setBackgroundColor(getResources().getColor(R.color.white, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only between onResume and onPause, so changes made while the
        // screen is paused do not update the address summary.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSensorInteractor = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Null, empty or blank keys are dropped before any comparison.
        if (Strings.isEmptyOrWhitespace(key)) {
            return;
        }

        // Only the address key is handled, and the new value is read back from the sensor view
        // model rather than from the preferences passed in.
        if (key.equals(getString(R.string.key_sensor_bt_address))) {
            // Sensor address has changed
            updateSensorAddress(mSensorStatusViewModel.getSensorAddress());
        }
    }

    private void prepareAppVersion() {
        Preference versionPref = findPreference(getResources().getString(R.string.key_app_version));

        if (versionPref == null) {
            Timber.w("Preferences could not be found.");
            return;
        }
        versionPref.setSummary("0.5.3");
    }

    private void prepareUserName() {
        Preference usernamePref = findPreference(getResources().getString(R.string.key_username));

        if (usernamePref == null) {
            Timber.w("Preferences could not be found.");
            return;
        }

        // When no email is known, the summary declared in the XML stays; otherwise the row shows
        // the email in lower case.
        if (!Strings.isEmptyOrWhitespace(mUserViewModel.getUserEmail())) {
            usernamePref.setSummary(mUserViewModel.getUserEmail().toLowerCase());
        }
    }

    private void prepareCredits() {
        Preference creditsPreference = findPreference(getResources().getString(R.string.key_app_credit));

        if (creditsPreference == null) {
            Timber.w("Preferences could not be found.");
            return;
        }

        // The dialog is not cancelable, so back presses and outside taps do not close it, and only
        // Dismiss does.
        creditsPreference.setOnPreferenceClickListener(preference -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            builder.setMessage(R.string.text_app_credits)
                    .setTitle(R.string.title_app_credits)
                    .setCancelable(false)
                    .setPositiveButton("Dismiss", (dialog, id) -> dialog.dismiss());
            AlertDialog alert = builder.create();
            alert.show();
            return true;
        });
    }

    private void preparePrivacyPolicy() {
        Preference privacyPolicy = findPreference(getResources().getString(R.string.key_privacy_policy));

        if (privacyPolicy == null) {
            Timber.w("Preferences could not be found.");
            return;
        }

        privacyPolicy.setOnPreferenceClickListener(preference -> {
            // Opens the policy URL from resources in whichever app handles a view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_privacy_policy))));
            return true;
        });
    }

    private void prepareSupportEmail() {
        Preference supportPreference = findPreference(getResources().getString(R.string.key_support_email));

        if (supportPreference == null) {
            Timber.w("Preferences could not be found.");
            return;
        }

        supportPreference.setSummary("support@company.example");
        supportPreference.setOnPreferenceClickListener(preference -> {
            // ACTION_SENDTO with a bare mailto URI offers only email apps; the recipient and
            // subject come from the extras below.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Example App Query");
            startActivity(emailIntent);
            return true;
        });
    }

    private void prepareImperialSystemToggle() {
        SwitchPreference toggle = (SwitchPreference) findPreference(getResources().getString(R.string.key_imperial_system_enabled));

        if (toggle == null) {
            Timber.w("Preferences could not be found.");
            return;
        }

        toggle.setOnPreferenceChangeListener((preference, newValue) -> {
            // Only Boolean values reach the view model. Returning true either way lets the switch
            // save its new state.
            if (newValue instanceof Boolean) {
                mUserViewModel.setImperialSystemEnabled((Boolean) newValue);
            }
            return true;
        });
    }

    private void prepareSensorCategory() {
        String dKey = getResources().getString(R.string.key_sensor_disconnect);
        String pKey = getResources().getString(R.string.key_sensor_pair);
        String bKey = getResources().getString(R.string.key_sensor_bt_status);
        String fKey = getResources().getString(R.string.key_sensor_forget);

        Preference pairPerf = findPreference(pKey);
        Preference disconnectPref = findPreference(dKey);
        Preference btStatusPref = findPreference(bKey);
        Preference forgetPref = findPreference(fKey);

        // All four rows must exist; if any one is missing, nothing in the sensor category is set
        // up, including the address summary.
        if (pairPerf == null || disconnectPref == null || btStatusPref == null || forgetPref == null) {
            Timber.w("Preferences could not be found.");
            return;
        }

        String address = mSensorStatusViewModel.getSensorAddress();
        updateSensorAddress(address);

        // Pairing first disconnects the current sensor and then opens the device picker; the
        // chosen address comes back through onActivityResult.
        pairPerf.setOnPreferenceClickListener(p -> {
            mSensorInteractor.disconnectSensor();
            startActivityForResult(new Intent(getContext(), ShimmerBluetoothDialog.class), REQUEST_CONNECT_SHIMMER);
            return true;
        });

        // A null or blank address means no sensor is stored, so there is nothing to disconnect or
        // forget.
        if (Strings.isEmptyOrWhitespace(address)) {
            disconnectPref.setVisible(false);
            forgetPref.setVisible(false);
        } else {
            disconnectPref.setVisible(true);
            forgetPref.setVisible(true);
        }

        disconnectPref.setOnPreferenceClickListener(p -> {
            mSensorInteractor.disconnectSensor();
            return true;
        });

        // Forget disconnects the sensor, clears the stored address and hides the three sensor rows
        // at once, without waiting for a status update.
        forgetPref.setOnPreferenceClickListener(p -> {
            mSensorInteractor.disconnectSensor();
            mSensorStatusViewModel.clearSensorAddress();
            disconnectPref.setVisible(false);
            forgetPref.setVisible(false);
            btStatusPref.setVisible(false);
            return true;
        });
    }

    /**
     * The row is looked up again on each call; if it cannot be found, the call does nothing.
     */
    private void updateSensorAddress(String address) {
        Preference addressPref = findPreference(getResources().getString(R.string.key_sensor_bt_address));

        if (addressPref != null) {
            if (Strings.isEmptyOrWhitespace(address)) {
                addressPref.setSummary("No sensor connected");
            } else {
                addressPref.setSummary(address);
            }
        }
    }

    private void startStatusListener() {
        String key = getResources().getString(R.string.key_sensor_bt_status);
        String address = mSensorStatusViewModel.getSensorAddress();

        Preference preference = findPreference(key);
        if (preference == null) {
            Timber.w("Preferences could not be found.");
            return;
        }

        if (Strings.isEmptyOrWhitespace(address)) {
            preference.setVisible(false);
            return;
        }
        preference.setVisible(true);

        // The observer is tied to this fragment's lifecycle. A READY state is shown as CONNECTED,
        // so the summary never shows READY.
        mSensorStatusViewModel.getStatus().observe(this, state -> {
            if (state == SensorHelper.State.READY) {
                state = SensorHelper.State.CONNECTED;
            }

            preference.setSummary(state.toString());
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the picker that carries a non-blank address changes anything; a
        // cancelled or empty result leaves the settings as they were.
        if (requestCode == REQUEST_CONNECT_SHIMMER && resultCode == Activity.RESULT_OK) {
            String address = data.getStringExtra(ShimmerBluetoothDialog.EXTRA_DEVICE_ADDRESS);

            if (!Strings.isEmptyOrWhitespace(address)) {
                // The address is stored first, because the status listener and the sensor category
                // setup below both read it back from the view model to decide which rows to show.
                mSensorStatusViewModel.setSensorAddress(address);
                mSensorInteractor.connectToSensor(true);
                startStatusListener();
                updateSensorAddress(address);
                prepareSensorCategory();
            }
        }
    }

    private ControllerComponent getControllerComponent() {
        // Each call builds a new ControllerComponent from the application component, with a module
        // created for the current activity.
        return ((App) requireActivity().getApplication()).getApplicationComponent().controllerComponent(new ControllerModule(requireActivity()));
    }
}
