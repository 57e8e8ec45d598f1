/*
 * Turns file store on, writes sensor CSVs through the repository the measurement view model holds,
 * and checks what "Report issue" and direct repository calls put in storage. Uploads are read back
 * as files under the app's files directory, where each object path has its bytes and a properties
 * file of custom metadata. The first test sets names and modification times so that the file
 * newest by time has the earliest-reading name. The second checks the CSV layout, a blank message
 * and an athlete with no files.
 */
package com.evrono.capture.review;

import static com.evrono.capture.AppLauncher.waitUntil;
import static com.evrono.capture.review.ReviewTest.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.vbt.BackSquat;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.signalprocessing.model.SensorData;
import com.evrono.capture.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

/**
 * With file store on, "Report issue" sends the newest sensor CSV kept for the exercise and
 * athlete. The CSVs are written through the app's SensorSignalRepository, as a processor does
 * when it saves a capture with file store on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportIssueTest {

    /**
     * Upload path of a sensor file: the exercise id, the owner's uid segment, then the file's own
     * name.
     */
    private static final String UPLOADS = "ExerciseData/%s/coachOwnerUid0000001/%s";
    /**
     * A name that reads earlier than any file written now; write skips it when returning the file
     * it wrote.
     */
    private static final String OLD_NAME = "20000101T000000.csv";

    @Test
    public void reportIssueUploadsNewestSensorFileWithMessage() throws IOException {
        HomeActivity activity = startWithAthlete(OWNER, "Alex Morgan");
        // The flag is set before any capture is saved or the review opened; apply() updates the
        // in-memory preferences at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("OutputSharedPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("key_file_store_enabled", true).apply();
        // The newest file is the one written last, though its name reads earlier.
        File first = write(activity, BackSquat.ID, "athleteUid0000000001", 1);
        // After the rename the first file's name sorts before the second's, while its time stays
        // later once the second is pushed back.
        File newest = new File(first.getParentFile(), OLD_NAME);
        Files.move(first.toPath(), newest.toPath());
        File older = write(activity, BackSquat.ID, "athleteUid0000000001", 3);
        // 60,000 ms earlier, so picking by name would choose older while picking by time chooses
        // newest.
        older.setLastModified(newest.lastModified() - 60_000);
        // This measurement's id is the one the report must carry in its metadata.
        String id = save(activity, squat(100, rep(0.5, 900)));
        openReview(activity, BackSquat.ID, id);

        activity.findViewById(R.id.buttonReportIssue).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Bar slipped on rep 1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The upload keeps the local file's name, so it is looked for under OLD_NAME.
        File uploaded = storage(String.format(UPLOADS, BackSquat.ID, OLD_NAME));
        waitUntil("the upload", uploaded::exists);
        // The uploaded bytes must equal the renamed file's bytes exactly.
        assertArrayEquals(Files.readAllBytes(newest.toPath()), Files.readAllBytes(uploaded.toPath()));
        Properties metadata = metadata(String.format(UPLOADS, BackSquat.ID, OLD_NAME));
        assertEquals(OWNER, metadata.getProperty("customMetadata.USER_NAME"));
        assertEquals("Bar slipped on rep 1", metadata.getProperty("customMetadata.USER_MESSAGE"));
        assertEquals(id, metadata.getProperty("customMetadata.MEASUREMENT_ID"));
        // Only the newest file is sent; the older one has no object.
        assertFalse(storage(String.format(UPLOADS, BackSquat.ID, older.getName())).exists());
    }

    /**
     * The CSV kept for a capture: under Output/{exercise}/{athlete's name}, a header row, then a
     * row per sample in order. A report without a message sends no USER_MESSAGE; an athlete with
     * no files kept sends nothing.
     */
    @Test
    public void sensorFileIsKeptPerExerciseAndAthlete() throws IOException {
        HomeActivity activity = startWithAthlete(OWNER, "Sam Carter");
        // Two samples, so the file has a header and two rows.
        File file = write(activity, "NORDIC_CURL", "athletePlain000000002", 2);
        // The folder under Output/NORDIC_CURL is named from the athlete's name, not from the id
        // passed in.
        assertEquals(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "Output/NORDIC_CURL/SamCarter"),
                file.getParentFile());
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("TIMESTAMP,ACCEL_WR_X,ACCEL_WR_Y,ACCEL_WR_Z,ACCEL_WR_MAG,ACCEL_LN_X"));
        // Each row begins with the timestamp 1000 + i and the value i + 1, printed as 1000.0,1.0
        // and 1001.0,2.0.
        assertTrue(lines.get(1).startsWith("1000.0,1.0,") && lines.get(2).startsWith("1001.0,2.0,"));

        AtomicReference<Object> sent = new AtomicReference<>();
        AtomicReference<Object> none = new AtomicReference<>();
        // A message of only spaces; the metadata checked below must then have no USER_MESSAGE key.
        repository(activity).persistLatestFile("NORDIC_CURL", "athletePlain000000002", "  ", null)
                .subscribe(() -> sent.set("sent"), sent::set);
        // An athlete id with no kept files; the call fails with FileNotFoundException, which
        // reaches none through the error callback.
        repository(activity).persistLatestFile("NORDIC_CURL", "athletePlain000000003", "lost", null)
                .subscribe(() -> none.set("sent"), none::set);
        // Both calls finish asynchronously; each reference ends up holding "sent" or the
        // Throwable.
        waitUntil("both reports", () -> sent.get() != null && none.get() != null);
        assertEquals("sent", sent.get());
        assertTrue(none.get() instanceof FileNotFoundException);
        Properties metadata = metadata(String.format(UPLOADS, "NORDIC_CURL", file.getName()));
        assertEquals(OWNER, metadata.getProperty("customMetadata.USER_NAME"));
        assertFalse(metadata.containsKey("customMetadata.USER_MESSAGE"));
    }

    /** Writes a CSV of the given number of samples as a processor does; gives the file written. */
    private static File write(HomeActivity activity, String exerciseId, String athleteId, int count) {
        List<SensorData> samples = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Timestamp 1000 + i and second value i + 1 make each row distinct and in order.
            samples.add(new SensorData(1000 + i, i + 1, 0, 9.8, 9.8, 0, 0, 9.8, 9.8, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0));
        }
        AtomicReference<Object> done = new AtomicReference<>();
        // onComplete stores "written" and onError stores the Throwable, so a failed write shows in
        // the assert below.
        repository(activity).writeSensorSignalFile(exerciseId, athleteId, samples)
                .subscribe(() -> done.set("written"), done::set);
        waitUntil("the sensor file", () -> done.get() != null);
        assertEquals("written", done.get());
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "Output/" + exerciseId);
        // The first subfolder of Output/{exercise} is taken as the athlete's folder, so each test
        // writes for one athlete per exercise; skipping OLD_NAME returns the fresh file after the
        // rename.
        return folder.listFiles()[0].listFiles((dir, name) -> !name.equals(OLD_NAME))[0];
    }

    /** The app's own repository, as MeasurementViewModel holds it. */
    private static SensorSignalRepository repository(HomeActivity activity) {
        try {
            // Reflection reaches the private field so files go through the instance the activity's
            // MeasurementViewModel holds.
            Field field = MeasurementViewModel.class.getDeclaredField("mSensorSignalRepository");
            field.setAccessible(true);
            return (SensorSignalRepository) field.get(viewModel(activity, MeasurementViewModel.class));
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test rather than being returned as null.
            throw new AssertionError(e);
        }
    }

    /** Where the storage stand-in keeps an object's bytes. */
    private static File storage(String path) {
        // A storage object's bytes are kept under firebase-storage/ plus its path in the app's
        // files directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "firebase-storage/" + path);
    }

    private static Properties metadata(String path) throws IOException {
        Properties properties = new Properties();
        // Metadata for a path sits in .metadata/{path}.properties with keys such as
        // customMetadata.USER_NAME; a missing file throws and fails the test.
        try (FileInputStream in = new FileInputStream(storage(".metadata/" + path + ".properties"))) {
            properties.load(in);
        }
        return properties;
    }
}
