/*
 * Android fragment that shows the standard capture layout and hands the work to an injected
 * presenter through the shared capture base class. The exercise id is read from the fragment's
 * navigation arguments each time it is needed, and is reused both to start processing and to build
 * the route to the review screen. Dependency injection fills mPresenter before getPresenter is
 * used.
 */
package com.evrono.capture.ui.home.exercisecapture.standard;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment;
import com.evrono.capture.util.exception.ProcessingException;

import javax.inject.Inject;

public class StandardCaptureFragment extends CaptureMvpFragment implements StandardCaptureContract.View {

    @Inject StandardCaptureContract.Presenter mPresenter;


    @Override
    protected void navigateToReview(String variant) {
        getNavController().navigate(NavGraphHomeDirections.actionReview(getExerciseId(), variant));
    }

    @Override
    protected String getExerciseId() {
        return StandardCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    @Override
    protected void processData() {
        // bodyWeight is a field inherited from the base class, so it holds whatever value the base
        // set before this call, possibly null because the parameter is a boxed Double.
        getPresenter().processData(getExerciseId(), bodyWeight, getVariant());
    }

    @Override
    protected StandardCaptureContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }



    /**
     * Finishing a capture on this screen does not navigate: it removes the loading overlay first,
     * so the dialog is not hidden behind it, and then reports a ProcessingException to the user.
     */
    @Override
    protected void completeCapture() {
        getActivityViewController().hideLoadingOverlay();
        showErrorDialog(new ProcessingException("Action not recognized. please try again."));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_capture_standard;
    }
}
