/*
 * Drives the app from sign-in through an athlete's profile overview, a category list and the
 * exercise progress screen, then checks what is shown against measurements seeded before each
 * test. The @Before method stores ten measurements through the app's own service with back-dated
 * completion times, so every expected latest, best, average, range filter and deviation band
 * follows from those fixed values and today's date. Each navigation helper waits for the next
 * destination and its rows before returning, so the helpers must run in order: openProfile first,
 * then openCategory or openCategoryAndProgress. Chart checks read line values from the
 * activity-scoped progress view model rather than from the drawing.
 */
package com.evrono.capture.profile;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.AppLauncher.startSignedIn;
import static com.evrono.capture.AppLauncher.visibleTexts;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.data.service.measurement.MeasurementFirestoreService;
import com.evrono.capture.data.service.measurement.MeasurementFirestoreService_Factory;
import com.evrono.capture.presentation.AthleteProgressViewModel;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.evrono.capture.util.charting.ProgressLineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The profile overview and category and the exercise progress data and chart from the app's
 * start, with Sam Carter active and measurements written through the app's measurement service
 * (the store works out the summaries from them), and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileProgressTest {

    /**
     * Owner and athlete ids written onto each seeded measurement; the imperial test also writes
     * its preference on the owner's user document.
     */
    private static final String ORG = "coachOwnerUid0000001";
    private static final String SAM = "athletePlain000000002";

    /**
     * Set by openProfile, or by the athlete sign-in in the no-data test; every helper reads views
     * and the nav controller through it, so it must be set first.
     */
    private HomeActivity mActivity;

    /**
     * Bilateral CMJ (no variant): 30, 34, 32, 40, 36 cm, 10, 8, 5, 3 and 1 days ago; Unilateral
     * CMJ: Left 20 and 24 cm (10 days ago, today), Right 22 and 21 cm (5 and 2 days ago); Knee To
     * Wall: 12°, 4 days ago.
     */
    @Before
    public void writeMeasurements() throws Exception {
        // Paired by index and given in metres; the screens show centimetres, so 0.36 appears as
        // 36.0cm.
        double[] heights = {0.30, 0.34, 0.32, 0.40, 0.36};
        int[] days = {10, 8, 5, 3, 1};
        for (int i = 0; i < heights.length; i++) measure("BILATERAL_CMJ", null, days[i], heights[i]);
        // Left's two values average (20 + 24) / 2 = 22 cm, the 22.0cm the category row shows
        // beside its latest 24.0cm.
        measure("UNILATERAL_CMJ", "Left", 10, 0.20);
        measure("UNILATERAL_CMJ", "Right", 5, 0.22);
        measure("UNILATERAL_CMJ", "Right", 2, 0.21);
        measure("UNILATERAL_CMJ", "Left", 0, 0.24);
        // Knee To Wall builds a mobility entity, so the 12 goes into range of motion and is shown
        // as 12° on the Mobility card.
        measure("KNEE_TO_WALL", "Left", 4, 12);
    }

    @Test
    public void overviewShowsACardPerCategoryAndTheCategoryItsSummariesLeadingToProgress() {
        openProfile();
        List<String> overview = texts();
        // Height and weight belong to the athlete's profile rather than to the seeded
        // measurements.
        assertTrue(overview.containsAll(List.of("Sam Carter", "1.84 m", "82.5 kg", "Edit", "Delete")));
        // One card per category with its latest summary, converted from metres to centimetres.
        assertTrue(overview.containsAll(List.of("Jumps", "Unilateral CMJ", "24.0cm", "Mobility", "Knee To Wall", "12°")));
        // The newest jump is today's Left Unilateral CMJ, so the Jumps card summarises that
        // exercise and Bilateral CMJ, last tested yesterday, gets no card text.
        assertFalse(overview.contains("Bilateral CMJ"));

        openCategory("Jumps");
        // Bilateral CMJ's newest capture is one day old, so its row is dated yesterday; the dd MMM
        // yyyy pattern must match the row's format for the list equality to hold.
        String lastTested = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
        // From 30, 34, 32, 40 and 36 cm: latest is the 1-day-old 36, best is 40 and the average is
        // 172 / 5 = 34.4.
        assertEquals(List.of("Bilateral CMJ", "Jump Height - " + lastTested,
                "Latest", "36.0cm", "Best", "40.0cm", "Average", "34.4cm"), visibleTexts(categoryRow("Bilateral CMJ")));
        // Without a variant the summary of the side tested last (Left, today) is shown.
        assertTrue(visibleTexts(categoryRow("Unilateral CMJ")).containsAll(List.of("24.0cm", "22.0cm")));

        categoryRow("Bilateral CMJ").performClick();
        // After the click the test waits for the destination, then reads the exercise id argument
        // to prove which row opened.
        waitUntil("progress", () -> destination(mActivity) == R.id.dest_exercise_progress);
        assertEquals("BILATERAL_CMJ", progressExerciseId());
    }

    @Test
    public void summariesFollowTheUsersImperialUnits() {
        // Set in the store before the profile opens, so the screens load with imperial units.
        FirebaseFirestore.getInstance().collection("user").document(ORG)
                .update("preferences.imperialSystemEnabled", true);
        openProfile();
        // 1.84 m is about 72.4 in, shown as 6' 0"; 82.5 kg is about 181.9 lb, shown as 182;
        // today's 0.24 m jump is about 9.45 in, shown as 9.4".
        assertTrue(texts().containsAll(List.of("6' 0\"", "182 lb", "9.4\"")));
        openCategory("Jumps");
        // 0.36, 0.40 and 0.344 m in inches.
        assertTrue(visibleTexts(categoryRow("Bilateral CMJ")).containsAll(List.of("14.2\"", "15.7\"", "13.5\"")));
    }

    @Test
    public void withNoDataAnAthleteSeesTheNoDataCardLeadingToExercisesAndNoEditOrDelete() {
        // An athlete account with none of the seeded data, since every measurement above carries
        // the other athlete's id.
        mActivity = startSignedIn("athlete@example.com", "password1").get();
        waitUntil("home", () -> destination(mActivity) == R.id.home);
        mActivity.findViewById(R.id.cardAthleteProfile).performClick();
        waitUntil("no-data card", () -> destination(mActivity) == R.id.profile_overview
                && mActivity.findViewById(R.id.card_no_data).isShown());
        assertTrue(texts().contains("Alex Morgan"));
        // The edit and delete row is hidden for the athlete, whereas the coach's overview shows
        // Edit and Delete.
        assertFalse(mActivity.findViewById(R.id.ll_edit_athlete).isShown());

        // The no-data card leads to the exercise category menu; idle() lets the navigation run
        // before the destination is read.
        mActivity.findViewById(R.id.card_no_data).performClick();
        idle();
        assertEquals(R.id.dest_menu_category, destination(mActivity));
    }

    @Test
    public void progressDataListsTheMeasurementsNewestFirstAndOpensTheirReview() {
        openProfile();
        openCategoryAndProgress("Jumps", "Bilateral CMJ");
        RecyclerView rows = mActivity.findViewById(R.id.recyclerView);
        // Both of the first two rows are checked, so at least two must be laid out.
        waitUntil("rows", () -> rows.getChildCount() > 1);
        // Newest first: row 0 is the 1-day-old 36.0 and row 1 the 3-day-old 40.0; the list shows
        // the value without its unit.
        assertTrue(visibleTexts(rows.getChildAt(0)).contains("36.0"));
        assertTrue(visibleTexts(rows.getChildAt(1)).contains("40.0"));

        // Opening row 0 must show the review of that same measurement, seen as its 36.0 on screen.
        rows.getChildAt(0).performClick();
        waitUntil("review", () -> destination(mActivity) == R.id.dest_measurement_review && texts().contains("36.0"));
    }

    /** A measurement changed in the store while its row is shown is drawn again. */
    @Test
    public void progressDataRedrawsARowWhoseMeasurementChanges() {
        openProfile();
        openCategoryAndProgress("Jumps", "Bilateral CMJ");
        RecyclerView rows = mActivity.findViewById(R.id.recyclerView);
        waitUntil("rows", () -> rows.getChildCount() > 1);
        // Only the 1-day-old Bilateral CMJ has jumpHeight 0.36, so this query finds exactly the
        // document behind row 0.
        Task<QuerySnapshot> read = FirebaseFirestore.getInstance().collection("measurement")
                .whereEqualTo("jumpHeight", 0.36).get();
        // getResult is read only after isComplete, since a Task throws when asked for its result
        // before it finishes.
        waitUntil("the store read", read::isComplete);
        // Giving the stored document a variant it lacked changes it while its row is on screen;
        // the row must then show Left without the screen being reopened.
        read.getResult().getDocuments().get(0).getReference().update("variant", "Left");
        waitUntil("the row drawn again", () -> visibleTexts(rows.getChildAt(0)).contains("Left"));
    }

    @Test
    public void chartDrawsALinePerVariantOverTheChosenRange() {
        openProfile();
        openCategoryAndProgress("Jumps", "Unilateral CMJ");
        ((TabLayout) mActivity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The duration buttons exist only once the chart tab's view has been created.
        waitUntil("chart tab", () -> mActivity.findViewById(R.id.btn_duration_week) != null);
        // Month (the default): both sides, two points each, in centimetres.
        assertEquals(List.of(List.of(20f, 24f), List.of(22f, 21f)), linesAfter(null));
        assertEquals("Jump Height (cm)", ((TextView) mActivity.findViewById(R.id.tv_chart_title)).getText().toString());

        // Week drops Left's 10-day-old 20 but keeps Right's 5- and 2-day-old 22 and 21; sorting on
        // first values (22 < 24) puts Right first.
        assertEquals(List.of(List.of(22f, 21f), List.of(24f)), linesAfter(R.id.btn_duration_week));
        // Day leaves only today's Left 24; Right's newest is two days old, so its line disappears.
        assertEquals(List.of(List.of(24f)), linesAfter(R.id.btn_duration_day));

        // Custom: the date range picker, typed in, from 8 to 4 days ago.
        linesAfter(R.id.btn_duration_custom);
        // The custom button opened a date range picker, which is the latest dialog shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The header toggle switches the picker from its calendar to text entry, exposing the
        // start and end fields.
        picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        idle();
        List<EditText> dates = new ArrayList<>();
        // Fields are collected depth first, so the first is the start date and the second the end
        // date.
        collectEditTexts(picker.getWindow().getDecorView(), dates);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("M/d/yy");
        // The 8 to 4 days ago window holds only Right's 22 from 5 days ago; Left's 10-day-old and
        // today's values and Right's 2-day-old value fall outside.
        dates.get(0).setText(LocalDate.now().minusDays(8).format(format));
        dates.get(1).setText(LocalDate.now().minusDays(4).format(format));
        // The confirm button lives in the picker's window, not the activity's, hence the overload
        // that takes the dialog.
        assertEquals(List.of(List.of(22f)), linesAfter(com.google.android.material.R.id.confirm_button, picker));
    }

    @Test
    public void aSingleLineOfFiveOrMorePointsGetsLinesOneStandardDeviationAroundItsMean() {
        openProfile();
        openCategoryAndProgress("Jumps", "Bilateral CMJ");
        ((TabLayout) mActivity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil("chart tab", () -> mActivity.findViewById(R.id.chart_progress) != null);
        ProgressLineChart chart = mActivity.findViewById(R.id.chart_progress);
        List<List<Float>> lines = linesAfter(null);
        // Month, the default, holds all five Bilateral CMJ values in capture order, oldest first.
        assertEquals(List.of(List.of(30f, 34f, 32f, 40f, 36f)), lines);
        // The band is read from the chart's left axis rather than from the data, so it is awaited
        // there.
        waitUntil("limit lines", () -> chart.getAxisLeft().getLimitLines().size() == 2);

        // Mean 34.4 cm, sample standard deviation sqrt(59.2 / 4).
        double sd = Math.sqrt(59.2 / 4);
        // Deviations from 34.4 are -4.4, -0.4, -2.4, 5.6 and 1.6, whose squares sum to 59.2; sd is
        // about 3.847, so index 0 is the upper limit near 38.247 and index 1 the lower near
        // 30.553.
        List<LimitLine> limits = chart.getAxisLeft().getLimitLines();
        assertEquals(34.4 + sd, limits.get(0).getLimit(), 1e-3);
        assertEquals(34.4 - sd, limits.get(1).getLimit(), 1e-3);
        // Higher is better: above the band is green, below it red, inside the line's colour.
        LineDataSet line = (LineDataSet) progressViewModel().getChartData().getValue().getLineDataSetList().get(0);
        // Against 30.553 to 38.247, the 30 is below (red), the 40 above (green), and 34, 32 and 36
        // inside keep white, the line's colour here.
        int green = mActivity.getColor(R.color.uiGreen);
        int red = mActivity.getColor(R.color.uiRed);
        int white = mActivity.getColor(R.color.white);
        assertEquals(List.of(red, white, white, green, white), List.of(line.getCircleColor(0),
                line.getCircleColor(1), line.getCircleColor(2), line.getCircleColor(3), line.getCircleColor(4)));

        // A range with fewer points draws no such lines.
        assertEquals(List.of(List.of(32f, 40f, 36f)), linesAfter(R.id.btn_duration_week));
        // Week holds three points, 32, 40 and 36 from 5, 3 and 1 days ago, fewer than five, so
        // both limits are gone from the axis.
        assertEquals(0, chart.getAxisLeft().getLimitLines().size());
    }

    // Helpers

    /** Saves a measurement through the app's own service, completed the given days ago. */
    private static void measure(String exerciseId, String variant, int daysAgo, double value) throws Exception {
        // The factory gives the entity subclass for the exercise id, and the value is set by type
        // as jump height or range of motion; an entity of neither type keeps no value.
        MeasurementEntity measurement = MeasurementFactory.getMeasurementEntity(exerciseId);
        measurement.setUserId(ORG);
        measurement.setAthleteId(SAM);
        measurement.setVariant(variant);
        if (measurement instanceof VerticalJumpEntity) ((VerticalJumpEntity) measurement).setJumpHeight(value);
        if (measurement instanceof MobilityEntity) ((MobilityEntity) measurement).setRangeOfMotion(value);
        // The entity stamps its completion when built; a capture days ago is moved back here.
        Field completed = MeasurementEntity.class.getDeclaredField("completedDate");
        // setAccessible lets the private field be written.
        completed.setAccessible(true);
        // The int times a long literal is computed in long; 10 days gives 864,000,000 ms before
        // now.
        completed.set(measurement, new Timestamp(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L)));
        // Built by the generated factory on the default store; blockingGet waits for each write,
        // so all ten are stored before any test runs.
        MeasurementFirestoreService service = MeasurementFirestoreService_Factory.newInstance(FirebaseFirestore.getInstance());
        service.add(measurement).blockingGet();
    }

    /** Signs in as the owner, picks Sam Carter and opens his profile from Home. */
    private void openProfile() {
        mActivity = startSignedIn("coach@example.com", "password1").get();
        // Waits for both the athlete menu destination and the athlete's row, since the list can be
        // empty just after navigation.
        waitUntil("athlete menu", () -> destination(mActivity) == R.id.frag_athlete_menu
                && findRow(R.id.recyclerAthletes, "Sam Carter") != null);
        findRow(R.id.recyclerAthletes, "Sam Carter").performClick();
        waitUntil("home", () -> destination(mActivity) == R.id.home);
        mActivity.findViewById(R.id.cardAthleteProfile).performClick();
        // The Mobility card is looked for as the sign that the category cards are bound.
        waitUntil("category cards", () -> destination(mActivity) == R.id.profile_overview
                && findRow(R.id.rv_profile, "Mobility") != null);
    }

    private void openCategory(String category) {
        findRow(R.id.rv_profile, category).performClick();
        // The category screen's list has the same rv_profile id; the Unilateral CMJ row is awaited
        // as the sign it loaded, so this helper only suits the Jumps category.
        waitUntil("category rows", () -> destination(mActivity) == R.id.dest_profile_category
                && categoryRow("Unilateral CMJ") != null);
    }

    private void openCategoryAndProgress(String category, String exercise) {
        openCategory(category);
        categoryRow(exercise).performClick();
        // Also waits for chart data, so a following linesAfter(null) reads the first load's lines.
        waitUntil("progress", () -> destination(mActivity) == R.id.dest_exercise_progress
                && progressViewModel().getChartData().getValue() != null);
    }

    private View categoryRow(String exercise) {
        return findRow(R.id.rv_profile, exercise);
    }

    /** The row of the list with this id that shows the text, or null. */
    private View findRow(int listId, String text) {
        // Null while the current screen has no such list, which lets waits poll before it appears;
        // only laid-out children are searched, so a row scrolled away is not found.
        RecyclerView list = mActivity.findViewById(listId);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Clicks the view (none: the load already asked for) and returns each chart line's values. */
    private List<List<Float>> linesAfter(Integer viewId) {
        return linesAfter(viewId, null);
    }

    private List<List<Float>> linesAfter(Integer viewId, Dialog dialog) {
        AthleteProgressViewModel model = progressViewModel();
        // The click target is looked up in the dialog when one is given, since the picker's
        // buttons are not among the activity's views.
        if (viewId != null) (dialog != null ? dialog.findViewById(viewId) : mActivity.findViewById(viewId)).performClick();
        waitUntil("chart data", () -> model.getChartData().getValue() != null);
        List<List<Float>> lines = new ArrayList<>();
        for (ILineDataSet set : model.getChartData().getValue().getLineDataSetList()) {
            List<Float> values = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Rounding to one decimal makes a float such as 24.000001 compare equal to 24.0f:
                // Math.round(240.00001) is 240, then 240 / 10f.
                values.add(Math.round(set.getEntryForIndex(i).getY() * 10) / 10f);
            }
            lines.add(values);
        }
        // A line per variant; the order of variants is not fixed.
        lines.sort((a, b) -> Float.compare(a.get(0), b.get(0)));
        return lines;
    }

    private String progressExerciseId() {
        // The id comes from the arguments of the progress destination's back stack entry.
        return Navigation.findNavController(mActivity, R.id.nav_fragment)
                .getBackStackEntry(R.id.dest_exercise_progress).getArguments().getString("exerciseId");
    }

    private AthleteProgressViewModel progressViewModel() {
        // The activity-scoped instance the progress screens share.
        return new ViewModelProvider(mActivity).get(AthleteProgressViewModel.class);
    }

    private List<String> texts() {
        // Every visible text in the whole activity window, dialogs excluded.
        return visibleTexts(mActivity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk adding every EditText, so fields appear in layout order.
     */
    private static void collectEditTexts(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEditTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
