package com.evrono.capture.ui.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrono.capture.App;
import com.evrono.capture.dependencyinjection.controller.ControllerComponent;
import com.evrono.capture.dependencyinjection.controller.ControllerModule;
import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.util.RxUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Dialog counterpart of BaseFragment: injection before onCreate and a CompositeDisposable that
 * lives from onResume to onPause.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    //region Dependency Injection
    @Inject ViewModelFactory mViewModelFactory;

    //region MVVM Structure
    private CompositeDisposable mSubscriptions;

    //region Activity Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //the subclass must perform the dependency injections in on inject()
        performDependencyInjection();
        // Injection comes before super.onCreate, so injected fields are already set when the rest
        // of onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the dispose in onPause. Before the first onResume, getSubscriptions returns
        // null.
        mSubscriptions = RxUtil.setupCompositeDisposable(mSubscriptions);
    }

    @Override
    public void onPause() {
        RxUtil.dispose(mSubscriptions);
        super.onPause();
    }

    //region Public methods
    protected abstract void performDependencyInjection();
    //endregion

    //this will generate the component that is linked to this controller and its children
    protected ControllerComponent getControllerComponent() {
        // Each call builds a new ControllerComponent bound to the current activity.
        return ((App) requireActivity().getApplication()).getApplicationComponent()
                .controllerComponent(new ControllerModule(requireActivity()));
    }

    protected ViewModelFactory getViewModelFactory() { return mViewModelFactory; }

    protected CompositeDisposable getSubscriptions() { return mSubscriptions; }
    //endregion

}
