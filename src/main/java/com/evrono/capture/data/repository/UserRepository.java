/*
 * Serves the signed-in user's profile and settings, and sends each request to the athlete backend
 * or the plain user backend depending on role. getUserFlowable first resolves the role, from the
 * shared-preferences cache or else from the auth token, and then maps the matching backend records
 * into a User. The favourites and imperial-unit writes take the first user that stream emits and
 * route their call with the same role test. setUserProperties copies user fields into shared
 * preferences, where getRole later reads the cached role, and clearUserProperties empties them
 * again.
 */
package com.evrono.capture.data.repository;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.FavouritesEntity;
import com.evrono.capture.data.entity.user.PreferenceEntity;
import com.evrono.capture.data.entity.user.UserEntity;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.user.UserService;
import com.evrono.capture.domain.model.User;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public class UserRepository extends BaseRepository {

  private final AnalyticsService mAnalyticsService;
  private final AthleteService mAthleteService;
  private final UserService mUserService;

  @Inject
  public UserRepository(
    AuthService service,
    SharedPreferencesUtil util,
    AnalyticsService analyticsService,
    AthleteService athleteService,
    UserService userService) {
    super(service, util);
    mAnalyticsService = analyticsService;
    mAthleteService = athleteService;
    mUserService = userService;
  }

  /**
   * Each user emission becomes a success Resource. On a failure, onErrorReturn emits a single
   * error Resource and then completes the stream, so no further user updates arrive after an
   * error.
   */
  public Flowable<Resource<User>> getUser() {
    return getUserFlowable()
      .map(Resource::success)
      .onErrorReturn(Resource::error);
  }

  public String getUserEmail() throws UserNotAuthenticatedException {
    return mAuthService.getCurrentUserEmail();
  }

  public boolean isFileStoreEnabled() {
    return mSharedPreferences.getBooleanValue(
      R.string.key_file_store_enabled,
      false);
  }

  /**
   * Reads only the local copy, defaulting to false. setImperialSystemEnabled never updates this
   * key; only populateSharedPreferences writes it.
   */
  public boolean isImperialSystemEnabled() {
    return mSharedPreferences.getBooleanValue(
      R.string.key_imperial_system_enabled,
      false);
  }

  public boolean isUserSignedIn() {
    return mAuthService.isUserSignedIn();
  }

  /**
   * firstElement keeps just the first user, so the Completable finishes instead of following the
   * live stream. If the user stream completes without emitting, nothing is written and the
   * Completable simply completes. The athlete service also needs the organisation ID, while the
   * user service needs only the user ID.
   */
  public Completable setImperialSystemEnabled(boolean enabled) {
    return getUserFlowable()
      .firstElement()
      .flatMapCompletable(user ->
        switch (user.getRole()) {
          case "ROLE_ATHLETE" -> mAthleteService.setImperialSystemEnabled(
            user.getOrganisationId(),
            user.getId(),
            enabled);
          default -> mUserService.setImperialSystemEnabled(
            user.getId(),
            enabled);
        }
      );
  }

  public void setUserProperties(User user) {
    // Does nothing when the user is null or nobody is signed in, so neither analytics nor
    // preferences are touched in those cases.
    if (user != null && mAuthService.isUserSignedIn()) {
      mAnalyticsService.setUserProperties(user);
      populateSharedPreferences(user);
    }
  }

  public void clearUserProperties() {
    mAnalyticsService.clearUserProperties();
    mSharedPreferences.clearValues();
  }

  public Completable addExerciseToFavourites(String code) {
    return getUserFlowable()
      .firstElement()
      .flatMapCompletable(user ->
        switch (user.getRole()) {
          case "ROLE_ATHLETE" -> mAthleteService.addExerciseToFavourites(
            user.getOrganisationId(),
            user.getId(),
            code);
          default -> mUserService.addExerciseToFavourites(
            user.getId(),
            code);
        }
      );
  }

  public int getCameraPreference() {
    // Falls back to 1 when nothing is stored, the same value setCameraPreference uses for
    // out-of-range input.
    return mSharedPreferences.getIntValue(R.string.key_camera_preference, 1);
  }

  public void setCameraPreference(int preference) {
    // Only 0 and 1 are accepted; anything else falls back to 1
    int validPreference = (preference == 1 || preference == 0)
      ? preference
      : 1;
    mSharedPreferences.putIntValue(R.string.key_camera_preference, validPreference);
  }

  /**
   * Uses the same first-user, role-routed pattern as addExerciseToFavourites.
   */
  public Completable removeExerciseFromFavourites(String code) {
    return getUserFlowable()
      .firstElement()
      .flatMapCompletable(user ->
        switch (user.getRole()) {
          case "ROLE_ATHLETE" -> mAthleteService.removeExerciseFromFavourites(
            user.getOrganisationId(),
            user.getId(),
            code);
          default -> mUserService.removeExerciseFromFavourites(
            user.getId(),
            code);
        }
      );
  }

  private Flowable<User> getUserFlowable() {
    // The current user ID is read only once the role arrives. For athletes, each athlete emission
    // triggers one user lookup, and favourites and preferences come from the athlete record. Other
    // roles listen to the user record and take favourites and preferences from it directly.
    return getRole().flatMapPublisher(role -> switch (role) {
      case "ROLE_ATHLETE" -> mAthleteService.getAthlete(mAuthService.getCurrentUserId())
        .flatMapSingle(athlete -> mUserService.getUser(athlete.getUserId())
          .map(user -> mapToUser(
            user,
            role,
            athlete.getFavourites(),
            athlete.getPreferences())));
      default -> mUserService.getUserListener(mAuthService.getCurrentUserId())
        .map(user -> mapToUser(
          user,
          role,
          user.getFavourites(),
          user.getPreferences()));
    });
  }

  private void populateSharedPreferences(User user) {
    // The active athlete ID is written only for athletes. For other roles, any value already
    // stored under that key is left in place.
    if (user.getRole().equals("ROLE_ATHLETE")) {
      mSharedPreferences.putStringValue(
        R.string.key_active_athlete_id,
        user.getId());
    }

    mSharedPreferences.putStringValue(
      R.string.key_user_role,
      user.getRole());

    mSharedPreferences.putIntValue(
      R.string.key_athlete_profile_limit,
      user.getAthleteProfileLimit());

    mSharedPreferences.putBooleanValue(
      R.string.key_imperial_system_enabled,
      user.isImperialSystemEnabled());

    mSharedPreferences.putStringValue(
      R.string.key_organisation_id,
      user.getOrganisationId());
  }

  public Single<String> getRole() {
    // A cached role takes priority, and the token is asked only when the cache holds null, an
    // empty string or whitespace only.
    return getCachedRole()
      .switchIfEmpty(mAuthService.getRoleFromToken());
  }

  private Maybe<String> getCachedRole() {
    // Preferences are read at subscription time, not when this method is called, so a role cached
    // later is seen by later subscribers.
    return Maybe.create(emitter -> {
      String role = mSharedPreferences.getStringValue(R.string.key_user_role, null);
      if (Strings.isEmptyOrWhitespace(role)) {
        emitter.onComplete();
      } else {
        emitter.onSuccess(role);
      }
    });
  }

  private User mapToUser(
    UserEntity user,
    String role,
    FavouritesEntity favourites,
    PreferenceEntity preferences) throws UserNotAuthenticatedException {
    // The email and auth user ID are read when each record is mapped, and a
    // UserNotAuthenticatedException thrown here becomes an error in the stream. The arguments are
    // positional, so their order must match the User constructor.
    return new User(
      user.getAthleteProfileLimit(),
      mAuthService.getCurrentUserEmail(),
      favourites.getExercises(),
      mAuthService.getCurrentUserId(),
      preferences.isImperialSystemEnabled(),
      user.getId(),
      role,
      user.getVertical());
  }
}
