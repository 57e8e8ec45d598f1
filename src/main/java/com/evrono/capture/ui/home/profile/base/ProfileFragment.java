/*
 * Shows the active athlete's name, photo, weight and height, and sets up edit and delete buttons
 * for that athlete; subclasses supply the layout. On each onResume it sends the user home if no
 * active athlete is selected. Otherwise it re-subscribes mAthleteObserver to the athlete view
 * model's active-athlete LiveData, and successful results flow into showAthlete. showAthlete
 * stores the athlete in mAthlete, which the button listeners read on click, and uses up
 * profileBitmap when one was set beforehand. The exercise summary view model is fetched at
 * activity scope in onViewCreated, so subclasses get null from getExerciseSummaryViewModel before
 * that call.
 */
package com.evrono.capture.ui.home.profile.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.button.MaterialButton;
import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.ImageUtil;
import com.evrono.capture.util.NetworkUtil;
import com.evrono.capture.util.UnitUtil;

/**
 * Base class that provides some common logic for fragments that display athlete profile information.
 */
public abstract class ProfileFragment extends BaseHomeFragment {

    @BindView(R.id.tv_current_athlete)
    TextView textName;
    @BindView(R.id.iv_profile)
    ImageView profileImage;
    @BindView(R.id.tv_height)
    TextView textHeight;
    @BindView(R.id.tv_weight)
    TextView textWeight;

    @BindView(R.id.ll_edit_athlete)
    protected LinearLayout layoutEditAthlete;
    @BindView(R.id.btn_edit_athlete)
    protected MaterialButton buttonEdit;
    @BindView(R.id.btn_delete_athlete)
    protected MaterialButton buttonDelete;

    @BindString(R.string.message_feature_online_only)
    protected String offlineMessage;

    /**
     * A photo waiting to be shown and uploaded by the next showAthlete call; showAthlete sets it
     * back to null after queuing the upload, so each bitmap is uploaded only once.
     */
    protected Bitmap profileBitmap;
    /**
     * Last athlete passed to showAthlete. It stays null until the first successful update, and the
     * edit and delete listeners do nothing while it is null.
     */
    private Athlete mAthlete;

    /**
     * Scoped to the activity, so fragments of the same activity share one instance and its data.
     */
    private ExerciseSummaryViewModel mExerciseSummaryViewModel;

    /**
     * Loading or failed resources are ignored, so the screen keeps whatever it last showed.
     */
    private final Observer<Resource<Athlete>> mAthleteObserver = resource -> {
        if (resource.isSuccess()) {
            showAthlete(resource.getData());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns on options-menu callbacks for this fragment and its subclasses.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mExerciseSummaryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseSummaryViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are set again on every resume; they read mAthlete at click time, so they
        // always act on the latest athlete shown.
        prepareButtons();

        // With no active athlete there is nothing to show, so the screen goes back home.
        if (!getAthleteViewModel().isActiveAthleteSelected()) {
            returnToHomeFragment();
        } else {
            // Removed first, so each resume observes once and the current athlete is delivered again.
            getAthleteViewModel().getActiveAthlete().removeObserver(mAthleteObserver);
            // Tied to the view lifecycle, so the observer is detached when the view is destroyed.
            getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), mAthleteObserver);
        }

    }

    /**
     * Pops the current top destination before opening the athlete menu, so this screen is not left
     * beneath the menu.
     */
    public void showAthleteMenu() {
        getNavController().popBackStack();
        getNavController().navigate(R.id.frag_athlete_menu);
    }

    protected ExerciseSummaryViewModel getExerciseSummaryViewModel() {
        return mExerciseSummaryViewModel;
    }

    /**
     * Pops back to profile_overview and keeps it (inclusive is false); every destination above it,
     * this one included, is removed.
     */
    protected void returnToOverview() {
        getNavController().popBackStack(R.id.profile_overview, false);
    }

    /**
     * Populate the athlete's data on screen using the passed Athlete object
     *
     * @param athlete the athlete to display. If null, the athlete menu is shown instead.
     */
    protected void showAthlete(Athlete athlete) {
        //No athlete to display
        if (athlete == null) {
            showAthleteMenu();
            return;
        }

        // Saved before the views are filled, so the button listeners use this athlete.
        mAthlete = athlete;

        //Athlete name
        textName.setText(athlete.getFullName());
        //Athlete image

        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();

        if (profileBitmap != null) { //A new photo is pending: show it and upload it
            Glide.with(this)
                    .load(profileBitmap)
                    .circleCrop()
                    .into(profileImage);

            // The resized copy replaces the reference before upload; Glide above was given the
            // full-size bitmap.
            profileBitmap = ImageUtil.resizeProfilePhoto(profileBitmap);
            getAthleteViewModel().uploadAthletePicture(athlete.getId(), profileBitmap);

            // Cleared so that a later update of the same athlete falls back to the stored image
            // link instead of uploading again.
            profileBitmap = null;
        } else { //Otherwise, resort to the link on the athlete entity
            // The placeholder shows while loading, and the cross-fade blends from it into the
            // loaded image.
            Glide.with(this)
                    .load(athlete.getProfileImage())
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .placeholder(R.drawable.ic_output_athlete)
                    .circleCrop()
                    .into(profileImage);
        }

        //Athlete weight
        Double weightKg = athlete.getWeight();

        // Null and zero both count as unknown; for example, a weight of 0.0 shows the placeholder
        // text instead of a converted zero.
        if (weightKg == null || weightKg == 0) {
            textWeight.setText(getString(R.string.text_placeholder));
        } else {
            // The unit system is read from the user's setting on each call, so a change of setting
            // shows at the next update.
            textWeight.setText(UnitUtil.getWeightDisplayValue(weightKg, getUserViewModel().isImperialSystemEnabled(), true));
        }

        //Athlete height
        Double heightCm = athlete.getHeight();

        // Same rule as for weight: null or 0 shows the placeholder.
        if (heightCm == null || heightCm == 0) {
            textHeight.setText(getString(R.string.text_placeholder));
        } else {
            textHeight.setText(UnitUtil.getHeightDisplayValue(heightCm, getUserViewModel().isImperialSystemEnabled()));
        }
    }

    private void prepareButtons() {
        buttonEdit.setOnClickListener(view -> {
            // A missing athlete or a blank id makes the click do nothing.
            if (mAthlete != null && !Strings.isEmptyOrWhitespace(mAthlete.getId())) {
                getNavController().navigate(NavGraphHomeDirections.actionEditAthlete(mAthlete.getId()));
            }
        });

        buttonDelete.setOnClickListener(view -> {
            if (mAthlete != null && !Strings.isEmptyOrWhitespace(mAthlete.getId())) {
                // Deleting needs the network; when offline, the user only sees offlineMessage.
                if (!NetworkUtil.isNetworkAvailable(requireContext().getApplicationContext())) {
                    showErrorDialog(offlineMessage);
                } else {
                    // The confirmation text is a format string whose placeholder takes the
                    // athlete's full name.
                    String title = String.format(getResources().getString(R.string.message_confirm_delete_athlete), mAthlete.getFullName());

                    DialogUtils.showDeleteConfirmationDialog(requireContext(), title, (dialogInterface, i) -> {
                        dialogInterface.dismiss();

                        //Show loading overlay and try to delete the athlete
                        getActivityViewController().showLoadingOverlay();
                        // Reads mAthlete when the user confirms, not when the button was pressed;
                        // showAthleteMenu then leaves the profile right away without waiting for
                        // the delete result.
                        getAthleteViewModel().deleteAthlete(mAthlete.getId());
                        showAthleteMenu();
                    });
                }
            }
        });
    }
}
