/*
 * Streams one personal-best document from Firestore as a Flowable of PersonalBestEntity and emits
 * again whenever the document changes. The document sits at
 * user/{userID}/athlete/{athleteID}/personalBest/{personalBestID}, and the helper at the bottom
 * builds that path. Subscribing registers a snapshot listener, and disposing the subscription
 * removes it. LATEST backpressure keeps only the newest entity that has not yet been consumed.
 */
package com.evrono.capture.data.service.personalbest;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.evrono.capture.data.entity.personalbest.PersonalBestEntity;
import com.evrono.capture.data.exception.SnapshotNullException;
import com.evrono.capture.data.service.BaseFirestoreService;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

import java.util.Locale;

public class PersonalBestFirestoreService extends BaseFirestoreService implements PersonalBestService {

    @Inject
    public PersonalBestFirestoreService(FirebaseFirestore firestore) {
        super(firestore);
    }

    @Override
    public Flowable<PersonalBestEntity> get(String userID, String athleteID, String personalBestID) {
        // Each subscription registers its own listener, so two subscribers hold two separate
        // Firestore listeners.
        return Flowable.create(e -> {
            ListenerRegistration firestoreListenerRegistration =
                    getPersonalBestCollection(userID, athleteID)
                            .document(personalBestID.toUpperCase(Locale.ROOT))
                            .addSnapshotListener((value, error) -> {
                                if (error != null) {
                                    e.onError(error);
                                    return;
                                }

                                if (value == null) {
                                    e.onError(new SnapshotNullException());
                                    return;
                                }

                                // A missing document emits nothing and neither completes nor
                                // fails, so subscribers wait until the document appears.
                                if (!value.exists()) {
                                    return;
                                }

                                // A failure inside toObject ends the stream with that exception
                                // instead of escaping the listener callback.
                                try {
                                    PersonalBestEntity personalBest =
                                            value.toObject(PersonalBestEntity.class);

                                    if (personalBest == null) {
                                        e.onError(new SnapshotNullException());
                                        return;
                                    }

                                    e.onNext(personalBest);
                                } catch (Exception exception) {
                                    e.onError(exception);
                                }
                            });

            // Disposing detaches the listener so that Firestore stops delivering snapshots for
            // this subscription.
            e.setCancellable(firestoreListenerRegistration::remove);
        }, BackpressureStrategy.LATEST);
    }

    private CollectionReference getPersonalBestCollection(String userID, String athleteId) {
        return firestore.collection("user")
                .document(userID)
                .collection("athlete")
                .document(athleteId)
                .collection("personalBest");
    }
}
