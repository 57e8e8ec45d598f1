/*
 * Opens SettingsFragment from the drawer of a signed-in HomeActivity, then clicks its preference
 * rows and checks what follows: summaries, dialogs, started intents, the imperial flag in
 * Firestore and values kept in shared preferences. openSettings navigates, idles and takes the
 * fragment from the NavHostFragment's child manager; row and summary find a preference by the
 * string its key resource resolves to; stored reads one document and returns its nested flag. The
 * imperial switch writes the signed-in athlete's document for an athlete and the user's own
 * document for an owner.
 */
package com.evrono.capture.session;

import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.evrono.capture.AppLauncher;
import com.evrono.capture.R;
import com.evrono.capture.presentation.UserViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.ui.home.settings.SettingsFragment;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen: what it shows about the user and the app, the imperial units
 * switch and where the units show, and the capture preferences it keeps for the screens that read
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The athlete's document is nested under the owner's in an "athlete" subcollection; stored
     * splits either path at its last slash into a collection path and a document id.
     */
    private static final String OWNER_DOC = "user/coachOwnerUid0000001";
    private static final String ATHLETE_DOC = OWNER_DOC + "/athlete/athleteUid0000000001";

    @Test
    public void settingsShowTheUserTheAppAndWhereToTurn() {
        HomeActivity activity = AppLauncher.startSignedIn("coach@example.com", "password1").get();
        SettingsFragment settings = openSettings(activity);
        assertEquals("coach@example.com", summary(settings, R.string.key_username));
        // The version row's summary is compared with a fixed string.
        assertEquals("0.5.3", summary(settings, R.string.key_app_version));
        assertEquals("support@company.example", summary(settings, R.string.key_support_email));

        row(settings, R.string.key_app_credit).performClick();
        Dialog credits = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.text_app_credits),
                ((TextView) credits.findViewById(android.R.id.message)).getText().toString());

        row(settings, R.string.key_privacy_policy).performClick();
        // getNextStartedActivity takes intents in order, so each click is checked before the next
        // one.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.url_privacy_policy), privacy.getDataString());

        row(settings, R.string.key_support_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The address travels as an EXTRA_EMAIL array while the data stays a bare "mailto:".
        assertArrayEquals(new String[] {"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void imperialSwitchWritesTheAthleteAccountAndHomeFollows() {
        HomeActivity activity = AppLauncher.startSignedIn("athlete@example.com", "password1").get();
        // The kg reading sets a baseline, so the later lb reading proves the switch changed the
        // unit.
        waitUntil("the weight in kg", () -> weightText(activity).endsWith("kg"));
        SettingsFragment settings = openSettings(activity);

        row(settings, R.string.key_imperial_system_enabled).performClick();
        waitUntil("the athlete's preference stored", () -> Boolean.TRUE.equals(stored(ATHLETE_DOC)));
        // FALSE rather than null: the owner's flag exists and stays unchanged when the athlete
        // toggles.
        assertEquals(Boolean.FALSE, stored(OWNER_DOC));

        activity.onBackPressed();
        // Home recomputes the unit after going back, which can take a while, so it is polled.
        waitUntil("the weight in lb", () -> weightText(activity).endsWith("lb"));
    }

    @Test
    public void capturePreferencesAreKeptWhereTheCodeReadsThem() {
        HomeActivity activity = AppLauncher.startSignedIn("coach@example.com", "password1").get();
        SettingsFragment settings = openSettings(activity);
        UserViewModel user = new ViewModelProvider(activity).get(UserViewModel.class);
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(activity, activity.getSharedPreferences(
                "OutputSharedPreferences", Context.MODE_PRIVATE));

        row(settings, R.string.key_file_store_enabled).performClick();
        row(settings, R.string.key_mobility_auto_stop).performClick();
        // Each switch is asserted true after a single click, so both start off.
        assertTrue(user.isFileStoreEnabled());
        assertTrue(prefs.getBooleanValue(R.string.key_mobility_auto_stop, false));
        // For an owner the switch writes the user's own document.
        row(settings, R.string.key_imperial_system_enabled).performClick();
        waitUntil("the owner's preference stored", () -> Boolean.TRUE.equals(stored(OWNER_DOC)));
        // The view model sees the switch as soon as the owner's document holds it.
        assertTrue(user.isImperialSystemEnabled());

        // Camera: front or back only, back by default.
        assertEquals(1, user.getCameraPreference());
        user.setCameraPreference(0);
        assertEquals(0, user.getCameraPreference());
        user.setCameraPreference(5);
        // Five is neither front (0) nor back (1), so the preference falls back to back.
        assertEquals(1, user.getCameraPreference());

        // Countdown: kept per exercise, whatever the case or spaces of its id.
        prefs.setExerciseCountdownTimer(" barbell_back_squat ", 10);
        // The id is trimmed and upper-cased on both write and read, so both spellings reach one
        // entry.
        assertEquals(10, prefs.getExerciseCountdownTimer("BARBELL_BACK_SQUAT"));
        // An exercise with nothing stored gives 0.
        assertEquals(0, prefs.getExerciseCountdownTimer("BARBELL_BENCH_PRESS"));
    }

    private static SettingsFragment openSettings(HomeActivity activity) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settings, 0);
        // Lets the navigation finish before the fragment is looked up.
        AppLauncher.idle();
        // The cast fails if a screen other than settings is the primary fragment.
        return (SettingsFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Preference row(SettingsFragment settings, int key) {
        return settings.findPreference(settings.getString(key));
    }

    private static String summary(SettingsFragment settings, int key) {
        // A missing summary comes back as the string "null" and not as null.
        return String.valueOf(row(settings, key).getSummary());
    }

    private static String weightText(HomeActivity activity) {
        TextView weight = activity.findViewById(R.id.textWeight);
        // Gives "" while the view is absent, so waitUntil keeps polling rather than failing on a
        // null view.
        return weight == null ? "" : weight.getText().toString();
    }

    /** The imperial flag in a store document's preferences. */
    private static Boolean stored(String path) {
        // For ATHLETE_DOC, the collection is "user/coachOwnerUid0000001/athlete" and the id is
        // "athleteUid0000000001".
        int slash = path.lastIndexOf('/');
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(path.substring(0, slash))
                .document(path.substring(slash + 1)).get();
        AppLauncher.idle();
        // getResult throws if the read failed; the dotted path reads the field inside the
        // preferences map and gives null when it is absent.
        return read.getResult().getBoolean("preferences.imperialSystemEnabled");
    }
}
