/*
 * Drives the home screen for the active athlete: profile card, weight and height, last-tested
 * date, four wellness scores, sensor status and battery level. onViewCreated attaches LiveData
 * observers for sensor status, battery level, user and active athlete, all tied to the view
 * lifecycle. handleUser decides which athlete is active; showAthlete then fills the card and
 * re-subscribes to that athlete's latest wellness measurement. onResume re-checks sensor pairing,
 * requests battery status and re-binds the click handlers that open navigation targets and input
 * dialogs. Dialog callbacks read mAthlete, and the sensor observers share mActiveSnackbar,
 * mConnectionAttemptCount and mIsConnected.
 */
package com.evrono.capture.ui.home.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.evrono.capture.R;
import com.evrono.capture.databinding.FragmentHomeBinding;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.domain.model.User;
import com.evrono.capture.domain.model.WellnessMeasurement;
import com.evrono.capture.presentation.WellnessViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.ui.dialog.AthleteHeightInputDialog;
import com.evrono.capture.ui.dialog.AthleteWeightInputDialog;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.util.UnitUtil;

import java.util.Locale;
import java.util.Optional;

public class HomeFragment extends BaseHomeFragment implements
   AthleteWeightInputDialog.AthleteWeightSelectedListener,
   AthleteHeightInputDialog.AthleteHeightSelectedListener {

   /**
    * Last athlete delivered with SUCCESS. It stays null until then, and while it is null the
    * weight and height cards and their dialog callbacks do nothing.
    */
   private Athlete mAthlete;
   /**
    * Snackbar currently used for connection failures. onPause dismisses it and clears the field,
    * while hideConnectionFailedMessage only dismisses it.
    */
   private Snackbar mActiveSnackbar;
   private WellnessViewModel mWellnessViewModel;
   /**
    * Kept so that showAthlete can remove the previous wellness subscription before it subscribes
    * again. Without this, every athlete update would add another observer.
    */
   private LiveData<WellnessMeasurement> mLatestWellness;
   /**
    * Counts Retry snackbars shown since the last READY or CONNECTED state. For example, three
    * disconnects in a row show Retry and raise the count to 1, 2 and 3; the fourth shows the
    * not-available message instead.
    */
   private int mConnectionAttemptCount = 0;
   /**
    * Lets a battery request go out only on the change into a connected state, not on every READY
    * or CONNECTED emission.
    */
   private boolean mIsConnected = false;
   /**
    * Valid only between onCreateView and onDestroyView; it is set to null there so the fragment
    * stops holding the old view tree.
    */
   FragmentHomeBinding mBinding;

   @Override
   public int getLayoutId() {
      return R.layout.fragment_home;
   }

   @Override
   protected void performDependencyInjection() {
      super.getControllerComponent().inject(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment container attaches the returned root view
      // itself.
      mBinding = FragmentHomeBinding.inflate(inflater, container, false);
      return mBinding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The ViewModel is scoped to the activity, so any fragment that asks the activity's provider
      // with this factory gets the same WellnessViewModel instance.
      mWellnessViewModel = new ViewModelProvider(requireActivity(), this.getViewModelFactory()).get(WellnessViewModel.class);

      // Observing with the view lifecycle owner stops these callbacks at onDestroyView, before
      // mBinding becomes null. It also keeps a recreated view from adding a second set of
      // observers.
      getSensorStatusViewModel().getStatus().observe(getViewLifecycleOwner(), this::setSensorStatus);
      getSensorStatusViewModel().getBatteryLevel().observe(getViewLifecycleOwner(), this::showBatteryLevel);
      getUserViewModel().getUser().observe(getViewLifecycleOwner(), this::handleUser);
      getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), this::showAthlete);
   }

   @Override
   public void onResume() {
      // Observers are attached once in onViewCreated; sensor state and inputs are refreshed here
      // each time the fragment resumes.
      super.onResume();
      checkSensorPaired();
      startConnectionListener();
      prepareQuickLinks();
      prepareAthleteInputs();
   }

   @Override
   public void onPause() {
      // Dismissing here stops an indefinite Retry snackbar from outliving the screen. Clearing the
      // field makes the next failure build a new one.
      if (mActiveSnackbar != null && mActiveSnackbar.isShown()) {
         mActiveSnackbar.dismiss();
         mActiveSnackbar = null;
      }
      super.onPause();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      mBinding = null;
   }

   /**
    * LOADING keeps whatever is already shown, and SUCCESS with null data is ignored. ERROR only
    * shows a dialog and leaves mAthlete unchanged.
    */
   protected void showAthlete(Resource<Athlete> resource) {
      switch (resource.getStatus()) {
         case LOADING:
            return;
         case SUCCESS: {
            Athlete athlete = resource.getData();
            if (athlete == null) return;
            mAthlete = athlete;

            Double weight = athlete.getWeight();
            // The null check must come first: comparing a Double with 0 unboxes it, so a null
            // weight would otherwise throw a NullPointerException. Both null and 0 show the
            // placeholder.
            if (weight == null || weight == 0) {
               mBinding.textWeight.setText(getString(R.string.text_placeholder));
            } else {
               mBinding.textWeight.setText(UnitUtil.getWeightDisplayValue(weight, getUserViewModel().isImperialSystemEnabled(), true));
            }

            // mAthlete was set to athlete just above, so this reads the same object as the weight
            // branch.
            Double height = mAthlete.getHeight();
            if (height == null || height == 0) {
               mBinding.textHeight.setText(getString(R.string.text_placeholder));
            } else {
               mBinding.textHeight.setText(UnitUtil.getHeightDisplayValue(height, getUserViewModel().isImperialSystemEnabled()));
            }

            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            if (athlete.getProfileImage() != null) {
               mBinding.imageProfile.setVisibility(View.VISIBLE);
               // Glide.with(this) ties the image request to this fragment's lifecycle. circleCrop
               // crops the loaded image to a circle before it is shown.
               Glide.with(this)
                  .load(athlete.getProfileImage())
                  .transition(DrawableTransitionOptions.withCrossFade(factory))
                  .circleCrop()
                  .into(mBinding.imageProfile);
            } else {
               mBinding.imageProfile.setVisibility(View.GONE);
            }

            mBinding.textFullName.setText(athlete.getFullName());
            // A null last-tested value shows "-". Otherwise the date is shown in LocalDate's ISO
            // year-month-day form, with the time of day dropped.
            String lastTestedDateStr = athlete.getLastTested() == null ? "-" : athlete.getLastTested().toLocalDate().toString();
            String lastTestedString = String.format("Last Tested: %s", lastTestedDateStr);
            mBinding.textLastTested.setText(lastTestedString);

            // Wellness results
            if (mLatestWellness != null) {
               // Detach the previous athlete's wellness stream first, or its later emissions would
               // overwrite the new athlete's scores.
               mLatestWellness.removeObservers(getViewLifecycleOwner());
            }
            // The wellness stream is keyed by the view model's active athlete id, not by
            // athlete.getId().
            mLatestWellness = mWellnessViewModel.getLatestWellness(getAthleteViewModel().getActiveAthleteId());
            mLatestWellness.observe(getViewLifecycleOwner(), this::showWellness);
         }
            return;
         case ERROR:
            showErrorDialog(resource.getErrorMessage());
            return;
      }
   }

   @Override
   public void onWeightSelected(double weight) {
      // Called by the weight dialog. The value is passed as the dialog returns it, together with
      // the id of the athlete loaded when the callback runs.
      if (mAthlete == null) return;
      getAthleteViewModel().updateWeight(mAthlete.getId(), weight);
   }

   @Override
   public void onHeightSelected(double height) {
      if (mAthlete == null) return;
      getAthleteViewModel().updateHeight(mAthlete.getId(), height);
   }

   /**
    * A score of 0 is treated as having no entry: that card's text and tint are left as they were.
    */
   private void showWellness(WellnessMeasurement wellnessMeasurement) {
      if (wellnessMeasurement.getReadinessToTrainScore() != 0) {
         int score = wellnessMeasurement.getReadinessToTrainScore();
         mBinding.textReadiness.setText(String.valueOf(score));
         mBinding.imageReadiness.setColorFilter(getWellnessColor(score));
      }

      if (wellnessMeasurement.getPhysicalHealthScore() != 0) {
         int score = wellnessMeasurement.getPhysicalHealthScore();
         mBinding.textPhysical.setText(String.valueOf(score));
         mBinding.imagePhysical.setColorFilter(getWellnessColor(score));
      }

      if (wellnessMeasurement.getPsychologicalHealthScore() != 0) {
         int score = wellnessMeasurement.getPsychologicalHealthScore();
         mBinding.textPsych.setText(String.valueOf(score));
         mBinding.imagePsych.setColorFilter(getWellnessColor(score));
      }

      if (wellnessMeasurement.getSleepScore() != 0) {
         int score = wellnessMeasurement.getSleepScore();
         mBinding.textSleep.setText(String.valueOf(score));
         mBinding.imageSleep.setColorFilter(getWellnessColor(score));
      }
   }

   //region Private stuffs
   @ColorInt
   private int getWellnessColor(int score) {
      // Scores 1 to 4 map to scale_1 through scale_4; any other value, including 5 and
      // out-of-range numbers, falls back to scale_5. For example, 3 gives scale_3 and 7 gives
      // scale_5.
      int colorId = R.color.scale_5;
      switch (score) {
         case 1:
            colorId = R.color.scale_1;
            break;
         case 2:
            colorId = R.color.scale_2;
            break;
         case 3:
            colorId = R.color.scale_3;
            break;
         case 4:
            colorId = R.color.scale_4;
            break;
      }
      // A null theme resolves the color resource without theme attributes.
      return getResources().getColor(colorId, null);
   }

   /**
    * When the sensor is paired, the status text is left for setSensorStatus to fill. Only the
    * unpaired branch writes it here.
    */
   private void checkSensorPaired() {
      if (getSensorInteractor().isSensorPaired()) {
         mBinding.batteryMeter.setVisibility(View.VISIBLE);
         mBinding.tvBatteryPercentage.setVisibility(View.VISIBLE);
         mBinding.buttonPairSensor.setVisibility(View.GONE);
      } else {
         mBinding.batteryMeter.setVisibility(View.GONE);
         mBinding.tvBatteryPercentage.setVisibility(View.GONE);
         mBinding.buttonPairSensor.setVisibility(View.VISIBLE);
         mBinding.tvSensorStatus.setText(getString(R.string.message_sensor_not_paired));
      }
   }

   private void getBatteryStatus() {
      getSensorInteractor().checkShimmerBatteryStatus();
   }

   private void showConnectionFailedMessage() {
      // Nothing is shown when no sensor is paired, so an unpaired device never gets retry prompts.
      if (!getSensorInteractor().isSensorPaired()) return;
      // Only this branch increments the count, so it stays at 3 after the limit is reached until
      // setSensorStatus resets it. Retry calls connectToSensor(false).
      if (mConnectionAttemptCount < 3) {
         mActiveSnackbar = Snackbar.make(mBinding.getRoot(), getString(R.string.message_retry_connection), Snackbar.LENGTH_INDEFINITE)
                 .setAction("Retry", view -> getSensorInteractor().connectToSensor(false))
                 .setActionTextColor(getResources().getColor(R.color.outputMint, null));
         mConnectionAttemptCount++;
      } else {
         // The empty action lambda still gives a Dismiss button, because tapping a Snackbar action
         // closes it.
         mActiveSnackbar = Snackbar.make(mBinding.getRoot(), getString(R.string.message_sensor_not_available), Snackbar.LENGTH_SHORT)
                 .setAction("Dismiss", view -> {
                 })
                 .setActionTextColor(getResources().getColor(R.color.outputMint, null));
      }
      mActiveSnackbar.show();
   }

   private void hideConnectionFailedMessage() {
      // The field is not cleared here, so onPause may later call isShown on this same dismissed
      // instance.
      if (mActiveSnackbar != null && mActiveSnackbar.isShown()) {
         mActiveSnackbar.dismiss();
      }
   }

   private void startConnectionListener() {
      getBatteryStatus();
   }

   private void showBatteryLevel(int batteryLevel) {
      // -1 means there is no reading; the meter and percentage text are cleared instead of showing
      // a number.
      if (batteryLevel == -1) {
         setBatteryToDisconnected();
         return;
      }
      mBinding.batteryMeter.setChargeLevel(batteryLevel);
      // Locale.US keeps ASCII digits whatever the device locale is, and %% prints a literal
      // percent sign. For example, 85 gives "85%".
      mBinding.tvBatteryPercentage.setText(String.format(Locale.US, "%d%%", batteryLevel));
   }

   private void setBatteryToDisconnected() {
      mBinding.batteryMeter.setChargeLevel(null);
      mBinding.tvBatteryPercentage.setText(null);
   }

   /**
    * LOADING is ignored and ERROR signs the user out. On SUCCESS, a user with role "ROLE_ATHLETE"
    * becomes their own active athlete and the athlete-menu card is hidden. Any other role with an
    * empty or whitespace-only active athlete id is sent to the athlete menu to pick one.
    */
   private void handleUser(Resource<User> resource) {
      switch (resource.getStatus()) {
         case LOADING:
            return;
         case SUCCESS:
            User user = resource.getData();
            if (user.getRole().equals("ROLE_ATHLETE")) {
               getAthleteViewModel().setActiveAthleteId(user.getId());
               mBinding.cardAthleteMenu.setVisibility(View.GONE);
            } else {
               if (Strings.isEmptyOrWhitespace(getAthleteViewModel().getActiveAthleteId())) {
                  getNavController().navigate(R.id.frag_athlete_menu);
               }
            }
            return;
         case ERROR:
            getUserViewModel().signOutUser();
            return;
      }
   }

   private void setSensorStatus(SensorHelper.State state) {
      // Any previous failure snackbar is hidden first, so only the message for the latest state
      // stays up.
      hideConnectionFailedMessage();

      // When no sensor is paired, the status text keeps the not-paired message that
      // checkSensorPaired wrote.
      if (!getSensorInteractor().isSensorPaired()) return;

      switch (state) {
         case DISCONNECTED: {
            showConnectionFailedMessage();
            mIsConnected = false;
            setBatteryToDisconnected();
         }
         break;
         case READY:
         case CONNECTED: {
            // Example: DISCONNECTED, DISCONNECTED, then CONNECTED shows two Retry snackbars, with
            // the count reaching 2. CONNECTED then sends one battery request and resets the count
            // to 0.
            if (!mIsConnected) {
               getBatteryStatus();
               mIsConnected = true;
            }
            mConnectionAttemptCount = 0;
            // READY is relabelled so that the status text reads CONNECTED for both states. Any
            // other state is shown using its own toString.
            state = SensorHelper.State.CONNECTED;
         }
         break;
      }
      mBinding.tvSensorStatus.setText(state.toString());
   }

   private void prepareQuickLinks() {
      // These run on every resume. Setting a click listener replaces the previous one, so handlers
      // do not pile up.
      mBinding.cardExerciseMenu.setOnClickListener((view) -> {
         getNavController().navigate(R.id.dest_menu_category);
      });

      mBinding.cardAthleteMenu.setOnClickListener((view) -> {
         getNavController().navigate(R.id.frag_athlete_menu);
      });

      mBinding.cardAthleteProfile.setOnClickListener((view) -> {
         getNavController().navigate(R.id.profile_overview);
      });

      mBinding.buttonPairSensor.setOnClickListener((v) -> {
         getNavController().navigate(R.id.settings);
      });

      mBinding.textWellnessHeader.setOnClickListener((v) -> {
         getNavController().navigate(R.id.wellness);
      });
   }

   private void prepareAthleteInputs() {
      mBinding.cardAthleteWeight.setOnClickListener((view) -> {
         if (mAthlete == null) return;
         AthleteWeightInputDialog dialog =
            AthleteWeightInputDialog.newInstance(Optional.ofNullable(mAthlete.getWeight()).orElse(0.0),
               getUserViewModel().isImperialSystemEnabled());
         dialog.setWeightInputListener(HomeFragment.this);
         // The dialog reports back through onWeightSelected, via the listener set just above.
         dialog.show(getParentFragmentManager(), "AthleteWeightInputDialog");
      });

      mBinding.cardAthleteHeight.setOnClickListener((view) -> {
         if (mAthlete == null) return;
         AthleteHeightInputDialog dialog =
            AthleteHeightInputDialog.newInstance(Optional.ofNullable(mAthlete.getHeight()).orElse(0.0),
               getUserViewModel().isImperialSystemEnabled());
         dialog.setHeightInputListener(HomeFragment.this);
         dialog.show(getParentFragmentManager(), "AthleteHeightInputDialog");
      });

      mBinding.cardPhysical.setOnClickListener((view) -> {
         showWellnessDialog(getString(R.string.title_physical_health),
            getResources().getStringArray(R.array.physical_health_menu), (dialog, which) -> {
               mWellnessViewModel.updatePhysicalEntry(
                  getAthleteViewModel().getActiveAthleteId(), which + 1, null);
            });
      });

      mBinding.cardPsych.setOnClickListener((view) -> {
         showWellnessDialog(getString(R.string.title_psychological_health),
            getResources().getStringArray(R.array.psychological_health_menu), (dialog, which) -> {
               mWellnessViewModel.updatePsychologicalEntry(
                  getAthleteViewModel().getActiveAthleteId(), which + 1, null);
            });
      });

      mBinding.cardReadiness.setOnClickListener((view) -> {
         showWellnessDialog(getString(R.string.title_perceived_readiness),
            getResources().getStringArray(R.array.perceived_readiness_menu), (dialog, which) -> {
               mWellnessViewModel.updateReadinessEntry(
                  getAthleteViewModel().getActiveAthleteId(), which + 1, null);
            });
      });

      mBinding.cardSleep.setOnClickListener((view) -> {
         showWellnessDialog(getString(R.string.title_sleep), getResources().getStringArray(R.array.sleep_menu),
            (dialog, which) -> mWellnessViewModel.updateSleepEntry(
               getAthleteViewModel().getActiveAthleteId(), which + 1, null));
      });
   }

   /**
    * Builds a simple list dialog. Tapping an item calls listener with that item's index and closes
    * the dialog.
    */
   private void showWellnessDialog(@NonNull String title, String[] items, DialogInterface.OnClickListener listener) {
      MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireContext());
      dialog.setTitle(title);
      dialog.setItems(items, listener);
      dialog.show();
   }
   //endregion
}
