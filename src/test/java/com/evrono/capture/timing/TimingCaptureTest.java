package com.evrono.capture.timing;

import static com.evrono.capture.AppLauncher.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.timing.base.TimingEntity;
import com.evrono.capture.imageanalysis.AgilityAnalyzer;
import com.evrono.capture.imageanalysis.SpeedAnalyzer;
import com.evrono.capture.imageanalysis.TimingImageAnalyzer;
import com.evrono.capture.poseestimation.model.AgilityPose;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.ui.home.exercisecapture.timing.TimingCaptureFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Timing by camera. The host's cameras are Robolectric's: a back and a front camera are
 * set up as a device would have them; CameraX opens them, but they give no frames, and the pose
 * model is a stand-in that finds nobody. So the screen, its camera switch, countdown and cancel
 * are run as a user runs them, and the analyzers' crossing rules are run on made-up poses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.evrono.capture.poseestimation", "com.evrono.capture.imageanalysis"})
public class TimingCaptureTest {

    /** Frame width the made-up poses are seen in: the centre line is at x = 240. */
    private static final int WIDTH = 480;

    private final List<MeasurementEntity> mCompleted = new ArrayList<>();
    private int mStarts;

    private final TimingImageAnalyzer.TimingMeasurementListener mListener = new TimingImageAnalyzer.TimingMeasurementListener() {
        @Override public void onMeasurementComplete(MeasurementEntity measurementEntity) { mCompleted.add(measurementEntity); }
        @Override public void onMeasurementStart() { mStarts++; }
        @Override public void onMeasurementError(Exception e) { throw new AssertionError(e); }
    };

    /** CameraX keeps one provider per process; each test starts it afresh on its own host. */
    @Before
    @After
    public void shutDownCameraX() throws Exception {
        ProcessCameraProvider.shutdown().get();
    }

    @Test
    public void screenSwitchesCameraCountsDownCancelsAndSavesTheTime() throws Exception {
        addCameras();
        HomeActivity activity = startSignedIn("athlete@example.com", "password1").get();
        activity.findViewById(R.id.cardExerciseMenu).performClick();
        clickRow(activity, R.id.recyclerCategories, "Timing");
        clickRow(activity, R.id.recyclerExercises, "T Test Agility");
        waitUntil("camera bound", () -> destination(activity) == R.id.dest_capture_timing
                && activity.findViewById(R.id.buttonChangeCamera).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.previewView).isShown());
        assertEquals("T Test Agility", text(activity, R.id.textExerciseName));

        // Front (0) and back (1) are kept in the preferences.
        activity.findViewById(R.id.buttonChangeCamera).performClick();
        assertEquals(0, prefs().getInt("key_camera_preference", -1));
        activity.findViewById(R.id.buttonChangeCamera).performClick();
        assertEquals(1, prefs().getInt("key_camera_preference", -1));

        countDown(activity, R.string.message_ready);
        activity.findViewById(R.id.textCancel).performClick();
        assertEquals("Record", text(activity, R.id.buttonRecord));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutCountdown).getVisibility());

        // The analyzer's result reaches the screen, which saves it for the athlete and opens review.
        TimingCaptureFragment screen = (TimingCaptureFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        Agility agility = new Agility("T_TEST_AGILITY");
        agility.setMeasurementCompleteListener(screen);
        agility.see(100);
        advance(100);
        agility.see(300);
        advance(1500);
        assertTrue(agility.see(100));
        waitUntil("review", () -> destination(activity) == R.id.dest_review);
        DocumentSnapshot saved = measurements().get(0);
        assertEquals("T_TEST_AGILITY", saved.getString("exerciseId"));
        assertEquals("athleteUid0000000001", saved.getString("athleteId"));
        // +60 px at 100 ms, -140 px at 1600 ms: crossed at 550 ms, timed from the frame at 0 ms.
        assertEquals(0.55, ((Number) saved.get("duration")).doubleValue(), 1e-9);

        // A speed test says "go" when the countdown ends.
        activity.onBackPressed();
        Navigation.findNavController(activity, R.id.nav_fragment).popBackStack(R.id.dest_menu_exercise, false);
        clickRow(activity, R.id.recyclerExercises, "20 Metre Speed");
        waitUntil("speed camera", () -> destination(activity) == R.id.dest_capture_timing
                && activity.findViewById(R.id.buttonChangeCamera).hasOnClickListeners());
        countDown(activity, R.string.message_go);
    }

    /**
     * Agility: the first midline crossing starts the run (timed from the frame before it); a
     * crossing within 1.5 s of that frame doesn't finish it; a later one does, at the time the
     * shoulder crossed, interpolated between the two frames.
     */
    @Test
    public void agilityFinishesOnACrossingMoreThanOneAndAHalfSecondsAfterTheStart() throws Exception {
        Agility agility = new Agility("T_TEST_AGILITY");
        agility.setMeasurementCompleteListener(mListener);
        assertFalse(agility.see(100));
        advance(100);
        assertFalse(agility.see(300));
        assertEquals(1, mStarts);
        advance(700);
        assertFalse(agility.see(100));
        advance(800);
        // -140 px at 800 ms, +60 px at 1600 ms: the crossing is 140/200 of the way, at 1360 ms.
        assertTrue(agility.see(300));
        assertEquals(1, mStarts);
        assertEquals(1.36, ((TimingEntity) mCompleted.get(0)).getDuration(), 1e-9);
        assertFalse(new AgilityPose(new Pose(List.of(new PoseLandmark(PoseLandmark.LEFT_SHOULDER,
                PointF3D.from(100, 200, 0), 0.99f))), WIDTH).isVisible());
    }

    /**
     * Speed: timed from the first frame the detector has seen (even with nobody in it) to the
     * first midline crossing; poses on one side don't finish it. An inactive analyzer lets
     * frames go and forgets the run.
     */
    @Test
    public void speedIsTimedFromTheFirstFrameToTheFirstCrossing() throws Exception {
        Speed speed = new Speed("20_METRE_SPEED");
        speed.setMeasurementCompleteListener(mListener);
        speed.setActive(true);
        boolean[] closed = new boolean[1];
        speed.analyze(frame(closed));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
        advance(1000);
        assertFalse(speed.see(100));
        advance(200);
        assertFalse(speed.see(140));
        advance(200);
        // -100 px at 1200 ms, +50 px at 1400 ms: crossed at 1333 ms.
        assertTrue(speed.see(290));
        assertEquals(1.333, ((TimingEntity) mCompleted.get(0)).getDuration(), 1e-9);
        assertEquals(0, mStarts);

        speed.setActive(false);
        closed[0] = false;
        speed.analyze(frame(closed));
        assertTrue(closed[0]);
        assertTrue(speed.poses().isEmpty());
    }

    // The analyzers, fed the poses a detector would find, as TimingImageAnalyzer.analyze does.

    private static final class Agility extends AgilityAnalyzer {
        Agility(String exerciseId) { super(exerciseId); }

        boolean see(double x) throws Exception {
            poseList.add(pose(x));
            if (poseList.size() < 2 || !isTaskComplete()) return false;
            measurementCompleteListener.onMeasurementComplete(generateMeasurementEntity(poseList));
            return true;
        }
    }

    private static final class Speed extends SpeedAnalyzer {
        Speed(String exerciseId) { super(exerciseId); }

        boolean see(double x) throws Exception {
            poseList.add(pose(x));
            if (poseList.size() < 2 || !isTaskComplete()) return false;
            measurementCompleteListener.onMeasurementComplete(generateMeasurementEntity(poseList));
            return true;
        }

        List<AgilityPose> poses() { return poseList; }
    }

    /** Both shoulders, clearly in frame, at x pixels across. */
    private static AgilityPose pose(double x) {
        PointF3D at = PointF3D.from((float) x, 200, 0);
        return new AgilityPose(new Pose(List.of(new PoseLandmark(PoseLandmark.LEFT_SHOULDER, at, 0.99f),
                new PoseLandmark(PoseLandmark.RIGHT_SHOULDER, at, 0.99f))), WIDTH);
    }

    /** A camera frame, upright, that records its closing. */
    private static ImageProxy frame(boolean[] closed) {
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return WIDTH; }
            @Override public int getHeight() { return 360; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return new Plane[0]; }
            @Override public void close() { }
        };
        ImageInfo info = (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(),
                new Class<?>[]{ImageInfo.class}, (proxy, method, args) -> 0);
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getImage": return image;
                        case "getImageInfo": return info;
                        case "close": closed[0] = true; return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** Sets the countdown to 5 s, records, and checks the spoken 3-2-1 and the final word. */
    private static void countDown(HomeActivity activity, int word) {
        activity.findViewById(R.id.buttonChangeTimer).performClick();
        activity.findViewById(R.id.buttonRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.layoutCountdown).isShown());
        assertEquals("5", text(activity, R.id.textCountdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        assertEquals(List.of("3", "2", "1", activity.getString(word)), spoken.subList(spoken.size() - 4, spoken.size()));
        assertEquals("Cancel", text(activity, R.id.buttonRecord));
    }

    /** The host's cameras: one facing back (id 0) and one facing front (id 1). */
    private static void addCameras() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        for (int lens : new int[]{CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = shadowOf(camera);
            shadow.set(CameraCharacteristics.LENS_FACING, lens);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
            StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
            // Formats as the camera HAL names them: YUV_420_888, IMPLEMENTATION_DEFINED, BLOB (JPEG).
            for (int format : new int[]{0x23, 0x22, 0x21}) {
                sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
            }
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
            shadowOf(cameras).addCamera(String.valueOf(lens == CameraCharacteristics.LENS_FACING_BACK ? 0 : 1), camera);
        }
    }

    private static void advance(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("OutputSharedPreferences", Context.MODE_PRIVATE);
    }


}
