/*
 * Serves as the base for screens built on Fragment: subclasses supply a layout id and an injection
 * step, and get shared helpers for navigation, error and message dialogs, and hiding the keyboard.
 * onCreate runs the subclass's performDependencyInjection before super.onCreate, so injected
 * fields are already set when subclass code after its own super call runs. An RxJava
 * CompositeDisposable is set up in onResume and disposed in onPause, and a ButterKnife binding
 * made in onCreateView is released in onDestroyView.
 */
package com.evrono.capture.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrono.capture.App;
import com.evrono.capture.R;
import com.evrono.capture.dependencyinjection.controller.ControllerComponent;
import com.evrono.capture.dependencyinjection.controller.ControllerModule;
import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {
    //region Dependency Injection
    protected Unbinder mUnbinder;
    @Inject SchedulersFacade mSchedulersFacade;
    @Inject ViewModelFactory mViewModelFactory;
    //endregion

    //region MVVM Structure
    private CompositeDisposable mSubscriptions;
    //region Activity Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //the subclass must perform the dependency injections in on inject()
        performDependencyInjection();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses that override onCreateView without calling super, such as
        // AuthenticationFragment with view binding, skip this inflate and leave mUnbinder null.
        View root = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaced through RxUtil on each resume and handed to RxUtil.dispose on pause, so
        // getSubscriptions is meant for work between the two.
        mSubscriptions = RxUtil.setupCompositeDisposable(mSubscriptions);
    }

    @Override
    public void onPause() {
        RxUtil.dispose(mSubscriptions);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers subclasses that never ran the ButterKnife bind above.
        if(mUnbinder != null){
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    //region Public methods
    protected abstract void performDependencyInjection();

    @LayoutRes protected abstract int getLayoutId();
    //endregion

    //this will generate the component that is linked to this controller and its children
    protected ControllerComponent getControllerComponent() {
        // Builds a new ControllerModule and component on each call; requireActivity throws if the
        // fragment is not attached.
        return ((App) requireActivity().getApplication()).getApplicationComponent()
                .controllerComponent(new ControllerModule(requireActivity()));
    }

    protected NavController getNavController() {
        // Finds the controller of the nearest NavHostFragment ancestor, so it works only while
        // this fragment sits inside one.
        return NavHostFragment.findNavController(this);
    }

    protected SchedulersFacade getSchedulers() { return mSchedulersFacade; }

    protected ViewModelFactory getViewModelFactory() { return mViewModelFactory; }

    protected CompositeDisposable getSubscriptions() { return mSubscriptions; }

    public void showErrorDialog(Throwable throwable){
        // A null, empty or blank message shows nothing.
        if(!Strings.isEmptyOrWhitespace(throwable.getMessage())) {
            showErrorDialog(throwable.getMessage());
        }
    }

    public void showErrorDialog(final String message) {
        //permission-denied messages are not shown to the user
        if (!Strings.isEmptyOrWhitespace(message) && !message.equals("PERMISSION_DENIED: Missing or insufficient permissions.")) {
            // Reached only for non-blank text other than the exact permission-denied string. The
            // dialog is not cancelable, so only the Dismiss button closes it.
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity(), R.style.Dialog_Alert);

            dialogBuilder.setMessage(message)
                    .setTitle("Error")
                    .setCancelable(false)
                    .setPositiveButton("Dismiss", (dialog, id) -> dialog.dismiss());

            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    public void showMessageDialog(String title, String message){
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity(), R.style.Dialog);

        dialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Dismiss", (dialog, id) -> dialog.dismiss());

        // A null or blank title leaves the dialog without a title, which the single-argument
        // overload relies on.
        if(!Strings.isEmptyOrWhitespace(title)) {
            dialogBuilder.setTitle(title);
        }

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    public void showMessageDialog(String message){
        showMessageDialog(null, message);
    }


    protected void hideSoftKeyboard() {
        // The window token comes from the focused view, so with nothing focused there is nothing
        // to hide.
        if (requireActivity().getCurrentFocus() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    //endregion

}
