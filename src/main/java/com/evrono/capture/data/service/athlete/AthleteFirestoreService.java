/*
 * Stores athletes as documents at user/{userId}/athlete/{athleteId}, with weight and height
 * history in subcollections under each athlete. Reads register Firestore snapshot listeners inside
 * Flowables, so updates keep arriving until the subscriber disposes or an error ends the stream;
 * the cancellable removes the listener in both cases. Writes wrap Firestore Tasks as Completables,
 * or as a Single for the new id. addAthlete counts existing athletes before writing. updateAthlete
 * reads the stored athlete once and commits only the changed fields plus new measurement records
 * in one batch. Returned streams log errors through Timber.
 */
package com.evrono.capture.data.service.athlete;

import com.google.android.gms.common.util.Strings;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.WriteBatch;
import com.evrono.capture.data.entity.AthleteEntity;
import com.evrono.capture.data.entity.HeightMeasurementEntity;
import com.evrono.capture.data.entity.WeightMeasurementEntity;
import com.evrono.capture.data.exception.AthleteNotFoundException;
import com.evrono.capture.data.exception.SnapshotNullException;
import com.evrono.capture.data.service.BaseFirestoreService;
import com.evrono.capture.data.util.FirebaseConstants;
import com.evrono.capture.presentation.exception.AthleteLimitExceededException;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class AthleteFirestoreService extends BaseFirestoreService implements AthleteService {

    private static final String DATE_OF_BIRTH = "dateOfBirth";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String PROFILE_PHOTO_NAME = "profilePhotoName";
    private static final String ATHLETE_ID = "athleteId";
    private static final String GENDER = "gender";
    private static final String LAST_TESTED = "lastTested";
    /**
     * A dotted field path, so update changes only imperialSystemEnabled inside the preferences map
     * and leaves its other keys alone.
     */
    private static final String KEY_IMPERIAL_SYSTEM_ENABLED = "preferences.imperialSystemEnabled";

    private static final String WEIGHT = "weight";
    private static final String HEIGHT = "height";


    @Inject
    AthleteFirestoreService(FirebaseFirestore firestore) {
        super(firestore);
    }

    @Override
    public Flowable<AthleteEntity> getAthlete(String athleteId) {
        // Finds an athlete without knowing its user by querying every athlete collection for a
        // matching id field. The blank-id check runs at subscription, so its error reaches the
        // subscriber rather than the caller. LATEST keeps only the newest snapshot when the
        // consumer falls behind.
        return Flowable.<AthleteEntity>create(emitter -> {
            if (Strings.isEmptyOrWhitespace(athleteId)) {
                emitter.onError(new IllegalArgumentException("Athlete ID cannot be null"));
                return;
            }

            ListenerRegistration listener = getAthleteCollectionGroup()
                    .whereEqualTo(ID, athleteId)
                    .addSnapshotListener((documents, e) -> {
                        if (e != null) {
                            emitter.onError(e);
                            return;
                        }

                        if (documents == null) {
                            emitter.onError(new SnapshotNullException());
                            return;
                        }

                        // No match is an error, not an empty emission, so deleting the athlete
                        // later ends this stream with AthleteNotFoundException.
                        if (documents.isEmpty()) {
                            emitter.onError(new AthleteNotFoundException(athleteId));
                            return;
                        }

                        try {
                            // If several documents match, only the first is used. The owning user
                            // id comes from the path: for user/u1/athlete/a1 the parent is the
                            // athlete collection, and its parent is document u1, giving u1.
                            AthleteEntity athlete = documents.toObjects(AthleteEntity.class).get(0);
                            athlete.setUserId(documents.getDocuments().get(0).getReference()
                                    .getParent().getParent().getId());
                            emitter.onNext(athlete);
                        } catch (Exception ex) {
                            emitter.onError(ex);
                        }
                    });

            // RxJava also calls the cancellable after onError or onComplete, so every terminal
            // path above removes the listener.
            emitter.setCancellable(listener::remove);

        }, BackpressureStrategy.LATEST).doOnError(Timber::e);
    }

    @Override
    public Flowable<AthleteEntity> getAthlete(String userId, String athleteId) {
        return Flowable.<AthleteEntity>create(emitter -> {
            if (Strings.isEmptyOrWhitespace(userId)) {
                emitter.onError(new IllegalArgumentException("User ID cannot be null"));
                return;
            }

            if (Strings.isEmptyOrWhitespace(athleteId)) {
                emitter.onError(new IllegalArgumentException("Athlete ID cannot be null"));
                return;
            }

            // Unlike the one-argument overload, this reads the document directly by path and does
            // not fill in the athlete's user id.
            ListenerRegistration listener = getAthleteCollection(userId).document(athleteId).addSnapshotListener((document, e) -> {
                if (e != null) {
                    emitter.onError(e);
                    return;
                }

                if (document == null) {
                    emitter.onError(new SnapshotNullException());
                    return;
                }

                if (!document.exists()) {
                    emitter.onError(new AthleteNotFoundException(athleteId));
                    return;
                }

                try {
                    emitter.onNext(document.toObject(AthleteEntity.class));
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            });

            emitter.setCancellable(listener::remove);

        }, BackpressureStrategy.LATEST).doOnError(Timber::e);
    }

    @Override
    public Single<String> addAthlete(String userId, AthleteEntity athlete, int maxAthleteCount) {

        // The count check listens to the user's whole athlete collection and completes on the
        // first snapshot below the limit. With maxAthleteCount 5, four stored athletes let the
        // write proceed and five fail with AthleteLimitExceededException. A limit of 0 always
        // fails.
        return Completable.create(emitter -> {
            ListenerRegistration listener = getAthleteCollection(userId).addSnapshotListener((querySnapshot, e) -> {
                if (e != null) {
                    emitter.onError(e);
                    return;
                }

                if (querySnapshot == null) {
                    emitter.onError(new SnapshotNullException());
                    return;
                }

                if (querySnapshot.getDocuments().size() >= maxAthleteCount) {
                    emitter.onError(new AthleteLimitExceededException());
                    return;
                }

                // Completing lets andThen run the deferred write. Single.defer creates the new
                // document reference only at that point, and addObject copies its generated id
                // onto the athlete and emits it.
                emitter.onComplete();
            });

            emitter.setCancellable(listener::remove);

        })
                .andThen(Single.defer(() -> addObject(getAthleteCollection(userId).document(), athlete)))
                .doOnError(Timber::e);

    }

    @Override
    public Completable deleteAthlete(String userId, String athleteId) {
        // Deletes only the athlete document; Firestore does not delete its weight and height
        // subcollections along with it.
        return Completable.create(emitter ->
                getAthleteCollection(userId).document(athleteId)
                        .delete()
                        .addOnSuccessListener(result -> emitter.onComplete())
                        .addOnFailureListener(emitter::onError)
        ).doOnError(Timber::e);
    }

    @Override
    public Completable updateAthlete(String userId, AthleteEntity athlete) {
        // firstElement takes the stored athlete from the live read once and then disposes it,
        // which removes the listener. A missing athlete fails the update with
        // AthleteNotFoundException before anything is written.
        return getAthlete(userId, athlete.getId())
                .firstElement()
                .flatMapCompletable(oldAthlete ->
                        Completable.create(emitter -> {
                            // The batch commits atomically, so the field update and any new
                            // measurement records are written together or not at all.
                            WriteBatch batch = firestore.batch();

                            Map<String, Object> newValues = new HashMap<>();

                            // A name changes only when the new value is non-blank and differs from
                            // the stored one, so a blank name never clears the stored name.
                            if (shouldUpdateFirstName(oldAthlete, athlete)) {
                                newValues.put(FIRST_NAME, athlete.getFirstName());
                            }
                            if (shouldUpdateLastName(oldAthlete, athlete)) {
                                newValues.put(LAST_NAME, athlete.getLastName());
                            }
                            // A null date of birth or gender leaves the stored value unchanged
                            // (a weight or height update carries neither).
                            if (athlete.getDateOfBirth() != null) {
                                newValues.put(DATE_OF_BIRTH, athlete.getDateOfBirth());
                            }

                            if (athlete.getGender() != null) newValues.put(GENDER, athlete.getGender());

                            if (shouldUpdateLastName(oldAthlete, athlete)) {
                                newValues.put(LAST_NAME, athlete.getLastName());
                            }

                            // A changed, non-null weight updates the field and adds a history
                            // record stamped with the device clock. For example, stored 70.0 and
                            // new 72.5 write weight 72.5 plus a new weight-collection document for
                            // 72.5. A null new weight writes nothing.
                            if (hasWeightChanged(oldAthlete, athlete) && athlete.getWeight() != null) {
                                newValues.put(WEIGHT, athlete.getWeight());

                                WeightMeasurementEntity weightMeasurement =
                                        new WeightMeasurementEntity(athlete.getWeight(), Timestamp.now());

                                DocumentReference weightRecordDocRef = getAthleteWeightCollection(userId, athlete.getId()).document();
                                batch.set(weightRecordDocRef, weightMeasurement);
                            }

                            // Height follows the same rule as weight but writes to the height
                            // subcollection.
                            if (hasHeightChanged(oldAthlete, athlete) && athlete.getHeight() != null) {
                                newValues.put(HEIGHT, athlete.getHeight());

                                HeightMeasurementEntity heightMeasurement =
                                        new HeightMeasurementEntity(athlete.getHeight(), Timestamp.now());

                                DocumentReference heightRecordDocRef = getAthleteHeightCollection(userId, athlete.getId()).document();
                                batch.set(heightRecordDocRef, heightMeasurement);
                            }

                            // update, unlike set, changes only the keys in newValues and leaves
                            // other stored fields untouched.
                            batch.update(
                                    getAthleteCollection(userId).document(athlete.getId()),
                                    newValues
                            );

                            batch.commit()
                                    .addOnSuccessListener(result -> emitter.onComplete())
                                    .addOnFailureListener(emitter::onError);
                        }))
                .doOnError(Timber::e);
    }

    /**
     * equals against a null stored name returns false, so a missing old name counts as a change.
     */
    private boolean shouldUpdateFirstName(AthleteEntity oldAthlete, AthleteEntity newAthlete) {
        return !Strings.isEmptyOrWhitespace(newAthlete.getFirstName())
                && !newAthlete.getFirstName().equals(oldAthlete.getFirstName());
    }

    private boolean shouldUpdateLastName(AthleteEntity oldAthlete, AthleteEntity newAthlete) {
        return !Strings.isEmptyOrWhitespace(newAthlete.getLastName())
                && !newAthlete.getLastName().equals(oldAthlete.getLastName());
    }

    /**
     * Objects.equals treats two nulls as equal, so null to null is no change, while null to a
     * value is one.
     */
    private boolean hasWeightChanged(AthleteEntity oldAthlete, AthleteEntity newAthlete) {
        return !Objects.equals(oldAthlete.getWeight(), newAthlete.getWeight());
    }

    private boolean hasHeightChanged(AthleteEntity oldAthlete, AthleteEntity newAthlete) {
        return !Objects.equals(oldAthlete.getHeight(), newAthlete.getHeight());
    }

    @Override
    public Completable setImperialSystemEnabled(String userId, String athleteId, boolean enabled) {
        // Blank ids are rejected at subscription with IllegalArgumentException, before any path is
        // built.
        return Completable.create(emitter -> {
            if (Strings.isEmptyOrWhitespace(userId)) {
                emitter.onError(new IllegalArgumentException("User ID cannot be null"));
                return;
            }

            if (Strings.isEmptyOrWhitespace(athleteId)) {
                emitter.onError(new IllegalArgumentException("Athlete ID cannot be null"));
                return;
            }

            getAthleteDocument(userId, athleteId).update(KEY_IMPERIAL_SYSTEM_ENABLED, enabled)
                    .addOnSuccessListener(v -> emitter.onComplete())
                    .addOnFailureListener(emitter::onError);

        }).doOnError(Timber::e);
    }

    @Override
    public Completable updateLastTested(String userId, String athleteId, Timestamp lastTested) {
        // The document reference and field map are built when the method is called, not on
        // subscription.
        DocumentReference athleteDocumentRef = getAthleteCollection(userId).document(athleteId);

        Map<String, Object> updatedFields = new HashMap<>();
        updatedFields.put(LAST_TESTED, lastTested);

        return Completable.create(emitter -> {
                    // The subscriber is completed right away without waiting for the write; a
                    // failed update is only logged and never reaches the stream.
                    athleteDocumentRef.update(updatedFields)
                            .addOnFailureListener(Timber::e);

                    emitter.onComplete();
                }
        ).doOnError(Timber::e);
    }

    @Override
    public Completable updateProfilePhoto(String userId, String athleteId, String imageName) {
        DocumentReference athleteDocumentRef = getAthleteCollection(userId).document(athleteId);

        Map<String, Object> updatedFields = new HashMap<>();
        updatedFields.put(PROFILE_PHOTO_NAME, imageName);

        return Completable.create(emitter -> {
                    // Unlike updateLastTested, this completes only after the write succeeds and
                    // reports a failure downstream.
                    athleteDocumentRef.update(updatedFields)
                            .addOnSuccessListener(result -> emitter.onComplete())
                            .addOnFailureListener(emitter::onError);
                }
        ).doOnError(Timber::e);
    }

    @Override
    public Flowable<List<AthleteEntity>> getAthleteList(String userId) {
        return Flowable.<List<AthleteEntity>>create(emitter -> {
            // Firestore's orderBy leaves out documents that lack a lastName field. BUFFER keeps
            // every list emitted while the consumer is busy. Each entity carries its document id
            // from the base class conversion.
            ListenerRegistration listener = getAthleteCollection(userId)
                    .orderBy(LAST_NAME)
                    .addSnapshotListener((snapshot, e) -> queryLiveSnapshotListEmitter(emitter, AthleteEntity.class, snapshot, e));

            emitter.setCancellable(listener::remove);

        }, BackpressureStrategy.BUFFER).doOnError(Timber::e);
    }

    @Override
    public Completable addExerciseToFavourites(String userId, String athleteId, String exerciseId) {
        // arrayUnion adds the id only if it is absent, so adding a favourite twice leaves one
        // entry.
        return Completable.create(emitter -> getAthleteDocument(userId, athleteId)
                .update(FirebaseConstants.ATHLETE_FAVOURITE_EXERCISES, FieldValue.arrayUnion(exerciseId))
                .addOnSuccessListener(result -> emitter.onComplete())
                .addOnFailureListener(emitter::onError)
        ).doOnError(Timber::e);
    }

    @Override
    public Completable removeExerciseFromFavourites(String userId, String athleteId, String exerciseId) {
        // arrayRemove deletes every occurrence of the id and succeeds even when the id is not
        // there.
        return Completable.create(emitter -> getAthleteDocument(userId, athleteId)
                .update(FirebaseConstants.ATHLETE_FAVOURITE_EXERCISES, FieldValue.arrayRemove(exerciseId))
                .addOnSuccessListener(result -> emitter.onComplete())
                .addOnFailureListener(emitter::onError)
        ).doOnError(Timber::e);
    }

    // PRIVATE HELPER METHODS

    private CollectionReference getAthleteCollection(String userId) {
        // Builds the path user/{userId}/athlete, which every per-user operation here starts from.
        return firestore
                .collection(USER_COLLECTION)
                .document(userId)
                .collection(ATHLETE_COLLECTION);
    }

    private Query getAthleteCollectionGroup() {
        // Spans every collection named athlete anywhere in the database, across all users.
        return firestore.collectionGroup(ATHLETE_COLLECTION);
    }

    private DocumentReference getAthleteDocument(String userId, String athleteId) {
        return getAthleteCollection(userId).document(athleteId);
    }

    /**
     * Spells out the same path as getAthleteDocument, then appends the weight subcollection; the
     * height helper below appends the height one.
     */
    private CollectionReference getAthleteWeightCollection(String userId, String athleteId) {
        return firestore
                .collection(USER_COLLECTION)
                .document(userId)
                .collection(ATHLETE_COLLECTION)
                .document(athleteId)
                .collection(ATHLETE_WEIGHT_COLLECTION);
    }

    private CollectionReference getAthleteHeightCollection(String userId, String athleteId) {
        return firestore
                .collection(USER_COLLECTION)
                .document(userId)
                .collection(ATHLETE_COLLECTION)
                .document(athleteId)
                .collection(ATHLETE_HEIGHT_COLLECTION);
    }
}
