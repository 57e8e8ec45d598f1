/*
 * Holds the signed-in user's state for the UI as LiveData, fed by RxJava streams from the
 * authentication and user repositories that run on the io scheduler. Construction starts the
 * auth-state stream and, when a user is signed in, the user stream. Role and favourite exercise
 * ids are derived from the user LiveData through MediatorLiveData sources that pass on successful
 * loads only. Restarting a listener disposes its previous Disposable before subscribing again.
 * Settings reads and writes go straight to UserRepository.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.repository.AuthenticationRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.domain.model.User;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.util.AuthState;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserViewModel extends BaseViewModel {

    /**
     * Single source for the role and favourites mediators; it carries loading, success or error,
     * and only success reaches them.
     */
    private final MutableLiveData<Resource<User>> mUser = new MutableLiveData<>();
    private final MediatorLiveData<String> mUserRole = new MediatorLiveData<>();
    private final MediatorLiveData<List<String>> mUserFavourites = new MediatorLiveData<>();
    private final MutableLiveData<AuthState> mAuthState = new MutableLiveData<>();
    private final AuthenticationRepository mAuthRepository;
    private final UserRepository mUserRepository;

    private Disposable mAuthStateTask;
    private Disposable mUserLoadTask;

    @Inject
    public UserViewModel(SchedulersFacade schedulersFacade,
                         AuthenticationRepository authenticationRepository,
                         UserRepository userRepository) {
        super(schedulersFacade);
        mAuthRepository = authenticationRepository;
        mUserRepository = userRepository;
        // The auth listener posts UNKNOWN before subscribing, so observers see a defined state
        // even when no user is signed in and the user listener returns early.
        startAuthStateListener();
        startUserListener();
        prepareUserFavourites();
        prepareUserRole();
    }

    public LiveData<AuthState> getAuthState() {
        return mAuthState;
    }

    public LiveData<Resource<User>> getUser() {
        return mUser;
    }

    public LiveData<String> getUserRole() {
        return mUserRole;
    }

    public LiveData<List<String>> getFavouriteExerciseIds() {
        return mUserFavourites;
    }

    /**
     * A UserNotAuthenticatedException signs the user out and yields null, so callers must handle a
     * null email.
     */
    public String getUserEmail() {
        try {
            return mUserRepository.getUserEmail();
        } catch (UserNotAuthenticatedException exception) {
            signOutUser();
            return null;
        }
    }

    /**
     * Success posts nothing here, so mAuthState changes only through the getAuthState stream or
     * the FAILED value posted on error, which also signs the user out.
     */
    public void authenticateUser(String email, String password) {
        getSubscriptions().add(mAuthRepository.authenticateUser(email, password).subscribeOn(getSchedulers().io()).subscribe(() -> {
        }, exception -> {
            mAuthState.postValue(AuthState.FAILED);
            mAuthRepository.signOutUser();
        }));
    }

    public void recoverPassword(String email) {
        getSubscriptions().add(mAuthRepository.recoverPassword(email).subscribeOn(getSchedulers().io()).subscribe(() -> Timber.i("Password Recovered"), exception -> Timber.e(exception)));
    }

    public void setUserProperties(User user) {
        mUserRepository.setUserProperties(user);
    }

    /**
     * Posting loading first means the role and favourites mediators keep their last values,
     * because a loading resource is not a success.
     */
    public void clearUserProperties() {
        mUser.postValue(Resource.loading());
        mUserRepository.clearUserProperties();
    }

    public void signOutUser() {
        mAuthRepository.signOutUser();
    }

    /**
     * Nulling the field after dispose makes repeated calls a no-op.
     */
    public void stopAuthListener() {
        if (mAuthStateTask != null) {
            mAuthStateTask.dispose();
            mAuthStateTask = null;
        }
    }

    public boolean isImperialSystemEnabled() {
        return mUserRepository.isImperialSystemEnabled();
    }

    public boolean isFileStoreEnabled() {
        return mUserRepository.isFileStoreEnabled();
    }

    public boolean isUserSignedIn() {
        return mUserRepository.isUserSignedIn();
    }

    public int getCameraPreference() {
        return mUserRepository.getCameraPreference();
    }

    public void setCameraPreference(int cameraDefaultIndex) {
        mUserRepository.setCameraPreference(cameraDefaultIndex);
    }

    public void setImperialSystemEnabled(boolean isEnabled) {
        getSubscriptions().add(mUserRepository.setImperialSystemEnabled(isEnabled).subscribeOn(getSchedulers().io()).subscribe(() -> Timber.i("Imperial system setting updated"), exception -> Timber.w(exception)));
    }

    /**
     * Public so it can be rerun after sign-in; when nobody is signed in it returns without
     * posting, leaving mUser unchanged.
     */
    public void startUserListener() {
        if (!mUserRepository.isUserSignedIn()) {
            return;
        }
        mUser.postValue(Resource.loading());
        // Dropping the old subscription first stops a stale user stream from posting over the new
        // one.
        if (mUserLoadTask != null) {
            mUserLoadTask.dispose();
            getSubscriptions().remove(mUserLoadTask);
        }
        mUserLoadTask = mUserRepository.getUser().subscribeOn(getSchedulers().io()).subscribe(mUser::postValue, throwable -> mUser.postValue(Resource.error(throwable)));
        getSubscriptions().add(mUserLoadTask);
    }

    private void startAuthStateListener() {
        mAuthState.postValue(AuthState.UNKNOWN);
        if (mAuthStateTask != null) {
            mAuthStateTask.dispose();
            getSubscriptions().remove(mAuthStateTask);
        }
        // Errors are only logged, so mAuthState keeps its last value, which is UNKNOWN if nothing
        // arrived.
        mAuthStateTask = mAuthRepository.getAuthState().subscribeOn(getSchedulers().io()).subscribe(mAuthState::postValue, (exception) -> Timber.w(exception));
    }

    /**
     * addSource forwards values only while the mediator has an active observer; a loading or error
     * user leaves the previous list in place.
     */
    private void prepareUserFavourites() {
        mUserFavourites.addSource(mUser, (user) -> {
            if (user.isSuccess()) {
                mUserFavourites.setValue(user.getData().getFavouriteExerciseIds());
            }
        });
    }

    private void prepareUserRole() {
        mUserRole.addSource(mUser, (user) -> {
            if (user.isSuccess()) {
                mUserRole.setValue(user.getData().getRole());
            }
        });
    }

}
