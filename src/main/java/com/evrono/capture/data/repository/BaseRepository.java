/*
 * Shared base for repositories: holds the auth service and shared preferences, and reads the
 * active athlete id and organisation id from preferences.
 */
package com.evrono.capture.data.repository;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.R;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import java.util.Optional;

public abstract class BaseRepository {

    /**
     * Package-private so that subclasses in this package can use them directly.
     */
    final AuthService mAuthService;
    final SharedPreferencesUtil mSharedPreferences;

    BaseRepository(AuthService authService, SharedPreferencesUtil sharedPreferencesUtil) {
        mAuthService = authService;
        mSharedPreferences = sharedPreferencesUtil;
    }

    protected String getActiveAthleteId() {
        // A missing key is read as null and turned into an empty string, so callers never get
        // null.
        return Optional
                .ofNullable(mSharedPreferences.getStringValue(R.string.key_active_athlete_id, null))
                .orElse("");
    }

    protected String getOrganisationId() throws UserNotAuthenticatedException {
        String organisationId =
                mSharedPreferences.getStringValue(R.string.key_organisation_id, null);
        // A null, empty or whitespace-only id throws UserNotAuthenticatedException. Subclasses
        // call this inside try blocks and turn the exception into an error stream.
        if (Strings.isEmptyOrWhitespace(organisationId)) {
            throw new UserNotAuthenticatedException();
        }
        return organisationId;
    }
}
