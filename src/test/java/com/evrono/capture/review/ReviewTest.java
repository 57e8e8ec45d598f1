package com.evrono.capture.review;

import static com.evrono.capture.AppLauncher.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.contacts.Sprinting;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactEntity;
import com.evrono.capture.data.entity.measurement.vbt.BackSquat;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The review a capture opens, on measurements saved as a capture saves them (through
 * MeasurementViewModel.addMeasurement, then the review action) or from the user-input capture.
 * The static helpers serve the other review, leaderboard and data tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    public static final String OWNER = "coach@example.com";
    public static final String ATHLETE = "athlete@example.com";
    public static final String PASSWORD = "password1";
    static final int GREEN = 0xFF43A047, RED = 0xFFE53935, TEAL = 0xFF17A398;

    @Test
    public void reviewAfterCaptureShowsResultAgainstSummaryAndBest() {
        HomeActivity activity = startWithAthlete(OWNER, "Alex Morgan");
        save(activity, squat(100, rep(0.40, 900), rep(0.50, 900)));
        save(activity, squat(100, rep(0.60, 900), rep(0.60, 900)));
        String id = save(activity, squat(100, rep(0.70, 3000), rep(0.90, 1000), rep(0.65, 2000)));
        nav(activity).navigate(R.id.dest_menu_category);
        nav(activity).navigate(NavGraphHomeDirections.actionReview(BackSquat.ID, id));
        View root = activity.getWindow().getDecorView();
        waitUntil("the change against the average", () -> visibleTexts(root).contains("+25%"));

        // Mean power 750 W against an average of 600 W, and the best so far.
        List<String> texts = visibleTexts(root);
        assertTrue(texts.containsAll(Arrays.asList("Barbell Back Squat", "Overall Mean Power (W)", "750",
                "New personal best!", "Weight (kg)", "100", "Completed", "3", "Best Mean Power (W)")));
        assertEquals(GREEN, ((TextView) activity.findViewById(R.id.textPercentageChange)).getCurrentTextColor());
        assertFalse("zero metrics are left out", texts.contains("Mean Relative Force (N/kg)"));
        assertFalse("file store is off", activity.findViewById(R.id.buttonReportIssue).isShown());

        // The first rep metric is charted (mean velocity: rep 2 best, rep 3 worst); the dropdown
        // switches to peak power (rep 1 best, rep 2 worst).
        assertEquals(Arrays.asList(TEAL, GREEN, RED), barColours(activity));
        AutoCompleteTextView dropdown = activity.findViewById(R.id.filled_exposed_dropdown);
        assertEquals("Mean Velocity (m/s)", dropdown.getText().toString());
        dropdown.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals(Arrays.asList(GREEN, RED, TEAL), barColours(activity));

        activity.findViewById(R.id.buttonViewProgress).performClick();
        waitUntil("progress", () -> destination(activity) == R.id.dest_exercise_progress);
        nav(activity).popBackStack();
        waitUntil("review again", () -> activity.findViewById(R.id.cardChangeExercise) != null);
        activity.findViewById(R.id.cardChangeAthlete).performClick();
        waitUntil("athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        nav(activity).popBackStack();
        waitUntil("review again", () -> activity.findViewById(R.id.cardChangeExercise) != null);
        activity.findViewById(R.id.cardChangeExercise).performClick();
        waitUntil("category menu", () -> destination(activity) == R.id.dest_menu_category);
    }

    /** Rep metrics where lower is better (contact time) mark the smallest bar best. */
    @Test
    public void lowerIsBetterRepMetricMarksTheShortestRepBest() {
        HomeActivity activity = startWithAthlete(OWNER, "Sam Carter");
        Sprinting sprint = new Sprinting();
        for (double time : new double[] {0.20, 0.15, 0.25, 0.22}) sprint.getContactsList().add(new ContactEntity(0.3, time, 1, 20));
        openReview(activity, Sprinting.ID, save(activity, sprint));
        waitUntil("the rep chart", () -> activity.findViewById(R.id.layoutRepMetrics).isShown());
        // The chart may be drawn before the exercise arrives, and then counts the larger value as
        // best; once it has arrived, choosing the metric (as a user does) marks it by sort type.
        waitUntil("the exercise", () -> ((TextView) activity.findViewById(R.id.textExerciseName)).length() > 0);
        ((AutoCompleteTextView) activity.findViewById(R.id.filled_exposed_dropdown))
                .getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(Arrays.asList(TEAL, GREEN, RED, TEAL), barColours(activity));
    }

    /**
     * An athlete account captures 1 km times on the user-input screen, testing again from each
     * review. Lower is better, so the slowest, last time reads as a negative change in red, with
     * no personal best and no switching to another athlete. Another exercise's review compares
     * with its own summary; deleting it, once confirmed, takes it from the store.
     */
    @Test
    public void athleteRetestsAndSeesASlowerTimeAsNegativeChangeWithoutBest() {
        HomeActivity activity = startSignedIn(ATHLETE, PASSWORD).get();
        activity.findViewById(R.id.cardExerciseMenu).performClick();
        clickRow(activity, "User Input");
        clickRow(activity, "1 km");
        View root = activity.getWindow().getDecorView();
        for (String seconds : Arrays.asList("200", "220", "240")) {
            if (!seconds.equals("200")) activity.findViewById(R.id.cardRetest).performClick();
            saveInput(activity, seconds);
        }
        waitUntil("the change against the average", () -> visibleTexts(root).contains("-9%"));
        assertEquals(RED, ((TextView) activity.findViewById(R.id.textPercentageChange)).getCurrentTextColor());
        assertFalse(activity.findViewById(R.id.layoutPb).isShown());
        assertFalse(activity.findViewById(R.id.cardChangeAthlete).isShown());

        // Another exercise: its review compares with its own summary, not the 1 km one.
        activity.findViewById(R.id.cardChangeExercise).performClick();
        clickRow(activity, "User Input");
        clickRow(activity, "Bilateral Broad Jump (Input)");
        saveInput(activity, "2.18");
        waitUntil("the change against its own average", () -> visibleTexts(root).contains("+0%"));

        String id = nav(activity).getCurrentBackStackEntry().getArguments().getString("measurementId");
        activity.findViewById(R.id.buttonDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("back on the capture", () -> destination(activity) == R.id.dest_capture_input);
        waitUntil("deleted", () -> !stored(id));
    }

    /** Types the value into the user-input capture's field, saves, and waits for its review. */
    private static void saveInput(HomeActivity activity, String value) {
        waitUntil("the input row", () -> destination(activity) == R.id.dest_capture_input
                && activity.findViewById(R.id.editTextValue) != null);
        ((EditText) activity.findViewById(R.id.editTextValue)).setText(value);
        activity.findViewById(R.id.buttonSave).performClick();
        waitUntil("the review of " + value, () -> destination(activity) == R.id.dest_review
                && visibleTexts(activity.getWindow().getDecorView()).contains(value));
    }

    // Helpers shared by the review and leaderboard tests.

    /** Signs in, then picks the athlete in the athlete menu as a coach does after signing in. */
    public static HomeActivity startWithAthlete(String email, String athleteName) {
        HomeActivity activity = startSignedIn(email, PASSWORD).get();
        waitUntil("athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        clickRow(activity, athleteName);
        waitUntil("home", () -> destination(activity) == R.id.home);
        return activity;
    }

    /** Clicks the shown list row that holds the text, scrolling the lists down to it. */
    public static void clickRow(HomeActivity activity, String text) {
        waitUntil("a row " + text, () -> {
            View row = row(activity.getWindow().getDecorView(), text);
            if (row == null) scrollLists(activity.getWindow().getDecorView());
            else row.performClick();
            return row != null;
        });
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown()) view.scrollBy(0, view.getHeight() / 2);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The innermost list row (a pager's page is a row too) that shows the text. */
    private static View row(View view, String text) {
        if (!view.isShown()) return null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return view.getParent() instanceof RecyclerView && visibleTexts(view).contains(text) ? view : null;
    }

    /** The activity's view model, made by the app's own factory as the screens make it. */
    public static <T extends ViewModel> T viewModel(HomeActivity activity, Class<T> type) {
        try {
            Field factory = HomeActivity.class.getDeclaredField("mViewModelFactory");
            factory.setAccessible(true);
            return new ViewModelProvider(activity, (ViewModelProvider.Factory) factory.get(activity)).get(type);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves as a capture saves (for the active athlete of the organisation) and gives the id. */
    public static String save(HomeActivity activity, MeasurementEntity measurement) {
        AtomicReference<String> id = new AtomicReference<>();
        viewModel(activity, MeasurementViewModel.class).addMeasurement(measurement).subscribe(id::set);
        waitUntil("the measurement saved", () -> id.get() != null);
        return id.get();
    }

    static boolean stored(String measurementId) {
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("measurement").document(measurementId).get();
        waitUntil("the store read", read::isComplete);
        return read.getResult().exists();
    }

    public static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_fragment);
    }

    public static void openReview(HomeActivity activity, String exerciseId, String measurementId) {
        nav(activity).navigate(NavGraphHomeDirections.actionReview(exerciseId, measurementId));
        waitUntil("the review", () -> activity.findViewById(R.id.textDefaultMetricValue) != null
                && ((TextView) activity.findViewById(R.id.textDefaultMetricValue)).length() > 0);
    }

    public static VbtRep rep(double meanVelocity, double peakPower) {
        VbtRep rep = new VbtRep();
        rep.setMeanVelocity(meanVelocity);
        rep.setMeanPower(meanVelocity * 1000);
        rep.setPeakPower(peakPower);
        return rep;
    }

    public static BackSquat squat(double weight, VbtRep... reps) {
        return withReps(new BackSquat(), weight, reps);
    }

    public static <T extends VbtEntity> T withReps(T entity, double weight, VbtRep... reps) {
        entity.setWeight(weight);
        entity.setReps(new ArrayList<>(Arrays.asList(reps)));
        return entity;
    }

    /** The colours of the rep chart's bars; the chart view keeps its data in Chart.mData. */
    static List<Integer> barColours(HomeActivity activity) {
        try {
            Field data = Chart.class.getDeclaredField("mData");
            data.setAccessible(true);
            IBarDataSet bars = ((BarData) data.get(activity.findViewById(R.id.chart_reps))).getDataSets().get(0);
            List<Integer> colours = new ArrayList<>();
            for (int i = 0; i < bars.getEntryCount(); i++) colours.add(bars.getColor(i));
            return colours;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
