/*
 * Base for the home-area fragments, wiring them to the host activity and to three view models
 * shared at activity scope. onAttach takes the activity's sensor, view-controller and audio roles
 * when it implements them, and onDetach drops them. onViewCreated fetches the athlete,
 * sensor-status and user view models, so the getters return null before these points and the
 * interactor getters return null after onDetach. On resume, every fragment except the two capture
 * fragments watches the sensor status and stops any streaming it sees. It also builds the athlete
 * menu, whose initials follow the active athlete and whose visibility follows the user's role.
 */
package com.evrono.capture.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ui.NavigationUI;

import com.evrono.capture.R;
import com.evrono.capture.databinding.LayoutMenuAthleteBinding;
import com.evrono.capture.presentation.AthleteViewModel;
import com.evrono.capture.presentation.SensorStatusViewModel;
import com.evrono.capture.presentation.UserViewModel;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.ui.activity.ActivityViewController;
import com.evrono.capture.ui.activity.AudioInteractor;
import com.evrono.capture.ui.activity.SensorInteractor;
import com.evrono.capture.ui.base.BaseFragment;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment;

import timber.log.Timber;

public abstract class BaseHomeFragment extends BaseFragment {

    private SensorInteractor mSensorInteractor;
    private ActivityViewController mActivityViewController;
    private AudioInteractor mAudioInteractor;

    private AthleteViewModel mAthleteViewModel;
    private SensorStatusViewModel mSensorStatusViewModel;
    private UserViewModel mUserViewModel;

    // A single instance, so observing it again for the same view lifecycle adds nothing.
    private final Observer<Object> mStreamingObserver = state -> {
        // Needs a SensorInteractor host, since mSensorInteractor is used without a null check. Any
        // state other than STREAMING is ignored.
        if (state.equals(SensorHelper.State.STREAMING)) {
            mSensorInteractor.stopStreaming();
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);

        // Scoped to the activity, so every fragment of that activity gets the same view model
        // instances and shares their data.
        mAthleteViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(AthleteViewModel.class);
        mSensorStatusViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(SensorStatusViewModel.class);
        mUserViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(UserViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host lacking one of these roles leaves the matching field null, and the getter then
        // returns null.
        if (requireActivity() instanceof SensorInteractor)
            mSensorInteractor = (SensorInteractor) requireActivity();

        if (requireActivity() instanceof ActivityViewController) {
            mActivityViewController = (ActivityViewController) requireActivity();
        }

        if (requireActivity() instanceof AudioInteractor) {
            mAudioInteractor = (AudioInteractor) requireActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();

        // Observed against the view lifecycle, so the registration ends when the view is
        // destroyed.
        if (!(this instanceof CaptureMvpFragment) && !(this instanceof CaptureFragment)) {
            // stop streaming in case sensor is still active
            // only the capture fragments keep the sensors streaming
            mSensorStatusViewModel.getStatus().observe(getViewLifecycleOwner(), mStreamingObserver);
        }
    }

    @Override
    public void onPause() {
        hideSoftKeyboard();

        // Relies on the host being an ActivityViewController.
        mActivityViewController.hideLoadingOverlay();

        super.onPause();
    }

    // release the interactor references
    @Override
    public void onDetach() {
        super.onDetach();
        mAudioInteractor = null;
        mSensorInteractor = null;
        mActivityViewController = null;
    }

    // hide the loading overlay before showing the error
    @Override
    public void showErrorDialog(Throwable throwable) {
        getActivityViewController().hideLoadingOverlay();

        super.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(String message) {
        getActivityViewController().hideLoadingOverlay();

        super.showErrorDialog(message);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // clear the menu before inflating the athlete menu
        menu.clear();

        inflater.inflate(R.menu.menu_athlete, menu);

        // Without the athlete item in the menu resource, neither observer below is attached.
        MenuItem item = menu.findItem(R.id.frag_athlete_menu);
        if (item == null) {
            Timber.w("Athlete Menu item not found.");
            return;
        }

        // Binds the item's custom action view, whose text shows the active athlete's initials.
        LayoutMenuAthleteBinding layoutMenuAthleteBinding = LayoutMenuAthleteBinding.bind(item.getActionView());

        // Only the organisation owner role shows the item, and clicks on its action view are
        // routed to onOptionsItemSelected. Any other role hides the item and clears the click
        // listener.
        mUserViewModel.getUserRole().observe(getViewLifecycleOwner(), role -> {
            if ("ROLE_ORGANISATION_OWNER".equals(role)) {
                item.setVisible(true);
                item.getActionView().setOnClickListener((View view) -> onOptionsItemSelected(item));
            } else {
                item.setVisible(false);
                item.getActionView().setOnClickListener(null);
            }
        });

        // Loading and error results leave the previous initials in place.
        mAthleteViewModel.getActiveAthlete().observe(getViewLifecycleOwner(), resourceAthlete -> {
            if (resourceAthlete.isSuccess()) {
                layoutMenuAthleteBinding.textInitials.setText(resourceAthlete.getData().getInitials());
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The athlete menu item id also serves as a navigation destination id.
        if (item.getItemId() == R.id.frag_athlete_menu) {
            getNavController().navigate(R.id.frag_athlete_menu);
            return true;
        }

        // Other items go to the destination with the same id when one exists; otherwise the
        // superclass handles them.
        return NavigationUI.onNavDestinationSelected(item, getNavController()) ||
                super.onOptionsItemSelected(item);
    }

    protected AudioInteractor getAudioInteractor() {
        return mAudioInteractor;
    }

    protected ActivityViewController getActivityViewController() {
        return mActivityViewController;
    }

    protected SensorInteractor getSensorInteractor() {
        return mSensorInteractor;
    }

    protected AthleteViewModel getAthleteViewModel() {
        return mAthleteViewModel;
    }

    protected SensorStatusViewModel getSensorStatusViewModel() {
        return mSensorStatusViewModel;
    }

    protected UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    /**
     * Passing false keeps the home destination itself on the stack and pops everything above it.
     */
    protected void returnToHomeFragment() {
        // return to the home destination
        getNavController().popBackStack(R.id.home, false);
    }

}
