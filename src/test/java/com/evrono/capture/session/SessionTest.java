/*
 * Runs HomeActivity under Robolectric through AppLauncher and checks each session path: sign-in
 * and its input checks, losing and regaining the network, password recovery, sign-out, start-up
 * permissions, sound and speech, analytics gated by remote config, and where the user's role comes
 * from. Tests observe the app through the "OutputSharedPreferences" file read by prefs(), the
 * FirebaseAuth and Firestore singletons, dialogs, views and Timber output captured by ShadowLog.
 * Asynchronous steps are never assumed finished: each test either polls a condition with waitUntil
 * or drains pending work with AppLauncher.idle before asserting.
 */
package com.evrono.capture.session;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;

import com.amplitude.api.Amplitude;
import com.evrono.capture.AppLauncher;
import com.evrono.capture.R;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.data.service.analytics.AmplitudeService;
import com.evrono.capture.data.service.auth.AuthFirebaseService;
import com.evrono.capture.data.service.remoteconfig.FirebaseRemoteConfigService;
import com.evrono.capture.dependencyinjection.application.FirebaseModule;
import com.evrono.capture.dependencyinjection.application.FirebaseModule_FirebaseRemoteConfigFactory;
import com.evrono.capture.domain.model.User;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Sign in, the checks on its input, password recovery, sign out, the user's
 * data and role that follow a sign-in, and the activity's start-up work, all from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * OWNER and ATHLETE share PASSWORD; ORGANISATION is the id expected in key_organisation_id
     * after either account signs in, and the user document deleted to make the owner's data fail
     * to load.
     */
    private static final String OWNER = "coach@example.com";
    private static final String ATHLETE = "athlete@example.com";
    private static final String PASSWORD = "password1";
    private static final String ORGANISATION = "coachOwnerUid0000001";

    /** Logs of the app and its stand-ins, which the app's release tree drops, for the tests to read. */
    private final Timber.Tree mLogs = new Timber.DebugTree();

    @After
    public void uprootLogs() {
        // Timber.uproot throws for a tree that is not planted, and only two tests plant this one,
        // so the check keeps the other tests from failing here while still keeping the tree from
        // logging into the next test.
        if (Timber.forest().contains(mLogs)) Timber.uproot(mLogs);
    }

    @Test
    public void ownerSignsInAndGetsHisDataAndRole() {
        HomeActivity activity = AppLauncher.start().get();
        type(activity, OWNER, PASSWORD);
        activity.findViewById(R.id.button_login).performClick();
        // Read straight after the click with nothing idled, so the overlay must be shown by the
        // click itself.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_overlay).getVisibility());

        // The organisation id is the signal that the owner's data has landed; the checks after it
        // rely on that load having finished.
        waitUntil("the owner's data", () -> ORGANISATION.equals(prefs().getString("key_organisation_id", null)));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_overlay).getVisibility());
        // The graph's start destination becomes home, so going back does not return to sign-in.
        assertEquals(R.id.home, Navigation.findNavController(activity, R.id.nav_fragment).getGraph().getStartDestination());
        assertEquals(OWNER, headerText(activity, R.id.tv_current_user));
        assertEquals("ROLE_ORGANISATION_OWNER", prefs().getString("key_user_role", null));
        assertEquals(10, prefs().getInt("key_athlete_profile_limit", 0));
        // The default is true so that a missing key fails; the stored value itself must be false.
        assertFalse(prefs().getBoolean("key_imperial_system_enabled", true));
        // An owner has no active athlete of its own.
        assertFalse(prefs().contains("key_active_athlete_id"));
        // Polled rather than asserted once, so this check does not depend on the item being shown
        // at the same moment the preferences are written.
        waitUntil("the leaderboard item", () -> drawer(activity).getMenu().findItem(R.id.leaderboard).isVisible());
    }

    @Test
    public void athleteSignsInAsItsOwnActiveAthlete() {
        HomeActivity activity = AppLauncher.startSignedIn(ATHLETE, PASSWORD).get();
        // The role key stands for the whole load; the values below are read only after it exists.
        waitUntil("the athlete's data", () -> prefs().contains("key_user_role"));
        assertEquals("ROLE_ATHLETE", prefs().getString("key_user_role", null));
        // The athlete's own uid becomes the active athlete, and its organisation is the owner's.
        assertEquals("athleteUid0000000001", prefs().getString("key_active_athlete_id", null));
        assertEquals(ORGANISATION, prefs().getString("key_organisation_id", null));
        assertEquals(ATHLETE, headerText(activity, R.id.tv_current_user));
        assertFalse(drawer(activity).getMenu().findItem(R.id.leaderboard).isVisible());
    }

    @Test
    public void userWhoseDataCannotLoadIsSignedOut() {
        // Without the owner's user document the data load after sign-in has nothing to read.
        FirebaseFirestore.getInstance().collection("user").document(ORGANISATION).delete();
        HomeActivity activity = AppLauncher.start().get();
        List<Integer> visited = new ArrayList<>();
        // Registered before signing in so every destination, including a brief visit to home, is
        // recorded.
        Navigation.findNavController(activity, R.id.nav_fragment)
                .addOnDestinationChangedListener((controller, destination, arguments) -> visited.add(destination.getId()));
        AppLauncher.signIn(activity, OWNER, PASSWORD);
        // Both parts are needed: home must have been reached, and the screen must have fallen back
        // to sign-in afterwards.
        waitUntil("home, then sign-in again", () -> visited.contains(R.id.home)
                && destination(activity) == R.id.frag_authentication);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signInRejectsBadInputAndWrongPassword() {
        HomeActivity activity = AppLauncher.start().get();
        TextInputLayout email = activity.findViewById(R.id.inputLayout_username);
        TextInputLayout password = activity.findViewById(R.id.inputLayout_password);

        // "coach@example" has no dot after the @, so the email check fails.
        AppLauncher.signIn(activity, "coach@example", "1");
        assertEquals(activity.getString(R.string.message_invalid_email), String.valueOf(email.getError()));
        // The password is checked only once the email passes.
        assertNull(password.getError());

        // Five characters is one short of the six that isPasswordValid accepts.
        AppLauncher.signIn(activity, OWNER, "12345");
        assertNull(email.getError());
        assertEquals(activity.getString(R.string.message_invalid_password), String.valueOf(password.getError()));

        // Both inputs pass the checks, so this reaches FirebaseAuth and fails on the password
        // alone.
        AppLauncher.signIn(activity, OWNER, "password2");
        waitUntil("the failure dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.message_authentication_failed), dialogMessage());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.frag_authentication, destination(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_overlay).getVisibility());
    }

    @Test
    public void offlineDisablesSignInAndRecoveryUntilTheNetworkIsBack() {
        HomeActivity activity = AppLauncher.start().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Every callback the app registered with the shadow ConnectivityManager is told the
        // network was lost, as the system would do.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        // Lets the work posted by the callbacks run before the buttons are read.
        AppLauncher.idle();
        assertFalse(activity.findViewById(R.id.button_login).isEnabled());
        assertFalse(activity.findViewById(R.id.button_recover_password).isEnabled());
        assertTrue(AppLauncher.visibleTexts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.message_no_internet_connection)));

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        AppLauncher.idle();
        assertTrue(activity.findViewById(R.id.button_login).isEnabled());
        assertTrue(activity.findViewById(R.id.button_recover_password).isEnabled());
    }

    @Test
    public void recoverPasswordSendsTheRequestAndConfirms() {
        HomeActivity activity = AppLauncher.start().get();
        // Planted after the start, so this tree captures only output from the recovery onwards.
        Timber.plant(mLogs);
        ((EditText) activity.findViewById(R.id.et_username)).setText(OWNER);
        activity.findViewById(R.id.button_recover_password).performClick();
        AppLauncher.idle();
        assertEquals(activity.getString(R.string.message_recovery_email_sent), dialogMessage());
        // The request is logged asynchronously, after the dialog is already up, so it is polled.
        waitUntil("the request", () -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.contains("Password reset requested for " + OWNER)));
    }

    @Test
    public void signOutReturnsToSignInAndForgetsTheUser() {
        HomeActivity activity = AppLauncher.startSignedIn(OWNER, PASSWORD).get();
        waitUntil("the owner's data", () -> prefs().contains("key_user_role"));
        // A key the sign-in never writes, so the wipe checked below has to clear the whole file
        // and not only the session keys.
        prefs().edit().putString("key_sensor_bt_address", "00:06:66:00:00:01").commit();

        // Fires the drawer's logout item directly, without opening the drawer.
        drawer(activity).getMenu().performIdentifierAction(R.id.logout_dest, 0);
        AppLauncher.idle();
        assertEquals(activity.getString(R.string.message_confirm_logout), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitUntil("the sign-in screen", () -> destination(activity) == R.id.frag_authentication);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Sign-in becomes the graph's start again, and the toolbar and a locked drawer hide the
        // signed-in screens.
        assertEquals(R.id.frag_authentication, Navigation.findNavController(activity, R.id.nav_fragment).getGraph().getStartDestination());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));
        // The wipe runs asynchronously after the sign-in screen appears, so it is polled.
        waitUntil("the preferences wiped", () -> prefs().getAll().isEmpty());

        // No screen of the signed-out user is left behind the sign-in screen.
        assertNull(Navigation.findNavController(activity, R.id.nav_fragment).getPreviousBackStackEntry());

        // The sign-in screen sees the network again, so the user signs in again from this start.
        waitUntil("Log in enabled", () -> activity.findViewById(R.id.button_login).isEnabled());
        // A full second sign-in on the same activity shows sign-out left no state that blocks it.
        AppLauncher.signIn(activity, OWNER, PASSWORD);
        waitUntil("signed in again", () -> destination(activity) != R.id.frag_authentication
                && FirebaseAuth.getInstance().getCurrentUser() != null);
    }

    @Test
    public void activityAsksPermissionsAndPreparesSoundAndSpeech() throws Exception {
        // Bluetooth starts off, so the true read after the start shows the activity switched it
        // on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomeActivity activity = AppLauncher.start().get();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // Exactly these two permissions, in this order, in the last request.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        activity.playRepSound();
        activity.playCompleteSound();
        // soundPool is private, so it is read by reflection to ask its shadow which resources were
        // played.
        Field pool = HomeActivity.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(activity)).wasResourcePlayed(R.raw.sound_rep));
        assertTrue(shadowOf((SoundPool) pool.get(activity)).wasResourcePlayed(R.raw.sound_complete));
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not initialise speech by itself; firing onInit with SUCCESS by hand lets
        // speakText go through.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        activity.speakText("ready");
        assertEquals("ready", shadowOf(speech).getLastSpokenText());

        // Camera granted but storage denied must bring up the storage dialog.
        activity.onRequestPermissionsResult(2,
                new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AppLauncher.idle();
        assertTrue(dialogMessage().startsWith("Storage access is required"));
    }

    @Test
    public void analyticsReachTheClientOnlyWhenRemoteConfigEnablesThem() {
        Timber.plant(mLogs);
        User user = new User(10, OWNER, Collections.emptyList(), ORGANISATION, false, ORGANISATION,
                "ROLE_ORGANISATION_OWNER", "");
        // Built from the real FirebaseModule factory, so only the shipped remote-config defaults
        // apply.
        FirebaseRemoteConfigService defaults = new FirebaseRemoteConfigService(
                FirebaseModule_FirebaseRemoteConfigFactory.firebaseRemoteConfig(new FirebaseModule()));
        // The flag is off by default, so setUserProperties must log nothing.
        assertFalse(defaults.getBoolean("amplitude_analytics_enabled"));
        new AmplitudeService(Amplitude.getInstance(), defaults).setUserProperties(user);
        assertFalse(logged("Analytics user"));

        // The method reference answers true only for the analytics key, switching analytics on
        // without remote config.
        AmplitudeService enabled = new AmplitudeService(Amplitude.getInstance(), "amplitude_analytics_enabled"::equals);
        enabled.setUserProperties(user);
        enabled.clearUserProperties();
        enabled.logExerciseMeasurement("BARBELL_BACK_SQUAT");
        // Two completions of one exercise make the running count reach 2.
        enabled.logExerciseMeasurement("BARBELL_BACK_SQUAT");
        assertTrue(logged("role=ROLE_ORGANISATION_OWNER"));
        assertTrue(logged("capture:exerciseCompleted {\"application\":\"CAPTURE_V1_ANDROID\",\"exerciseId\":\"BARBELL_BACK_SQUAT\"}"));
        assertTrue(logged("exerciseCompletedCount=2"));
    }

    @Test
    public void emailAndPasswordChecks() {
        assertTrue(TextUtil.isEmailValid("a@b.c"));
        assertFalse(TextUtil.isEmailValid("a@bc"));
        assertFalse(TextUtil.isEmailValid("     "));
        assertFalse(TextUtil.isEmailValid("coach@example"));
        // Six characters is the least accepted; six spaces fail, so blank input is rejected
        // whatever its length.
        assertTrue(TextUtil.isPasswordValid("123456"));
        assertFalse(TextUtil.isPasswordValid("12345"));
        assertFalse(TextUtil.isPasswordValid("      "));
    }

    @Test
    public void roleComesFromTheTokenClaimsUnlessOneIsStored() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        AuthFirebaseService authService = new AuthFirebaseService(auth);
        // The three nulls show getRole needs only the auth service and the preferences.
        UserRepository users = new UserRepository(authService, new SharedPreferencesUtil(
                RuntimeEnvironment.getApplication(), prefs()), null, null, null);

        // With nobody signed in, the role is an error and not an empty value.
        users.getRole().test().assertError(UserNotAuthenticatedException.class);
        // The returned Task is not awaited; role() idles before reading.
        auth.signInWithEmailAndPassword(OWNER, PASSWORD);
        assertEquals("ROLE_ORGANISATION_OWNER", role(users));
        auth.signInWithEmailAndPassword(ATHLETE, PASSWORD);
        // A blank stored role is ignored, so the athlete's token claims give the answer.
        prefs().edit().putString("key_user_role", " ").commit();
        assertEquals("ROLE_ATHLETE", role(users));
        // A non-blank stored role wins even over the signed-in athlete's claims.
        prefs().edit().putString("key_user_role", "ROLE_ORGANISATION_OWNER").commit();
        assertEquals("ROLE_ORGANISATION_OWNER", role(users));
    }

    private static String role(UserRepository users) {
        // Subscribes first, then idles so the asynchronous lookup can emit.
        io.reactivex.rxjava3.observers.TestObserver<String> role = users.getRole().test();
        AppLauncher.idle();
        // Throws IndexOutOfBoundsException if nothing was emitted, which fails the calling test.
        return role.values().get(0);
    }

    /**
     * Fills both fields only; the caller decides when to press the button.
     */
    private static void type(HomeActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
    }

    private static boolean logged(String text) {
        // A substring match over every captured entry, whatever tag or level it has.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    private static SharedPreferences prefs() {
        // The file the app writes session and capture settings to; SettingsTest reads the same
        // name.
        return RuntimeEnvironment.getApplication().getSharedPreferences("OutputSharedPreferences", Context.MODE_PRIVATE);
    }

    private static NavigationView drawer(HomeActivity activity) {
        return activity.findViewById(R.id.nav_view);
    }

    private static String headerText(HomeActivity activity, int id) {
        // Reads from the first header view of the drawer.
        return ((TextView) drawer(activity).getHeaderView(0).findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Throws NullPointerException when no dialog has been shown, failing the test.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
