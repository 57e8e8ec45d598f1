/*
 * Runs each active camera frame through streaming pose detection, keeps poses whose shoulders are
 * confidently in frame, and asks the subclass after each added pose whether the timed task is
 * finished. When it is, it builds a TimingEntity whose duration runs from the subclass's start
 * timestamp to an interpolated midpoint-crossing time and passes it to the listener. Detection or
 * building failures go to the listener's error callback instead. Deactivation clears the pose
 * history and start timer on the next frame, so each activation starts fresh.
 */
package com.evrono.capture.imageanalysis;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.pose.PoseDetection;
import com.google.mlkit.vision.pose.PoseDetector;
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.timing.base.TimingEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.imageanalysis.util.ImageAnalyzerUtil;
import com.evrono.capture.poseestimation.model.AgilityPose;
import com.evrono.capture.util.CameraUtil;
import com.evrono.capture.util.exception.ProcessingException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

public abstract class TimingImageAnalyzer implements ImageAnalysis.Analyzer {
    protected final PoseDetector poseDetector;
    /**
     * Poses in arrival order, appended only in the detection success callback; subclasses read it
     * and may trim it.
     */
    protected final List<AgilityPose> poseList;
    protected final String exerciseId;
    /**
     * Wall-clock start in milliseconds; zero means not started yet.
     */
    protected final AtomicLong initialTimestamp;
    protected boolean isActive;
    /**
     * Must be set before frames arrive while active, because every callback calls it without a
     * null check.
     */
    protected TimingMeasurementListener measurementCompleteListener;

    public TimingImageAnalyzer(String exerciseId) {
        PoseDetectorOptions options = new PoseDetectorOptions.Builder()
                .setDetectorMode(PoseDetectorOptions.STREAM_MODE)
                .build();
        this.exerciseId = exerciseId;
        poseDetector = PoseDetection.getClient(options);
        poseList = new ArrayList<>();
        initialTimestamp = new AtomicLong(0);
    }

    protected abstract long getInitialTimestamp();

    protected abstract boolean isTaskComplete();

    @Override
    public void analyze(@NonNull ImageProxy image) {
        if (!isActive) {
            // Because this runs on every inactive frame, history and timer are already empty when
            // setActive(true) takes effect.
            resetAnalyzer();
            image.close();
            return;
        }

        @SuppressLint("UnsafeOptInUsageError") Image mediaImage = image.getImage();

        if (mediaImage != null) {
            InputImage img = InputImage.fromMediaImage(
                    mediaImage,
                    image.getImageInfo().getRotationDegrees());
            // Closing in the complete listener covers both success and failure, after the pose has
            // been read; CameraX delivers the next frame only after this proxy is closed.
            poseDetector.process(img)
                    .addOnSuccessListener(pose -> {
                        // Runs on every successful detection, even one with no landmarks, so the
                        // timer starts at the first processed frame after activation rather than
                        // when a person appears.
                        startTimer();
                        if(pose.getAllPoseLandmarks().isEmpty()) {
                            return;
                        }

                        // The rotated width sets the centre line that AgilityPose measures
                        // horizontal offsets from.
                        AgilityPose agilityPose = new AgilityPose(pose, CameraUtil.getRotatedImageWidth(image));

                        if (!agilityPose.isVisible()) {
                            return;
                        }

                        poseList.add(agilityPose);

                        if (poseList.size() < 2) {
                            return;
                        }

                        if (isTaskComplete()) {
                            try {
                                TimingEntity measurementEntity = generateMeasurementEntity(poseList);
                                measurementCompleteListener.onMeasurementComplete(measurementEntity);
                            } catch (Exception e) {
                                Timber.e(e);
                                measurementCompleteListener.onMeasurementError(e);
                            }
                        }
                    })
                    .addOnFailureListener(e -> {
                        Timber.e(e);
                        measurementCompleteListener.onMeasurementError(e);
                    })
                    .addOnCompleteListener(task -> image.close());
        }
    }

    public TimingEntity generateMeasurementEntity(List<AgilityPose> agilityPoseList) throws ExerciseNotFoundException, ProcessingException {
        // Guards direct callers; analyze only reaches here with two or more poses.
        if (agilityPoseList.size() < 2) {
            Timber.e("Insufficient data collected");
            throw new ProcessingException("An error has occurred. Please try again.");
        }
        long startTime = getInitialTimestamp();

        // calculateFinishTime interpolates linearly between the last two poses: offsets of -30 at
        // 1000 ms and +10 at 1100 ms give a ratio of 30/40 = 0.75, so 1075 ms.
        double finishTime = ImageAnalyzerUtil.calculateFinishTime(agilityPoseList.get(agilityPoseList.size() - 2), agilityPoseList.get(agilityPoseList.size() - 1));
        // For example, a start of 1000 ms and a finish of 3075 ms give 2.075 seconds.
        double timeDifferenceInSeconds = (finishTime - startTime) / 1000.0;

        MeasurementEntity measurementEntity = MeasurementFactory.getMeasurementEntity(exerciseId);
        // A null or non-timing entity from the factory both fall through to
        // ExerciseNotFoundException.
        if (measurementEntity instanceof TimingEntity) {
            TimingEntity timingEntity = (TimingEntity) measurementEntity;
            timingEntity.setDuration(timeDifferenceInSeconds);
            return timingEntity;
        }
        throw new ExerciseNotFoundException(exerciseId);
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setMeasurementCompleteListener(TimingMeasurementListener measurementCompleteListener) {
        this.measurementCompleteListener = measurementCompleteListener;
    }

    private void startTimer() {
        // Only the first start time is kept; resetAnalyzer puts it back to zero.
        if (initialTimestamp.get() == 0) {
            initialTimestamp.set(System.currentTimeMillis());
        }
    }

    protected void resetAnalyzer() {
        poseList.clear();
        initialTimestamp.set(0);
    }

    /**
     * In this code onMeasurementStart is called only by AgilityAnalyzer.
     */
    public interface TimingMeasurementListener {
        void onMeasurementComplete(MeasurementEntity measurementEntity);
        void onMeasurementStart();
        void onMeasurementError(Exception e);
    }
}
