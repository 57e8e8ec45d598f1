/*
 * Shows one exercise's details and an editable list of metric inputs, checks that every input has
 * a value, then saves the values as a measurement and opens its review screen. onViewCreated
 * fetches two activity-scoped view models first, because prepareListeners subscribes to them
 * immediately. It then builds the list, wires the buttons and starts observing. The exercise
 * observer fills the adapter, and the save button reads it back into a field-to-value map that
 * goes to the capture view model. The exercise id is read from the navigation arguments on every
 * use. All view access goes through a binding that is cleared when the view is destroyed.
 */
package com.evrono.capture.ui.home.exercisecapture.userinput;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.databinding.FragmentCaptureInputBinding;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.model.InputMetricItem;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UserInputCaptureFragment extends BaseHomeFragment {

    /**
     * Lives as long as the fragment rather than its view, so items stay across view recreation;
     * showInputs replaces them whenever the exercise is emitted.
     */
    private final ItemAdapter<InputMetricItem> mInputAdapter = new ItemAdapter<>();
    /**
     * Valid only between onCreateView and onDestroyView; it is set to null afterwards so the
     * destroyed view hierarchy is not held.
     */
    private FragmentCaptureInputBinding binding;
    private ExerciseViewModel exerciseViewModel;
    private UserInputCaptureViewModel captureViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCaptureInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so both view models are shared with other fragments of the same
        // activity and survive this fragment's view being recreated.
        exerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(ExerciseViewModel.class);

        captureViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(UserInputCaptureViewModel.class);

        // The click lambdas set up here only read the view models when clicked, but
        // prepareListeners subscribes to them at once, so the assignments above must come first.
        prepareRecyclerView();
        prepareButtons();
        prepareListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_capture_input;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference once the view is gone; observers registered with the view
        // lifecycle owner are removed with that lifecycle.
        binding = null;
    }

    private String getExerciseId() {
        // Parsed from the fragment arguments on each call; fromBundle throws
        // IllegalArgumentException if the id is absent or null.
        return UserInputCaptureFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    private void prepareButtons() {
        binding.buttonSave.setOnClickListener(v -> {
            // Example: items Height=180 and Weight=null give unsetFields [Weight], so a dialog
            // lists Weight and nothing is saved. persistInputs runs only when every item has a
            // value, which also keeps nulls out of its toMap call.
            List<String> unsetFields = mInputAdapter.getAdapterItems().stream()
                    .filter(item -> item.getValue() == null)
                    .map(InputMetricItem::getName)
                    .collect(Collectors.toList());

            if (unsetFields.isEmpty()) {
                persistInputs();
            } else {
                showErrorDialog(String.format("Please enter a value for the following fields:\n\n%s", TextUtils.join("\n", unsetFields)));
            }
        });
        // Toggling the favourite button writes through to the exercise view model; the favourites
        // observer below sets the checked state from stored data.
        binding.layoutExerciseDetails.buttonFavourite.addOnCheckedChangeListener((button, isChecked) -> exerciseViewModel.setFavourite(getExerciseId(), isChecked));
        // Tapping the exercise card opens the instructions for the same exercise id.
        binding.layoutExerciseDetails.cardExercise.setOnClickListener(v -> getNavController()
                .navigate(NavGraphHomeDirections.actionGlobalExerciseInstructions(getExerciseId())));
    }

    private void prepareListeners() {
        exerciseViewModel.getExercise(getExerciseId())
                .observe(getViewLifecycleOwner(), (ExerciseEntity entity) -> {
                    // Each emission refreshes the header text and rebuilds the input list.
                    binding.layoutExerciseDetails.textCategoryName.setText(entity.getCategory());
                    binding.layoutExerciseDetails.textExerciseName.setText(entity.getName());

                    showInputs(entity);
                });

        getAthleteViewModel().getActiveAthlete()
                .observe(getViewLifecycleOwner(), athleteResource -> {
                    // Only a successful load updates the athlete name; loading or error results
                    // leave the previous text.
                    if (athleteResource.getStatus().equals(Resource.Status.SUCCESS)) {
                        String athleteName = athleteResource.getData().getFullName();
                        binding.layoutExerciseDetails.layoutCurrentStatus.textAthleteName.setText(athleteName);
                    }
                });

        getSensorStatusViewModel().getBatteryLevel()
                .observe(getViewLifecycleOwner(), this::showBatteryLevel);

        // Keeps the favourite toggle checked exactly when the current exercise id is in the
        // emitted favourite set.
        getUserViewModel().getFavouriteExerciseIds()
                .observe(getViewLifecycleOwner(), favouriteIds -> binding.layoutExerciseDetails.buttonFavourite.setChecked(favouriteIds.contains(getExerciseId())));
    }

    private void prepareRecyclerView() {
        // Skips setup if an adapter is already attached to this binding's list.
        if (binding.recyclerInputs.getAdapter() != null) return;

        FastAdapter<InputMetricItem> fastAdapter = FastAdapter.with(this.mInputAdapter);

        // A row tap hands control to that item's triggerInput; returning true marks the click as
        // consumed.
        fastAdapter.setOnClickListener((view, adapter, item, i) -> {
            item.triggerInput();
            return true;
        });

        binding.recyclerInputs.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerInputs.setAdapter(fastAdapter);
    }

    private void showBatteryLevel(int batteryLevel) {
        // -1 is the no-reading case, which clears both the text and the meter. Any other value,
        // e.g. 57, shows "57%" (the doubled percent sign prints a literal %) and sets the meter to
        // 57.
        if (batteryLevel == -1) {
            binding.layoutExerciseDetails.layoutCurrentStatus.textBatteryPercentage.setText(null);
            binding.layoutExerciseDetails.layoutCurrentStatus.batteryMeter.setChargeLevel(null);
        } else {
            binding.layoutExerciseDetails.layoutCurrentStatus.textBatteryPercentage.setText(String.format("%s%%", batteryLevel));
            binding.layoutExerciseDetails.layoutCurrentStatus.batteryMeter.setChargeLevel(batteryLevel);
        }
    }

    private void showInputs(ExerciseEntity exercise) {
        // A null or empty metric list returns early and leaves any existing items in place.
        if (CollectionUtils.isEmpty(exercise.getMetrics())) return;

        // Replaces the adapter's contents with one item per metric, in metric order.
        mInputAdapter.set(exercise.getMetrics().stream()
                .map(InputMetricItem::new)
                .collect(Collectors.toList()));
    }

    private void persistInputs() {
        // Keys are each item's field and values its entered number. Fields must be distinct,
        // because Collectors.toMap throws IllegalStateException on a duplicate key; nulls were
        // already ruled out by the save check.
        Map<String, Number> inputMetrics = mInputAdapter.getAdapterItems().stream()
                .collect(Collectors.toMap(InputMetricItem::getField, InputMetricItem::getValue));

        MeasurementEntity measurement = captureViewModel.generateMeasurementEntity(getExerciseId(), inputMetrics);

        // Starts a new observation on each save. On SUCCESS the data is the saved measurement's
        // id, and navigation goes to the review for this exercise and measurement. On ERROR the
        // error text is shown, and other statuses are ignored.
        captureViewModel.persistMeasurement(measurement)
                .observe(getViewLifecycleOwner(), measurementResource -> {
                    if (measurementResource.getStatus().equals(Resource.Status.SUCCESS)) {
                        String measurementId = measurementResource.getData();
                        getNavController().navigate(NavGraphHomeDirections.actionReview(getExerciseId(), measurementId));
                    } else if (measurementResource.getStatus().equals(Resource.Status.ERROR)) {
                        showErrorDialog(measurementResource.getError());
                    }
                });
    }
}
