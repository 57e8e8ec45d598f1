/*
 * Drives the home dashboard, the weight and height dialogs, daily wellness entry and the wellness
 * chart through real clicks under Robolectric. Most tests go through ownerHomeWithAlex, which
 * starts the app and runs a seeding Runnable against Firestore or Storage before signing in.
 * Seeding before sign-in means home's first load already sees the data. Tests then click views,
 * answer dialogs through ShadowDialog and wait for the text to settle. They check displayed text,
 * icon tints and chart entries, and they also read Alex's athlete document and its subcollections
 * to confirm what was written.
 */
package com.evrono.capture.home;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.AppLauncher.signIn;
import static com.evrono.capture.AppLauncher.start;
import static com.evrono.capture.AppLauncher.startSignedIn;
import static com.evrono.capture.AppLauncher.visibleTexts;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.R;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.DateUtil;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home dashboard, weight and height, daily wellness and the wellness trend from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static final String ORG = "coachOwnerUid0000001";
    static final String ALEX = "athleteUid0000000001";
    /**
     * Milliseconds in a day, 86,400,000, used to backdate wellness entries.
     */
    static final long DAY_MS = 24 * 60 * 60 * 1000L;

    @Test
    public void ownerHomeShowsActiveAthleteTodaysWellnessAndQuickLinks() {
        HomeActivity activity = ownerHomeWithAlex(() -> {
            // Today's entry: physical 2, psych 1, readiness 75 and sleep 5.
            alex().collection("wellness").add(wellness(System.currentTimeMillis(), 2, 1, 75, 5));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // An 8x8 bitmap compressed to JPEG only supplies valid image bytes for the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            // The upload path is built from the owner and athlete ids, and profilePhotoName names
            // the file under it.
            FirebaseStorage.getInstance().getReference().child("images/users/" + ORG + "/athletes/" + ALEX + "/1.jpg")
                    .putBytes(jpeg.toByteArray(), new StorageMetadata.Builder().setContentType("image/jpeg").build());
            alex().update("profilePhotoName", "1.jpg");
        });
        // Home showing physical score 2 marks that today's wellness entry has loaded.
        waitUntil("today's wellness", () -> "2".equals(text(activity, R.id.textPhysical)));
        ImageView photo = activity.findViewById(R.id.imageProfile);
        // Glide cross-fades into the stored photo (home sets no placeholder, so a bitmap is the photo).
        waitUntil("the profile photo", () -> photo.isShown() && photo.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) photo.getDrawable()).getDrawable(1) instanceof BitmapDrawable);

        // No measurements are seeded in this test, so Last Tested shows a dash.
        assertEquals("64 kg", text(activity, R.id.textWeight));
        assertEquals("1.70 m", text(activity, R.id.textHeight));
        assertEquals("Last Tested: -", text(activity, R.id.textLastTested));
        // Readiness is stored on the old 0-100 scale here: 75 shows as 4.
        assertEquals("1 4 5", text(activity, R.id.textPsych) + " " + text(activity, R.id.textReadiness)
                + " " + text(activity, R.id.textSleep));
        // Icons are tinted by score: physical 2 uses scale_2 and readiness uses scale_4, matching
        // the displayed 4 rather than the raw 75.
        assertEquals(tint(activity, R.color.scale_2), ((ImageView) activity.findViewById(R.id.imagePhysical)).getColorFilter());
        assertEquals(tint(activity, R.color.scale_4), ((ImageView) activity.findViewById(R.id.imageReadiness)).getColorFilter());
        // This test sets no sensor address for the owner, so the status reads as not paired.
        assertEquals(activity.getString(R.string.message_sensor_not_paired), text(activity, R.id.tv_sensor_status));

        // Each pair is a view to click and the destination it must open.
        int[][] links = {{R.id.cardExerciseMenu, R.id.dest_menu_category}, {R.id.cardAthleteProfile, R.id.profile_overview},
                {R.id.textWellnessHeader, R.id.wellness}, {R.id.cardAthleteMenu, R.id.frag_athlete_menu},
                {R.id.button_pair_sensor, R.id.settings}};
        for (int[] link : links) {
            activity.findViewById(link[0]).performClick();
            idle();
            // The entry name used as the failure message shows which link failed, and going back
            // each time lets the next click start from home.
            assertEquals(activity.getResources().getResourceEntryName(link[1]), link[1], destination(activity));
            activity.onBackPressed();
            idle();
            assertEquals(R.id.home, destination(activity));
        }
    }

    @Test
    public void athleteAccountIsItsOwnActiveAthleteAndSeesTheSensor() {
        // An athlete account goes straight to its own home with no athlete to pick, so the athlete
        // menu card stays hidden.
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        waitUntil("the athlete's own profile", () -> "Alex Morgan".equals(text(activity, R.id.textFullName)));
        assertEquals(R.id.home, destination(activity));
        assertFalse(activity.findViewById(R.id.cardAthleteMenu).isShown());

        activity.findViewById(R.id.button_pair_sensor).performClick();
        idle();
        assertEquals(R.id.settings, destination(activity));
        pairSensor(activity, "00:06:66:00:00:01");
        activity.onBackPressed();
        // A battery reading ending in "%" shows that connection data reached home after going
        // back.
        waitUntil("the battery level", () -> text(activity, R.id.tv_battery_percentage).endsWith("%"));
        assertEquals("Connected", text(activity, R.id.tv_sensor_status));
        assertTrue(activity.findViewById(R.id.batteryMeter).isShown());
        assertFalse(activity.findViewById(R.id.button_pair_sensor).isShown());
    }

    @Test
    public void weightAndHeightDialogsSaveInImperialUnits() {
        // The imperial flag is set in the owner's preferences before sign-in.
        HomeActivity activity = ownerHomeWithAlex(() -> FirebaseFirestore.getInstance().collection("user").document(ORG)
                .update("preferences.imperialSystemEnabled", true));
        // 64 kg × 2.20462 ≈ 141.1, shown as 141 lb; 1.70 m ≈ 66.9 in, rounded to 67 in and shown
        // as 5' 7".
        assertEquals("141 lb", text(activity, R.id.textWeight));
        assertEquals("5' 7\"", text(activity, R.id.textHeight));

        activity.findViewById(R.id.cardAthleteWeight).performClick();
        idle();
        NumberPicker pounds = ShadowDialog.getLatestDialog().findViewById(R.id.npWeight);
        // The pound picker opens at the current weight of 141.
        assertEquals("44..661 at 141", pounds.getMinValue() + ".." + pounds.getMaxValue() + " at " + pounds.getValue());
        pounds.setValue(176);
        confirm();
        waitUntil("the new weight", () -> "176 lb".equals(text(activity, R.id.textWeight)));
        DocumentSnapshot stored = alex().get().getResult();
        // Weight is stored in kilograms: 176 / 2.20462 ≈ 79.83, and the 1e-9 tolerance requires
        // the same factor.
        assertEquals(176 / 2.20462, (Double) stored.get("weight"), 1e-9);
        // The gender field survives the save, so the dialog updates fields without replacing the
        // document.
        assertEquals("Female", stored.get("gender"));
        // Each weight save also adds an entry to the weight history with the same stored value.
        assertEquals(stored.get("weight"), history("weight").get(0).get("weight"));

        activity.findViewById(R.id.cardAthleteHeight).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker feet = dialog.findViewById(R.id.npFoot);
        NumberPicker inches = dialog.findViewById(R.id.npInch);
        assertEquals("1..9 at 5' 7", feet.getMinValue() + ".." + feet.getMaxValue() + " at " + feet.getValue() + "' " + inches.getValue());
        feet.setValue(6);
        inches.setValue(0);
        confirm();
        waitUntil("the new height", () -> "6' 0\"".equals(text(activity, R.id.textHeight)));
        // 6' 0" is 72 in × 0.0254 = 1.8288 m.
        assertEquals(1.8288, (Double) alex().get().getResult().get("height"), 1e-4);
        assertEquals(1, history("height").size());
    }

    @Test
    public void dailyWellnessWritesTodaysDocumentAndASecondEntryUpdatesIt() {
        HomeActivity activity = ownerHomeWithAlex(() -> { });
        // Indexes are zero-based and scores are index + 1, so 3, 0, 4 and 1 become 4, 1, 5 and 2.
        chooseScore(activity, R.id.cardPhysical, 3, R.id.textPhysical);
        chooseScore(activity, R.id.cardPsych, 0, R.id.textPsych);
        chooseScore(activity, R.id.cardReadiness, 4, R.id.textReadiness);
        chooseScore(activity, R.id.cardSleep, 1, R.id.textSleep);
        assertEquals("4 1 5 2", text(activity, R.id.textPhysical) + " " + text(activity, R.id.textPsych) + " "
                + text(activity, R.id.textReadiness) + " " + text(activity, R.id.textSleep));
        assertEquals(tint(activity, R.color.scale_1), ((ImageView) activity.findViewById(R.id.imagePsych)).getColorFilter());

        List<DocumentSnapshot> entries = history("wellness");
        assertEquals(1, entries.size());
        // Firestore reads whole numbers back as Long, so number() converts before comparing.
        assertEquals(Long.valueOf(4), number(entries.get(0), "physicalHealthScore"));
        assertEquals(Long.valueOf(5), number(entries.get(0), "readinessToTrainScore"));

        // A second choice on the same day updates the same document: physical becomes 2 while
        // sleep keeps its earlier 2.
        chooseScore(activity, R.id.cardPhysical, 1, R.id.textPhysical);
        List<DocumentSnapshot> after = history("wellness");
        assertEquals(1, after.size());
        assertEquals(entries.get(0).getId(), after.get(0).getId());
        assertEquals(Long.valueOf(2), number(after.get(0), "physicalHealthScore"));
        assertEquals(Long.valueOf(2), number(after.get(0), "sleepScore"));
    }

    @Test
    public void wellnessScreenComparesLatestWithTheBaselineOfEarlierDays() throws Exception {
        // Taking now once keeps every backdated entry at an exact day offset from today.
        long now = System.currentTimeMillis();
        HomeActivity activity = ownerHomeWithAlex(() -> {
            alex().collection("wellness").add(wellness(now - 5 * DAY_MS, 4, 1, 3, 5));
            // Today's entry has no readiness score yet.
            Map<String, Object> today = wellness(now, 4, 3, 0, 2);
            today.remove("readinessToTrainScore");
            alex().collection("wellness").add(today);
            // The baseline averages the entries from five and two days ago: readiness 2.5 means 25
            // counts as 2, as (3 + 2) / 2; physical (4 + 2) / 2 = 3.0, psych (1 + 5) / 2 = 3.0,
            // sleep (5 + 4) / 2 = 4.5.
            alex().collection("wellness").add(wellness(now - 2 * DAY_MS, 2, 5, 25, 4));
            // Older than a year: outside the screen's window, so in no average.
            alex().collection("wellness").add(wellness(now - 400 * DAY_MS, 1, 1, 1, 1));
        });
        activity.findViewById(R.id.textWellnessHeader).performClick();
        waitUntil("the latest scores", () -> activity.findViewById(R.id.tv_last_completed).isShown());

        assertEquals(DateUtil.DATE_FORMAT.format(LocalDate.now()), text(activity, R.id.tv_last_completed));
        assertEquals("Alex Morgan", text(activity, R.id.tv_current_athlete));
        // Latest is today's entry, whose missing readiness shows as "-" but is plotted as 0.0 in
        // the second set.
        assertEquals("- 4 3 2", text(activity, R.id.tv_readiness) + " " + text(activity, R.id.tv_physical_health) + " "
                + text(activity, R.id.tv_psychological_health) + " " + text(activity, R.id.tv_sleep));
        // Axes: readiness, physical, psych, sleep. Baseline is the mean of the two earlier days.
        List<?> sets = chartSets(activity.findViewById(R.id.chart_wellness));
        // The first set is the baseline and the second set is the latest entry.
        assertEquals("[2.5, 3.0, 3.0, 4.5]", values(sets.get(0)));
        assertEquals("[0.0, 4.0, 3.0, 2.0]", values(sets.get(1)));
    }

    // --- helpers shared with HomeRulesTest ---

    static DocumentReference alex() {
        // Alex's document sits in the owner's athlete subcollection.
        return FirebaseFirestore.getInstance().collection("user/" + ORG + "/athlete").document(ALEX);
    }

    static List<DocumentSnapshot> history(String collection) {
        // The result is read directly, so this relies on the query task having completed by the
        // time get returns.
        return alex().collection(collection).get().getResult().getDocuments();
    }

    static Long number(DocumentSnapshot document, String field) {
        Object value = document.get(field);
        // A missing field gives null; the Number cast covers Integer values written by wellness()
        // as well as Long values read back.
        return value == null ? null : ((Number) value).longValue();
    }

    static Map<String, Object> wellness(long millis, int physical, int psych, int readiness, int sleep) {
        Map<String, Object> entry = new HashMap<>();
        // The date is a Firestore Timestamp, and the four scores are plain ints.
        entry.put("measurementDate", new Timestamp(new Date(millis)));
        entry.put("physicalHealthScore", physical);
        entry.put("psychologicalHealthScore", psych);
        entry.put("readinessToTrainScore", readiness);
        entry.put("sleepScore", sleep);
        return entry;
    }

    /**
     * Starts the app, lets the test seed the store, signs in as the owner, who with no active
     * athlete is sent to the athlete menu, and picks Alex Morgan there as a user would.
     */
    static HomeActivity ownerHomeWithAlex(Runnable seed) {
        // The app must be started before seeding, and seeding must finish before sign-in.
        HomeActivity activity = start().get();
        seed.run();
        signIn(activity, "coach@example.com", "password1");
        waitUntil("the athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        RecyclerView list = activity.findViewById(R.id.recyclerAthletes);
        // More than one row means the athlete list has been populated before the search.
        waitUntil("the athlete list", () -> list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose texts include Alex Morgan is clicked; the loop does not stop at the
            // first match.
            if (visibleTexts(list.getChildAt(i)).contains("Alex Morgan")) list.getChildAt(i).performClick();
        }
        waitUntil("home with Alex", () -> destination(activity) == R.id.home
                && "Alex Morgan".equals(text(activity, R.id.textFullName)));
        return activity;
    }

    static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static PorterDuffColorFilter tint(HomeActivity activity, int colorId) {
        // The filter is built with SRC_ATOP, so equality with an icon's filter compares both
        // colour and mode.
        return new PorterDuffColorFilter(activity.getColor(colorId), PorterDuff.Mode.SRC_ATOP);
    }

    /** The pairing itself belongs to settings: the address is stored and connected as it does. */
    static void pairSensor(HomeActivity activity, String address) {
        // The view model is scoped to the activity, so this is the same instance home reads the
        // address from.
        new ViewModelProvider(activity).get(SensorStatusViewModel.class).setSensorAddress(address);
        activity.connectToSensor(true);
        idle();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a wellness card, picks the item at index and waits until home shows that score. */
    static void chooseScore(HomeActivity activity, int card, int index, int score) {
        activity.findViewById(card).performClick();
        idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The adapter's view for the index is clicked, with the index passed as both position and
        // id.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        waitUntil("score " + (index + 1), () -> String.valueOf(index + 1).equals(text(activity, score)));
    }

    /** The chart stand-in keeps its data as MPAndroidChart does, in the protected mData. */
    static List<?> chartSets(View chart) throws ReflectiveOperationException {
        // The chart data is read by reflection from Chart's mData field.
        java.lang.reflect.Field data = Chart.class.getDeclaredField("mData");
        data.setAccessible(true);
        return ((ChartData<?>) data.get(chart)).getDataSets();
    }

    static String values(Object set) {
        StringBuilder out = new StringBuilder("[");
        for (Object entry : ((DataSet<?>) set).getValues()) {
            // A separator is added before every value except the first, and each value is the
            // entry's y.
            out.append(out.length() > 1 ? ", " : "").append(((com.github.mikephil.charting.data.Entry) entry).getY());
        }
        return out.append("]").toString();
    }
}
