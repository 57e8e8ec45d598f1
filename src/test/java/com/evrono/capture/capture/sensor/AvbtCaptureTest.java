/*
 * Drives knee-extension captures end to end in Robolectric, with the simulated sensor replaying a
 * movement that feed writes to a CSV. It also checks AvbtProcessor on its own by pushing samples
 * through a SensorDataRelay. The UI tests use the shared steps from VbtCaptureTest: sign in, pick
 * the athlete, open the capture screen, set inputs, press Record during a rest and read the saved
 * Firestore documents. feed sets the shimmer.samples system property, and the After method clears
 * it so no movement carries into the next test.
 */
package com.evrono.capture.capture.sensor;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.AppLauncher.waitUntil;
import static com.evrono.capture.capture.sensor.VbtCaptureTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.avbt.SingleLegKneeExtensions;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtRep;
import com.evrono.capture.review.ReviewTest;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.AvbtProcessor;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;
import java.util.function.DoubleUnaryOperator;

/** Angular velocity (AVBT) sets captured from the app's start, and the rules of AvbtProcessor. */
@RunWith(RobolectricTestRunner.class)
public class AvbtCaptureTest {

    @After
    public void forgetMovement() {
        // Without this, a test that calls no feed, such as anEmptySetIsRefused, would start with
        // the previous test's movement file still set in the JVM.
        System.clearProperty("shimmer.samples");
    }

    /**
     * Knee extensions every 2.2 s, each after 1 s at rest: the shin turns about the sensor's x
     * axis up to the next of the peaks (in turn) and back in 1.2 s.
     */
    static DoubleUnaryOperator extensions(double... peaks) {
        // Each 2.2 s period is 1 s at rest, then a 1.2 s raised-cosine turn. At t = 3.8 s, x =
        // 0.6, so the value is peaks[1 % length] / 2 × (1 − cos π), the full peak. At t = 5.0 s, x
        // = −0.4, so the shin rests.
        return t -> {
            double x = t % 2.2 - 1;
            // Peaks cycle per period, so with three peaks the fourth extension uses the first
            // again.
            double peak = peaks[(int) (t / 2.2) % peaks.length];
            return x < 0 ? 0 : peak / 2 * (1 - Math.cos(2 * Math.PI * x / 1.2));
        };
    }

    @Test
    public void kneeExtensionSetCountsDownShowsEachRepAndFinishesAtTheTarget() throws Exception {
        // The turn is about axis 0 with no linear acceleration, so the accelerometers read only
        // gravity rotated by the angle.
        feed(t -> turning(t, 0, extensions(70), x -> new double[3]));
        HomeActivity activity = startWithAthlete(true);
        Button record = openCapture(activity, "Strength Pathway", "Knee Extensions");
        // A target of two reps lets the second rep end the set without Finish. The 60° ROM target
        // sits below the 70° turns.
        pick(activity, R.id.cardTargetReps, 2);
        enterValue(activity, R.id.cardTargetRom, "60");
        // Tapping the timer button makes Record open with the countdown asserted below.
        activity.findViewById(R.id.buttonChangeTimer).performClick();
        waitForRecord(activity, record);
        // The listener is added before Record, so every count the view is given is kept, even one
        // replaced before the review opens.
        List<String> counts = textsShown(activity, R.id.textLiveRepCountValue);

        // Record is pressed while sample time mod 2200 ms is under 500 ms, so the first extension
        // starts at least half a second later.
        recordAtRest(activity, record, 2.2, 1);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutCountdown).getVisibility());
        assertEquals("5", text(activity, R.id.textCountdown));
        // Runs the countdown on the main looper's clock; the ready message is spoken when it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(activity.getString(R.string.message_ready), shadowOf(speech).getLastSpokenText());

        await("first rep", () -> "1".equals(text(activity, R.id.textLiveRepCountValue)));
        assertEquals(70, Double.parseDouble(text(activity, R.id.textLiveRomValue)), 5);
        // 70° is past the 60° target, so the range of motion turns mint.
        assertEquals(activity.getColor(R.color.outputMint), ((TextView) activity.findViewById(R.id.textLiveRomValue)).getCurrentTextColor());
        // The last rep and the set's end come while the main thread is busy: the last rep still shows.
        streamWhileMainIsBusy(activity, 2.2 + 0.5);
        await("review", () -> destination(activity) == R.id.dest_review);
        // The collected list goes into the failure message if the second count was never shown
        // before review.
        assertTrue(counts.toString(), counts.contains("2"));

        List<DocumentSnapshot> saved = measurements("KNEE_EXTENSIONS");
        assertEquals(1, saved.size());
        assertEquals(2, number(saved.get(0), "repCount"), 0);
        // No weight was entered, so this is the screen's default of 60, the same default
        // eachSideFillsInItsLastInputs expects.
        assertEquals(60, number(saved.get(0), "weight"), 0);
        assertEquals(60, number(saved.get(0), "targetRangeOfMotion"), 0);
        // Rep index 1 is the second rep; 117°/s is 70° over the 0.6 s rise.
        assertEquals(70, repValue(saved.get(0), 1, "rangeOfMotion"), 5);
        assertEquals(117, repValue(saved.get(0), 1, "meanVelocity"), 10);
    }

    @Test
    public void eachSideFillsInItsLastInputs() {
        HomeActivity activity = startWithAthlete(false);
        // A Left and a Right set, saved as a capture saves them.
        for (String side : new String[] {"Left", "Right"}) {
            SingleLegKneeExtensions set = new SingleLegKneeExtensions();
            set.setVariant(side);
            set.setWeight(side.equals("Left") ? 50 : 70);
            set.setTargetRepCount(side.equals("Left") ? 4 : 6);
            set.setTargetRangeOfMotion(side.equals("Left") ? 40.0 : 55.0);
            // Each set is saved as a capture would save it, so the screen finds the last set for
            // each side.
            ReviewTest.save(activity, set);
        }
        openCapture(activity, "Strength Pathway", "Single Leg Knee Extension (Strength Pathway)");
        waitUntil("sides", () -> activity.findViewById(R.id.buttonLeft).isShown());
        activity.findViewById(R.id.buttonLeft).performClick();
        // The order is weight, target reps, target ROM, as inputs reads them.
        waitUntil("Left's inputs", () -> List.of("50", "4", "40").equals(inputs(activity)));
        activity.findViewById(R.id.buttonRight).performClick();
        waitUntil("Right's inputs", () -> List.of("70", "6", "55").equals(inputs(activity)));

        // Another exercise, with no set of its own, keeps its defaults rather than the last side's.
        openCapture(activity, "Strength Pathway", "Knee Extensions");
        // Waiting on the exercise name ensures the new screen has replaced the single-leg one
        // before its inputs are read.
        waitUntil("Knee Extensions", () -> "Knee Extensions".equals(text(activity, R.id.textExerciseName)));
        assertEquals(List.of("60", "10", "20"), inputs(activity));
    }

    /** Weight, target reps and target range of motion as the capture screen shows them. */
    static List<String> inputs(HomeActivity activity) {
        // The ROM is read from the textValue child of the ROM card, unlike the other two values.
        return List.of(text(activity, R.id.textWeightValue), text(activity, R.id.textTargetRepsValue),
                ((TextView) activity.findViewById(R.id.cardTargetRom).findViewById(R.id.textValue)).getText().toString());
    }

    @Test
    public void anEmptySetIsRefused() {
        HomeActivity activity = startWithAthlete(true);
        Button record = openCapture(activity, "Strength Pathway", "Knee Extensions");
        waitForRecord(activity, record);
        // The first tap starts the set, and the second, right after idle, stops it before any rep
        // can be counted.
        record.performClick();
        idle();
        record.performClick();
        waitUntil("error", () -> dialogTexts().contains("No reps recorded. Please try again."));
        // After the refusal Record stays usable, and no KNEE_EXTENSIONS document is written.
        assertTrue(record.isEnabled());
        assertTrue(measurements("KNEE_EXTENSIONS").isEmpty());
    }

    /**
     * Subscribes before any sample is sent, then pushes 7 s at 102.4 Hz (717 samples) of the turn
     * about x, and returns the reps in emission order.
     */
    static List<AvbtRep> reps(String exerciseId, Integer target, DoubleUnaryOperator degrees) {
        SensorDataRelay relay = new SensorDataRelay();
        TestObserver<AvbtRep> observer = new AvbtProcessor(relay, null, null).processRealTimeSetMetrics(exerciseId, target).test();
        samples(7, 102.4, t -> turning(t, 0, degrees, x -> new double[3])).forEach(relay::send);
        observer.assertNoErrors();
        return observer.values();
    }

    @Test
    public void eachRepIsTheConcentricTurnWithItsRangeAndSpeed() {
        List<AvbtRep> reps = reps("KNEE_EXTENSIONS", null, extensions(70));
        // In 7 s the turns peak at 1.6, 3.8 and 6.0 s and return to rest by 2.2, 4.4 and 6.6 s, so
        // three reps complete.
        assertEquals(3, reps.size());
        // 70° in 0.6 s: a mean of 117°/s and a peak of 70·π/1.2 = 183°/s.
        assertEquals(70, reps.get(2).getRangeOfMotion(), 1);
        assertEquals(117, reps.get(2).getMeanVelocity(), 3);
        assertEquals(183, reps.get(2).getPeakVelocity(), 3);
        // A target of 2 ends the emissions after the second rep.
        assertEquals(2, reps("KNEE_EXTENSIONS", 2, extensions(70)).size());
    }

    /**
     * The 12° turn is under 15°, so it is no rep. The 80° turn counts and raises the minimum to
     * 24°. The 20° turn is under that, leaving one rep.
     */
    @Test
    public void aTurnSmallerThanTheMinimumRangeIsNoRep() {
        // The default minimum is 15°; after a rep it is 30% of the smallest rep (here 24°).
        assertEquals(1, reps("KNEE_EXTENSIONS", null, extensions(12, 80, 20)).size());
    }
}
