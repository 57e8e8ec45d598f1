package com.evrono.capture.data.service.storage;

import android.graphics.Bitmap;

import com.google.firebase.storage.StorageReference;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.io.File;
import java.util.Map;

/**
 * uploadProfilePhoto writes under images/users/{userId}/athletes/{athleteId}, and getProfilePhoto
 * builds its reference from that same path, so the two must be given the same IDs.
 */
public interface StorageService {

    /**
     * Saves the given file with the given metadata into the Firebase Storage in the {@code path}
     * folder.
     */
    Completable persistFile(File file, String path, Map<String, String> metadata);

    /**
     * Uploads the profile photo of the given user into the user's folder.
     *
     * @param userId Current logged user ID
     * @param athleteId ID of the athlete owning the photo
     * @param photo Photo to upload into the Storage
     */
    Maybe<String> uploadProfilePhoto(String userId, String athleteId, Bitmap photo);

    /**
     * Gets the file with the given fileName.
     *
     * @param userId Current logged user ID
     * @param athleteId ID of the athlete owning the photo
     * @param fileName Name of the file to download
     */
    StorageReference getProfilePhoto(String userId, String athleteId, String fileName);
}
