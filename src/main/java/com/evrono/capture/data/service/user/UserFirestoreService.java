/*
 * Reads and updates user documents in the Firestore collection "user", keyed by user ID, and
 * exposes each operation as an RxJava type. getUser reads the document once as a Single.
 * getUserListener keeps a snapshot listener open and emits every change until the subscription is
 * disposed. Each update method changes one field: appVersion, the nested
 * preferences.imperialSystemEnabled, or the favourite-exercises array through array union and
 * array removal. Work starts only on subscription, and doOnError logs errors before they reach the
 * subscriber.
 */
package com.evrono.capture.data.service.user;

import com.google.android.gms.common.util.Strings;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.evrono.capture.data.entity.user.UserEntity;
import com.evrono.capture.data.exception.SnapshotNullException;
import com.evrono.capture.data.exception.UserNotFoundException;
import com.evrono.capture.data.service.BaseFirestoreService;
import com.evrono.capture.data.util.FirebaseConstants;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

import timber.log.Timber;

public class UserFirestoreService extends BaseFirestoreService implements UserService {

    private static final String KEY_APP_VERSION = "appVersion";
    /**
     * The dotted path makes update change only this entry inside the preferences map and leave its
     * other entries untouched.
     */
    private static final String KEY_IMPERIAL_SYSTEM_ENABLED = "preferences.imperialSystemEnabled";

    @Inject
    public UserFirestoreService(FirebaseFirestore firestore) {
        super(firestore);
    }

    @Override
    public Single<UserEntity> getUser(String userId) {
        return Single.<UserEntity>create(e -> {
            // An empty or whitespace-only ID fails here, before any Firestore call is made.
            if (Strings.isEmptyOrWhitespace(userId)) {
                e.onError(new IllegalArgumentException("User ID cannot be null"));
                return;
            }

            getUserDocument(userId)
                    .get()
                    .addOnSuccessListener(value -> {
                        if (value == null) {
                            e.onError(new SnapshotNullException());
                            return;
                        }

                        // A missing document is an error here, whereas the personal-best stream
                        // skips a missing document without emitting anything.
                        if (!value.exists()) {
                            e.onError(new UserNotFoundException(userId));
                            return;
                        }

                        UserEntity user = value.toObject(UserEntity.class);

                        // A document that converts to null is also reported as not found.
                        if (user == null) {
                            e.onError(new UserNotFoundException(userId));
                            return;
                        }

                        e.onSuccess(user);
                    })
                    .addOnFailureListener(e::onError);
        }).doOnError(Timber::e);
    }

    @Override
    public Flowable<UserEntity> getUserListener(String userId) {
        return Flowable.<UserEntity>create(e -> {
            if (Strings.isEmptyOrWhitespace(userId)) {
                e.onError(new IllegalArgumentException("User ID cannot be null"));
                return;
            }

            // Each subscription registers its own listener on the user document.
            ListenerRegistration firestoreListenerRegistration = getUserDocument(userId)
                    .addSnapshotListener((value, error) -> {
                        if (error != null) {
                            e.onError(error);
                            return;
                        }

                        if (value == null) {
                            e.onError(new SnapshotNullException());
                            return;
                        }

                        // A document deleted while the listener is open ends the stream with
                        // UserNotFoundException, because onError terminates the Flowable.
                        if (!value.exists()) {
                            e.onError(new UserNotFoundException(userId));
                            return;
                        }

                        try {
                            UserEntity entity = value.toObject(UserEntity.class);

                            e.onNext(entity);
                        } catch (Exception exception) {
                            // This failure is logged here and logged again by the doOnError
                            // attached to the Flowable.
                            Timber.e(exception);

                            e.onError(exception);
                        }
                    });

            // Disposing the subscription removes the Firestore listener.
            e.setCancellable(firestoreListenerRegistration::remove);
        }, BackpressureStrategy.LATEST).doOnError(Timber::e);
    }

    @Override
    public Completable updateAppVersion(String userId, String newVersion) {
        return Completable.create(e -> {
            if (Strings.isEmptyOrWhitespace(userId)) {
                e.onError(new IllegalArgumentException("User ID cannot be empty"));
                return;
            }

            // update, unlike set, fails when the document does not exist, and that failure is
            // passed to onError.
            getUserDocument(userId)
                    .update(KEY_APP_VERSION, newVersion)
                    .addOnSuccessListener(result -> e.onComplete())
                    .addOnFailureListener(e::onError);
        }).doOnError(Timber::e);
    }

    @Override
    public Completable setImperialSystemEnabled(String userId, boolean isImperialSystemEnabled) {
        return Completable.create(e -> {
            if (Strings.isEmptyOrWhitespace(userId)) {
                e.onError(new IllegalArgumentException("User ID cannot be empty"));
                return;
            }

            getUserDocument(userId)
                    .update(KEY_IMPERIAL_SYSTEM_ENABLED, isImperialSystemEnabled)
                    .addOnSuccessListener(result -> e.onComplete())
                    .addOnFailureListener(e::onError);
        }).doOnError(Timber::e);
    }

    @Override
    public Completable addExerciseToFavourites(String userId, String exerciseId) {
        // arrayUnion adds the ID only when it is not already in the array, so adding the same
        // exercise twice still leaves one copy.
        return Completable.create(e -> getUserDocument(userId)
                .update(FirebaseConstants.USER_FAVOURITE_EXERCISES, FieldValue.arrayUnion(exerciseId))
                .addOnSuccessListener(result -> e.onComplete())
                .addOnFailureListener(e::onError))
                .doOnError(Timber::e);
    }

    @Override
    public Completable removeExerciseFromFavourites(String userId, String exerciseId) {
        // arrayRemove removes every occurrence of the ID, and removing an ID that is not in the
        // array still completes.
        return Completable.create(e -> getUserDocument(userId)
                .update(FirebaseConstants.USER_FAVOURITE_EXERCISES, FieldValue.arrayRemove(exerciseId))
                .addOnSuccessListener(result -> e.onComplete())
                .addOnFailureListener(e::onError))
                .doOnError(Timber::e);
    }

    private DocumentReference getUserDocument(String userId) {
        return firestore.collection("user")
                .document(userId);
    }
}
