/*
 * Exposes Wi-Fi or cellular connectivity as observable LiveData states while the monitor has
 * active observers. Becoming active resets the state to DISCONNECTED and registers a network
 * callback; becoming inactive unregisters it. The callback shares with onActive a set of the
 * networks that are currently up, so losing one network reports CONNECTION_LOST only once the set
 * is empty.
 */
package com.evrono.capture.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class NetworkStateMonitor extends LiveData<NetworkStateMonitor.NetworkState> {

    private final ConnectivityManager connectivityManager;

    /**
     * Synchronized because both the callback thread and onActive modify it.
     */
    private final Set<Network> availableNetworks = Collections.synchronizedSet(new HashSet<>());

    @Inject
    public NetworkStateMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    protected void onActive() {
        super.onActive();

        // The set is cleared before the callback is registered, so networks left over from an
        // earlier active period cannot hold off a later CONNECTION_LOST.
        postValue(NetworkState.DISCONNECTED);
        availableNetworks.clear();

        // Start listening for network state
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);

        connectivityManager.isDefaultNetworkActive();
    }

    @Override
    protected void onInactive() {
        super.onInactive();

        // Stop listening for network state
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    /**
     * The callbacks call postValue because they run off the main thread, where setValue is not
     * allowed.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);

            Timber.i("Available");
            availableNetworks.add(network);
            // Every newly available network reports CONNECTED, even when another network was
            // already up.
            postValue(NetworkState.CONNECTED);
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);

            Timber.i("Lost");
            // Posted only once no other matching network is still up.
            availableNetworks.remove(network);
            if (availableNetworks.isEmpty()) {
                postValue(NetworkState.CONNECTION_LOST);
            }
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();

            Timber.i("Disconnected");
            postValue(NetworkState.DISCONNECTED);
        }
    };

    public enum NetworkState {
        CONNECTED, CONNECTION_LOST, DISCONNECTED
    }
}
