/*
 * Tests an end-to-end capture by user input: from the home card through the category and exercise
 * lists to the input rows, then to the saved measurement and the review screen. Saving is refused
 * with a dialog naming the field when a value is empty or not a number, and nothing is written to
 * the store. A full entry survives a pause and resume and saves one measurement for the signed-in
 * athlete. The review screen then receives that document's id. assertRefused and field hold the
 * repeated steps, and the taller screen qualifier lets both input rows be laid out.
 */
package com.evrono.capture.input;

import static com.evrono.capture.AppLauncher.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.R;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Capture by user input, from the category menu to the saved measurement. A phone-sized
 * screen: Robolectric's default 470 dp height leaves room for one input row only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class UserInputCaptureTest {

    @Test
    public void savesEnteredValuesForActiveAthleteAndRefusesMissingOnes() {
        ActivityController<HomeActivity> controller = startSignedIn("athlete@example.com", "password1");
        HomeActivity activity = controller.get();
        activity.findViewById(R.id.cardExerciseMenu).performClick();
        // clickRow and visibleTexts come from AppLauncher's static helpers.
        clickRow(activity, R.id.recyclerCategories, "User Input");
        clickRow(activity, R.id.recyclerExercises, "Alred Longest Drive");
        // Waits for both rows to be bound, since RecyclerView creates child views only for rows
        // that fit on screen.
        waitUntil("input rows", () -> destination(activity) == R.id.dest_capture_input
                && ((RecyclerView) activity.findViewById(R.id.recyclerInputs)).getChildCount() == 2);
        RecyclerView rows = activity.findViewById(R.id.recyclerInputs);
        // The first row shows its label, a value hint and its unit.
        assertEquals(List.of("Total Distance", "[0]", "m"), visibleTexts(rows.getChildAt(0)));
        assertEquals("Average Distance", visibleTexts(rows.getChildAt(1)).get(0));

        // An empty field, then a field that is not a number, are refused and nothing is saved.
        field(rows, 0).setText("250");
        // With the first field filled and the second empty, the message names only the empty
        // field.
        assertRefused(activity, "Average Distance");
        // Text that is not a number is refused in the same way as an empty field, and the same
        // field is named.
        field(rows, 1).setText("far");
        assertRefused(activity, "Average Distance");
        assertTrue(measurements().isEmpty());

        field(rows, 1).setText("41.5");
        // Pausing and resuming before saving checks that the entered values outlive the lifecycle
        // change.
        controller.pause().resume();
        idle();
        activity.findViewById(R.id.buttonSave).performClick();
        // The save runs asynchronously, so the test waits for the review destination before it
        // reads the store.
        waitUntil("review", () -> destination(activity) == R.id.dest_review);
        List<DocumentSnapshot> saved = measurements();
        assertEquals(1, saved.size());
        DocumentSnapshot measurement = saved.get(0);
        // The measurement records the exercise id and the signed-in athlete's id.
        assertEquals("ALRED_LONGEST_DRIVE_INPUT", measurement.getString("exerciseId"));
        assertEquals("athleteUid0000000001", measurement.getString("athleteId"));
        // The row labels become camel-case keys: "Total Distance" is stored as totalDistance.
        assertEquals(250.0, ((Number) measurement.get("totalDistance")).doubleValue(), 1e-9);
        assertEquals(41.5, ((Number) measurement.get("averageDistance")).doubleValue(), 1e-9);
        // The review screen is handed the new document's id as its measurementId argument.
        assertEquals(measurement.getId(), Navigation.findNavController(activity, R.id.nav_fragment)
                .getCurrentBackStackEntry().getArguments().getString("measurementId"));
    }

    /**
     * Presses save and expects the missing-fields dialog, whose message is a fixed lead-in
     * followed by the field's label. The dialog is dismissed so the next check reads a new one,
     * and the screen must still be the input destination.
     */
    private static void assertRefused(HomeActivity activity, String field) {
        activity.findViewById(R.id.buttonSave).performClick();
        idle();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertEquals("Please enter a value for the following fields:\n\n" + field, message);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(R.id.dest_capture_input, destination(activity));
    }

    /**
     * Indexes laid-out child views, not adapter positions, so it works only while both rows are on
     * screen.
     */
    private static EditText field(RecyclerView rows, int index) {
        return rows.getChildAt(index).findViewById(R.id.editTextValue);
    }


}
