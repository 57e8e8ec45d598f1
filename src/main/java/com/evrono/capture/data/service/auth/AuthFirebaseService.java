/*
 * Wraps FirebaseAuth behind AuthService and turns its task callbacks into RxJava results. The
 * Completable, Single and Flowable methods log their errors through Timber. The synchronous
 * getters read the current user and throw UserNotAuthenticatedException when there is none.
 * getRoleFromToken reads custom claims from the ID token to choose an app role, and getAuthState
 * streams sign-in changes until disposed.
 */
package com.evrono.capture.data.service.auth;

import com.google.android.gms.common.util.Strings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.exception.UserNotFoundException;
import com.evrono.capture.util.AuthState;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AuthFirebaseService implements AuthService {

    // Roles claims
    private final String FIREBASE_AUTH_ROLE_ORGANISATION_OWNER = "organisationOwner";
    private final String FIREBASE_AUTH_ROLE_ATHLETE = "athlete";

    private final FirebaseAuth mFirebaseAuth;

    @Inject
    public AuthFirebaseService(FirebaseAuth mFirebaseAuth) {
        this.mFirebaseAuth = mFirebaseAuth;
    }

    @Override
    public String getCurrentUserId() throws UserNotAuthenticatedException {
        FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();

        if (firebaseUser != null) {
            return firebaseUser.getUid();
        } else {
            throw new UserNotAuthenticatedException();
        }
    }

    @Override
    public String getCurrentUserEmail() throws UserNotAuthenticatedException {
        FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();

        // A signed-in user with no email, or only whitespace as email, gets the same exception as
        // having no user at all.
        if (firebaseUser == null || Strings.isEmptyOrWhitespace(firebaseUser.getEmail())) {
            throw new UserNotAuthenticatedException();
        }

        return firebaseUser.getEmail();
    }

    @Override
    public Single<String> getRoleFromToken() {
        return Single.<String>create(emitter -> {
            FirebaseUser currentUser = mFirebaseAuth.getCurrentUser();

            // Applies the same email requirement as getCurrentUserEmail before the token is
            // fetched.
            if (currentUser == null || Strings.isEmptyOrWhitespace(currentUser.getEmail())) {
                emitter.onError(new UserNotAuthenticatedException());
                return;
            }

            // Passing false means a cached token may be returned without forcing a refresh, so
            // claims changed recently may not appear until the token refreshes.
            currentUser.getIdToken(false).addOnSuccessListener(authResult -> {
                // The owner claim is checked before the athlete claim, so a token carrying both
                // resolves to ROLE_ORGANISATION_OWNER. A token with neither fails with
                // UserNotAuthenticatedException.
                if (checkClaimsForRole(authResult.getClaims(), FIREBASE_AUTH_ROLE_ORGANISATION_OWNER)) {
                    emitter.onSuccess("ROLE_ORGANISATION_OWNER");
                } else if (checkClaimsForRole(authResult.getClaims(), FIREBASE_AUTH_ROLE_ATHLETE)) {
                    emitter.onSuccess("ROLE_ATHLETE");
                } else {
                    emitter.onError(new UserNotAuthenticatedException());
                }
            }).addOnFailureListener(emitter::onError);

        }).doOnError(Timber::e);
    }

    @Override
    public boolean isUserSignedIn() {
        return mFirebaseAuth.getCurrentUser() != null;
    }

    @Override
    public Completable recoverPassword(String email) {
        return Completable
                .create(emitter -> mFirebaseAuth.sendPasswordResetEmail(email)
                        .addOnSuccessListener(aVoid -> emitter.onComplete())
                        .addOnFailureListener(emitter::onError))
                .doOnError(Timber::e);
    }

    @Override
    public Completable signInUser(String email, String password) {
        return Completable
                .create((emitter) -> mFirebaseAuth.signInWithEmailAndPassword(email, password)
                        .addOnSuccessListener((result) -> {
                            FirebaseUser firebaseUser = result.getUser();

                            // A successful sign-in whose result carries no user is reported as
                            // UserNotFoundException for that email.
                            if (firebaseUser != null) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(new UserNotFoundException(email));
                            }
                        })
                        .addOnFailureListener(emitter::onError))
                .doOnError(Timber::e);
    }

    @Override
    public void signOut() {
        mFirebaseAuth.signOut();
    }

    @Override
    public Flowable<AuthState> getAuthState() {
        return Flowable.<AuthState>create(emitter -> {

            FirebaseAuth.AuthStateListener authStateListener = (firebaseAuth) -> {
                // FirebaseAuth calls this listener once when it is registered and again on each
                // sign-in or sign-out, so subscribers receive the current state first.
                if (firebaseAuth.getCurrentUser() != null) {
                    emitter.onNext(AuthState.AUTHENTICATED);
                } else {
                    emitter.onNext(AuthState.UNAUTHENTICATED);
                }
            };

            mFirebaseAuth.addAuthStateListener(authStateListener);
            // Removing the listener on cancel stops callbacks after the subscription is disposed.
            emitter.setCancellable(() -> mFirebaseAuth.removeAuthStateListener(authStateListener));
        }, BackpressureStrategy.LATEST).doOnError(Timber::e);
    }

    // ----------- Helper methods --------

    private boolean checkClaimsForRole(Map<String, Object> claims, String roleName) {
        // Only the presence of the key is tested, so a claim with any value counts. For example,
        // claims {athlete: false} still yield ROLE_ATHLETE.
        return claims.containsKey(roleName);
    }
}
