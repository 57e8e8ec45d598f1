package com.evrono.capture.capture.jump;

import static com.evrono.capture.AppLauncher.idle;
import static com.evrono.capture.AppLauncher.waitUntil;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evrono.capture.AppLauncher;
import com.evrono.capture.R;
import com.evrono.capture.ui.activity.HomeActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Made-up movements and the steps a coach takes to a sensor capture screen, shared by the capture
 * tests. A movement is rows of {time ms, one value per column}; the simulated sensor interpolates
 * between rows and rests where a column is left out (gravity on accel z).
 */
public final class CaptureFlow {

    public static final String SAM = "athletePlain000000002";
    static final String ACCEL_GYRO = "accelWrZ,gyroX";

    /** Countermovement jump: dip, push to 38 m/s², 0.47 s of free fall, landing at 60 m/s². */
    public static final double[][] CMJ = {{0, 9.81}, {1500, 9.81}, {1650, 5}, {1750, 9.81}, {1850, 35},
            {1880, 38}, {1930, 0.5}, {2400, 0.5}, {2420, 60}, {2470, 15}, {2550, 9.81}};

    /**
     * Drop jump: step off, landing (gyro peak then pit), contact with a push-off (gyro pit then peak),
     * flight, landing again.
     */
    public static final double[][] DROP = {{0, 9.81, 0}, {1500, 9.81, 0}, {1510, 0.5, 0}, {1740, 0.5, 0},
            {1780, 30, 100}, {1820, 70, -200}, {1880, 9.81, 0}, {2050, 45, -150}, {2100, 0.5, 60},
            {2120, 0.5, 120}, {2180, 0.5, 0}, {2520, 0.5, 0}, {2540, 0.5, 100}, {2570, 70, -200},
            {2630, 9.81, 0}};

    /** The CSV columns at their places in the handler's samples (SensorHelper's indices). */
    private static final List<String> SLOTS = Arrays.asList("time", "accelWrX", "accelWrY", "accelWrZ", "",
            "", "", "", "", "gyroX", "gyroY", "gyroZ");

    private CaptureFlow() {
    }

    /**
     * {@code count} take-offs and landings every 500 ms after a second at rest, so count - 1 hops
     * from landing to landing. On gyro x a take-off is a sharp drop to a pit then a rise, a landing a
     * rise then a sharp drop of {@code landingDrop} deg/s to a pit.
     */
    public static double[][] hops(int count, double landingDrop) {
        List<double[]> rows = new ArrayList<>(Arrays.asList(new double[] {0, 9.81, 0}, new double[] {990, 9.81, 0}));
        // The sharp changes last 4 ms, two samples at 512 Hz, whatever the sample times.
        for (double t = 1000; t < 1000 + count * 500; t += 500) {
            rows.addAll(Arrays.asList(new double[] {t, 20, 0}, new double[] {t + 4, 20, -200},
                    new double[] {t + 60, 0.5, 150}, new double[] {t + 120, 0.5, 0}, new double[] {t + 260, 0.5, 0},
                    new double[] {t + 300, 0.5, 100}, new double[] {t + 304, 40, 100 - landingDrop},
                    new double[] {t + 360, 9.81, 0}));
        }
        return rows.toArray(new double[0][]);
    }

    /**
     * Ground contacts every 400 ms after a second at rest, on gyro x: each impact a sharp rise of
     * 450 deg/s, the toe-off 200 ms later a sharp fall.
     */
    public static double[][] contacts(int impacts) {
        List<double[]> rows = new ArrayList<>(Arrays.asList(new double[] {0, 0}));
        for (double t = 1000; t < 1000 + impacts * 400; t += 400) {
            rows.addAll(Arrays.asList(new double[] {t, 0}, new double[] {t + 4, 450}, new double[] {t + 199, 200},
                    new double[] {t + 203, -200}, new double[] {t + 399, 0}));
        }
        return rows.toArray(new double[0][]);
    }

    /** Writes the movement for the simulated sensor and names it in {@code shimmer.samples}. */
    public static void feed(String columns, double[]... rows) throws IOException {
        File file = File.createTempFile("motion", ".csv");
        file.deleteOnExit();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("time," + columns);
            for (double[] row : rows) {
                out.println(Arrays.toString(row).replaceAll("[\\[\\] ]", ""));
            }
        }
        System.setProperty("shimmer.samples", file.getAbsolutePath());
    }

    /**
     * The 20-slot samples the sensor handler would relay for the movement at {@code rate} Hz, with
     * {@code restMs} at rest after the last row: wide-range accel and its magnitude, gyro, and the
     * orientation turned about z by the integrated gyro z.
     */
    public static List<double[]> samples(double rate, double restMs, String columns, double[]... rows) {
        List<String> names = Arrays.asList(columns.split(","));
        List<double[]> samples = new ArrayList<>();
        double angle = 0;
        for (int n = 0; n * 1000 / rate <= rows[rows.length - 1][0] + restMs; n++) {
            double time = rows[0][0] + n * 1000 / rate;
            double[] s = new double[20];
            s[0] = time;
            s[3] = 9.81;
            int next = 1;
            while (next < rows.length - 1 && rows[next][0] < time) next++;
            double f = Math.max(0, Math.min(1, (time - rows[next - 1][0]) / (rows[next][0] - rows[next - 1][0])));
            for (int c = 0; c < names.size(); c++) {
                s[SLOTS.indexOf(names.get(c))] = rows[next - 1][c + 1] + f * (rows[next][c + 1] - rows[next - 1][c + 1]);
            }
            s[4] = Math.sqrt(s[1] * s[1] + s[2] * s[2] + s[3] * s[3]);
            angle += Math.toRadians(s[11]) / rate;
            s[16] = Math.cos(angle / 2);
            s[19] = Math.sin(angle / 2);
            samples.add(s);
        }
        return samples;
    }

    /** Signs in as the owner and picks the athlete from the athlete menu the app opens. */
    public static HomeActivity startWithAthlete(String athleteName) {
        HomeActivity activity = AppLauncher.startSignedIn("coach@example.com", "password1").get();
        waitUntil("athlete menu", () -> AppLauncher.destination(activity) == R.id.frag_athlete_menu
                && clickRow(activity, athleteName));
        waitUntil("athlete chosen", () -> AppLauncher.destination(activity) == R.id.home);
        return activity;
    }

    /** Pairs the simulated sensor: stores its address as Settings does and connects. */
    public static void pair(HomeActivity activity) {
        activity.getSharedPreferences("OutputSharedPreferences", Context.MODE_PRIVATE).edit()
                .putString(activity.getString(R.string.key_sensor_bt_address), "00:06:66:00:00:01").commit();
        activity.connectToSensor(true);
        waitUntil("sensor connected", activity::isSensorConnected);
    }

    /** Opens the category menu, then the category, then taps the exercise. */
    public static void openExercise(HomeActivity activity, String category, String exercise) {
        Navigation.findNavController(activity, R.id.nav_fragment).navigate(R.id.dest_menu_category);
        waitUntil("category " + category, () -> clickRow(activity, category));
        waitUntil("exercise " + exercise, () -> clickRow(activity, exercise));
    }

    /** Sets the target reps through the rep-count dialog. */
    public static void setTargetReps(HomeActivity activity, int reps) {
        activity.findViewById(R.id.card_target_reps).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(reps);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits until the sensor streams and Record is enabled, then taps it. */
    public static void record(HomeActivity activity) {
        Button record = activity.findViewById(R.id.buttonRecord);
        waitUntil("Record enabled", () -> record.isEnabled()
                && record.getText().toString().equals(activity.getString(R.string.button_record)));
        record.performClick();
        idle();
    }

    /** Waits for the review the capture opens. */
    public static void awaitReview(HomeActivity activity) {
        waitUntil("review", () -> AppLauncher.destination(activity) == R.id.dest_review);
    }

    /** The measurements saved for the athlete. */
    public static List<DocumentSnapshot> measurements(String athleteId) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("measurement")
                .whereEqualTo("athleteId", athleteId).get();
        waitUntil("measurements", task::isComplete);
        return task.getResult().getDocuments();
    }

    /** The text of the dialog on screen, or null. */
    public static List<String> dialogTexts() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? AppLauncher.visibleTexts(dialog.getWindow().getDecorView()) : null;
    }

    /** Taps the list row that shows the text, scrolling the lists on when no row shows it yet. */
    public static boolean clickRow(HomeActivity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View row = findRow(root, text);
        if (row == null) {
            scrollLists(root);
            return false;
        }
        row.performClick();
        idle();
        return true;
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown()) view.scrollBy(0, view.getHeight() / 2);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollLists(((ViewGroup) view).getChildAt(i));
        }
    }

    private static View findRow(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
                if (child.getParent() instanceof RecyclerView) return child;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }
}
