/*
 * Handles sign-in, sign-out, password recovery and the auth-state stream, mostly by passing calls
 * straight to the auth service. Sign-out also clears the analytics user properties.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.util.AuthState;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

public class AuthenticationRepository extends BaseRepository {

    private final AnalyticsService mAnalyticsService;

    @Inject
    AuthenticationRepository(AuthService authService,
                             SharedPreferencesUtil sharedPreferencesUtil,
                             AnalyticsService analyticsService) {
        super(authService, sharedPreferencesUtil);
        mAnalyticsService = analyticsService;
    }

    public Completable authenticateUser(String email, String password) {
        return mAuthService.signInUser(email, password);
    }

    public void signOutUser() {
        // Analytics user properties are cleared before the auth service signs out.
        mAnalyticsService.clearUserProperties();
        mAuthService.signOut();
    }

    public Completable recoverPassword(String email) {
        return mAuthService.recoverPassword(email);
    }

    /**
     * Exposes the auth service's state stream unchanged.
     */
    public Flowable<AuthState> getAuthState() { return mAuthService.getAuthState(); }
}
