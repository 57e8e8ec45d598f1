/*
 * Saves two back squats, opens the older one from the progress list, checks its review screen,
 * then deletes it through the confirm dialog and checks both the list and the store. Helpers from
 * ReviewTest start the app with an athlete picked, save measurements and look up stored documents.
 */
package com.evrono.capture.review;

import static com.evrono.capture.AppLauncher.*;
import static com.evrono.capture.review.ReviewTest.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.vbt.BackSquat;
import com.evrono.capture.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A past measurement opened from the progress data list, then deleted from there. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementReviewTest {

    @Test
    public void pastMeasurementFromProgressListShowsAndDeletes() {
        HomeActivity activity = startWithAthlete(OWNER, "Alex Morgan");
        // The first squat's id is kept so its removal from the store can be checked at the end.
        String oldId = save(activity, squat(90, rep(0.40, 900), rep(0.50, 1200)));
        save(activity, squat(100, rep(0.70, 900), rep(0.80, 900)));
        nav(activity).navigate(NavGraphHomeDirections.actionViewProgress(BackSquat.ID));
        waitUntil("both rows", () -> progressRows(activity) == 2);

        // The row showing 450 is the 90 kg squat, as the review's weight of 90 confirms.
        clickRow(activity, "450");
        View root = activity.getWindow().getDecorView();
        waitUntil("the past measurement", () -> destination(activity) == R.id.dest_measurement_review
                && visibleTexts(root).contains("450"));
        assertTrue(visibleTexts(root).containsAll(Arrays.asList(
                "Barbell Back Squat", "Overall Mean Power (W)", "Weight (kg)", "90", "Mean Velocity (m/s)")));
        // No change against the summary's average and no personal best here.
        assertFalse(activity.findViewById(R.id.textPercentageChange).isShown());
        assertNull(activity.findViewById(R.id.layoutPb));

        activity.findViewById(R.id.buttonDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView())
                .contains("Are you sure you want to delete this measurement?"));
        // Confirming returns the app to the progress list, which must then hold only the other
        // squat.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the list without it", () -> destination(activity) == R.id.dest_exercise_progress
                && progressRows(activity) == 1);
        assertFalse(stored(oldId));
    }

    private static int progressRows(HomeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Gives -1 while the list or its adapter is missing, so waits on 2 or 1 keep polling; it
        // counts adapter items, not laid-out rows.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
