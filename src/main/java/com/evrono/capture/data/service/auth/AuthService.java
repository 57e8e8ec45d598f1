/*
 * Contract for authentication. It covers a stream of auth-state changes and synchronous accessors
 * for the current user that throw when nobody is signed in. It also provides a role lookup and
 * Rx-based password recovery and sign-in.
 */
package com.evrono.capture.data.service.auth;

import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.util.AuthState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public interface AuthService {

    //LISTENERS
    Flowable<AuthState> getAuthState();

    // GET
    String getCurrentUserId() throws UserNotAuthenticatedException;
    String getCurrentUserEmail() throws UserNotAuthenticatedException;

    Single<String> getRoleFromToken();

    Completable recoverPassword(String email);
    Completable signInUser(String email, String password);

    boolean isUserSignedIn();
    void signOut();
}
