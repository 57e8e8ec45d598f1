package com.evrono.capture.capture.sensor;

import static com.evrono.capture.AppLauncher.destination;
import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.AppLauncher.visibleTexts;
import static com.evrono.capture.AppLauncher.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.AppLauncher;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.velocity.DeadliftProcessor;
import com.evrono.capture.signalprocessing.processor.velocity.OlympicsProcessor;
import com.evrono.capture.signalprocessing.processor.velocity.StandardVbtProcessor;
import com.evrono.capture.signalprocessing.processor.velocity.VelocityProcessor;
import com.evrono.capture.ui.activity.HomeActivity;
import com.evrono.capture.util.text.AfterTextChangedWatcher;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleUnaryOperator;
import java.util.function.Function;

/**
 * Velocity-based lifts captured from the app's start with the simulated sensor fed a made-up
 * movement, and the rules of the velocity processors; also the steps the other tests here share.
 */
@RunWith(RobolectricTestRunner.class)
public class VbtCaptureTest {

    /** Accel x/y/z (m/s², both accelerometers), gyro x/y/z (deg/s) and, optionally, the exact orientation w/x/y/z at t s. */
    interface Motion {
        double[] at(double t);
    }

    @After
    public void forgetMovement() {
        System.clearProperty("shimmer.samples");
    }

    /** V·sin²(πx/T) for 0 ≤ x < T, else 0: a smooth bump that starts and ends at rest. */
    static double bump(double x, double period, double peak) {
        return x < 0 || x >= period ? 0 : peak * Math.pow(Math.sin(Math.PI * x / period), 2);
    }

    static double derivative(DoubleUnaryOperator f, double t) {
        return (f.applyAsDouble(t + 0.0005) - f.applyAsDouble(t - 0.0005)) / 0.001;
    }

    /**
     * A sensor turned by degrees(t) about its x, y or z axis (0, 1, 2) while moving with the
     * earth-frame linear acceleration linear(t): what its accelerometers and gyro read, and its
     * true orientation.
     */
    static double[] turning(double t, int axis, DoubleUnaryOperator degrees, Function<Double, double[]> linear) {
        double angle = Math.toRadians(degrees.applyAsDouble(t));
        double[] earth = linear.apply(t).clone();
        earth[2] += 9.81;
        int i = (axis + 1) % 3;
        int j = (axis + 2) % 3;
        double[] sample = new double[10];
        sample[axis] = earth[axis];
        sample[i] = Math.cos(angle) * earth[i] + Math.sin(angle) * earth[j];
        sample[j] = -Math.sin(angle) * earth[i] + Math.cos(angle) * earth[j];
        sample[3 + axis] = derivative(degrees, t);
        sample[6] = Math.cos(angle / 2);
        sample[7 + axis] = Math.sin(angle / 2);
        return sample;
    }

    /** An upright sensor moving up and down with velocity v(t) m/s. */
    static Motion vertical(DoubleUnaryOperator velocity) {
        return t -> turning(t, 0, x -> 0, x -> new double[] {0, 0, derivative(velocity, x)});
    }

    /** Squats every 2.4 s, each after 1 s at rest: down in 0.6 s, up in 0.5 s at up to 1.2 m/s, a small settle. */
    static double squat(double t) {
        double x = t % 2.4 - 1;
        if (x < 0) return 0;
        if (x < 0.6) return -Math.sin(Math.PI * x / 0.6);
        if (x < 1.1) return 1.2 * Math.sin(Math.PI * (x - 0.6) / 0.5);
        return -0.15 * Math.sin(Math.PI * Math.min(x - 1.1, 0.3) / 0.3);
    }

    /**
     * Writes 40 s of the movement, a row every 10 ms, to a temp CSV and points the simulated
     * sensor at it; the sensor plays it from its start whenever it starts streaming.
     */
    static void feed(Motion motion) throws IOException {
        File file = File.createTempFile("motion", ".csv");
        file.deleteOnExit();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("time,accelLnX,accelLnY,accelLnZ,accelWrX,accelWrY,accelWrZ,gyroX,gyroY,gyroZ");
            for (int ms = 0; ms <= 40_000; ms += 10) {
                double[] m = motion.at(ms / 1000.0);
                out.printf(Locale.ROOT, "%d,%f,%f,%f,%f,%f,%f,%f,%f,%f%n",
                        ms, m[0], m[1], m[2], m[0], m[1], m[2], m[3], m[4], m[5]);
            }
        }
        System.setProperty("shimmer.samples", file.getAbsolutePath());
    }

    /** The movement sampled at the rate as ShimmerMessageHandler lays samples out for the processors. */
    static List<double[]> samples(double seconds, double rate, Motion motion) {
        List<double[]> samples = new ArrayList<>();
        for (int n = 0; n < seconds * rate; n++) {
            double[] m = motion.at(n / rate);
            double[] s = new double[20];
            s[0] = n * 1000 / rate;
            System.arraycopy(m, 0, s, 1, 3);
            s[4] = Math.sqrt(m[0] * m[0] + m[1] * m[1] + m[2] * m[2]);
            System.arraycopy(m, 0, s, 5, 3);
            System.arraycopy(m, 3, s, 9, 3);
            s[12] = Math.sqrt(m[3] * m[3] + m[4] * m[4] + m[5] * m[5]);
            if (m.length > 6) System.arraycopy(m, 6, s, 16, 4); else s[16] = 1;
            samples.add(s);
        }
        return samples;
    }

    /** Signs the owner in, picks Alex Morgan in the athlete menu, and pairs the sensor as settings would. */
    static HomeActivity startWithAthlete(boolean pairSensor) {
        HomeActivity activity = AppLauncher.startSignedIn("coach@example.com", "password1").get();
        waitUntil("athlete menu", () -> destination(activity) == R.id.frag_athlete_menu);
        RecyclerView athletes = activity.findViewById(R.id.recyclerAthletes);
        waitUntil("athlete row", () -> row(athletes, "Alex Morgan") != null);
        row(athletes, "Alex Morgan").performClick();
        waitUntil("athlete chosen", () -> destination(activity) != R.id.frag_athlete_menu);
        if (pairSensor) {
            activity.getSharedPreferences("OutputSharedPreferences", Context.MODE_PRIVATE).edit()
                    .putString(activity.getString(R.string.key_sensor_bt_address), "00:06:66:00:00:01").apply();
            activity.connectToSensor(true);
            SensorStatusViewModel status = new ViewModelProvider(activity).get(SensorStatusViewModel.class);
            await("sensor ready", () -> status.getStatus().getValue() == SensorHelper.State.READY);
        }
        return activity;
    }

    /** Opens the category's exercise menu and taps the exercise; returns the Record button. */
    static Button openCapture(HomeActivity activity, String category, String exercise) {
        Bundle args = new Bundle();
        args.putString("categoryName", category);
        Navigation.findNavController(activity, R.id.nav_fragment).navigate(R.id.dest_menu_exercise, args);
        idle();
        RecyclerView exercises = activity.findViewById(R.id.recyclerExercises);
        // Rows below the screen are only laid out once scrolled to, so the list is walked down.
        int[] position = {0};
        waitUntil(exercise + " in the menu", () -> {
            if (row(exercises, exercise) != null) return true;
            int count = exercises.getAdapter().getItemCount();
            if (count > 0) exercises.scrollToPosition(position[0]++ % count);
            return false;
        });
        row(exercises, exercise).performClick();
        idle();
        return activity.findViewById(R.id.buttonRecord);
    }

    /** waitUntil with three ten-second rounds: configuring and streaming run on the real clock. */
    static void await(String what, BooleanSupplier condition) {
        for (int round = 1; ; round++) {
            try {
                waitUntil(what, condition);
                return;
            } catch (AssertionError e) {
                if (round == 3) throw e;
            }
        }
    }

    /** Waits until Record is offered, which the screen does once the sensor streams. */
    static void waitForRecord(HomeActivity activity, Button record) {
        await("Record enabled", () -> record.isEnabled()
                && activity.getString(R.string.button_record).contentEquals(record.getText()));
    }

    /**
     * Presses Record while the athlete settles, at least half a second before the end of one of
     * the movement's rests (the first {@code rest} s of every {@code period} s), like a coach
     * waiting for the athlete to be ready. The moment is read from the samples the sensor streams.
     */
    static void recordAtRest(HomeActivity activity, Button record, double period, double rest) throws ReflectiveOperationException {
        SensorDataRelay relay = (SensorDataRelay) field(field(activity, "mShimmerService"), "mDataRelay");
        AtomicLong latest = new AtomicLong(-1);
        Disposable tap = relay.toObserverable().subscribe(sample -> latest.set((long) sample[0]));
        await("a rest in the movement", () -> latest.get() >= 0 && latest.get() % (long) (period * 1000) < (rest - 0.5) * 1000);
        tap.dispose();
        record.performClick();
    }

    /**
     * Lets the sensor stream on for the given seconds of the movement while the main thread runs
     * none of its messages, as a busy main thread would; what the capture handed to the main
     * thread meanwhile is delivered at the next idle.
     */
    static void streamWhileMainIsBusy(HomeActivity activity, double seconds) throws Exception {
        SensorDataRelay relay = (SensorDataRelay) field(field(activity, "mShimmerService"), "mDataRelay");
        AtomicLong first = new AtomicLong(-1);
        AtomicLong latest = new AtomicLong(-1);
        Disposable tap = relay.toObserverable().subscribe(sample -> {
            first.compareAndSet(-1, (long) sample[0]);
            latest.set((long) sample[0]);
        });
        long end = System.currentTimeMillis() + 30_000;
        while (first.get() < 0 || latest.get() - first.get() < seconds * 1000) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for the stream");
            Thread.sleep(20);
        }
        tap.dispose();
    }

    /** Every text the view is given from now on, in order. */
    static List<String> textsShown(HomeActivity activity, int id) {
        List<String> texts = new ArrayList<>();
        ((TextView) activity.findViewById(id)).addTextChangedListener(new AfterTextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                texts.add(text.toString());
            }
        });
        return texts;
    }

    /** A private member of the app's, for what a user hears or what the sensor streams. */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> dialogTexts() {
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the value, types into the input dialog it opens and confirms. */
    static void enterValue(HomeActivity activity, int id, String value) {
        activity.findViewById(id).performClick();
        idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editTextValue)).setText(value);
        confirmDialog();
    }

    /** Taps the card, turns the picker dialog it opens to the value and confirms. */
    static void pick(HomeActivity activity, int id, int value) {
        activity.findViewById(id).performClick();
        idle();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker)).setValue(value);
        confirmDialog();
    }

    /** The measurements saved for Alex Morgan. */
    static List<DocumentSnapshot> measurements(String exerciseId) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("measurement")
                .whereEqualTo("athleteId", "athleteUid0000000001").whereEqualTo("exerciseId", exerciseId).get();
        waitUntil("measurement query", task::isComplete);
        return task.getResult().getDocuments();
    }

    static double number(DocumentSnapshot document, String field) {
        return ((Number) document.get(field)).doubleValue();
    }

    @SuppressWarnings("unchecked")
    static double repValue(DocumentSnapshot document, int rep, String field) {
        return ((Number) ((List<java.util.Map<String, Object>>) document.get("reps")).get(rep).get(field)).doubleValue();
    }

    @Test
    public void squatSetFromTheExerciseMenuIsSavedForTheAthleteAndReviewed() throws Exception {
        feed(vertical(VbtCaptureTest::squat));
        HomeActivity activity = startWithAthlete(true);
        Button record = openCapture(activity, "Velocity Based Training", "Barbell Back Squat");
        enterValue(activity, R.id.card_weight, "100");
        pick(activity, R.id.card_target_reps, 2);
        waitForRecord(activity, record);
        recordAtRest(activity, record, 2.4, 1);

        await("first rep", () -> "1".equals(text(activity, R.id.tv_rep_count)));
        // 0.8 m/s is inside the default 0.7-0.95 m/s mean target: the value turns mint, with the rep sound.
        assertEquals(activity.getColor(R.color.outputMint), ((TextView) activity.findViewById(R.id.tv_mean_velocity)).getCurrentTextColor());
        assertTrue(shadowOf((SoundPool) field(activity, "soundPool")).wasResourcePlayed(R.raw.sound_rep));
        // The second rep reaches the target of two, so the capture finishes and saves by itself.
        await("review", () -> destination(activity) == R.id.dest_review);
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains("Overall Mean Power (W)"));

        List<DocumentSnapshot> saved = measurements("BARBELL_BACK_SQUAT");
        assertEquals(1, saved.size());
        DocumentSnapshot set = saved.get(0);
        assertEquals("coachOwnerUid0000001", set.get("userId"));
        assertEquals(2, number(set, "repCount"), 0);
        assertEquals(100, number(set, "weight"), 0);
        assertEquals(2, number(set, "targetRepCount"), 0);
        assertEquals("MEAN", set.get("targetType"));
        assertEquals(0.95, number(set, "targetMaxVelocity"), 1e-9);
        assertEquals(0.8, repValue(set, 1, "meanVelocity"), 0.08);
        assertEquals(1.3, repValue(set, 1, "peakVelocity"), 0.1);
        // Each rep lifts the 100 kg from rest to rest by 1.2 m/s × 0.5 s × 2/π = 0.38 m: work near
        // m·g·h (the processor's speeds run somewhat high, hence the margin).
        double work = 100 * 9.81 * 1.2 * 0.5 * 2 / Math.PI;
        assertEquals(work, repValue(set, 1, "work"), 0.4 * work);
        assertEquals(2 * work, number(set, "totalWork"), 0.8 * work);

        // Back on the capture screen the inputs come from the set just saved.
        activity.onBackPressed();
        await("inputs of the last set", () -> "100".equals(text(activity, R.id.textWeightValue))
                && "2".equals(text(activity, R.id.textTargetRepsValue)));

        // A set saved without a max target brings the screen back with the max still removed.
        activity.findViewById(R.id.btn_remove_max).performClick();
        Button again = activity.findViewById(R.id.buttonRecord);
        waitForRecord(activity, again);
        recordAtRest(activity, again, 2.4, 1);
        await("review", () -> destination(activity) == R.id.dest_review);
        activity.onBackPressed();
        await("max target removed", () -> !activity.findViewById(R.id.btn_remove_max).isEnabled());
    }

    @Test
    public void wrongMaxTargetIsCorrectedAndAnEmptySetIsRefused() {
        HomeActivity activity = startWithAthlete(true);
        Button record = openCapture(activity, "Velocity Based Training", "Barbell Back Squat");
        waitForRecord(activity, record);

        enterValue(activity, R.id.tv_max_target_vel, "0.5");
        assertTrue(dialogTexts().contains("Please enter a valid max velocity."));
        assertEquals("0.95", text(activity, R.id.tv_max_target_vel));
        confirmDialog();

        record.performClick();
        idle();
        record.performClick();
        waitUntil("error", () -> dialogTexts().contains("No reps recorded. Please try again."));
        confirmDialog();
        assertTrue(record.isEnabled());
        assertEquals(activity.getString(R.string.button_record), record.getText().toString());
        assertTrue(measurements("BARBELL_BACK_SQUAT").isEmpty());
    }

    @Test
    public void withoutASensorRecordStaysOff() {
        HomeActivity activity = startWithAthlete(false);
        Button record = openCapture(activity, "Velocity Based Training", "Barbell Back Squat");
        waitUntil("capture screen", () -> destination(activity) == R.id.dest_capture_vbt);
        assertEquals(activity.getString(R.string.message_no_sensor), record.getText().toString());
        assertFalse(record.isEnabled());
    }

    /** The reps the processor holds after the movement, fed straight through a relay. */
    static List<VbtRep> reps(Function<SensorDataRelay, VelocityProcessor> processor, String exerciseId,
                             Integer target, double rate, double seconds, Motion motion) {
        SensorDataRelay relay = new SensorDataRelay();
        TestObserver<List<VbtRep>> observer = processor.apply(relay).processLiveData(exerciseId, 80.0, 100, target).test();
        samples(seconds, rate, motion).forEach(relay::send);
        observer.assertNoErrors();
        return observer.values().isEmpty() ? new ArrayList<>() : observer.values().get(observer.values().size() - 1);
    }

    @Test
    public void standardProcessorMeasuresEachConcentricPhase() {
        List<VbtRep> reps = reps(r -> new StandardVbtProcessor(r, null, null),
                "BARBELL_BACK_SQUAT", null, 202.4, 5, vertical(VbtCaptureTest::squat));
        assertEquals(2, reps.size());
        assertEquals(0.8, reps.get(0).getMeanVelocity(), 0.05);
        assertEquals(1.3, reps.get(0).getPeakVelocity(), 0.05);
        assertEquals(0.44, reps.get(0).getVerticalDisplacement(), 0.03);
        // Force is (acceleration + g) × load.
        assertEquals(100 * 9.81, reps.get(0).getMeanForce(), 100);
    }

    @Test
    public void standardProcessorStopsAtTheTargetAndJumpsNeedHalfAMetre() {
        assertEquals(1, reps(r -> new StandardVbtProcessor(r, null, null),
                "BARBELL_BACK_SQUAT", 1, 202.4, 5, vertical(VbtCaptureTest::squat)).size());
        // The same 0.44 m lifts are too short for a squat jump.
        assertTrue(reps(r -> new StandardVbtProcessor(r, null, null),
                "BARBELL_SQUAT_JUMP", null, 202.4, 5, vertical(VbtCaptureTest::squat)).isEmpty());
    }

    /** Pulls every 3.9 s after 1 s: from the floor to 0.9 m/s in 1.4 s, held 1 s at the top, lowered in 1 s. */
    static double deadlift(double t) {
        double x = t < 1 ? -1 : (t - 1) % 3.9;
        return bump(x, 1.4, 0.9) - bump(x - 2.4, 1.0, 1.26);
    }

    @Test
    public void deadliftProcessorMeasuresEachPull() {
        List<VbtRep> reps = reps(r -> new DeadliftProcessor(r, null, null),
                "BARBELL_DEADLIFT", null, 202.4, 9, vertical(VbtCaptureTest::deadlift));
        assertEquals(2, reps.size());
        assertEquals(0.9, reps.get(1).getPeakVelocity(), 0.05);
        assertEquals(0.63, reps.get(1).getVerticalDisplacement(), 0.03);
        // Lifting the 100 kg from rest to rest by 0.63 m is work near m·g·h.
        assertEquals(100 * 9.81 * 0.63, reps.get(1).getWork(), 60);
        // Over the moving samples the pull's mean force is near m·g.
        assertEquals(100 * 9.81, reps.get(1).getMeanForce(), 30);
    }

    /** Olympic pulls to 1.8 m/s every 1.8 s after 1 s, each turning the bar 20° about its length (the second as turn2 says). */
    static Motion pulls(int turn2) {
        return t -> {
            int rep = (int) Math.max(0, (t - 1) / 1.8);
            double start = 1 + rep * 1.8;
            double turn = rep == 0 ? 1 : turn2;
            return turning(t, 1, u -> turn * bump(u - start - 0.3, 0.5, 20), u -> new double[] {0, 0,
                    derivative(v -> bump(v - start, 0.6, 1.8) - bump(v - start - 1, 0.8, 1.35), u)});
        };
    }

    @Test
    public void olympicsProcessorTakesPeakVelocityAndChecksTheBarTurn() {
        List<VbtRep> reps = reps(r -> new OlympicsProcessor(r, null, null),
                "BARBELL_POWER_CLEAN", null, 512, 4.7, pulls(1));
        assertEquals(2, reps.size());
        assertEquals(1.8, reps.get(1).getPeakVelocity(), 0.05);
        // A bar turning the other way than on the best pull is not the same lift.
        assertEquals(1, reps(r -> new OlympicsProcessor(r, null, null),
                "BARBELL_POWER_CLEAN", null, 512, 4.7, pulls(-1)).size());
    }
}
