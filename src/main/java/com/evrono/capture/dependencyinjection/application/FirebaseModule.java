/*
 * Provides Firebase service objects to the application graph, each taken from the library's
 * default getInstance and marked ApplicationScope. Firestore and Remote Config are configured
 * inside their providers before being returned, so every consumer of the graph receives them with
 * the same settings.
 */
package com.evrono.capture.dependencyinjection.application;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.storage.FirebaseStorage;
import com.evrono.capture.R;
import com.evrono.capture.dependencyinjection.scope.ApplicationScope;

import dagger.Module;
import dagger.Provides;

/**
 * Modules allow for control of dependencies so you can split up things based on responsibility
 * This module handles applicationwide scoped Firebase dependencies
 */
@Module
public class FirebaseModule{
    @ApplicationScope
    @Provides
    FirebaseFirestore firebaseFirestore(){
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        // Settings are applied before the instance is returned because Firestore rejects
        // setFirestoreSettings once the instance has been used. CACHE_SIZE_UNLIMITED turns off
        // size-based eviction of the local cache.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setCacheSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
                .build();
        instance.setFirestoreSettings(settings);
        return instance;
    }

    @ApplicationScope
    @Provides
    FirebaseAuth firebaseAuth(){
        return FirebaseAuth.getInstance();
    }

    @ApplicationScope
    @Provides
    FirebaseCrashlytics firebaseCrashlytics(){
        return FirebaseCrashlytics.getInstance();
    }

    @ApplicationScope
    @Provides
    FirebaseStorage firebaseStorage() {
        return FirebaseStorage.getInstance();
    }

    @ApplicationScope
    @Provides
    FirebaseRemoteConfig firebaseRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

        // No minimum interval between fetches
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        // Both this call and setDefaultsAsync run asynchronously; the instance is returned without
        // waiting for either to complete.
        config.setConfigSettingsAsync(configSettings);

        // Set default Remote Config parameter values.
        config.setDefaultsAsync(R.xml.remote_config_defaults);

        return config;
    }
}
