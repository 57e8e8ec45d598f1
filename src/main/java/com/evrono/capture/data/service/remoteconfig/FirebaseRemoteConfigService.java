/*
 * Wraps Firebase Remote Config for boolean lookups. Building the service starts an asynchronous
 * fetch-and-activate whose outcome is only logged. getBoolean calls made before that fetch
 * finishes return the values that are active at that moment.
 */
package com.evrono.capture.data.service.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

import timber.log.Timber;

public class FirebaseRemoteConfigService implements RemoteConfigService {

    private final FirebaseRemoteConfig firebaseRemoteConfig;

    @Inject
    public FirebaseRemoteConfigService(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;

        // A failure is logged and not rethrown, so a network problem does not stop the service
        // from being built.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener(activated -> {
                    Timber.i("Remote config fetched and activated");
                }).addOnFailureListener(Timber::e);
    }

    @Override
    public boolean getBoolean(String key) {
        return firebaseRemoteConfig.getBoolean(key);
    }
}
