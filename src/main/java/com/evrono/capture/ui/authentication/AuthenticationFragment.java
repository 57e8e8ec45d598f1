/*
 * Runs the sign-in screen: it checks the email and password the user typed, asks the
 * activity-scoped UserViewModel to authenticate, and reacts to the resulting auth state by opening
 * the home screen or showing an error. A network monitor, observed on the view lifecycle, shows a
 * persistent snackbar and disables both buttons while offline. When the host activity implements
 * ActivityViewController, a loading overlay is shown on submit and hidden again by
 * handleAuthState. Password recovery and a privacy-policy link are also wired here.
 */
package com.evrono.capture.ui.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.snackbar.Snackbar;
import com.evrono.capture.R;
import com.evrono.capture.databinding.FragmentAuthenticationBinding;
import com.evrono.capture.presentation.UserViewModel;
import com.evrono.capture.ui.activity.ActivityViewController;
import com.evrono.capture.ui.base.BaseFragment;
import com.evrono.capture.util.AuthState;
import com.evrono.capture.util.NetworkStateMonitor;
import com.evrono.capture.util.TextUtil;

import javax.inject.Inject;

public class AuthenticationFragment extends BaseFragment{

    /**
     * Set in onCreateView and cleared in onDestroyView, so it can only be used while the view
     * exists.
     */
    private FragmentAuthenticationBinding mBinding;
    private UserViewModel mUserViewModel;
    /**
     * Cleared in onDestroyView and read again in onViewCreated. The login click and auth-state
     * handler call it without a null check, so the host activity is expected to implement the
     * interface.
     */
    private ActivityViewController mActivityViewController;
    @Inject NetworkStateMonitor networkStateMonitor;

    /**
     * Holds the most recent offline snackbar so onNetworkAvailable can dismiss it; it is null
     * until the first disconnect.
     */
    private Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if(requireActivity() instanceof ActivityViewController){
            mActivityViewController = (ActivityViewController) requireActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAuthenticationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other fragments of that activity share the same UserViewModel
        // and its auth state.
        mUserViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(UserViewModel.class);

        // Repeated here because onDestroyView clears the field, and onCreate does not run again
        // when the view is recreated from the back stack.
        if(requireActivity() instanceof ActivityViewController){
            mActivityViewController = (ActivityViewController) requireActivity();
        }

        Glide.with(this).load(R.drawable.img_auth_background).centerCrop().into(mBinding.imageBackground);

        prepareObservers();
        prepareViews();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivityViewController = null;
        mBinding = null;
        snackbar = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private void prepareObservers(){
        // Both observers use the view lifecycle owner, so they stop delivering once onDestroyView
        // nulls mBinding.
        mUserViewModel.getAuthState().observe(getViewLifecycleOwner(), this::handleAuthState);

        networkStateMonitor.observe(getViewLifecycleOwner(), networkState -> {
            switch (networkState){
                case CONNECTED:
                    onNetworkAvailable();
                    break;
                case DISCONNECTED:
                case CONNECTION_LOST:
                    onNetworkUnavailable();
                    break;
            }
        });

    }


    private void prepareViews() {

        mBinding.buttonLogin.setOnClickListener(v -> {
            hideSoftKeyboard();

            String username = mBinding.etUsername.getText().toString();
            String password = mBinding.etPassword.getText().toString();

            // The && short-circuits: when the username is invalid the password is never checked,
            // so only the username error shows even if both fields are wrong.
            if(isUserNameValid(username) && isPasswordValid(password)){
                mUserViewModel.authenticateUser(username, password);
                // The overlay is shown only when a request is actually sent; handleAuthState hides
                // it on the next auth-state emission.
                mActivityViewController.showLoadingOverlay();
            }
        });

        mBinding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the field's error on any edit, before the new text is applied.
                mBinding.inputLayoutUsername.setError(null);
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) { }
        });

        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBinding.inputLayoutPassword.setError(null);
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) { }
        });

        mBinding.buttonRecoverPassword.setOnClickListener(v -> {
            String username = mBinding.etUsername.getText().toString();

            // The confirmation dialog is shown as soon as recoverPassword returns, without waiting
            // for any result from the view model.
            mUserViewModel.recoverPassword(username);

            showMessageDialog(getResources().getString(R.string.message_recovery_email_sent));
        });


        mBinding.textPrivacyPolicy.setOnClickListener(v -> showPrivacyPolicy());

        mBinding.textVersionNumber.setText("0.5.3");
    }

    private void handleAuthState(AuthState authState){
        switch (authState){
            case AUTHENTICATED:
                navigateToHomeScreen();
                break;

            case FAILED:
                showErrorDialog(getResources().getString(R.string.message_authentication_failed));
                break;

        }

        // Runs for every state, including states with no case above, so the overlay shown on login
        // is cleared whatever the outcome.
        mActivityViewController.hideLoadingOverlay();
    }

    private void navigateToHomeScreen(){
        getNavController().navigate(AuthenticationFragmentDirections.actionLoginSucess());
        //Change the home fragment to be the start destination for future use
        getNavController().getGraph().setStartDestination(R.id.home);
    }

    private void showPrivacyPolicy(){
        Intent openPrivacyPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_privacy_policy)));
        startActivity(openPrivacyPolicy);
    }


    private void onNetworkUnavailable() {
        // LENGTH_INDEFINITE keeps the message up until onNetworkAvailable dismisses it or the user
        // taps the action. The empty listener still makes the Dismiss action appear, and tapping a
        // snackbar action dismisses the snackbar.
        snackbar = Snackbar.make(requireView(), R.string.message_no_internet_connection, Snackbar.LENGTH_INDEFINITE)
                .setAction("Dismiss", v -> {

                }).setActionTextColor(ResourcesCompat.getColor(getResources(), R.color.outputMint, null));
        snackbar.show();

        // Disabling both buttons keeps login and recovery requests from being sent while offline.
        mBinding.buttonLogin.setEnabled(false);
        mBinding.buttonRecoverPassword.setEnabled(false);
    }

    private void onNetworkAvailable() {
        // The null check covers a connection that is reported before any disconnect, and the state
        // after onDestroyView.
        if(snackbar != null)
            snackbar.dismiss();

        mBinding.buttonLogin.setEnabled(true);
        mBinding.buttonRecoverPassword.setEnabled(true);
    }


    private boolean isPasswordValid(String password){
        if(!TextUtil.isPasswordValid(password)){
            mBinding.inputLayoutPassword.setError(getResources().getString(R.string.message_invalid_password));
            return false;
        }else{
            return true;
        }
    }

    private boolean isUserNameValid(String username){
        // Blank input fails first; otherwise TextUtil decides whether the email format is valid,
        // and either failure sets the same error.
        if(Strings.isEmptyOrWhitespace(username) || !TextUtil.isEmailValid(username)){
            mBinding.inputLayoutUsername.setError(getResources().getString(R.string.message_invalid_email));
            return false;
        }else{
            return true;
        }
    }

}
