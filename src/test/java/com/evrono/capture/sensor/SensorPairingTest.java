/*
 * Drives pairing from both ends: home's pair button leads to settings, whose pair row asks the
 * host activity to start the device dialog for a result. The test runs that dialog itself and
 * hands its result back, then follows the sensor state shown in two places, the drawer header and
 * the settings summaries, through connecting, streaming, pausing, disconnecting and forgetting.
 * The pairing is stored under key_sensor_bt_address, which disconnect keeps and forget removes;
 * the forget row is hidden before pairing and after forgetting.
 */
package com.evrono.capture.sensor;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.evrono.capture.AppLauncher;
import com.evrono.capture.R;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.ui.home.settings.SettingsFragment;
import com.google.android.material.navigation.NavigationView;
import com.shimmerresearch.android.guiUtilities.ShimmerBluetoothDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * With no sensor paired, home offers to pair; settings pairs the sensor the device dialog
 * hands back, connects it and shows its id, status and battery; disconnect and forget drop it.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorPairingTest {

    /**
     * The address the device dialog's result carries, as the stored preference, the drawer id and
     * the settings summary all read back after pairing.
     */
    private static final String ADDRESS = "00:06:66:00:00:01";

    @Test
    public void homeOffersPairingAndSettingsPairsDisconnectsAndForgets() {
        // Signs in as the athlete account, so home starts with no sensor paired.
        ActivityController<HomeActivity> controller = AppLauncher.startSignedIn("athlete@example.com", "password1");
        HomeActivity activity = controller.get();
        waitUntil("the pair button", () -> activity.findViewById(R.id.button_pair_sensor) != null
                && activity.findViewById(R.id.button_pair_sensor).isShown());
        activity.findViewById(R.id.button_pair_sensor).performClick();
        AppLauncher.idle();
        assertEquals(R.id.settings, destination(activity));
        // Settings is a fragment inside the nav host, so it is reached as the host's primary
        // navigation fragment to query its preferences directly.
        SettingsFragment settings = (SettingsFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        assertFalse(row(settings, R.string.key_sensor_forget).isVisible());

        // The host's part: the device dialog runs and its result goes back to the screen that asked.
        row(settings, R.string.key_sensor_pair).performClick();
        // Robolectric records the started activity instead of running it; the request shows
        // settings asked through the host activity for the device dialog.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShimmerBluetoothDialog.class.getName(), request.intent.getComponent().getClassName());
        // Building the dialog from the same intent lets it set the result it would return; passing
        // that to the host delivers it to the screen that asked.
        ShimmerBluetoothDialog dialog = Robolectric.buildActivity(ShimmerBluetoothDialog.class, request.intent).create().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        // The header and the settings status are updated separately, so the test waits on both.
        waitUntil("the sensor connected", () -> "Connected".equals(header(activity, R.id.tv_sensor_status))
                && "Connected".equals(String.valueOf(row(settings, R.string.key_sensor_bt_status).getSummary())));
        assertEquals(ADDRESS, prefs().getString("key_sensor_bt_address", null));
        assertEquals(ADDRESS, header(activity, R.id.tv_sensor_id));
        assertEquals(ADDRESS, String.valueOf(row(settings, R.string.key_sensor_bt_address).getSummary()));
        assertTrue(row(settings, R.string.key_sensor_forget).isVisible());
        waitUntil("the battery", () -> "100%".equals(header(activity, R.id.tv_battery_value)));

        // Settings is no capture screen, yet only leaving the foreground stops a stream here.
        activity.startStreaming();
        waitUntil("streaming", () -> "Streaming".equals(header(activity, R.id.tv_sensor_status)));
        // Pausing the activity is what stops the stream, leaving the sensor connected.
        controller.pause();
        waitUntil("streaming stopped", () -> "Connected".equals(header(activity, R.id.tv_sensor_status)));
        controller.resume();

        row(settings, R.string.key_sensor_disconnect).performClick();
        waitUntil("disconnected", () -> "Disconnected".equals(header(activity, R.id.tv_sensor_status)));
        // Disconnecting clears the battery label to an empty string.
        assertEquals("", header(activity, R.id.tv_battery_value));
        assertFalse(activity.isSensorConnected());
        // Disconnecting keeps the pairing; only forget below clears the stored address.
        assertEquals(ADDRESS, prefs().getString("key_sensor_bt_address", null));

        row(settings, R.string.key_sensor_forget).performClick();
        assertFalse(prefs().contains("key_sensor_bt_address"));
        assertEquals("No sensor connected", String.valueOf(row(settings, R.string.key_sensor_bt_address).getSummary()));
        assertFalse(row(settings, R.string.key_sensor_forget).isVisible());
        assertFalse(activity.isSensorPaired());
    }

    /**
     * Looks the preference up by its key string resource.
     */
    private static Preference row(SettingsFragment settings, int key) {
        return settings.findPreference(settings.getString(key));
    }

    /**
     * The preferences file the app writes the sensor address to, read straight from the test
     * application.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("OutputSharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * The status, id and battery labels sit in the drawer's first header view.
     */
    private static String header(HomeActivity activity, int id) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        return ((TextView) drawer.getHeaderView(0).findViewById(id)).getText().toString();
    }
}
