// Stand-in for the Shimmer Android driver's device picker (a Bluetooth motion sensor).
package com.shimmerresearch.android.guiUtilities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.shimmerresearch.android.manager.ShimmerBluetoothManagerAndroid;

/**
 * Picks the sensor to pair. The only sensor in range is the simulated one, so this hands its
 * address back at once as an OK result under {@link #EXTRA_DEVICE_ADDRESS}.
 */
public class ShimmerBluetoothDialog extends Activity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS,
                ShimmerBluetoothManagerAndroid.SIMULATED_DEVICE_ADDRESS));
        finish();
    }
}
