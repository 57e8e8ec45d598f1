/*
 * Saves a measurement as a capture does, opens its review, then drives the edit screen reached
 * through the edit button. On that screen reps are removed by each row's delete button, the weight
 * is set in a dialog and the side by toggle buttons. Each test builds its data with ReviewTest's
 * rep, squat and withReps helpers and signs in through startWithAthlete, so the reps listed and
 * the values shown follow from those inputs.
 */
package com.evrono.capture.review;

import static com.evrono.capture.AppLauncher.*;
import static com.evrono.capture.review.ReviewTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.vbt.BackSquat;
import com.evrono.capture.data.entity.measurement.vbt.BarbellLunge;
import com.evrono.capture.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Editing a measurement from its review (reps, weight, side). */
@RunWith(RobolectricTestRunner.class)
public class UpdateMeasurementTest {

    @Test
    public void editRemovesRepChangesWeightAndSideThenSaves() {
        HomeActivity activity = startWithAthlete(OWNER, "Alex Morgan");
        // rep sets mean power to mean velocity times 1000, so these reps carry 700, 900 and 650 W,
        // whose average is the 750 checked below.
        BarbellLunge lunge = withReps(new BarbellLunge(), 100, rep(0.70, 900), rep(0.90, 900), rep(0.65, 900));
        lunge.setVariant("Left");
        openReview(activity, BarbellLunge.ID, save(activity, lunge));
        View root = activity.getWindow().getDecorView();
        assertTrue(visibleTexts(root).containsAll(Arrays.asList("Left", "750")));

        activity.findViewById(R.id.buttonEdit).performClick();
        // The reps list only exists on the update screen, so the row count is checked together
        // with the destination.
        waitUntil("three reps listed", () -> destination(activity) == R.id.dest_measurement_update
                && reps(activity).getChildCount() == 3);
        // The side stored on the measurement preselects the left toggle.
        assertTrue(((Checkable) activity.findViewById(R.id.buttonLeft)).isChecked());
        // Position 2 is the third shown row; the 960 expected later holds only if this removes the
        // 650 W rep, leaving 700 and 900.
        deleteRep(activity, 2);
        waitUntil("two reps listed", () -> reps(activity).getChildCount() == 2);

        activity.findViewById(R.id.cardWeight).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextValue)).setText("120");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's effect settle before the side is switched and the edit saved.
        idle();
        activity.findViewById(R.id.buttonRight).performClick();
        activity.findViewById(R.id.buttonSave).performClick();

        // Back on the review, which follows the stored measurement: two reps (mean power 800 W),
        // scaled by the new load 120/100, on the right side.
        waitUntil("the edited measurement", () -> destination(activity) == R.id.dest_review
                && visibleTexts(root).contains("960"));
        assertTrue(visibleTexts(root).containsAll(Arrays.asList("Right", "120", "2")));
    }

    /**
     * The edit's guards: the last rep stays, with a message; an emptied weight taken with the
     * keyboard's Done key falls back to 0.
     */
    @Test
    public void editKeepsTheLastRepAndResetsAnEmptiedWeight() {
        HomeActivity activity = startWithAthlete(OWNER, "Alex Morgan");
        openReview(activity, BackSquat.ID, save(activity, squat(80, rep(0.5, 900), rep(0.6, 900))));
        activity.findViewById(R.id.buttonEdit).performClick();
        // The null check covers the time before the update screen has its list.
        waitUntil("two reps listed", () -> reps(activity) != null && reps(activity).getChildCount() == 2);
        deleteRep(activity, 0);
        waitUntil("one rep listed", () -> reps(activity).getChildCount() == 1);
        // Deleting the only remaining rep is refused, so the newest dialog is the error message.
        deleteRep(activity, 0);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(visibleTexts(error.getWindow().getDecorView())
                .contains("There must be at least one rep in the exercise."));
        assertEquals(1, reps(activity).getChildCount());
        error.dismiss();

        activity.findViewById(R.id.cardWeight).performClick();
        EditText weight = ShadowDialog.getLatestDialog().findViewById(R.id.editTextValue);
        weight.setText("");
        // The Done key takes the emptied field without the positive button, and the shown weight
        // then reads 0 rather than the saved 80.
        weight.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("0", ((TextView) activity.findViewById(R.id.textWeightValue)).getText().toString());
    }

    private static RecyclerView reps(HomeActivity activity) {
        return activity.findViewById(R.id.recyclerReps);
    }

    private static void deleteRep(HomeActivity activity, int position) {
        reps(activity).getChildAt(position).findViewById(R.id.buttonDelete).performClick();
        // Lets the deletion settle before callers count rows or click again.
        idle();
    }
}
