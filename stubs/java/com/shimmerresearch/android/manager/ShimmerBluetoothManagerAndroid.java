// Stand-in for the Shimmer Android driver (a Bluetooth motion sensor): a simulated sensor and its link.
package com.shimmerresearch.android.manager;

import static com.shimmerresearch.bluetooth.ShimmerBluetooth.MSG_IDENTIFIER_DATA_PACKET;
import static com.shimmerresearch.bluetooth.ShimmerBluetooth.MSG_IDENTIFIER_PROGRESS_REPORT_PER_CMD;
import static com.shimmerresearch.bluetooth.ShimmerBluetooth.MSG_IDENTIFIER_STATE_CHANGE;
import static com.shimmerresearch.bluetooth.ShimmerBluetooth.MSG_IDENTIFIER_TOAST;
import static com.shimmerresearch.bluetooth.ShimmerBluetooth.TOAST;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.shimmerresearch.android.Shimmer;
import com.shimmerresearch.bluetooth.BluetoothProgressReportPerCmd;
import com.shimmerresearch.bluetooth.ShimmerBluetooth.BT_STATE;
import com.shimmerresearch.driver.CallbackObject;
import com.shimmerresearch.driver.Configuration;
import com.shimmerresearch.driver.ShimmerDevice;
import com.shimmerresearch.driverUtilities.AssembleShimmerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Manages the link to one simulated sensor, which answers at {@link #SIMULATED_DEVICE_ADDRESS}
 * and streams the movement named by the system property {@link #SAMPLES_PROPERTY} (see
 * SimulatedMotion for the CSV format). Everything the sensor does reaches the app as messages to
 * its Handler (ids in ShimmerBluetooth):
 * <ul>
 * <li>connect: STATE_CHANGE CONNECTING, CONNECTED, then one PROGRESS_REPORT per start-up command
 * down to 1 remaining, and a TOAST "... is ready for Streaming". Any other address: CONNECTING,
 * then DISCONNECTED after a second.</li>
 * <li>configureShimmer: one PROGRESS_REPORT per written command down to 1 remaining (the device
 * takes the new settings just before that last one), then the TOAST. A running stream pauses
 * meanwhile and resumes with the new settings.</li>
 * <li>startStreaming: STATE_CHANGE STREAMING, then a DATA_PACKET ObjectCluster per sample at the
 * device's sampling rate until stopStreaming (STATE_CHANGE CONNECTED) or a disconnect
 * (STATE_CHANGE DISCONNECTED).</li>
 * </ul>
 * The work runs on a thread of its own against the real clock.
 */
public class ShimmerBluetoothManagerAndroid {

    public static final String SIMULATED_DEVICE_ADDRESS = "00:06:66:00:00:01";
    /** System property with the path of the CSV file of the movement to stream; unset means at rest. */
    public static final String SAMPLES_PROPERTY = "shimmer.samples";

    private static final long CONNECT_DELAY_MS = 300;
    private static final long NO_ANSWER_DELAY_MS = 1000;
    private static final long COMMAND_DELAY_MS = 100;
    private static final long STREAM_TICK_MS = 10;
    private static final List<String> START_UP_COMMANDS =
            Arrays.asList("GET_FIRMWARE_VERSION", "GET_CONFIGURATION", "GET_CALIBRATION", "GET_BATTERY_STATUS");

    private final Handler mHandler;
    private final Shimmer mSimulatedShimmer = new Shimmer(SIMULATED_DEVICE_ADDRESS);
    private final ScheduledThreadPoolExecutor mExecutor;
    /** Guards the fields below and every message sent, so a disconnect is never overtaken. */
    private final Object mLock = new Object();
    /** Raised by each disconnect; work scheduled before it is dropped. */
    private int mSession;
    private String mConnectingAddress;
    private Shimmer mConnected;
    private boolean mConfiguring;
    private Future<?> mStreamTask;

    public ShimmerBluetoothManagerAndroid(Context context, Handler handler) {
        mHandler = handler;
        mExecutor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "SimulatedShimmer");
            thread.setDaemon(true);
            return thread;
        });
        // The thread ends when idle, so a dropped manager leaves nothing running.
        mExecutor.setKeepAliveTime(5, TimeUnit.SECONDS);
        mExecutor.allowCoreThreadTimeOut(true);
        mExecutor.setRemoveOnCancelPolicy(true);
    }

    public void connectShimmerThroughBTAddress(String address) {
        synchronized (mLock) {
            if (mConnectingAddress != null || (mConnected != null && mConnected.getMacAddress().equalsIgnoreCase(address))) {
                Timber.i("Already connecting or connected to %s", address);
                return;
            }
            mConnectingAddress = address;
            sendState(BT_STATE.CONNECTING, address);
            int session = mSession;
            if (!SIMULATED_DEVICE_ADDRESS.equalsIgnoreCase(address)) {
                schedule(session, NO_ANSWER_DELAY_MS, () -> {
                    Timber.w("No sensor answers at %s", address);
                    mConnectingAddress = null;
                    sendState(BT_STATE.DISCONNECTED, address);
                });
                return;
            }
            schedule(session, CONNECT_DELAY_MS, () -> {
                mConnectingAddress = null;
                mConnected = mSimulatedShimmer;
                mConnected.onConnected();
                sendState(BT_STATE.CONNECTED, address);
            });
            writeCommands(session, CONNECT_DELAY_MS, START_UP_COMMANDS, null);
        }
    }

    public boolean DevicesConnected(String address) {
        synchronized (mLock) {
            return mConnected != null && mConnected.getMacAddress().equalsIgnoreCase(address);
        }
    }

    /** The connected device at that address, or null. */
    public ShimmerDevice getShimmer(String address) {
        synchronized (mLock) {
            return DevicesConnected(address) ? mConnected : null;
        }
    }

    /** Writes the settings of {@code configured} (a deep clone of the connected device) to it. */
    public void configureShimmer(ShimmerDevice configured, boolean writeCalibration) {
        synchronized (mLock) {
            if (!DevicesConnected(configured.getMacAddress())) {
                Timber.w("Shimmer %s is not connected", configured.getMacAddress());
                return;
            }
            if (configured.getConfigCommands().isEmpty()) {
                AssembleShimmerConfig.generateSingleShimmerConfig(configured, Configuration.COMMUNICATION_TYPE.BLUETOOTH);
            }
            List<String> commands = new ArrayList<>(configured.getConfigCommands());
            if (writeCalibration) {
                commands.add("WRITE_CALIBRATION");
            }
            cancelStreamTask();
            mConfiguring = true;
            writeCommands(mSession, 0, commands, () -> {
                mConnected.applyConfiguration(configured, writeCalibration);
                mConfiguring = false;
                if (mConnected.isStreaming()) {
                    startStreamTask();
                }
            });
        }
    }

    public void startStreaming(String address) {
        synchronized (mLock) {
            if (!DevicesConnected(address) || mConnected.isStreaming()) {
                Timber.w("Shimmer %s is not connected or already streaming", address);
                return;
            }
            mConnected.setStreaming(true);
            sendState(BT_STATE.STREAMING, address);
            if (!mConfiguring) {
                startStreamTask();
            }
        }
    }

    public void stopStreaming(String address) {
        synchronized (mLock) {
            if (!DevicesConnected(address) || !mConnected.isStreaming()) {
                return;
            }
            cancelStreamTask();
            mConnected.setStreaming(false);
            sendState(BT_STATE.CONNECTED, address);
        }
    }

    public void disconnectAllDevices() {
        synchronized (mLock) {
            mSession++;
            cancelStreamTask();
            mConfiguring = false;
            if (mConnectingAddress != null) {
                sendState(BT_STATE.DISCONNECTED, mConnectingAddress);
                mConnectingAddress = null;
            }
            if (mConnected != null) {
                mConnected.onDisconnected();
                sendState(BT_STATE.DISCONNECTED, mConnected.getMacAddress());
                mConnected = null;
            }
        }
    }

    /**
     * Acknowledges the commands one by one, each reporting how many remain including itself.
     * {@code beforeLast} runs just before the last acknowledgement.
     */
    private void writeCommands(int session, long startDelayMs, List<String> commands, Runnable beforeLast) {
        for (int i = 0; i < commands.size(); i++) {
            String command = commands.get(i);
            int remaining = commands.size() - i;
            schedule(session, startDelayMs + (i + 1) * COMMAND_DELAY_MS, () -> {
                String address = mConnected.getMacAddress();
                if (remaining == 1 && beforeLast != null) {
                    beforeLast.run();
                }
                mHandler.obtainMessage(MSG_IDENTIFIER_PROGRESS_REPORT_PER_CMD,
                        new BluetoothProgressReportPerCmd(address, command, remaining)).sendToTarget();
                if (remaining == 1) {
                    Message toast = mHandler.obtainMessage(MSG_IDENTIFIER_TOAST);
                    Bundle data = new Bundle();
                    data.putString(TOAST, "Device " + address + " is ready for Streaming");
                    toast.setData(data);
                    toast.sendToTarget();
                }
            });
        }
    }

    /** Streams the movement from its start at the device's current sampling rate. */
    private void startStreamTask() {
        SimulatedMotion motion = SimulatedMotion.load(System.getProperty(SAMPLES_PROPERTY));
        Shimmer shimmer = mConnected;
        int session = mSession;
        double rate = shimmer.getSamplingRateShimmer();
        long startNanos = System.nanoTime();
        long[] sent = {0};
        mStreamTask = mExecutor.scheduleAtFixedRate(() -> {
            synchronized (mLock) {
                if (session != mSession || !shimmer.isStreaming()) {
                    return;
                }
                long due = (long) ((System.nanoTime() - startNanos) / 1e9 * rate);
                // A thread held up for more than a second loses samples, as a real link would.
                sent[0] = Math.max(sent[0], due - (long) Math.ceil(rate));
                for (; sent[0] < due; sent[0]++) {
                    double timeMs = motion.startTime() + sent[0] * 1000.0 / rate;
                    mHandler.obtainMessage(MSG_IDENTIFIER_DATA_PACKET,
                            shimmer.buildObjectCluster(timeMs, motion.sampleAt(timeMs))).sendToTarget();
                }
            }
        }, 0, STREAM_TICK_MS, TimeUnit.MILLISECONDS);
    }

    private void cancelStreamTask() {
        if (mStreamTask != null) {
            mStreamTask.cancel(false);
            mStreamTask = null;
        }
    }

    private void schedule(int session, long delayMs, Runnable action) {
        mExecutor.schedule(() -> {
            synchronized (mLock) {
                if (session == mSession) {
                    action.run();
                }
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private void sendState(BT_STATE state, String address) {
        mHandler.obtainMessage(MSG_IDENTIFIER_STATE_CHANGE, new CallbackObject(state, address)).sendToTarget();
    }
}
