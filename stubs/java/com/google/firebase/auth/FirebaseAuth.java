// Stand-in for Firebase Auth (an outside sign-in service): signs in the accounts listed in the seed.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Email and password sign-in against the "accounts" of the seed on the class path
 * (firebase-seed.json: uid, email, password, claims). The signed-in user lasts while the app
 * runs; it is not kept on disk. Auth-state listeners are called on the main thread when added and on each sign-in or
 * sign-out.
 */
public class FirebaseAuth {

    private static final String SEED_RESOURCE = "/firebase-seed.json";
    private static FirebaseAuth sInstance;
    private static WeakReference<Object> sApplication = new WeakReference<>(null);

    private final Map<String, Account> mAccounts = new LinkedHashMap<>();
    private final List<AuthStateListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile FirebaseUser mCurrentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private FirebaseAuth() {
        loadAccounts();
    }

    /** One instance per running app: a new Application (a new process, or a new test) starts afresh. */
    public static synchronized FirebaseAuth getInstance() {
        Object application = currentApplication();
        if (sInstance == null || sApplication.get() != application) {
            sInstance = new FirebaseAuth();
            sApplication = new WeakReference<>(application);
        }
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /** Fails, as the real service does, when the email is unknown or the password is wrong. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = email == null ? null : mAccounts.get(email.trim().toLowerCase());
        if (account == null || !account.password.equals(password)) {
            return Tasks.forException(new Exception("The email address or password is incorrect."));
        }
        mCurrentUser = account.user;
        notifyListeners();
        AuthResult result = () -> account.user;
        return Tasks.forResult(result);
    }

    /**
     * No mail is sent and passwords stay as seeded; the request is accepted and logged. Like the
     * real service, it does not tell whether the address belongs to an account.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        Timber.i("Password reset requested for %s", email);
        return Tasks.forResult(null);
    }

    public void signOut() {
        mCurrentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        mListeners.add(listener);
        mMainHandler.post(() -> {
            if (mListeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        mListeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(mListeners)) {
            mMainHandler.post(() -> {
                if (mListeners.contains(listener)) listener.onAuthStateChanged(this);
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void loadAccounts() {
        try (InputStream stream = FirebaseAuth.class.getResourceAsStream(SEED_RESOURCE)) {
            if (stream == null) {
                Timber.w("No %s on the class path: no account can sign in", SEED_RESOURCE);
                return;
            }
            Map<String, Object> seed = new ObjectMapper().readValue(stream, Map.class);
            for (Map<String, Object> account : (List<Map<String, Object>>) seed.get("accounts")) {
                String email = (String) account.get("email");
                Map<String, Object> claims = (Map<String, Object>) account.get("claims");
                FirebaseUser user = new FirebaseUser((String) account.get("uid"), email,
                        claims == null ? new LinkedHashMap<>() : claims);
                mAccounts.put(email.toLowerCase(), new Account(user, (String) account.get("password")));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable " + SEED_RESOURCE, e);
        }
    }

    /** The running app, looked up as the framework does (nobody hands Firebase one here); null outside an app. */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
