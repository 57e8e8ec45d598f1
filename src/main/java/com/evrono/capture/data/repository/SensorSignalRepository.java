/*
 * Writes captured sensor samples to a CSV file and later uploads the newest such file to remote
 * storage with metadata. Both paths look up the athlete in the signed-in organisation and build
 * the local folder Output/exerciseId/name. The name is the athlete's first and last name passed
 * through TextUtil.removeNonAlphaNumCharacters. A file written by writeSensorSignalFile is
 * therefore found by persistLatestFile only if the athlete's name gives the same cleaned string at
 * both times. The latest file is chosen by last-modified time.
 */
package com.evrono.capture.data.repository;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.storage.StorageService;
import com.evrono.capture.signalprocessing.FileManager;
import com.evrono.capture.signalprocessing.model.SensorData;
import com.evrono.capture.util.CsvFileWriter;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class SensorSignalRepository extends BaseRepository {

    /**
     * These metadata keys go on uploaded files. The user-name key is always set, and the message
     * and measurement keys are set only when their values are not blank.
     */
    private static final String KEY_USER_MESSAGE = "USER_MESSAGE";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_MEASUREMENT_ID = "MEASUREMENT_ID";
    /**
     * This is the first segment of every local path built by getFilePath.
     */
    private static final String OUTPUT_PATH = "Output";
    private final FileManager mFileManager;
    private final StorageService mStorageService;
    private final AthleteService mAthleteService;

    @Inject
    SensorSignalRepository( final AthleteService athleteService,
                            final AuthService authService,
                            final SharedPreferencesUtil sharedPreferencesUtil,
                            final FileManager fileManager,
                            final StorageService storageService ) {
        super( authService, sharedPreferencesUtil );
        mAthleteService = athleteService;
        mFileManager = fileManager;
        mStorageService = storageService;
    }


    /**
     * The CSV is written synchronously inside flatMapCompletable, on whichever thread delivers the
     * athlete. Two writes for the same athlete and exercise within the same second build the same
     * file path.
     */
    public Completable writeSensorSignalFile( String exerciseId, String tempAthleteId, List<SensorData> sensorData ) {
        try {
            final String organisationId = getOrganisationId();
            return mAthleteService.getAthlete( organisationId, tempAthleteId )
                    .firstOrError()
                    .flatMapCompletable( athlete -> {
                        String userTestInputName = TextUtil.removeNonAlphaNumCharacters( String.format( "%s %s", athlete.getFirstName(), athlete.getLastName() ) );
                        // The pattern yields fifteen characters: eight digits of year, month and
                        // day, the letter T, then six digits of hour, minute and second, all in
                        // local time.
                        String timeStamp = LocalDateTime.now().format( DateTimeFormatter.ofPattern( "uuuuMMdd'T'HHmmss" ) );
                        String filePath = String.format( "%s/%s.csv", getFilePath( exerciseId, userTestInputName ), timeStamp );
                        CsvFileWriter.writeSensorSignalFile( mFileManager.createFile( filePath ), sensorData );
                        return Completable.complete();
                    } );
        } catch ( Exception e ) {
            Timber.e( e );
            return Completable.error( e );
        }
    }

    /**
     * Get the most recent file from the device and persist it to the storage service.
     * @param exerciseId The exercise id.
     * @param athleteId The athlete ID
     * @param userMessage The user message.
     * @param measurementId The measurement ID.
     * @return A completable.
     */
    public Completable persistLatestFile( String exerciseId, String athleteId, String userMessage, String measurementId ) {
        try {
            final String organisationId = getOrganisationId();
            // The email is read when this method runs, not when the Completable is subscribed.
            final String userName = mAuthService.getCurrentUserEmail();
            return getLatestFile( exerciseId, athleteId )
                    .flatMapCompletable( file -> {
                        // The remote path groups uploads by exercise and then by organisation,
                        // while the local path groups them by exercise and then by athlete name.
                        final String storagePath = String.format( "ExerciseData/%s/%s", exerciseId, organisationId );
                        Map<String, String> metaData = new HashMap<>();
                        metaData.put( KEY_USER_NAME, userName );
                        if (!Strings.isEmptyOrWhitespace( userMessage )){
                            metaData.put( KEY_USER_MESSAGE, userMessage );
                        }
                        if (!Strings.isEmptyOrWhitespace( measurementId )){
                            metaData.put( KEY_MEASUREMENT_ID, measurementId );
                        }
                        return mStorageService.persistFile( file, storagePath, metaData );
                    } );
        } catch ( UserNotAuthenticatedException userException ) {
            Timber.e( userException );
            return Completable.error( userException );
        }
    }

    /**
     * The directory is resolved from the athlete's current name. The method fails with
     * FileNotFoundException when no .csv file is listed, and a null result from listFiles, as for
     * a missing directory, is treated the same way.
     */
    private Single<File> getLatestFile( String exerciseId, String tempAthleteId ) {
        try {
            final String organisationId = getOrganisationId();
            return mAthleteService.getAthlete( organisationId, tempAthleteId )
                    .firstOrError()
                    .map( athlete -> {
                        final String userTestInputName = TextUtil.removeNonAlphaNumCharacters( String.format( "%s %s", athlete.getFirstName(), athlete.getLastName() ) );
                        final String filePath = getFilePath( exerciseId, userTestInputName );
                        File directory = mFileManager.getDirectory( filePath );
                        File[] fileList = directory.listFiles( ( file, name ) -> name.endsWith( ".csv" ) );
                        if ( fileList == null || fileList.length < 1 ) {
                            throw new FileNotFoundException( String.format( "No files found in directory %s", directory.getPath() ) );
                        }
                        // Reversed comparison: the minimum is the most recently modified file.
                        return Arrays.stream( fileList ).min( ( file1, file2 ) -> Long.compare( file2.lastModified(), file1.lastModified() ) ).orElse( null );
                    } );
        } catch ( UserNotAuthenticatedException userException ) {
            Timber.e( userException );
            return Single.error( userException );
        }
    }


    /**
     * For example, exercise ex1 and athlete name name1 give Output/ex1/name1. No separator check
     * is made on either part.
     */
    private String getFilePath( String exerciseId, String athleteName ) {
        return String.format( "%s/%s/%s", OUTPUT_PATH, exerciseId, athleteName );
    }
}
