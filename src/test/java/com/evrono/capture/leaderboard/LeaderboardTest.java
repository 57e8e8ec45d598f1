/*
 * Tests the leaderboard on measurements written by ReviewTest's save helper, with each athlete
 * first made active as a capture would have it. A test opens the board from the drawer, picks a
 * category and an exercise in two spinners, and compares the flattened row texts (rank, name,
 * value) with an expected list. The board keeps each athlete's best result, where best means the
 * higher power or the shorter time. A period filters on completedDate, which daysAgo moves back,
 * and the side buttons split a two-sided exercise. pickDay chooses a custom day in the calendar
 * dialog by tapping its grid cells through tapDay.
 */
package com.evrono.capture.leaderboard;

import static com.evrono.capture.AppLauncher.*;
import static com.evrono.capture.review.ReviewTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.timing.TwentyMetreSpeed;
import com.evrono.capture.data.entity.measurement.vbt.BarbellLunge;
import com.evrono.capture.presentation.AthleteViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The leaderboard, on measurements saved as captures save them for several athletes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LeaderboardTest {

    /**
     * One pattern both names a target day and matches the calendar's cell dates, so a day is
     * compared as a yyyyMMdd string.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
    /**
     * Computed once when the class loads.
     */
    private static final String TODAY = DAY.format(new Date());
    private static final String ALEX = "athleteUid0000000001", SAM = "athletePlain000000002",
            JORDAN = "athletePlain000000003";

    @Test
    public void leaderboardRanksEachAthletesBestForTheChosenExerciseSideAndRange() {
        HomeActivity activity = startWithAthlete(OWNER, "Alex Morgan");
        // The first athlete's two squats count only once, with the better one: 0.75 shows as 750W
        // and the 0.45 is dropped.
        saveFor(activity, ALEX, squat(100, rep(0.45, 900)));
        saveFor(activity, ALEX, squat(100, rep(0.75, 900)));
        saveFor(activity, SAM, squat(100, rep(0.60, 900)));
        saveFor(activity, JORDAN, squat(100, rep(0.50, 900)));
        // The lunges are on different sides, so each side's board holds a single athlete.
        saveFor(activity, ALEX, lunge("Left", 0.40));
        saveFor(activity, SAM, lunge("Right", 0.55));

        open(activity, "Velocity Based Training", "Barbell Back Squat");
        List<String> board = Arrays.asList("1", "Alex Morgan", "750W", "2", "Sam Carter", "600W", "3", "Jordan Blake", "500W");
        // Waits for both the rows and the title, which names the metric being ranked.
        waitUntil("the ranking", () -> board.equals(rows(activity)) && "Overall Mean Power".equals(title(activity)));

        // A custom range of today alone holds today's results.
        pickDay(activity, TODAY);
        waitUntil("today's ranking", () -> board.equals(rows(activity)));

        // Changing the exercise keeps the category; the lunge opens on its first side button, the
        // left side, showing only the 400W entry.
        choose(activity, R.id.spinner_exercise, "Barbell Lunge");
        waitUntil("the left side", () -> Arrays.asList("1", "Alex Morgan", "400W").equals(rows(activity)));
        ViewGroup sides = activity.findViewById(R.id.rg_variant);
        // The second side button selects the right side.
        sides.getChildAt(1).performClick();
        waitUntil("the right side", () -> Arrays.asList("1", "Sam Carter", "550W").equals(rows(activity)));
    }

    /**
     * Lower is better for a sprint time, so the fastest ranks first and each athlete's fastest
     * counts; the period keeps only the measurements completed in it, and none leaves the board
     * empty.
     */
    @Test
    public void lowerIsBetterRanksFastestFirstWithinThePeriod() {
        HomeActivity activity = startWithAthlete(OWNER, "Alex Morgan");
        // Saved 3, 2, 5 and 20 days back, so the week holds three of the athletes and only the
        // month adds the fourth.
        daysAgo(saveFor(activity, ALEX, speed(1.8)), 3);
        daysAgo(saveFor(activity, ALEX, speed(2.0)), 2);
        daysAgo(saveFor(activity, SAM, speed(1.9)), 5);
        daysAgo(saveFor(activity, JORDAN, speed(1.7)), 20);

        open(activity, "Timing", "20 Metre Speed");
        // The first athlete's 1.8 s, saved 3 days back, beats their own 2.0 s, so only 1.800s is
        // listed for them.
        waitUntil("this week", () -> Arrays.asList("1", "Alex Morgan", "1.800s", "2", "Sam Carter", "1.900s")
                .equals(rows(activity)) && "Duration".equals(title(activity)));
        activity.findViewById(R.id.rb_month).performClick();
        // The month reaches 20 days back, and the 1.7 s time now ranks first because lower is
        // better.
        waitUntil("this month", () -> Arrays.asList("1", "Jordan Blake", "1.700s", "2", "Alex Morgan", "1.800s",
                "3", "Sam Carter", "1.900s").equals(rows(activity)));
        activity.findViewById(R.id.rb_day).performClick();
        // Nothing was completed today, so the day preset leaves no rows and shows the no-data
        // view.
        waitUntil("an empty day", () -> rows(activity).isEmpty() && activity.findViewById(R.id.tv_no_data).isShown());

        // A custom day outside the last preset's period holds its own results, and a preset
        // picked after it runs up to now again.
        pickDay(activity, DAY.format(new Date(new Date().getTime() - 20 * 86_400_000L)));
        waitUntil("the picked day", () -> Arrays.asList("1", "Jordan Blake", "1.700s").equals(rows(activity)));
        activity.findViewById(R.id.rb_week).performClick();
        waitUntil("this week again", () -> Arrays.asList("1", "Alex Morgan", "1.800s", "2", "Sam Carter", "1.900s")
                .equals(rows(activity)));
    }

    /** Picks one day (yyyyMMdd) as the custom range and confirms it. */
    private static void pickDay(HomeActivity activity, String day) {
        // Opens the calendar dialog from the custom range label.
        activity.findViewById(R.id.tv_custom_range).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Searches the whole dialog window, since the month grids sit deep inside the calendar
        // view.
        tapDay(picker.getWindow().getDecorView(), day);
        View ok = picker.findViewById(com.applandeo.materialcalendarview.R.id.positiveButton);
        // The positive button becomes enabled once a day is selected, so this check shows that the
        // tap landed.
        assertTrue("a day is picked", ok.isEnabled());
        ok.performClick();
        // Confirming closes the dialog.
        assertFalse(picker.isShowing());
    }

    /** Saves as a capture does, with the athlete made active first as the athlete menu does. */
    private static String saveFor(HomeActivity activity, String athleteId, MeasurementEntity measurement) {
        // The active athlete id decides whose measurement the save records, and the returned
        // document id lets daysAgo find it.
        viewModel(activity, AthleteViewModel.class).setActiveAthleteId(athleteId);
        return save(activity, measurement);
    }

    private static TwentyMetreSpeed speed(double seconds) {
        TwentyMetreSpeed speed = new TwentyMetreSpeed();
        speed.setDuration(seconds);
        return speed;
    }

    private static BarbellLunge lunge(String side, double meanVelocity) {
        // Built like a squat through ReviewTest's withReps, then given a side as its variant.
        BarbellLunge lunge = withReps(new BarbellLunge(), 80, rep(meanVelocity, 900));
        lunge.setVariant(side);
        return lunge;
    }

    /** Moves a stored measurement back in time, as one completed days ago. */
    private static void daysAgo(String measurementId, int days) {
        // Sets completedDate to now minus days × 86,400,000 ms; 3 days moves it 259,200,000 ms
        // back.
        FirebaseFirestore.getInstance().collection("measurement").document(measurementId).update("completedDate",
                new Timestamp(new Date(new Date().getTime() - days * 86_400_000L)));
    }

    /** Opens the leaderboard from the drawer and picks the category and exercise. */
    private static void open(HomeActivity activity, String category, String exercise) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.leaderboard, 0);
        // Waits for the destination before touching the spinners, which belong to that screen.
        waitUntil("the leaderboard", () -> destination(activity) == R.id.leaderboard);
        // The category goes first, because the exercise spinner lists only that category's
        // exercises once it has been filled.
        choose(activity, R.id.spinner_category, category);
        choose(activity, R.id.spinner_exercise, exercise);
    }

    private static void choose(HomeActivity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Each poll scans the current items and selects a match, so the wait lasts until the
        // adapter holds the item and the selection has taken.
        waitUntil(item + " offered", () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
            }
            return item.equals(spinner.getSelectedItem());
        });
    }

    private static String title(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The texts of the board's rows, top to bottom. */
    private static List<String> rows(HomeActivity activity) {
        // Reads only the laid-out rows, in child order, and returns an empty list when the board
        // shows none.
        RecyclerView list = activity.findViewById(R.id.rv_leaderboard);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.addAll(visibleTexts(list.getChildAt(i)));
        return texts;
    }

    /** Taps the day's cells in the date picker's month grids (only a cell of its month selects). */
    private static void tapDay(View view, String day) {
        // Every GridView found is treated as a month; each of its items is a Date, formatted for
        // comparison with the target day.
        if (view instanceof GridView) {
            GridView month = (GridView) view;
            for (int i = 0; i < month.getCount(); i++) {
                if (day.equals(DAY.format((Date) month.getItemAtPosition(i)))) {
                    // performItemClick needs the cell's view, found by shifting the adapter
                    // position by the first visible position.
                    month.performItemClick(month.getChildAt(i - month.getFirstVisiblePosition()), i, i);
                }
            }
        }
        // Recurses into every child, so a matching cell in every month grid is tapped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapDay(((ViewGroup) view).getChildAt(i), day);
        }
    }
}
