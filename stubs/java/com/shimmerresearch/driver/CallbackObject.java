// Stand-in for the Shimmer driver (a Bluetooth motion sensor): a state-change notice.
package com.shimmerresearch.driver;

import com.shimmerresearch.bluetooth.ShimmerBluetooth;

/** Sent to the app's Handler when the link to a sensor changes state. */
public class CallbackObject {

    public final ShimmerBluetooth.BT_STATE mState;
    public final String mBluetoothAddress;

    public CallbackObject(ShimmerBluetooth.BT_STATE state, String bluetoothAddress) {
        mState = state;
        mBluetoothAddress = bluetoothAddress;
    }
}
