// Stand-in for Firebase Auth (an outside sign-in service): signs in the accounts listed in the seed.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** A seeded account: its uid, email and the custom claims its ID token carries. */
public class FirebaseUser {

    private final String mUid;
    private final String mEmail;
    private final Map<String, Object> mClaims;

    FirebaseUser(String uid, String email, Map<String, Object> claims) {
        mUid = uid;
        mEmail = email;
        mClaims = claims;
    }

    public String getUid() {
        return mUid;
    }

    public String getEmail() {
        return mEmail;
    }

    /** Claims never change here, so a cached and a refreshed token read alike. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(mClaims));
    }
}
