/*
 * Checks balance and stability holds end to end in Robolectric, with the simulated sensor
 * replaying a sideways sway. It also checks DefaultBalanceProcessor on its own through a
 * SensorDataRelay. The UI test sets a three-second hold, adds two errors and expects the capture
 * to end and save by itself. The processor test reads the live stream for a set duration, then
 * asks the same processor for the entity to save. feed sets the shimmer.samples property, and the
 * After method clears it between tests.
 */
package com.evrono.capture.capture.sensor;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.capture.sensor.VbtCaptureTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.DefaultBalanceProcessor;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/** Balance and stability holds captured from the app's start, and the rules of DefaultBalanceProcessor. */
@RunWith(RobolectricTestRunner.class)
public class BalanceCaptureTest {

    /** Swaying sideways 1.5 times a second by ±0.3 m/s²: a score (sum of the accel SDs) of 0.3/√2. */
    static final Motion SWAY = t -> new double[] {0.3 * Math.sin(2 * Math.PI * 1.5 * t), 0, 9.81, 0, 0, 0};

    @After
    public void forgetMovement() {
        System.clearProperty("shimmer.samples");
    }

    @Test
    public void holdStopsAtTheDurationAndIsSavedWithItsScoreAndErrors() throws IOException {
        // Only the x accelerometer varies, at amplitude 0.3, so its SD of 0.3/√2 ≈ 0.212 is the
        // whole expected score.
        feed(SWAY);
        HomeActivity activity = startWithAthlete(true);
        Button record = openCapture(activity, "Balance", "Double Leg Eyes Open");
        waitForRecord(activity, record);
        // The target duration shows its default of 20 s before the picker changes it to 3.
        assertEquals("20", text(activity, R.id.tv_duration));
        pick(activity, R.id.layout_duration, 3);
        // Errors are added while recording, with idle between the taps so each click is handled
        // before the next.
        record.performClick();
        idle();
        activity.findViewById(R.id.button_add_error).performClick();
        idle();
        activity.findViewById(R.id.button_add_error).performClick();
        assertEquals("2", text(activity, R.id.tv_error_count));

        // The live score must show and the elapsed time must pass 0.5 s before the hold is left to
        // end.
        await("live score and timer", () -> !text(activity, R.id.tv_score).isEmpty()
                && Double.parseDouble(text(activity, R.id.tv_elapsed)) > 0.5);
        // Nobody presses Finish: the hold ends by itself at three seconds.
        await("review", () -> destination(activity) == R.id.dest_review);

        List<DocumentSnapshot> saved = measurements("DOUBLE_LEG_EYES_OPEN");
        assertEquals(1, saved.size());
        // 3 s at 1.5 Hz is 4.5 cycles, so the SD is close to, but not exactly, 0.3/√2.
        assertEquals(0.3 / Math.sqrt(2), number(saved.get(0), "balanceScore"), 0.02);
        assertEquals(2, number(saved.get(0), "errorCount"), 0);
        // The duration is the 3 s reached, within 0.05 s, while targetDuration is exactly the
        // picked 3.
        assertEquals(3, number(saved.get(0), "duration"), 0.05);
        assertEquals(3, number(saved.get(0), "targetDuration"), 0);
        // Saving also writes lastTested on the athlete's document, which sits under the owner's
        // user document.
        Task<DocumentSnapshot> athlete = FirebaseFirestore.getInstance().collection("user")
                .document("coachOwnerUid0000001/athlete/athleteUid0000000001").get();
        await("athlete", athlete::isComplete);
        assertNotNull(athlete.getResult().get("lastTested"));
    }

    /**
     * Builds the processor over a private "test" preferences file of the Robolectric application,
     * with null as its third argument.
     */
    static DefaultBalanceProcessor processor(SensorDataRelay relay) {
        Context context = RuntimeEnvironment.getApplication();
        return new DefaultBalanceProcessor(relay, new SharedPreferencesUtil(context,
                context.getSharedPreferences("test", Context.MODE_PRIVATE)), null);
    }

    @Test
    public void scoreIsTheSwayOverTheTargetDuration() {
        SensorDataRelay relay = new SensorDataRelay();
        DefaultBalanceProcessor processor = processor(relay);
        // Subscribes with a 2 s duration, then sends 3 s at 102.4 Hz (308 samples), so the live
        // stream must complete partway through.
        TestObserver<Double> live = processor.processLiveData(2).test();
        samples(3, 102.4, SWAY).forEach(relay::send);
        live.assertComplete();

        // Asked for FREE_STABILITY with duration 2 and one error, it gives a StabilityEntity whose
        // duration is 2 s, not the 3 s sent.
        MeasurementEntity hold = processor.generateMeasurementEntity("FREE_STABILITY", null, 2, 1).blockingGet();
        assertTrue(hold instanceof StabilityEntity);
        assertEquals(0.3 / Math.sqrt(2), ((StabilityEntity) hold).getStabilityScore(), 0.01);
        assertEquals(2, ((StabilityEntity) hold).getDuration(), 0.02);
        assertEquals(1, (int) ((StabilityEntity) hold).getErrorCount());

        // With no duration the hold goes on until Finish.
        TestObserver<Double> unlimited = processor.processLiveData(null).test();
        samples(3, 102.4, SWAY).forEach(relay::send);
        // With no duration the stream is still open after 3 s of samples. dispose ends the
        // subscription before the entity is requested.
        unlimited.assertNotComplete();
        unlimited.dispose();
        // FREE_BALANCE gives a BalanceEntity with the same sway score.
        assertEquals(0.3 / Math.sqrt(2), ((BalanceEntity) processor.generateMeasurementEntity(
                "FREE_BALANCE", null, null, 0).blockingGet()).getBalanceScore(), 0.01);
    }
}
