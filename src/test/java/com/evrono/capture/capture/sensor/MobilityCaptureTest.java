package com.evrono.capture.capture.sensor;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.capture.sensor.VbtCaptureTest.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.MobilityProcessor;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;
import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.DoubleUnaryOperator;

/** Mobility ranges captured from the app's start, and the rules of MobilityProcessor. */
@RunWith(RobolectricTestRunner.class)
public class MobilityCaptureTest {

    @After
    public void forgetMovement() {
        System.clearProperty("shimmer.samples");
    }

    /** Every 5 s: at rest for 1.5 s, turning to the angle in 1 s, holding it 2 s, turning back in 0.5 s. */
    static DoubleUnaryOperator turnsTo(double degrees) {
        return t -> {
            double x = t % 5;
            double there = x < 1.5 ? 0 : x < 2.5 ? (x - 1.5) : x < 4.5 ? 1 : (5 - x) * 2;
            return degrees / 2 * (1 - Math.cos(Math.PI * there));
        };
    }

    @Test
    public void heldRangeStopsTheCaptureAndIsSavedForTheSide() throws Exception {
        feed(t -> turning(t, 2, turnsTo(40), x -> new double[3]));
        HomeActivity activity = startWithAthlete(true);
        Button record = openCapture(activity, "Mobility", "Hip Rotation External");
        // Tapping the auto-stop card turns it on and asks for its duration.
        enterValue(activity, R.id.cardAutoStop, "0.5");
        activity.findViewById(R.id.buttonRight).performClick();
        waitForRecord(activity, record);
        recordAtRest(activity, record, 5, 1.5);

        await("live range", () -> !text(activity, R.id.textLiveRomValue).isEmpty()
                && Double.parseDouble(text(activity, R.id.textLiveRomValue)) > 35);
        // Held still past 10° for the auto-stop duration: the capture ends without Finish.
        await("review", () -> destination(activity) == R.id.dest_review);

        List<DocumentSnapshot> saved = measurements("HIP_ROTATION_EXTERNAL");
        assertEquals(1, saved.size());
        assertEquals("Right", saved.get(0).get("variant"));
        double range = number(saved.get(0), "rangeOfMotion");
        assertEquals(40, range, 3);

        // Back on the capture screen the side's summary shows the range just saved.
        activity.onBackPressed();
        await("summary", () -> activity.findViewById(R.id.layoutSummary).isShown() && Math.abs(range
                - Double.parseDouble(text(activity, R.id.textLatest).replaceAll("[^0-9.]", ""))) < 0.5);
    }

    static double rangeOfMotion(String exerciseId, int axis, DoubleUnaryOperator degrees) {
        SensorDataRelay relay = new SensorDataRelay();
        Context context = RuntimeEnvironment.getApplication();
        MobilityProcessor processor = new MobilityProcessor(relay, new SharedPreferencesUtil(context,
                context.getSharedPreferences("test", Context.MODE_PRIVATE)), null);
        TestObserver<Double> live = processor.processLiveData(exerciseId).test();
        samples(4, 102.4, t -> turning(t, axis, degrees, x -> new double[3])).forEach(relay::send);
        live.assertNoErrors();
        double saved = ((MobilityEntity) processor.generateMeasurementEntity(exerciseId, null).blockingGet()).getRangeOfMotion();
        // The live value is the same angle through a low-pass filter.
        assertEquals(saved, live.values().get(live.values().size() - 1), 0.5);
        return saved;
    }

    @Test
    public void rangeIsTheTurnAboutTheExercisesAxis() {
        assertEquals(50, rangeOfMotion("FREE_MOBILITY_X", 0, turnsTo(50)), 0.5);
        assertEquals(50, rangeOfMotion("CERVICAL_ROTATION", 1, turnsTo(50)), 0.5);
        assertEquals(50, rangeOfMotion("ANKLE_INVERSION", 2, turnsTo(50)), 0.5);
        // Knee to wall reads how far the shin leans from upright: 90° less the end roll.
        assertEquals(60, rangeOfMotion("KNEE_TO_WALL", 0, turnsTo(30)), 0.5);
        // Past 180° the shorter way round is taken, except for the free X axis.
        assertEquals(160, rangeOfMotion("FREE_MOBILITY_Z", 2, turnsTo(200)), 0.5);
        assertEquals(200, rangeOfMotion("FREE_MOBILITY_X", 0, turnsTo(200)), 0.5);
    }

    @Test
    public void aSlowDriftBeforeTheMovementIsNotCounted() {
        // 1°/s while settling moves the start; the 40° turn after it is the range.
        assertEquals(40, rangeOfMotion("FREE_MOBILITY_Z", 2,
                t -> t < 1.5 ? t : 1.5 + turnsTo(40).applyAsDouble(t)), 0.5);
    }
}
