package com.evrono.capture.capture.nordics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evrono.capture.capture.jump.CaptureFlow;
import com.evrono.capture.data.entity.measurement.nordics.NordicRep;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.NordicsProcessor;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The angle of failure NordicsProcessor finds on made-up lowering movements. */
@RunWith(RobolectricTestRunner.class)
public class NordicsProcessorTest {

    /**
     * A first rep lowered to 70° and raised again without falling, then the curl of the capture test:
     * lowered 60° before a fall.
     */
    @Test
    public void angleOfFailureEndsWhereTheLegStartsToFall() {
        double[][] rows = {{0, 0.3}, {1000, 0.3}, {1001, 30}, {3333, 30}, {3334, -30}, {5666, -30}, {5667, 0},
                {6500, 0}, {6501, 30}, {8500, 30}, {8501, 120}, {8800, 120}, {8801, 0}};
        Context context = RuntimeEnvironment.getApplication();
        SensorDataRelay relay = new SensorDataRelay();
        NordicsProcessor processor = new NordicsProcessor(relay,
                new SharedPreferencesUtil(context, context.getSharedPreferences("nordics", Context.MODE_PRIVATE)), null);
        TestObserver<NordicRep> reps = processor.processRealTimeSetMetrics(2).test();
        CaptureFlow.samples(102.4, 1500, "gyroZ", rows).forEach(relay::send);
        reps.assertComplete();

        List<NordicRep> curl = reps.values();
        // No fall: the whole lowering counts, and no failure point is found.
        assertEquals(69, curl.get(0).getRangeOfMotion(), 1.5);
        assertFalse(curl.get(0).isFailurePointDetected());
        // The fall starts where the gyro passes 40°/s, 2 s into the lowering.
        assertEquals(60, curl.get(1).getRangeOfMotion(), 1.5);
        assertEquals(2, curl.get(1).getDuration(), 0.1);
        assertTrue(curl.get(1).isFailurePointDetected());
    }
}
