/*
 * Shows the exercises of one category as a grid for the active athlete and opens the matching
 * capture screen when one is tapped. The category name comes from the fragment arguments and the
 * exercise list from an activity-scoped view model; the battery level and athlete name come from
 * the base class's view models. All of these are observed on the view lifecycle from onResume.
 * onViewCreated must run first, because those observers use the view model it fetches, and
 * showExercises fills the adapter that prepareExerciseRecycler attaches. A tap maps the exercise's
 * measurement type to one navigation action, or shows a message dialog when no screen fits.
 */
package com.evrono.capture.ui.home.exercisemenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEntity;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.entity.measurement.jump.base.JumpEntity;
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.data.entity.measurement.nordics.NordicCurl;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpsTestEntity;
import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.data.entity.measurement.timing.base.TimingEntity;
import com.evrono.capture.data.entity.measurement.userinput.base.UserInputEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.databinding.FragmentMenuExerciseBinding;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.ui.common.decoration.GridSpacingItemDecoration;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.home.exercisemenu.model.ExerciseItem;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.ExerciseHelper;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ExerciseMenuFragment extends BaseHomeFragment {

    /**
     * Lives as long as the fragment, not the view, so loaded items outlast view recreation; each
     * new view wraps it in a fresh FastAdapter.
     */
    private final ItemAdapter<ExerciseItem> mExerciseAdapter = new ItemAdapter<>();

    /**
     * Set in onCreateView and cleared in onDestroyView; every method that touches it assumes a
     * live view.
     */
    private FragmentMenuExerciseBinding mBinding;
    private ExerciseViewModel mExerciseViewModel;
    /**
     * View lifecycle owner the observers in onResume were last registered with.
     */
    private LifecycleOwner mObservedViewOwner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_exercise;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add entries to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMenuExerciseBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity rather than this fragment, so the same instance and its loaded
        // list are shared with the activity's other fragments and survive this view being rebuilt.
        mExerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(ExerciseViewModel.class);
        prepareExerciseRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without an active athlete the screen has nothing to show, so it leaves before any
        // observer is attached.
        if (!getAthleteViewModel().isActiveAthleteSelected()) {
            returnToHomeFragment();
        } else if (mObservedViewOwner != getViewLifecycleOwner()) {
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed,
            // not when the fragment is, and are registered once per view.
            mObservedViewOwner = getViewLifecycleOwner();
            mExerciseViewModel.getExerciseList().observe(getViewLifecycleOwner(), this::showExercises);
            getSensorStatusViewModel().getBatteryLevel().observe(getViewLifecycleOwner(), this::showBatteryLevel);
            getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), result -> {
                if (result.isSuccess()) {
                    // A failed result leaves the previously shown name in place.
                    mBinding.layoutCurrentStatus.textAthleteName.setText(result.getData().getFullName());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter before dropping the binding keeps the old RecyclerView from
        // staying registered on the adapter chain built around mExerciseAdapter, which the
        // fragment keeps after its view is gone.
        mBinding.recyclerExercises.setAdapter(null);
        mBinding = null;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    /**
     * The full list from the view model is narrowed to the current category, compared without
     * regard to case, and sorted by name; for category "Jump", exercises with category "jump" or
     * "JUMP" are kept and ordered alphabetically.
     */
    private void showExercises(List<ExerciseEntity> entities) {
        List<ExerciseEntity> exercises = entities.stream()
                .filter(it -> it.getCategory().equalsIgnoreCase(getCategoryName()))
                .sorted(Comparator.comparing(ExerciseEntity::getName))
                .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(exercises)) {
            mBinding.textCategoryName.setVisibility(View.VISIBLE);
            mBinding.textCategoryName.setText(getCategoryName());
            List<ExerciseItem> exerciseItems = exercises.stream().map(ExerciseItem::new).collect(Collectors.toList());
            // Diffing against the adapter's current items updates only what changed, so a repeated
            // emission with the same exercises leaves the grid as it is.
            DiffUtil.DiffResult diffResult = FastAdapterDiffUtil.INSTANCE.calculateDiff(mExerciseAdapter, exerciseItems);
            FastAdapterDiffUtil.INSTANCE.set(mExerciseAdapter, diffResult);
        } else {
            // With no match for this category the grid is emptied.
            mExerciseAdapter.clear();
        }
    }

    private String getCategoryName() {
        return ExerciseMenuFragmentArgs.fromBundle(requireArguments()).getCategoryName();
    }

    /**
     * Returns early if an adapter is already attached, so a second call on the same view neither
     * adds another spacing decoration nor replaces the adapter.
     */
    private void prepareExerciseRecycler() {
        if (mBinding.recyclerExercises.getAdapter() != null) {
            return;
        }
        FastAdapter<ExerciseItem> fastAdapter = FastAdapter.with(mExerciseAdapter);
        mBinding.recyclerExercises.setNestedScrollingEnabled(true);
        // Screens wider than 500 dp get two columns and all others one; a 600 dp screen shows two,
        // a 411 dp screen one, and exactly 500 dp still one.
        int numberOfColumns = AndroidUtil.getScreenWidthInDp(requireContext()) > 500 ? 2 : 1;
        mBinding.recyclerExercises.setLayoutManager(new GridLayoutManager(requireContext(), numberOfColumns));
        // The spacing decoration uses the same column count as the layout manager, with an 8 dp
        // gap converted to pixels for this screen's density.
        mBinding.recyclerExercises.addItemDecoration(new GridSpacingItemDecoration(numberOfColumns,
                AndroidUtil.dpToPx(requireContext(), 8), true));
        // Returning true from the listener marks the click as handled.
        fastAdapter.setOnClickListener((view, iAdapter, item, position) -> {
            return navigateToCapture(item.getExercise());
        });
        mBinding.recyclerExercises.setAdapter(fastAdapter);
    }

    /**
     * Picks the capture route from the runtime type of the exercise's measurement entity, testing
     * branches top to bottom so the first matching type wins; it returns true in every case,
     * including when only a dialog is shown.
     */
    private boolean navigateToCapture(ExerciseEntity exercise) {
        // Exercises that ExerciseHelper does not report as configured get the coming-soon dialog
        // before any measurement lookup.
        if (!ExerciseHelper.isConfigured(exercise.getId())) {
            showMessageDialog("This feature is coming soon! Please contact the Northwind team for further details.");
            return true;
        }
        try {
            MeasurementEntity measurement = ExerciseHelper.getMeasurementEntity(exercise.getId());
            String exerciseId = exercise.getId();
            if (measurement instanceof BalanceEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureBalance(exerciseId));
            } else if (measurement instanceof JumpEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureStandard(exerciseId));
            } else if (measurement instanceof RepeatedJumpsTestEntity ||
                    measurement instanceof ContactTestEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureRepeated(exerciseId));
            } else if (measurement instanceof MobilityEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureMobility(exerciseId));
            } else if (measurement instanceof NordicCurl) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureNordics(exerciseId));
            } else if (measurement instanceof StabilityEntity) {
                // Stability exercises reuse the balance capture screen.
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureBalance(exerciseId));
            } else if (measurement instanceof AvbtEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureAvbt(exerciseId));
            } else if (measurement instanceof SstEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureSst(exerciseId));
            } else if (measurement instanceof TimingEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureTiming(exerciseId));
            } else if (measurement instanceof VbtEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureVbt(exerciseId));
            } else if (measurement instanceof UserInputEntity) {
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureInput(exerciseId));
            }
            else {
                // A measurement type with no branch above falls back to the same coming-soon
                // dialog.
                showMessageDialog("This feature is coming soon! Please contact the Northwind team for further details.");
            }
        }
        catch (ExerciseNotFoundException e) {
            // A lookup that finds no exercise shows the dialog instead of letting the exception
            // escape the click handler.
            showMessageDialog("This feature is coming soon! Please contact the Northwind team for further details.");
        }
        return true;
    }

    private void showBatteryLevel(int batteryLevel) {
        // -1 clears both the percentage text and the meter; any other value is shown as a
        // percentage, so 80 becomes "80%".
        if (batteryLevel == -1) {
            mBinding.layoutCurrentStatus.textBatteryPercentage.setText(null);
            mBinding.layoutCurrentStatus.batteryMeter.setChargeLevel(null);
        } else {
            mBinding.layoutCurrentStatus.textBatteryPercentage.setText(String.format("%s%%", batteryLevel));
            mBinding.layoutCurrentStatus.batteryMeter.setChargeLevel(batteryLevel);
        }
    }

}
