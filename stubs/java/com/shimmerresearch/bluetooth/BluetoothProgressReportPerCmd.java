// Stand-in for the Shimmer driver (a Bluetooth motion sensor): acknowledgement of one command.
package com.shimmerresearch.bluetooth;

/**
 * Sent to the app's Handler each time the sensor acknowledges a command, with the number of
 * commands still queued including this one, so the last command of a batch reports 1.
 */
public class BluetoothProgressReportPerCmd {

    public final String mBluetoothAddress;
    public final String mCommand;
    public final int mNumberofRemainingCMDsInBuffer;

    public BluetoothProgressReportPerCmd(String bluetoothAddress, String command, int remainingCommands) {
        mBluetoothAddress = bluetoothAddress;
        mCommand = command;
        mNumberofRemainingCMDsInBuffer = remainingCommands;
    }
}
