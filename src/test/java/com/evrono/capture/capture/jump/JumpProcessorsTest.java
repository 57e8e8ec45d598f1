package com.evrono.capture.capture.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.entity.measurement.jump.base.BroadJumpEntity;
import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;
import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.jump.BroadJumpProcessor;
import com.evrono.capture.signalprocessing.processor.jump.ContactsProcessor;
import com.evrono.capture.signalprocessing.processor.jump.DropJumpProcessor;
import com.evrono.capture.signalprocessing.processor.jump.RepeatedHopsProcessor;
import com.evrono.capture.signalprocessing.processor.jump.VerticalJumpProcessor;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/**
 * Take-off, landing and contact detection of the jump processors on made-up movements, relayed
 * sample by sample as the sensor handler relays them.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpProcessorsTest {

    private final SensorDataRelay mRelay = new SensorDataRelay();
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final SharedPreferencesUtil mPrefs =
            new SharedPreferencesUtil(mContext, mContext.getSharedPreferences("processors", Context.MODE_PRIVATE));

    private <T> TestObserver<T> play(Observable<T> processing, List<double[]> samples) {
        TestObserver<T> observer = processing.test();
        samples.forEach(mRelay::send);
        observer.dispose();
        return observer;
    }

    private MeasurementEntity play(Single<MeasurementEntity> processing, List<double[]> samples) {
        return play(processing.toObservable(), samples).assertNoErrors().values().get(0);
    }

    /** A take-off peak followed by rest is dropped; the real jump is then measured from its own take-off. */
    @Test
    public void verticalJumpFlightRunsFromTakeOffToLandingAfterAFalseStart() {
        double[][] falseStart = {{0, 9.81}, {500, 9.81}, {550, 40}, {600, 9.81}};
        double[][] rows = Stream.concat(Arrays.stream(falseStart), Arrays.stream(CaptureFlow.CMJ).skip(1))
                .toArray(double[][]::new);
        VerticalJumpEntity jump = (VerticalJumpEntity) play(new VerticalJumpProcessor(mRelay, mPrefs, null)
                .processLiveData("BILATERAL_CMJ", 70.0, null), CaptureFlow.samples(1024, 500, "accelWrZ", rows));

        assertEquals(0.53, jump.getFlightTime(), 0.02);
        assertEquals(ExerciseHelper.computeVerticalJumpHeight(jump.getFlightTime()), jump.getJumpHeight(), 1e-9);
        assertEquals(ExerciseHelper.computeVerticalJumpWork(jump.getFlightTime(), 70), jump.getTotalWork(), 1e-9);
    }

    /** The gyro pits around the three impacts time contact and flight, whichever way the sensor is worn. */
    @Test
    public void dropJumpContactAndFlightFromTheGyroPits() {
        for (int sign : new int[] {1, -1}) {
            double[][] rows = Arrays.stream(CaptureFlow.DROP)
                    .map(row -> new double[] {row[0], row[1], sign * row[2]}).toArray(double[][]::new);
            DropJumpEntity jump = (DropJumpEntity) play(new DropJumpProcessor(mRelay, mPrefs, null)
                    .processLiveData("UNILATERAL_DROP_JUMP", null, "Right"),
                    CaptureFlow.samples(512, 1500, CaptureFlow.ACCEL_GYRO, rows));

            // Landing halfway from gyro peak to pit, take-off 30% from pit to peak.
            assertEquals(0.27, jump.getContactTime(), 0.01);
            assertEquals(0.485, jump.getFlightTime(), 0.01);
            assertEquals(ExerciseHelper.computeRsi(jump.getFlightTime(), jump.getContactTime()), jump.getRsi(), 1e-9);
            assertEquals("Right", jump.getVariant());
        }
    }

    /** A forward push, a take-off rotation and a sharp landing: the distance comes from the push. */
    @Test
    public void broadJumpDistanceFromTakeOffToLanding() {
        double[][] rows = {{0, 0, 9.81, 0}, {1500, 0, 9.81, 0}, {1550, 10, 15, 0}, {1700, 10, 15, 200},
                {1750, 10, 15, 200}, {1800, 0.3, 0.3, 0}, {1850, 0.3, 0.3, -150}, {1950, 0.3, 0.3, 0},
                {2120, 0.3, 0.3, 0}, {2121, -20, 40, 350}, {2140, -10, 20, 0}, {2300, 0, 9.81, 0}};
        BroadJumpEntity jump = (BroadJumpEntity) play(new BroadJumpProcessor(mRelay, mPrefs, null)
                .processLiveData("BILATERAL_BROAD_JUMP", null, null),
                CaptureFlow.samples(512, 1000, "accelWrX,accelWrZ,gyroX", rows));

        // Integrated from 100 samples before the rotation peak until back below take-off height:
        // about 0.37 m during the push and 2.47 m/s for 0.36 s after it.
        assertEquals(1.25, jump.getJumpDistance(), 0.05);
        assertEquals(0.66, jump.getFlightTime(), 0.02);
    }

    /** One-legged hops (any side) count on impacts too light for two-legged ones. */
    @Test
    public void hopsOnOneLegUseTheLowerThresholds() {
        List<double[]> lightHops = CaptureFlow.samples(512, 500, CaptureFlow.ACCEL_GYRO, CaptureFlow.hops(3, 250));
        assertEquals(Arrays.asList(1, 2), play(new RepeatedHopsProcessor(mRelay, mPrefs, null)
                .processLiveData("UNILATERAL_REPEATED_JUMPS", null, "Left"), lightHops).values());
        assertTrue(play(new RepeatedHopsProcessor(mRelay, mPrefs, null)
                .processLiveData("REPEATED_JUMPS", null, null), lightHops).values().isEmpty());
    }

    /** Each contact runs from an impact to the next; the count stops at the goal. */
    @Test
    public void contactsAreCountedBetweenImpactsUpToTheGoal() {
        ContactsProcessor processor = new ContactsProcessor(mRelay, mPrefs, null);
        play(processor.processLiveData("SPRINTING_CONTACTS", 3, null), CaptureFlow.samples(512, 500, "gyroX",
                CaptureFlow.contacts(5))).assertValues(1, 2, 3).assertComplete();

        ContactTestEntity sprint = (ContactTestEntity) processor.generateMeasurementEntity("SPRINTING_CONTACTS", 3, null)
                .blockingGet();
        assertEquals(3, sprint.getContactsList().size());
        for (ContactEntity contact : sprint.getContactsList()) {
            // Impact to toe-off, toe-off to the next impact.
            assertEquals(0.2, contact.getContactTime(), 0.01);
            assertEquals(0.2, contact.getAirTime(), 0.01);
        }
    }

    /** A contact too long to count is skipped; the contacts after it are each counted once. */
    @Test
    public void contactsAfterARejectedOneAreCountedOnce() {
        double[][] longContact = {{0, 0}, {1000, 0}, {1004, 450}, {2699, 200}, {2703, -200}, {2899, 0}};
        double[][] rows = Stream.concat(Arrays.stream(longContact), Arrays.stream(CaptureFlow.contacts(4)).skip(1)
                .map(row -> new double[] {row[0] + 1900, row[1]})).toArray(double[][]::new);
        ContactsProcessor processor = new ContactsProcessor(mRelay, mPrefs, null);
        play(processor.processLiveData("SPRINTING_CONTACTS", null, null),
                CaptureFlow.samples(512, 500, "gyroX", rows)).assertValues(1, 2, 3);
        assertEquals(3, ((ContactTestEntity) processor.generateMeasurementEntity("SPRINTING_CONTACTS", null, null)
                .blockingGet()).getContactsList().size());
    }
}
