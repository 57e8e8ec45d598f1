/*
 * Serves as the base for MVP presenters and holds the attached view, shared preferences,
 * schedulers and an RxJava CompositeDisposable for subscriptions. attachView sets up the
 * subscriptions and stores the view. dropView disposes them and clears the view, so getView
 * returns null until the next attachView.
 */
package com.evrono.capture.ui.base;

import com.evrono.capture.R;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends MvpContract.View> implements MvpContract.Presenter<V>{
    //region Member Variables
    private V mMvpView;
    private final SharedPreferencesUtil mSharedPreferences;
    private final SchedulersFacade mSchedulersFacade;
    private CompositeDisposable mSubscriptions;
    //endregion

    //region Constructor
    public BasePresenter(SharedPreferencesUtil sharedPreferences, SchedulersFacade schedulersFacade) {
        mSharedPreferences = sharedPreferences;
        mSchedulersFacade = schedulersFacade;
        // Set up here as well as in attachView, so subscriptions can be obtained before the first
        // attach.
        mSubscriptions = RxUtil.setupCompositeDisposable(mSubscriptions);
    }
    //endregion

    //region Overrides
    @Override
    public void attachView(V mvpView) {
        this.mSubscriptions = RxUtil.setupCompositeDisposable(mSubscriptions);
        mMvpView = mvpView;
    }

    @Override
    public void dropView() {
        RxUtil.dispose(mSubscriptions);
        mMvpView = null;
    }
    //endregion

    public V getView(){
        return mMvpView;
    }

    public SharedPreferencesUtil getSharedPreferences(){
        return mSharedPreferences;
    }

    public SchedulersFacade getSchedulers(){
        return mSchedulersFacade;
    }

    public CompositeDisposable getSubscriptions(){
        return mSubscriptions;
    }

    //region Protected Helper Methods
    protected String getAthleteId(){
        // Reads the stored active-athlete id, with null as the default when none is saved.
        return getSharedPreferences().getStringValue(R.string.key_active_athlete_id, null);
    }

    protected void showErrorDialog(Throwable throwable){
        // Calls through getView, so these helpers need an attached view; after dropView the view
        // is null.
        getView().showErrorDialog(throwable);
    }

    protected void showErrorDialog(String message){
        getView().showErrorDialog(message);
    }
    //endregion
}
