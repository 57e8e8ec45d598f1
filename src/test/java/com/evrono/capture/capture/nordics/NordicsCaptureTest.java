package com.evrono.capture.capture.nordics;

import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evrono.capture.R;
import com.evrono.capture.capture.jump.CaptureFlow;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.TextUtil;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** A Nordic curl rep counted live against the target with its duration and angle of failure. */
@RunWith(RobolectricTestRunner.class)
public class NordicsCaptureTest {

    /**
     * The leg turns about the sensor's z axis: barely at rest, 30°/s for 2 s, then a fall at 120°/s.
     */
    static final double[][] CURL = {{0, 0.3}, {1000, 0.3}, {1001, 30}, {3000, 30}, {3001, 120}, {3300, 120},
            {3301, 0}};

    @After
    public void forgetMovement() {
        System.clearProperty("shimmer.samples");
    }

    @Test
    public void nordicCurlRepIsCountedAndSaved() throws Exception {
        CaptureFlow.feed("gyroZ", CURL);
        HomeActivity activity = CaptureFlow.startWithAthlete("Sam Carter");
        CaptureFlow.pair(activity);
        CaptureFlow.openExercise(activity, "Nordics", "Nordic Curl");
        CaptureFlow.setTargetReps(activity, 1);
        CaptureFlow.record(activity);
        TextView count = activity.findViewById(R.id.tv_rep_count);
        waitUntil("rep counted", () -> "1".equals(count.getText().toString()));
        String duration = ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString();
        String angle = ((TextView) activity.findViewById(R.id.tv_angle_of_failure)).getText().toString();

        // The target reached, the screen finishes and saves by itself.
        CaptureFlow.awaitReview(activity);
        DocumentSnapshot saved = CaptureFlow.measurements(CaptureFlow.SAM).get(0);
        assertEquals("NORDIC_CURL", saved.get("exerciseId"));
        assertEquals(1, ((Number) saved.get("targetRepCount")).intValue());
        List<Map<String, Object>> reps = (List<Map<String, Object>>) saved.get("reps");
        assertEquals(1, reps.size());
        // Lowered 60° in 2 s before the fall: the angle of failure.
        double rangeOfMotion = ((Number) reps.get(0).get("rangeOfMotion")).doubleValue();
        assertEquals(60, rangeOfMotion, 2);
        assertEquals(2, ((Number) reps.get(0).get("duration")).doubleValue(), 0.1);
        assertTrue((Boolean) reps.get(0).get("failurePointDetected"));
        // The live metrics showed the same rep.
        assertEquals(TextUtil.METRIC_NO_DECIMAL.format(rangeOfMotion) + "°", angle);
        assertEquals(TextUtil.METRIC_TWO_DECIMAL.format(reps.get(0).get("duration")) + "s", duration);
    }
}
