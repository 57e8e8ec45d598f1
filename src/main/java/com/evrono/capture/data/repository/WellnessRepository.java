/*
 * Reads and updates an athlete's wellness measurements within the current organisation, which is
 * looked up through BaseRepository on every call. Reads listen to the wellness service and convert
 * each entity through the mapper into a domain WellnessMeasurement. Each of the four writes checks
 * that the score is between 1 and 5 before calling the service. Any exception raised while a
 * stream is being set up is logged and returned as an error stream instead of being thrown to the
 * caller.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.athlete.wellness.AthleteWellnessService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.domain.mapper.WellnessMeasurementMapper;
import com.evrono.capture.domain.model.WellnessMeasurement;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class WellnessRepository extends BaseRepository {

  private final AthleteWellnessService mAthleteWellnessService;
  private final WellnessMeasurementMapper mWellnessMapper;

  @Inject
  WellnessRepository(
    AuthService service,
    SharedPreferencesUtil util,
    AthleteWellnessService athleteWellnessService,
    WellnessMeasurementMapper mapper) {
    super(service, util);
    mAthleteWellnessService = athleteWellnessService;
    mWellnessMapper = mapper;
  }

  public Flowable<WellnessMeasurement> getLatestWellnessEntry(String athleteId) {
    // getOrganisationId runs right away, outside the stream, so a failure there is caught here and
    // turned into Flowable.error instead of escaping to the caller.
    try {
      return mAthleteWellnessService
        .getCurrentWellnessListener(getOrganisationId(), athleteId)
        .map(mWellnessMapper::mapToDomainObject);
    } catch (Exception e) {
      Timber.e(e);
      return Flowable.error(e);
    }
  }

  public Completable updateLatestReadiness(String athleteId, int score, String comment) {
    try {
      String organisationId = getOrganisationId();
      // The score is checked after the organisation lookup. A bad score never reaches the service:
      // for example, a score of 6 yields Completable.error with "Score 6 is not valid".
      validateScore(score);
      return mAthleteWellnessService.updateLatestReadiness(
        organisationId,
        athleteId,
        score,
        comment);
    } catch (Exception e) {
      Timber.e(e);
      return Completable.error(e);
    }
  }

  public Completable updateLatestPhysical(String athleteId, int score, String comment) {
    // Follows the same order as updateLatestReadiness: organisation lookup, score check, then the
    // service call.
    try {
      String organisationId = getOrganisationId();
      validateScore(score);
      return mAthleteWellnessService.updateLatestPhysical(
        organisationId,
        athleteId,
        score,
        comment);
    } catch (Exception e) {
      Timber.e(e);
      return Completable.error(e);
    }
  }

  public Completable updateLatestPsychological(String athleteId, int score, String comment) {
    // Same as the other updates, so a score of 0 fails before any service call.
    try {
      String organisationId = getOrganisationId();
      validateScore(score);
      return mAthleteWellnessService.updateLatestPsychological(
        organisationId,
        athleteId,
        score,
        comment);
    } catch (Exception e) {
      Timber.e(e);
      return Completable.error(e);
    }
  }

  public Completable updateLatestSleep(String athleteId, int score, String comment) {
    // Same as the other updates, so only scores from 1 to 5 reach the service.
    try {
      String organisationId = getOrganisationId();
      validateScore(score);
      return mAthleteWellnessService.updateLatestSleep(
        organisationId,
        athleteId,
        score,
        comment);
    } catch (Exception e) {
      Timber.e(e);
      return Completable.error(e);
    }
  }

  public Flowable<List<WellnessMeasurement>> getWellnessEntries(
    String athleteId,
    LocalDateTime from,
    LocalDateTime to) {
    try {
      // Each list the service emits is mapped element by element into a new list of domain
      // objects, so an empty list passes through as an empty list.
      return mAthleteWellnessService
        .getWellnessListListener(getOrganisationId(), athleteId, from, to)
        .map(wellnessMeasurements -> wellnessMeasurements.stream()
          .map(mWellnessMapper::mapToDomainObject)
          .collect(Collectors.toList()));
    } catch (Exception e) {
      Timber.e(e);
      return Flowable.error(e);
    }
  }

  private void validateScore(int score) throws IllegalArgumentException {
    // Both ends are inclusive: 1 and 5 pass, while 0 and 6 throw.
    if (score < 1 || score > 5) {
      throw new IllegalArgumentException(String.format("Score %d is not valid", score));
    }
  }
}
