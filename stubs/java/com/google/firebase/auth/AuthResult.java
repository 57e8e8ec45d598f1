// Stand-in for Firebase Auth (an outside sign-in service): signs in the accounts listed in the seed.
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
