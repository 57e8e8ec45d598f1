package com.evrono.capture.capture.sensor;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.capture.sensor.VbtCaptureTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.sst.base.SstRep;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.SstProcessor;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Speed-strength throws (SST) captured from the app's start, and the rules of SstProcessor. */
@RunWith(RobolectricTestRunner.class)
public class SstCaptureTest {

    @After
    public void forgetMovement() {
        System.clearProperty("shimmer.samples");
    }

    /**
     * Throws every 2.3 s, each after 1 s at rest: the hand pushes to 3.5 m/s in 0.5 s towards the
     * next of the compass angles (0° = the sensor's x axis; above 360° straight up), then comes
     * back a little slower.
     */
    static Motion throwsTowards(double... degrees) {
        return t -> turning(t, 2, x -> 0, x -> {
            double a = derivative(u -> bump(u, 0.5, 3.5) - bump(u - 0.6, 0.6, 1.0), x % 2.3 - 1);
            double direction = degrees[(int) (x / 2.3) % degrees.length];
            return direction > 360 ? new double[] {0, 0, a} : new double[] {
                    a * Math.cos(Math.toRadians(direction)), a * Math.sin(Math.toRadians(direction)), 0};
        });
    }

    @Test
    public void chestPassSetShowsEachThrowAndFinishesAtTheTarget() throws Exception {
        feed(throwsTowards(0));
        HomeActivity activity = startWithAthlete(true);
        Button record = openCapture(activity, "Speed Strength", "Medball Chest Pass");
        enterValue(activity, R.id.cardWeight, "4");
        pick(activity, R.id.cardTargetReps, 2);
        waitForRecord(activity, record);
        List<String> counts = textsShown(activity, R.id.textLiveRepCountValue);
        recordAtRest(activity, record, 2.3, 1);

        await("first throw", () -> "1".equals(text(activity, R.id.textLiveRepCountValue)));
        assertEquals("/2", text(activity, R.id.textLiveRepCountTotal));
        assertEquals(3, Double.parseDouble(text(activity, R.id.textLivePeakValue)), 0.6);
        // The last throw and the set's end come while the main thread is busy: the last throw still shows.
        streamWhileMainIsBusy(activity, 2.3 + 0.5);
        await("review", () -> destination(activity) == R.id.dest_review);
        assertTrue(counts.toString(), counts.contains("2"));

        List<DocumentSnapshot> saved = measurements("MEDBALL_CHEST_PASS_SST");
        assertEquals(1, saved.size());
        assertEquals(2, number(saved.get(0), "repCount"), 0);
        assertEquals(4, number(saved.get(0), "weight"), 0);
        assertEquals(2, number(saved.get(0), "targetRepCount"), 0);
        assertEquals(3, repValue(saved.get(0), 1, "peakVelocity"), 0.6);
        // Peak power over the push: 4 kg × the wide-range magnitude |(a, 0, g)| × speed, about
        // 226 W (the high-passed speed runs a little low, hence the margin).
        double peakPower = 0;
        for (double x = 0; x < 0.25; x += 0.001) {
            peakPower = Math.max(peakPower, 4 * Math.hypot(derivative(u -> bump(u, 0.5, 3.5), x), 9.81) * bump(x, 0.5, 3.5));
        }
        assertEquals(peakPower, repValue(saved.get(0), 1, "peakPower"), 0.2 * peakPower);
    }

    static List<SstRep> reps(String exerciseId, Motion motion) {
        SensorDataRelay relay = new SensorDataRelay();
        TestObserver<List<SstRep>> observer = new SstProcessor(relay, null, null).processLiveData(exerciseId, null, 4).test();
        samples(9.5, 512, motion).forEach(relay::send);
        observer.assertNoErrors();
        return observer.values().isEmpty() ? List.of() : observer.values().get(observer.values().size() - 1);
    }

    @Test
    public void eachThrowGivesItsPeakVelocityAccelerationAndDirection() {
        List<SstRep> reps = reps("MEDBALL_CHEST_PASS_SST", throwsTowards(0));
        assertEquals(4, reps.size());
        SstRep rep = reps.get(1);
        // The 0.15 Hz high-pass on the integrated velocity takes the 3.5 m/s peak down to about 3.
        assertEquals(3, rep.getPeakVelocity(), 0.15);
        // Peak acceleration is the wide-range magnitude: |(22, 0, 9.81)| m/s².
        assertEquals(Math.hypot(3.5 * Math.PI / 0.5, 9.81), rep.getPeakAcceleration(), 0.3);
        assertEquals(180, rep.getHorizontalAngle(), 1);
    }

    @Test
    public void throwsInTheWrongDirectionAreNoReps() {
        // Across the best throw's line (checked from the fourth throw on), and upwards for a
        // downward slam.
        assertEquals(3, reps("MEDBALL_CHEST_PASS_SST", throwsTowards(0, 0, 0, 90)).size());
        assertEquals(4, reps("MEDBALL_BACKWARD_OVERHEAD_THROW_SST", throwsTowards(400)).size());
        assertTrue(reps("MEDBALL_DOWNWARD_SLAM_SST", throwsTowards(400)).isEmpty());
    }
}
