/*
 * Runs on the given Looper and turns Shimmer Bluetooth driver messages into app events: each data
 * packet becomes a 20-slot double array sent to the data relay, while state changes, write
 * acknowledgements, toasts and logging stops become SensorHelper.State updates on the status relay
 * and battery clears. The isConfiguring, isSearching and recomputeOrientation flags are set
 * through the package-private methods and read here to pick which state to report or whether to
 * settle the orientation filter. Until computeOrientation is called with a valid type, or after
 * disableOrientation, the quaternion slots stay 0.0.
 */
package com.evrono.capture.sensor;

import static com.evrono.capture.sensor.SensorHelper.ACCEL_LN_MAG_INDEX;
import static com.evrono.capture.sensor.SensorHelper.ACCEL_LN_X_INDEX;
import static com.evrono.capture.sensor.SensorHelper.ACCEL_LN_Y_INDEX;
import static com.evrono.capture.sensor.SensorHelper.ACCEL_LN_Z_INDEX;
import static com.evrono.capture.sensor.SensorHelper.ACCEL_WR_MAG_INDEX;
import static com.evrono.capture.sensor.SensorHelper.ACCEL_WR_X_INDEX;
import static com.evrono.capture.sensor.SensorHelper.ACCEL_WR_Y_INDEX;
import static com.evrono.capture.sensor.SensorHelper.ACCEL_WR_Z_INDEX;
import static com.evrono.capture.sensor.SensorHelper.GYRO_MAG_INDEX;
import static com.evrono.capture.sensor.SensorHelper.GYRO_X_INDEX;
import static com.evrono.capture.sensor.SensorHelper.GYRO_Y_INDEX;
import static com.evrono.capture.sensor.SensorHelper.GYRO_Z_INDEX;
import static com.evrono.capture.sensor.SensorHelper.MAG_X_INDEX;
import static com.evrono.capture.sensor.SensorHelper.MAG_Y_INDEX;
import static com.evrono.capture.sensor.SensorHelper.MAG_Z_INDEX;
import static com.evrono.capture.sensor.SensorHelper.QUATERNION_0_INDEX;
import static com.evrono.capture.sensor.SensorHelper.QUATERNION_1_INDEX;
import static com.evrono.capture.sensor.SensorHelper.QUATERNION_2_INDEX;
import static com.evrono.capture.sensor.SensorHelper.QUATERNION_3_INDEX;
import static com.evrono.capture.sensor.SensorHelper.TIMESTAMP_INDEX;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.ACCEL_LN_X;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.ACCEL_LN_Y;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.ACCEL_LN_Z;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.ACCEL_WR_X;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.ACCEL_WR_Y;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.ACCEL_WR_Z;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.GYRO_X;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.GYRO_Y;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.GYRO_Z;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.MAG_X;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.MAG_Y;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.MAG_Z;
import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.TIMESTAMP;
import static com.shimmerresearch.driverUtilities.ChannelDetails.CHANNEL_TYPE.CAL;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.sensor.relay.SensorBatteryRelay;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.sensor.relay.SensorStatusRelay;
import com.evrono.capture.signalprocessing.ahrs.AHRS;
import com.evrono.capture.signalprocessing.ahrs.MadgwickAHRS;
import com.evrono.capture.signalprocessing.ahrs.MahonyAHRS;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.UnitUtil;
import com.shimmerresearch.bluetooth.BluetoothProgressReportPerCmd;
import com.shimmerresearch.bluetooth.ShimmerBluetooth;
import com.shimmerresearch.driver.CallbackObject;
import com.shimmerresearch.driver.ObjectCluster;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

import uk.me.berndporr.iirj.Butterworth;

public class ShimmerMessageHandler extends Handler {

    // Message types sent by the Shimmer driver
    private static final int MESSAGE_STATE_CHANGE = 0;
    private static final int MESSAGE_PACKET_RECEIVED = 2;
    private static final int MESSAGE_STOP_LOGGING = 10;
    private static final int MESSAGE_WRITE_STATUS = 14;
    /**
     * TOAST messages carry their text in the message Bundle under TOAST_KEY, not in obj.
     */
    private static final int TOAST = 999;
    private static final String TOAST_KEY = "toast";

    private final SensorDataRelay dataRelay;
    private final SensorStatusRelay statusRelay;
    private final SensorBatteryRelay batteryRelay;

    /**
     * Only decides whether a disconnect is reported as SEARCHING or DISCONNECTED.
     */
    private boolean isSearching = false;
    /**
     * Set by callers when configuration starts; cleared by the first packet, the last write ACK,
     * CONNECTED, or the ready toast.
     */
    private boolean isConfiguring = false;
    /**
     * When true, the next packet with an active AHRS first runs a batch of zero-rotation updates
     * before its real update.
     */
    private boolean recomputeOrientation = false;

    /**
     * One low-pass filter per axis, used only on wide range accelerometer input to the AHRS;
     * computeOrientation sets them to 2nd order with cutoff 5.0 at rate fs.
     */
    private final Butterworth accelXFilter = new Butterworth();
    private final Butterworth accelYFilter = new Butterworth();
    private final Butterworth accelZFilter = new Butterworth();

    // AHRS
    private AHRS ahrs;

    // Counts received packets to resend the STREAMING status periodically
    private final AtomicInteger streamingCounter = new AtomicInteger();

    public ShimmerMessageHandler(@NonNull Looper looper,
                                 @NonNull SensorDataRelay dataRelay,
                                 @NonNull SensorStatusRelay statusRelay,
                                 @NonNull SensorBatteryRelay batteryRelay) {

        // The Looper fixes the thread on which handleMessage, and so every relay send, runs.
        super(looper);

        this.dataRelay = dataRelay;
        this.statusRelay = statusRelay;
        this.batteryRelay = batteryRelay;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            /**
             * Given the {@link #isConfiguring} flag, the status is used
             * to update the UI from CONFIGURING to STREAMING.
             */
            case MESSAGE_PACKET_RECEIVED:
                if (msg.obj instanceof ObjectCluster) {
                    // Generate array from the ObjectCluster
                    ObjectCluster objectCluster = (ObjectCluster) msg.obj;
                    // The first packet after configuring the driver is received
                    if (isConfiguring) {
                        // Only the first packet after configuring reports STREAMING here; clearing
                        // the flag stops a report on every packet.
                        statusRelay.send(SensorHelper.State.STREAMING);
                        isConfiguring = false;
                    }
                    // Update status every 100 packets
                    if (streamingCounter.incrementAndGet() % 100 == 0) {
                        // Re-sends STREAMING on every 100th packet; the reset makes the count run
                        // 1 to 100 again instead of growing without bound.
                        statusRelay.send(SensorHelper.State.STREAMING);
                        streamingCounter.set(0);
                    }
                    // generateArray also advances the AHRS and filter state, so it runs once per
                    // packet.
                    dataRelay.send(generateArray(objectCluster));
                }
                break;
            /**
             * Once the ACK for the last configuration command is received
             * the state is updated to READY.
             */
            case MESSAGE_WRITE_STATUS:
                if (msg.obj instanceof BluetoothProgressReportPerCmd) {
                    BluetoothProgressReportPerCmd progress = (BluetoothProgressReportPerCmd) msg.obj;
                    // One remaining command is treated as the ACK of the last configuration
                    // command; clearing the flag and counter means the next STREAMING report comes
                    // only from the 100-packet count.
                    if (progress.mNumberofRemainingCMDsInBuffer == 1) {
                        Timber.i("Ready for streaming");
                        streamingCounter.set(0);
                        isConfiguring = false;
                        statusRelay.send(SensorHelper.State.READY);
                    }
                }
                break;
            /**
             * Depending on the {@link ShimmerBluetooth.BT_STATE},
             * represent the status back to the UI.
             */
            case MESSAGE_STATE_CHANGE:
                ShimmerBluetooth.BT_STATE state;

                if (msg.obj instanceof ObjectCluster) {
                    state = ((ObjectCluster) msg.obj).mState;
                } else if (msg.obj instanceof CallbackObject) {
                    state = ((CallbackObject) msg.obj).mState;
                } else {
                    // Payloads of other types leave early and skip super.handleMessage.
                    return;
                }

                switch (state) {
                    case CONNECTING:
                        statusRelay.send(SensorHelper.State.CONNECTING);
                        break;
                    case CONNECTED:
                        statusRelay.send(SensorHelper.State.CONNECTED);
                        // Clears isConfiguring so a fresh connection starts with no pending
                        // first-packet STREAMING report.
                        isConfiguring = false;
                        break;
                    case STREAMING:
                        statusRelay.send(SensorHelper.State.STREAMING);
                        break;
                    case DISCONNECTED:
                    case CONNECTION_LOST:
                        // Both disconnect states clear the battery level; isSearching picks
                        // SEARCHING or DISCONNECTED.
                        batteryRelay.clear();
                        if (isSearching) {
                            statusRelay.send(SensorHelper.State.SEARCHING);
                        } else {
                            statusRelay.send(SensorHelper.State.DISCONNECTED);
                        }
                        break;
                }
                break;
            case TOAST:
                String toast = msg.getData().getString(TOAST_KEY);
                // Matches the driver's text by substring; isEmptyOrWhitespace is also true for
                // null, so a missing key is skipped before contains is called.
                if (!Strings.isEmptyOrWhitespace(toast) && toast.contains("is ready for Streaming")) {
                    streamingCounter.set(0);
                    isConfiguring = false;
                }
                break;
            // Always reports DISCONNECTED, even while isSearching is set, unlike the state-change
            // disconnects.
            case MESSAGE_STOP_LOGGING:
                // Disconnected, clear battery level
                statusRelay.send(SensorHelper.State.DISCONNECTED);
                batteryRelay.clear();
                break;
            default:
                Timber.i("Status %s", msg.what);
                break;
        }

        // Reached for every type except the early return above; Handler's own handleMessage does
        // nothing.
        super.handleMessage(msg);
    }

    /**
     * Fills each slot from calibrated (CAL) cluster values and adds magnitudes for the wide range
     * accelerometer, low noise accelerometer and gyroscope; quaternion slots are filled only when
     * an AHRS is set and stay 0.0 otherwise.
     */
    private double[] generateArray(@NonNull final ObjectCluster objectCluster) {

        final double[] array = new double[20];

        // Extract samples from object cluster
        array[TIMESTAMP_INDEX] = objectCluster.getFormatClusterValue(TIMESTAMP, CAL.toString());

        array[ACCEL_WR_X_INDEX] = objectCluster.getFormatClusterValue(ACCEL_WR_X, CAL.toString());
        array[ACCEL_WR_Y_INDEX] = objectCluster.getFormatClusterValue(ACCEL_WR_Y, CAL.toString());
        array[ACCEL_WR_Z_INDEX] = objectCluster.getFormatClusterValue(ACCEL_WR_Z, CAL.toString());
        array[ACCEL_WR_MAG_INDEX] = MathUtil.computeMagnitude(new double[] { array[ACCEL_WR_X_INDEX], array[ACCEL_WR_Y_INDEX], array[ACCEL_WR_Z_INDEX] });

        array[ACCEL_LN_X_INDEX] = objectCluster.getFormatClusterValue(ACCEL_LN_X, CAL.toString());
        array[ACCEL_LN_Y_INDEX] = objectCluster.getFormatClusterValue(ACCEL_LN_Y, CAL.toString());
        array[ACCEL_LN_Z_INDEX] = objectCluster.getFormatClusterValue(ACCEL_LN_Z, CAL.toString());
        array[ACCEL_LN_MAG_INDEX] = MathUtil.computeMagnitude(new double[] { array[ACCEL_LN_X_INDEX], array[ACCEL_LN_Y_INDEX], array[ACCEL_LN_Z_INDEX] });

        array[GYRO_X_INDEX] = objectCluster.getFormatClusterValue(GYRO_X, CAL.toString());
        array[GYRO_Y_INDEX] = objectCluster.getFormatClusterValue(GYRO_Y, CAL.toString());
        array[GYRO_Z_INDEX] = objectCluster.getFormatClusterValue(GYRO_Z, CAL.toString());
        array[GYRO_MAG_INDEX] = MathUtil.computeMagnitude(new double[] { array[GYRO_X_INDEX], array[GYRO_Y_INDEX], array[GYRO_Z_INDEX] });

        array[MAG_X_INDEX] = objectCluster.getFormatClusterValue(MAG_X, CAL.toString());
        array[MAG_Y_INDEX] = objectCluster.getFormatClusterValue(MAG_Y, CAL.toString());
        array[MAG_Z_INDEX] = objectCluster.getFormatClusterValue(MAG_Z, CAL.toString());

        // Calculate Quaternion
        if (ahrs != null) {

            // Use low noise accelerometer values if present
            final boolean lowNoiseMissing = Double.isNaN(array[ACCEL_LN_X_INDEX]);
            // A NaN low noise X value is taken to mean no low noise data, and then all three wide
            // range axes are used; only X is tested, so the axes switch together.
            final double ax = lowNoiseMissing ? array[ACCEL_WR_X_INDEX] : array[ACCEL_LN_X_INDEX];
            final double ay = lowNoiseMissing ? array[ACCEL_WR_Y_INDEX] : array[ACCEL_LN_Y_INDEX];
            final double az = lowNoiseMissing ? array[ACCEL_WR_Z_INDEX] : array[ACCEL_LN_Z_INDEX];

            if (this.recomputeOrientation) {
                // Replicates five seconds of streaming to allow the filter to settle.
                Timber.i("Replicates 5 seconds of streaming to allow the filter to settle.");
                // Number of settling updates is five divided by the sample period; e.g. a period
                // of 1/512 gives 2560 updates with zero rotation and this packet's acceleration.
                final double loop = 5.0 / this.ahrs.getSamplePeriod();
                for (int i = 0; i < loop; i++) {
                    this.ahrs.update(0.0, 0.0, 0.0, ax, ay, az);
                }
                this.recomputeOrientation = false;
                // Reset filters
                this.accelXFilter.reset();
                this.accelYFilter.reset();
                this.accelZFilter.reset();
            }

            // Wide range values are low-pass filtered
            final double filteredAx = lowNoiseMissing ? accelXFilter.filter(ax) : ax;
            final double filteredAy = lowNoiseMissing ? accelYFilter.filter(ay) : ay;
            final double filteredAz = lowNoiseMissing ? accelZFilter.filter(az) : az;

            // Gyro values pass through UnitUtil.convertDegreesToRadians, while acceleration goes
            // in as computed above.
            ahrs.update(UnitUtil.convertDegreesToRadians(array[GYRO_X_INDEX]),
                        UnitUtil.convertDegreesToRadians(array[GYRO_Y_INDEX]),
                        UnitUtil.convertDegreesToRadians(array[GYRO_Z_INDEX]),
                        filteredAx,
                        filteredAy,
                        filteredAz);

            // Read after this packet's update, so each array carries the orientation that includes
            // its own sample.
            array[QUATERNION_0_INDEX] = ahrs.getQuaternion().getQ0();
            array[QUATERNION_1_INDEX] = ahrs.getQuaternion().getQ1();
            array[QUATERNION_2_INDEX] = ahrs.getQuaternion().getQ2();
            array[QUATERNION_3_INDEX] = ahrs.getQuaternion().getQ3();
        }

        return array;
    }

    void setIsSearching(boolean flag) {
        isSearching = flag;
    }

    boolean isConfiguring() {
        return isConfiguring;
    }

    void setIsConfiguring(boolean isConfiguring) {
        this.isConfiguring = isConfiguring;
    }

    /**
     * Resets the quaternion now but defers the settling loop to the next packet, because that loop
     * needs the packet's acceleration.
     */
    void recomputeOrientation() {
        if (ahrs != null) {
            ahrs.resetQuaternion();
        }
        recomputeOrientation = true;
    }

    /**
     * An unknown type throws IllegalArgumentException before ahrs is assigned, so the previous
     * AHRS and filters are left unchanged.
     */
    void computeOrientation(@NonNull String type, final double fs) {
        switch (type) {
            case "MAHONY_AHRS":
                ahrs = new MahonyAHRS(fs);
                break;
            case "MADGWICK_AHRS":
                ahrs = new MadgwickAHRS(fs);
                break;
            default:
                throw new IllegalArgumentException("AHRS type not valid.");
        }
        ahrs.resetQuaternion();
        // Indicates to replicate 5 seconds of streaming to allow the filter to settle.
        recomputeOrientation = true;
        // Filter values for acceleration data.
        accelXFilter.reset();
        accelYFilter.reset();
        accelZFilter.reset();
        // Setup the filters
        final int order = 2;
        final double cutoffFrequency = 5.0;
        // A 2nd-order Butterworth low-pass per axis at cutoff 5.0 for rate fs; e.g. at fs 202.4
        // the cutoff is about 5% of the Nyquist rate 101.2.
        accelXFilter.lowPass(order, fs, cutoffFrequency);
        accelYFilter.lowPass(order, fs, cutoffFrequency);
        accelZFilter.lowPass(order, fs, cutoffFrequency);
    }

    /**
     * With ahrs null, generateArray skips orientation and the quaternion slots stay 0.0.
     */
    void disableOrientation() {
        if (ahrs != null) {
            ahrs.resetQuaternion();
            ahrs = null;
        }
    }
}
