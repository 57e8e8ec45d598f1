// Stand-in for Firebase Auth (an outside sign-in service): signs in the accounts listed in the seed.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.Map;

/** A user's ID token, of which only the custom claims (e.g. organisationOwner: true) are kept. */
public class GetTokenResult {

    private final Map<String, Object> mClaims;

    GetTokenResult(Map<String, Object> claims) {
        mClaims = Collections.unmodifiableMap(claims);
    }

    public Map<String, Object> getClaims() {
        return mClaims;
    }
}
