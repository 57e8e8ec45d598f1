/*
 * Runs rep-based captures end to end: after pairing, the chosen exercise records against a target
 * rep count, and the screen finishes and saves once that target is reached. The repeated-jumps
 * test first opens the 10-5 Test to check it hides the target card, backs out and picks Repeated
 * Jumps instead. It then checks the live count, the saved hop timings, and that the target is
 * offered again on return. The contacts test uses a target of one.
 */
package com.evrono.capture.capture.jump;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.navigation.Navigation;

import com.evrono.capture.R;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Repeated jumps and contacts counted live on the rep-based screen, which finishes itself. */
@RunWith(RobolectricTestRunner.class)
public class RepeatedJumpsCaptureTest {

    /**
     * Clears the system property after every test so no value leaks between tests sharing the JVM.
     */
    @After
    public void forgetMovement() {
        System.clearProperty("shimmer.samples");
    }

    @Test
    public void repeatedJumpsAreCountedAndSavedAtTheTarget() throws Exception {
        CaptureFlow.feed(CaptureFlow.ACCEL_GYRO, CaptureFlow.hops(3, 350));
        HomeActivity activity = CaptureFlow.startWithAthlete("Sam Carter");
        CaptureFlow.pair(activity);
        // A 10-5 test has its own target, so it asks for none.
        CaptureFlow.openExercise(activity, "Repeated Jumps", "10-5 Test");
        // Both exercises land on the same repeated-capture destination, so the hidden target card
        // is what distinguishes the 10-5 Test.
        waitUntil("10-5 screen", () -> destination(activity) == R.id.dest_capture_repeated);
        assertFalse(activity.findViewById(R.id.card_target_reps).isShown());
        // Pops back to the exercise list; clickRow is retried until it reports the row was
        // clicked.
        Navigation.findNavController(activity, R.id.nav_fragment).popBackStack();
        waitUntil("repeated jumps", () -> CaptureFlow.clickRow(activity, "Repeated Jumps"));

        CaptureFlow.setTargetReps(activity, 2);
        CaptureFlow.record(activity);
        TextView count = activity.findViewById(R.id.tv_live_rep_count);
        // The live counter must reach 1 before the capture finishes at the target of 2.
        waitUntil("first hop counted", () -> "1".equals(count.getText().toString()));
        CaptureFlow.awaitReview(activity);

        DocumentSnapshot saved = CaptureFlow.measurements(CaptureFlow.SAM).get(0);
        assertEquals("REPEATED_JUMPS", saved.get("exerciseId"));
        // The stored target matches the value set on the screen.
        assertEquals(2, ((Number) saved.get("targetRepCount")).intValue());
        List<Map<String, Object>> hops = (List<Map<String, Object>>) saved.get("hopList");
        assertEquals(2, hops.size());
        // Contact from landing to the next take-off, flight from take-off to landing.
        assertEquals(0.22, ((Number) hops.get(1).get("contactTime")).doubleValue(), 0.02);
        assertEquals(0.28, ((Number) hops.get(1).get("flightTime")).doubleValue(), 0.02);

        // Back on the capture screen the last measurement's target is offered again.
        Navigation.findNavController(activity, R.id.nav_fragment).popBackStack();
        // Both the destination and the restored target value of 2 must hold together, since the
        // value is filled in after the screen appears.
        waitUntil("target from the last capture", () -> destination(activity) == R.id.dest_capture_repeated
                && "2".equals(((TextView) activity.findViewById(R.id.textTargetRepsValue)).getText().toString()));
    }

    /** A target of one: the single contact ends the capture and is saved with the side chosen. */
    @Test
    public void singleContactFinishesTheCapture() throws Exception {
        CaptureFlow.feed("gyroX", CaptureFlow.contacts(2));
        HomeActivity activity = CaptureFlow.startWithAthlete("Sam Carter");
        CaptureFlow.pair(activity);
        CaptureFlow.openExercise(activity, "Contacts", "Unilateral Hops Contacts");
        // A target of one means the first counted contact completes the capture and triggers the
        // save.
        CaptureFlow.setTargetReps(activity, 1);
        CaptureFlow.record(activity);
        CaptureFlow.awaitReview(activity);

        DocumentSnapshot saved = CaptureFlow.measurements(CaptureFlow.SAM).get(0);
        assertEquals("UNILATERAL_HOPS_CONTACTS", saved.get("exerciseId"));
        // This test never picks a side, yet the saved variant is expected to be Left.
        assertEquals("Left", saved.get("variant"));
        List<Map<String, Object>> contacts = (List<Map<String, Object>>) saved.get("contactsList");
        assertEquals(1, contacts.size());
        // Contact time is measured from impact to toe-off and air time from toe-off to the next
        // impact, each 0.2 s within 0.01.
        assertEquals(0.2, ((Number) contacts.get(0).get("contactTime")).doubleValue(), 0.01);
        assertEquals(0.2, ((Number) contacts.get(0).get("airTime")).doubleValue(), 0.01);
    }
}
