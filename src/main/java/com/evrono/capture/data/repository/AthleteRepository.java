/*
 * Reads and writes athletes by combining the organisation id held in shared preferences with the
 * athlete service, the storage service and the athlete mapper. Writes map a domain Athlete to an
 * AthleteEntity before calling the service. Reads map entities back and attach a profile image
 * from storage when one is named. The active athlete id is also kept in shared preferences, and
 * delete clears it. Stream methods catch synchronous failures such as a missing organisation id,
 * log them and return an error stream instead of throwing.
 */
package com.evrono.capture.data.repository;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.AthleteEntity;
import com.evrono.capture.data.exception.UserNotAuthorizedException;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.storage.StorageService;
import com.evrono.capture.domain.mapper.AthleteMapper;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import timber.log.Timber;

public class AthleteRepository extends BaseRepository {

    private final AthleteService mAthleteService;
    private final AthleteMapper mAthleteMapper;
    private final StorageService mStorageService;

    @Inject
    AthleteRepository(AuthService authService,
                      SharedPreferencesUtil sharedPreferencesUtil,
                      AthleteService athleteService,
                      AthleteMapper athleteMapper,
                      StorageService storageService) {
        super(authService, sharedPreferencesUtil);
        mAthleteService = athleteService;
        mAthleteMapper = athleteMapper;
        mStorageService = storageService;
    }

    public Single<String> add(Athlete athlete) {
        try {
            String organisationId = getOrganisationId();
            AthleteEntity athleteEntity = mAthleteMapper.mapToEntity(athlete);

            // The profile limit falls back to 0 when no value is stored and is passed unchanged to
            // the service. A missing organisation id or a mapper exception reaches subscribers as
            // Single.error.
            int athleteProfileLimit = mSharedPreferences
                    .getIntValue(R.string.key_athlete_profile_limit, 0);
            return mAthleteService.addAthlete(organisationId, athleteEntity, athleteProfileLimit);
        } catch (Exception e) {
            Timber.e(e);
            return Single.error(e);
        }
    }

    public Completable delete(String athleteId) {
        try {
            // An athlete whose id matches the signed-in user's id, ignoring case, cannot be
            // deleted. The exception is caught below and returned as Completable.error, so the
            // service is never called.
            if (mAuthService.getCurrentUserId().equalsIgnoreCase(athleteId)) {
                throw new UserNotAuthorizedException();
            }
            String organisationId = getOrganisationId();
            // The active athlete is cleared only once the deletion completes, and only when the
            // deleted athlete is the active one.
            return mAthleteService.deleteAthlete(organisationId, athleteId)
                    .doOnComplete(() -> {
                        // getActiveID returns an empty string, not null, when no id is stored, so
                        // this comparison cannot throw.
                        if (getActiveID().equals(athleteId)) {
                            clearActiveAthlete();
                        }
                    });
        } catch (Exception e) {
            Timber.e(e);
            return Completable.error(e);
        }
    }

    public Completable update(Athlete athlete) {
        try {
            String organisationId = getOrganisationId();
            // Whatever the passed Athlete holds goes through the mapper, including the partial
            // objects built by updateWeight and updateHeight.
            AthleteEntity athleteEntity = mAthleteMapper.mapToEntity(athlete);
            return mAthleteService.updateAthlete(organisationId, athleteEntity);
        } catch (Exception e) {
            Timber.e(e);
            return Completable.error(e);
        }
    }

    public Completable uploadProfileImage(String athleteId, Bitmap profileImage) {
        try {
            // Read once and captured by the lambda below, so the upload and the photo-name update
            // use the same organisation. If the upload fails, the update never runs.
            String organisationId = getOrganisationId();
            // first persist image on storage
            return mStorageService.uploadProfilePhoto(organisationId, athleteId, profileImage)
                    // then, take that image name and persist it on athlete object
                    .flatMapCompletable(
                            photoName -> mAthleteService
                                    .updateProfilePhoto(organisationId, athleteId, photoName));
        } catch (Exception e) {
            Timber.e(e);
            return Completable.error(e);
        }
    }

    /**
     * No organisation id is read and there is no try/catch here. The id used for the photo lookup
     * comes from the entity's user id.
     */
    public Flowable<Athlete> get(String athleteId) {
        return mAthleteService.getAthlete(athleteId)
                .map(entity -> mapToAthlete(entity.getUserId(), entity));
    }

    public Flowable<List<Athlete>> getList() {
        try {
            String organisationId = getOrganisationId();
            // Each emitted entity list becomes a new Athlete list in the same order; an empty list
            // stays empty.
            return mAthleteService.getAthleteList(organisationId)
                    .map(athleteEntities ->
                            athleteEntities.stream()
                                    .map(athleteEntity -> mapToAthlete(organisationId, athleteEntity))
                                    .collect(Collectors.toList()));
        } catch (Exception e) {
            Timber.e(e);
            return Flowable.error(e);
        }
    }

    public String getActiveID() {
        return super.getActiveAthleteId();
    }

    public LiveData<String> getActiveIDLiveData() {
        return mSharedPreferences.getStringLiveDate(R.string.key_active_athlete_id, "");
    }

    public void setActiveAthleteId(String id) {
        mSharedPreferences.putStringValue(R.string.key_active_athlete_id, id);
    }

    public void clearActiveAthlete() {
        mSharedPreferences.clearValue(R.string.key_active_athlete_id);
    }

    public Completable updateWeight(String id, double weight) {
        try {
            // Only id and weight are set, so every other field reaches update at the default of a
            // new Athlete.
            Athlete athlete = new Athlete();
            athlete.setId(id);
            athlete.setWeight(weight);
            return update(athlete);
        } catch (Exception e) {
            Timber.e(e);
            return Completable.error(e);
        }
    }

    public Completable updateHeight(String id, double height) {
        try {
            // Same as updateWeight: only id and height are set.
            Athlete athlete = new Athlete();
            athlete.setId(id);
            athlete.setHeight(height);
            return update(athlete);
        } catch (Exception e) {
            Timber.e(e);
            return Completable.error(e);
        }
    }

    /**
     * The profile photo is fetched only when the photo name is non-null and not blank. A null,
     * empty or whitespace-only name leaves the image as the mapper set it.
     */
    private Athlete mapToAthlete(String organisationId, AthleteEntity entity) {
        Athlete athlete = mAthleteMapper.mapToDomainObject(entity);
        if (!Strings.isEmptyOrWhitespace(entity.getProfilePhotoName())) {
            athlete.setProfileImage(mStorageService
                    .getProfilePhoto(organisationId,
                            entity.getId(),
                            entity.getProfilePhotoName()));
        }
        return athlete;
    }
}
