/*
 * Robolectric tests of the rules the home screen's jobs rely on: height and weight conversion and
 * display, the weight and height picker dialogs' defaults and limits, which wellness document
 * counts as today's, the redirect when no athlete is active, and the sensor's retry offer. Each
 * test starts a signed-in HomeActivity through AppLauncher or HomeJobsTest helpers and drives
 * views or view models. It then polls with waitUntil, because store writes and the listeners that
 * refresh the screen finish asynchronously. Stored state is read back through HomeJobsTest's
 * alex() document and its history() query.
 */
package com.evrono.capture.home;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.AppLauncher.startSignedIn;
import static com.evrono.capture.AppLauncher.visibleTexts;
import static com.evrono.capture.AppLauncher.waitUntil;
import static com.evrono.capture.home.HomeJobsTest.alex;
import static com.evrono.capture.home.HomeJobsTest.chooseScore;
import static com.evrono.capture.home.HomeJobsTest.confirm;
import static com.evrono.capture.home.HomeJobsTest.history;
import static com.evrono.capture.home.HomeJobsTest.number;
import static com.evrono.capture.home.HomeJobsTest.ownerHomeWithAlex;
import static com.evrono.capture.home.HomeJobsTest.text;
import static com.evrono.capture.home.HomeJobsTest.wellness;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.evrono.capture.R;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.presentation.WellnessViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.UnitUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the home jobs rest on: units, dialog ranges, today's wellness document, gates. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void unitConversionsForWeightAndHeight() {
        // 1.8 m is 70.87 in, that is 5 ft 10.87 in, and the inches round to 11.
        assertEquals("5' 11\"", UnitUtil.getHeightDisplayValue(1.8, true));
        // 1.825 m is 5' 11.85": the rounded inches carry into the feet.
        assertEquals("6' 0\"", UnitUtil.getHeightDisplayValue(1.825, true));
        // Metric heights keep two decimals and a metre suffix.
        assertEquals("1.80 m", UnitUtil.getHeightDisplayValue(1.8, false));
        // A negative height gives null instead of a display string.
        assertNull(UnitUtil.getHeightDisplayValue(-1, false));
        // 70 kg is about 154.3 lb, shown as a whole number of pounds.
        assertEquals("154 lb", UnitUtil.getWeightDisplayValue(70, true, true));
        // Kilograms keep one decimal.
        assertEquals("72.5 kg", UnitUtil.getWeightDisplayValue(72.5, false, true));
        // 5 ft 10 in is 70 in, and 70 × 0.0254 gives 1.778 m.
        assertEquals(1.778, UnitUtil.convertFeetToMetres(5, 10), 1e-3);
        // The reverse conversion returns fractional feet (about 5.833), so flooring gives the
        // whole feet and extractInchValue gives the remaining 10 inches.
        assertEquals(5, Math.floor(UnitUtil.convertMetreToFeet(1.778)), 0);
        assertEquals(10, UnitUtil.extractInchValue(UnitUtil.convertMetreToFeet(1.778)), 1e-3);
        // A kilogram-to-pound round trip must return 80 within 1e-9, so the two conversions stay
        // inverse to each other.
        assertEquals(80, UnitUtil.convertLbToKg(UnitUtil.convertKgToLb(80)), 1e-9);
    }

    @Test
    public void metricDialogsStartFromDefaultsAndKeepToTheirRanges() {
        // A weight of 0 counts as unset; a stored height of 5 m is outside the dialog's range.
        HomeActivity activity = ownerHomeWithAlex(() -> alex().update("weight", 0, "height", 5.0));
        // A stored weight of 0 shows the placeholder, not "0 kg".
        assertEquals(activity.getString(R.string.text_placeholder), text(activity, R.id.textWeight));

        activity.findViewById(R.id.cardAthleteWeight).performClick();
        idle();
        NumberPicker kilograms = ShadowDialog.getLatestDialog().findViewById(R.id.npWeight);
        // An unset weight opens the picker at 70 within 20..300.
        assertEquals("20..300 at 70", kilograms.getMinValue() + ".." + kilograms.getMaxValue() + " at " + kilograms.getValue());
        // 10 is below the minimum, so the picker holds 20 and that is what gets confirmed and
        // stored.
        kilograms.setValue(10);
        confirm();
        waitUntil("the lowest weight", () -> "20 kg".equals(text(activity, R.id.textWeight)));

        activity.findViewById(R.id.cardAthleteHeight).performClick();
        idle();
        NumberPicker centimetres = ShadowDialog.getLatestDialog().findViewById(R.id.npMetre);
        // A stored 5 m lies outside 50..300 cm, so the picker opens at its default of 150.
        assertEquals("50..300 at 150", centimetres.getMinValue() + ".." + centimetres.getMaxValue() + " at " + centimetres.getValue());
        // 400 is above the maximum, so 300 cm is saved and shown as 3.00 m.
        centimetres.setValue(400);
        confirm();
        waitUntil("the highest height", () -> "3.00 m".equals(text(activity, R.id.textHeight)));
        // The store keeps kilograms and metres: the picked 300 cm comes back as 3.0.
        assertEquals(Arrays.asList(20.0, 3.0), Arrays.asList(alex().get().getResult().get("weight"), alex().get().getResult().get("height")));

        // A height inside the range seeds the picker, so 1.13 m opens it at 113 cm.
        alex().update("height", 1.13);
        waitUntil("the stored height", () -> "1.13 m".equals(text(activity, R.id.textHeight)));
        activity.findViewById(R.id.cardAthleteHeight).performClick();
        idle();
        assertEquals(113, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.npMetre)).getValue());
    }

    @Test
    public void todaysDocumentStartsAtLocalMidnightAndScoresOutsideOneToFiveAreRefused() {
        // Seeds a wellness document dated one day back with every score at 5.
        HomeActivity activity = ownerHomeWithAlex(() -> alex().collection("wellness")
                .add(wellness(System.currentTimeMillis() - HomeJobsTest.DAY_MS, 5, 5, 5, 5)));
        WellnessViewModel viewModel = new ViewModelProvider(activity).get(WellnessViewModel.class);
        // Scores of 6 and 0 lie outside 1..5 and are refused, so neither is written.
        viewModel.updatePhysicalEntry(HomeJobsTest.ALEX, 6, null);
        viewModel.updateSleepEntry(HomeJobsTest.ALEX, 0, null);
        // Only this dialog choice reaches the store, and it creates today's document with a
        // psychological score of 3.
        chooseScore(activity, R.id.cardPsych, 2, R.id.textPsych);

        // Yesterday's scores are not today's, and yesterday's document is left alone.
        String none = activity.getString(R.string.text_placeholder);
        assertEquals(Arrays.asList(none, none, none), Arrays.asList(text(activity, R.id.textPhysical),
                text(activity, R.id.textReadiness), text(activity, R.id.textSleep)));
        // Two documents: yesterday's seed and the one created today.
        List<DocumentSnapshot> entries = history("wellness");
        assertEquals(2, entries.size());
        for (DocumentSnapshot entry : entries) {
            // Today's document is the one without a physical score, because the refused 6 never
            // wrote one.
            boolean today = number(entry, "physicalHealthScore") == null;
            assertEquals(today ? Long.valueOf(3) : Long.valueOf(5), number(entry, "psychologicalHealthScore"));
            // The refused sleep score of 0 leaves no sleepScore field at all.
            if (today) assertNull(entry.get("sleepScore"));
        }
    }

    @Test
    public void wellnessWithoutAnActiveAthleteGoesBackHome() {
        // The coach account has no active athlete, so it lands on the athlete menu.
        HomeActivity activity = startSignedIn("coach@example.com", "password1").get();
        waitUntil("the athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        List<Integer> shown = new ArrayList<>();
        // Records every destination shown after the athlete menu, so the detour through wellness
        // and home can be checked in order.
        Navigation.findNavController(activity, R.id.nav_fragment)
                .addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getId()));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.wellness, 0);
        idle();
        // Home in turn sends an owner with no active athlete to the athlete menu.
        assertEquals(Arrays.asList(R.id.frag_athlete_menu, R.id.wellness, R.id.home, R.id.frag_athlete_menu), shown);
    }

    @Test
    public void unreachableSensorIsOfferedThreeRetriesThenReportedNotAvailable() {
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        View root = activity.findViewById(android.R.id.content);
        // Paired to an address where no sensor answers; each attempt fails after its 5 s timeout.
        new ViewModelProvider(activity).get(SensorStatusViewModel.class).setSensorAddress("00:06:66:00:00:99");
        activity.connectToSensor(false);
        String retry = activity.getString(R.string.message_retry_connection);
        // Three rounds: each waits for "Disconnected" with the retry offer shown, taps Retry, and
        // then waits for the status to change, which shows that a new attempt began.
        for (int attempt = 0; attempt < 3; attempt++) {
            waitUntil("retry offer " + attempt, () -> "Disconnected".equals(text(activity, R.id.tv_sensor_status))
                    && visibleTexts(root).contains(retry));
            clickText(root, "Retry");
            waitUntil("the retry", () -> !"Disconnected".equals(text(activity, R.id.tv_sensor_status)));
        }
        // After the third failed retry, the not-available message is shown instead of another
        // offer.
        waitUntil("not available", () -> visibleTexts(root).contains(activity.getString(R.string.message_sensor_not_available)));
        assertFalse(visibleTexts(root).contains(retry));
    }

    /**
     * Walks the view tree depth first and clicks every shown TextView whose text matches exactly,
     * not only the first one. idle runs at every visited view, so the main looper is drained after
     * each click.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
        idle();
    }
}
