/*
 * Uploads files and profile photos to Firebase Storage and returns references to stored photos.
 * persistFile uploads a local file into a folder the caller chooses, with optional custom
 * metadata, as a Completable. uploadProfilePhoto scales a Bitmap, encodes it as JPEG, uploads the
 * bytes and emits the generated file name. Profile photos use one path layout for both upload and
 * lookup, so the name an upload emits can be passed to getProfilePhoto to reach the same object. A
 * network failure in either upload is replaced with a FirebaseNetworkException that carries a
 * message meant for the user.
 */
package com.evrono.capture.data.service.storage;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class StorageFirebaseService implements StorageService {

    private static final String FOLDER_IMAGES = "images";
    private static final String FOLDER_USERS = "users";
    private static final String FOLDER_ATHLETES = "athletes";
    /**
     * Content type set on uploaded profile photos, which are JPEG-encoded to match it.
     */
    private static final String CONTENT_TYPE_JPG = "image/jpg";

    private final FirebaseStorage firebaseStorage;

    @Inject
    public StorageFirebaseService(FirebaseStorage firebaseStorage) {
        this.firebaseStorage = firebaseStorage;
    }

    @Override
    public Completable persistFile(File file, String folderPath, Map<String, String> metadata) {
        Timber.i("Saving file %s to path %s", file.getName(), folderPath);
        // The object is named after the file, so uploading another file with the same name into
        // the same folder targets the same reference.
        StorageReference storageReference = firebaseStorage.getReference(folderPath)
                .child(file.getName());

        Uri fileUri = Uri.fromFile(file);

        StorageMetadata.Builder builder = new StorageMetadata.Builder();

        // Null or empty metadata adds no custom entries to the builder.
        if (metadata != null && !metadata.isEmpty()) {
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                builder.setCustomMetadata(entry.getKey(), entry.getValue());
            }
        }

        // The reference and metadata are built when the method is called, but the upload starts
        // only on subscription, and each subscription starts a new upload.
        return Completable.create(e -> storageReference.putFile(fileUri, builder.build())
                .addOnSuccessListener(taskSnapshot -> {
                    Timber.i("File successfully saved");
                    e.onComplete();
                })
                .addOnFailureListener(exception -> {
                    Timber.e(exception);

                    // The network exception is replaced by a new one with a readable message, so
                    // subscribers lose the original details, which were logged just above.
                    if (exception instanceof FirebaseNetworkException) {
                        e.onError(new FirebaseNetworkException(
                                "This device is not connected to the internet.\n\n" +
                                        "Please connect to WiFi and retry."));
                    } else {
                        e.onError(exception);
                    }
                }));
    }

    @Override
    public Maybe<String> uploadProfilePhoto(String userId, String athleteId, Bitmap photo) {
        Timber.i("Uploading profile photo for user with ID %s", athleteId);
        String fileName = generateFileName();
        String path = getPhotoPath(userId, athleteId, fileName);
        StorageReference ref = firebaseStorage.getReference().child(path);

        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType(CONTENT_TYPE_JPG)
                .build();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Scaling and compression run on the calling thread when the method is called, not on
        // subscription. The output is always 1000x1000 regardless of aspect ratio, so a 2000x1000
        // photo becomes a square.
        Bitmap scaledPhoto = Bitmap.createScaledBitmap(photo, 1000, 1000, true);
        // Quality 80 on the 0–100 JPEG scale.
        scaledPhoto.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        byte[] photoCompressed = outputStream.toByteArray();

        return Maybe.create(e -> ref.putBytes(photoCompressed, metadata)
                .addOnSuccessListener(taskSnapshot -> {
                    Timber.i("Profile image successfully uploaded.");
                    // Emits only the file name, not the full path. To reach the photo again, pass
                    // that name to getProfilePhoto with the same user and athlete IDs.
                    e.onSuccess(fileName);
                })
                .addOnFailureListener(exception -> {
                    Timber.e(exception);

                    if (exception instanceof FirebaseNetworkException) {
                        e.onError(new FirebaseNetworkException(
                                "This device is not connected to the internet.\n\n" +
                                        "Please connect to WiFi and retry."));
                    } else {
                        e.onError(exception);
                    }
                }));
    }

    @Override
    public StorageReference getProfilePhoto(String userId, String athleteId, String fileName) {
        String path = getPhotoPath(userId, athleteId, fileName);
        return firebaseStorage.getReference().child(path);
    }

    private String generateFileName() {
        long time = System.currentTimeMillis();
        // The name is the current clock reading in milliseconds plus ".jpg", so a reading of 42
        // gives "42.jpg". Two uploads in the same millisecond for the same athlete get the same
        // name.
        return String.format("%s.jpg", time);
    }

    private String getPhotoPath(String userId, String athleteId, String fileName) {
        // For user u1, athlete a1 and file 42.jpg the path is images/users/u1/athletes/a1/42.jpg.
        return String.format("%s/%s/%s/%s/%s/%s",
                FOLDER_IMAGES, FOLDER_USERS, userId, FOLDER_ATHLETES, athleteId, fileName);
    }
}
