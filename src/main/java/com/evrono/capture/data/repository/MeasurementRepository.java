/*
 * Reads and writes athlete measurements for the signed-in organisation by passing queries and
 * entities to MeasurementService and returning its RxJava streams. add and update stamp the
 * organisation ID and the active athlete ID from BaseRepository onto the entity before handing it
 * on. add also logs an analytics event and must first record the athlete's last-tested time
 * through AthleteService. The list queries share one recipe: filter on userId and exerciseId,
 * usually also athleteId, sort by completedDate newest first, then add an optional date range and
 * variant filter. When getOrganisationId throws UserNotAuthenticatedException, the method returns
 * an error stream instead of throwing, so callers handle it in onError.
 */
package com.evrono.capture.data.repository;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Query;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.measurement.MeasurementService;
import com.evrono.capture.data.util.DataQuery;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

public class MeasurementRepository extends BaseRepository {

    private final AthleteService mAthleteService;
    private final AnalyticsService mAnalyticsService;
    private final MeasurementService mMeasurementService;

    /**
     * Authentication and preferences go to BaseRepository, which supplies the getOrganisationId
     * and getActiveAthleteId calls used below.
     */
    @Inject
    MeasurementRepository( final AuthService authService,
                           final SharedPreferencesUtil sharedPreferencesUtil,
                           final AthleteService athleteService,
                           final AnalyticsService analyticsService,
                           final MeasurementService measurementService ) {
        super( authService, sharedPreferencesUtil );

        mAthleteService = athleteService;
        mAnalyticsService = analyticsService;
        mMeasurementService = measurementService;
    }

    /**
     * A blank or whitespace-only ID fails at once as an error Flowable, so the service is never
     * called with it. Any other ID gets the service's stream back unchanged.
     */
    public Flowable<MeasurementEntity> get( String measurementId ) {
        if ( Strings.isEmptyOrWhitespace( measurementId ) ) {
            return Flowable.error( new IllegalArgumentException( "Measurement ID can not be null or empty" ) );
        }
        return mMeasurementService.get( measurementId );
    }

    /**
     * The ownership fields are overwritten on the caller's own entity object. The analytics event
     * is logged when add is called, before anyone subscribes, so it is recorded even if the later
     * write fails or the Single is never subscribed.
     */
    public Single<String> add( MeasurementEntity measurement ) {
        try {
            final String organisationId = getOrganisationId();

            measurement.setUserId( organisationId );
            measurement.setAthleteId( getActiveAthleteId() );

            mAnalyticsService.logExerciseMeasurement( measurement.getExerciseId() );

            // updateLastTested must complete before the measurement is written. Single.defer stops
            // mMeasurementService.add from running while the chain is assembled. Because of that,
            // a failed last-tested update means no measurement is written. The emitted String is
            // whatever the service's add emits.
            return mAthleteService.updateLastTested( organisationId,
                            getActiveAthleteId(),
                            Timestamp.now() )
                    .andThen( Single.defer( () -> mMeasurementService.add( measurement ) ) )
                    // The result is emitted 200ms after the measurement has been written.
                    .delay( 200, TimeUnit.MILLISECONDS );
        }
        catch ( UserNotAuthenticatedException exception ) {
            return Single.error( new IllegalArgumentException( "Measurement ID can not be null or empty" ) );
        }
    }

    /**
     * Uses the same ownership stamping as add, but without the last-tested update, the analytics
     * event or the delay. The Completable comes straight from the service.
     */
    public Completable update( MeasurementEntity measurement ) {
        try {
            measurement.setUserId( getOrganisationId() );
            measurement.setAthleteId( getActiveAthleteId() );

            return mMeasurementService.update( measurement );
        }
        catch ( UserNotAuthenticatedException exception ) {
            return Completable.error( new IllegalArgumentException( "Measurement ID can not be null or empty" ) );
        }
    }

    /**
     * Only the ID is checked here. Unlike the queries, the delete call passes no organisation ID
     * to the service.
     */
    public Completable delete( String measurementId ) {
        if ( Strings.isEmptyOrWhitespace( measurementId ) ) {
            return Completable.error( new IllegalArgumentException( "Measurement ID can not be null or empty." ) );
        }

        return mMeasurementService.delete( measurementId );
    }

    /**
     * Builds the getList query with a limit of 1, so each emitted list holds at most the newest
     * measurement by completedDate for that athlete and exercise.
     */
    public Flowable<MeasurementEntity> getLatest( String athleteId, String exerciseId, String variant ) {
        try {
            final String organisationId = getOrganisationId();

            DataQuery.Builder dataQuery = new DataQuery.Builder()
                    .addFilter( "userId", organisationId )
                    .addFilter( "athleteId", athleteId )
                    .addFilter( "exerciseId", exerciseId )
                    .addSortField( "completedDate", Query.Direction.DESCENDING )
                    .withLimit( 1 );

            // If no need to filter by variant, we won't pass any variant in the call and we might get ALL variants back
            if (!Strings.isEmptyOrWhitespace( variant )) {
                dataQuery.addFilter( "variant", variant );
            }

            // Turns each emitted list into at most one item, and an empty list emits nothing. For
            // example, successive lists [], [m1] and [m2] produce the emissions m1 and then m2.
            return mMeasurementService.getList( dataQuery.build() )
                    .flatMapMaybe( it -> {
                        if (CollectionUtils.isEmpty( it ))
                            return Maybe.empty();

                        return Maybe.just( it.get( 0 ) );
                    } );
        }
        catch ( UserNotAuthenticatedException exception ) {
            return Flowable.error( new IllegalArgumentException( "Measurement ID can not be null or empty" ) );
        }
    }

    /**
     * startDate and endDate are each optional: a null date adds no range bound on that side. A
     * blank variant adds no variant filter, so every variant of the exercise is returned.
     */
    public Flowable<List<MeasurementEntity>> getList( String athleteId,
                                                      String exerciseId,
                                                      LocalDateTime startDate,
                                                      LocalDateTime endDate,
                                                      String variant) {
        try {
            final String organisationId = getOrganisationId();

            DataQuery.Builder dataQuery = new DataQuery.Builder()
                    .addFilter( "userId", organisationId )
                    .addFilter( "athleteId", athleteId )
                    .addFilter( "exerciseId", exerciseId )
                    .addSortField( "completedDate", Query.Direction.DESCENDING );

            if ( startDate != null ) {
                dataQuery.withRangeStart( startDate );
            }

            if ( endDate != null ) {
                dataQuery.withRangeEnd( endDate );
            }

            // If no need to filter by variant, we won't pass any variant in the call and we might get ALL variants back
            if (!Strings.isEmptyOrWhitespace( variant )) {
                dataQuery.addFilter( "variant", variant );
            }

            return mMeasurementService.getList( dataQuery.build() );
        }
        catch ( UserNotAuthenticatedException exception ) {
            return Flowable.error( new IllegalArgumentException( "Measurement ID can not be null or empty" ) );
        }
    }


    /**
     * Queries every measurement of the exercise in the organisation, then keeps only those whose
     * athleteId is in athleteIds; a null or empty athleteIds keeps all of them. For athleteIds
     * [a1, a2] and results from a1, a3 and a2, the output holds the a1 and a2 measurements in the
     * original newest-first order.
     */
    public Flowable<List<MeasurementEntity>> getListForAthletes(List<String> athleteIds,
                                                      String exerciseId,
                                                      LocalDateTime startDate,
                                                      LocalDateTime endDate,
                                                      String variant
                                                    ) {
        try {
            final String organisationId = getOrganisationId();

            DataQuery.Builder dataQuery = new DataQuery.Builder()
                    .addFilter( "userId", organisationId )
                    // Athletes are not filtered in the query but after the measurements are returned
                    .addFilter( "exerciseId", exerciseId )
                    .addSortField( "completedDate", Query.Direction.DESCENDING );

            if ( startDate != null ) {
                dataQuery.withRangeStart( startDate );
            }

            if ( endDate != null ) {
                dataQuery.withRangeEnd( endDate );
            }

            // If no need to filter by variant, we won't pass any variant in the call and we might get ALL variants back
            if (!Strings.isEmptyOrWhitespace( variant )) {
                dataQuery.addFilter( "variant", variant );
            }

            return mMeasurementService.getList( dataQuery.build() )
                    .map( measurements -> measurements.stream().filter( measurement -> {
                        return CollectionUtils.isEmpty( athleteIds ) || athleteIds.contains( measurement.getAthleteId() );
                    } ).collect( Collectors.toList() ) );
        }
        catch ( UserNotAuthenticatedException exception ) {
            return Flowable.error( new IllegalArgumentException( "Measurement ID can not be null or empty" ) );
        }
    }

    /**
     * Builds the same query as getList, but reads it through the service's getListFromCache and
     * returns a Single that emits once, not an ongoing Flowable.
     */
    public Single<List<MeasurementEntity>> getListFromCache( String athleteId,
                                                             String exerciseId,
                                                             LocalDateTime startDate,
                                                             LocalDateTime endDate,
                                                             String variant) {
        try {
            final String organisationId = getOrganisationId();

            DataQuery.Builder dataQuery = new DataQuery.Builder()
                    .addFilter( "userId", organisationId )
                    .addFilter( "athleteId", athleteId )
                    .addFilter( "exerciseId", exerciseId )
                    .addSortField( "completedDate", Query.Direction.DESCENDING );

            if ( startDate != null ) {
                dataQuery.withRangeStart( startDate );
            }

            if ( endDate != null ) {
                dataQuery.withRangeEnd( endDate );
            }

            // If no need to filter by variant, we won't pass any variant in the call and we might get ALL variants back
            if (!Strings.isEmptyOrWhitespace( variant )) {
                dataQuery.addFilter( "variant", variant );
            }

            return mMeasurementService.getListFromCache( dataQuery.build() );
        }
        catch ( UserNotAuthenticatedException exception ) {
            return Single.error( new IllegalArgumentException( "Measurement ID can not be null or empty" ) );
        }
    }
}
