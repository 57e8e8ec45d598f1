/*
 * Drives a countermovement jump end to end in Robolectric: a scripted accelerometer movement is
 * fed in, the home screen starts with an athlete selected, the sensor is paired and the Bilateral
 * CMJ capture is recorded. The saved Firestore measurement and the athlete document are then read
 * back. A second test finishes before the jump arrives and checks that nothing is saved, then
 * drops the sensor and expects the app to return home.
 */
package com.evrono.capture.capture.jump;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evrono.capture.R;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.ExerciseHelper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A jump captured from the sensor through the standard capture screen. */
@RunWith(RobolectricTestRunner.class)
public class JumpCaptureTest {

    /**
     * Clears the system property after each test so a value set during one test cannot reach the
     * next test in the same JVM.
     */
    @After
    public void forgetMovement() {
        System.clearProperty("shimmer.samples");
    }

    @Test
    public void countermovementJumpIsSavedForTheActiveAthleteAndReviewed() throws Exception {
        // Only the vertical accelerometer channel is scripted; the CMJ rows hold its push, flight
        // and landing.
        CaptureFlow.feed("accelWrZ", CaptureFlow.CMJ);
        HomeActivity activity = CaptureFlow.startWithAthlete("Sam Carter");
        CaptureFlow.pair(activity);
        CaptureFlow.openExercise(activity, "Jumps", "Bilateral CMJ");
        CaptureFlow.record(activity);
        CaptureFlow.awaitReview(activity);

        // Exactly one document is expected, so a duplicate save from a single recording fails
        // here.
        List<DocumentSnapshot> saved = CaptureFlow.measurements(CaptureFlow.SAM);
        assertEquals(1, saved.size());
        DocumentSnapshot jump = saved.get(0);
        assertEquals("BILATERAL_CMJ", jump.get("exerciseId"));
        // The owner is the coach's uid, not the athlete's id, which only picks the collection the
        // measurement is listed under.
        assertEquals("coachOwnerUid0000001", jump.get("userId"));
        // Take-off just after the 38 m/s² push, landing at the rise to 60 m/s².
        double flight = ((Number) jump.get("flightTime")).doubleValue();
        // A 0.53 s flight with a 0.02 s tolerance allows for the sample grid between the take-off
        // and landing edges.
        assertEquals(0.53, flight, 0.02);
        // Height is checked against the helper applied to the saved flight time, so this confirms
        // the stored value is consistent rather than re-deriving the formula.
        assertEquals(ExerciseHelper.computeVerticalJumpHeight(flight), (Double) jump.get("jumpHeight"), 1e-9);
        // Work uses the active athlete's 82.5 kg.
        assertEquals(ExerciseHelper.computeVerticalJumpWork(flight, 82.5), (Double) jump.get("totalWork"), 1e-9);
        // The athlete document lives under the coach's subcollection, keyed by the same id the
        // measurements are queried with.
        Task<DocumentSnapshot> athlete = FirebaseFirestore.getInstance()
                .collection("user/coachOwnerUid0000001/athlete").document(CaptureFlow.SAM).get();
        // A Firestore get is asynchronous; calling getResult on an incomplete Task throws, so the
        // test polls isComplete first.
        waitUntil("athlete", athlete::isComplete);
        assertNotNull(athlete.getResult().get("lastTested"));
    }

    /** Finish before any jump, then the sensor lost: nothing is saved and the app goes home. */
    @Test
    public void finishingBeforeAJumpSavesNothing() throws Exception {
        CaptureFlow.feed("accelWrZ", CaptureFlow.CMJ);
        HomeActivity activity = CaptureFlow.startWithAthlete("Sam Carter");
        CaptureFlow.pair(activity);
        CaptureFlow.openExercise(activity, "Jumps", "Bilateral CMJ");
        CaptureFlow.record(activity);
        // A second press on the record button finishes the capture while the movement is still
        // before its jump.
        activity.findViewById(R.id.buttonRecord).performClick();
        waitUntil("not recognized", () -> CaptureFlow.dialogTexts() != null);
        assertTrue(CaptureFlow.dialogTexts().contains("Action not recognized. please try again."));
        // After the rejected attempt the button must be usable again and read as Record, not
        // Finish.
        Button again = activity.findViewById(R.id.buttonRecord);
        assertTrue(again.isEnabled());
        assertEquals(activity.getString(R.string.button_record), again.getText().toString());

        // The jump in the movement comes after Finish: the finished capture must not pick it up.
        long played = System.currentTimeMillis() + 3000;
        // Waits three seconds of wall-clock time so the scripted jump has been played to the
        // already finished capture.
        waitUntil("movement played", () -> System.currentTimeMillis() > played);
        // Staying on the standard capture screen with nothing saved shows the late jump was
        // ignored.
        assertEquals(R.id.dest_capture_standard, destination(activity));
        assertTrue(CaptureFlow.measurements(CaptureFlow.SAM).isEmpty());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The alert is dismissed first so the later dialog text checked is the connection-lost
        // message.
        activity.disconnectSensor();
        waitUntil("home", () -> destination(activity) == R.id.home);
        assertTrue(CaptureFlow.dialogTexts().contains(activity.getString(R.string.message_sensor_connection_lost)));
    }
}
