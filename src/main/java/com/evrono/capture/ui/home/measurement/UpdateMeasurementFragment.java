/*
 * Shows one saved measurement for editing and writes the changes back through the shared
 * measurement view model. onViewCreated sets up the rep list and the button listeners first, then
 * observes the exercise and the measurement; each time the measurement arrives, the screen is
 * refilled and any pending rep removals are reset. Deleting a rep removes it from the on-screen
 * list and records its index in repIndexList. Save removes the recorded reps from the entity,
 * reads weight and variant back from the views, passes the entity to updateMeasurement and leaves
 * the screen. Cancel leaves without calling updateMeasurement.
 */
package com.evrono.capture.ui.home.measurement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.data.entity.measurement.WeightedEntity;
import com.evrono.capture.databinding.FragmentMeasurementUpdateBinding;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.model.RepMetricItem;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class UpdateMeasurementFragment
        extends BaseHomeFragment
{
    /**
     * View binding, set in onCreateView and set to null in onDestroyView, so it is usable only
     * between those calls; the observers use the view lifecycle owner, so they stop before it is
     * cleared.
     */
    private FragmentMeasurementUpdateBinding binding;

    private ExerciseViewModel exerciseViewModel;
    private MeasurementViewModel measurementViewModel;

    /**
     * Holds the rep rows shown in recyclerReps; prepareRecyclerView creates it, and must run
     * before the measurement observer fills it.
     */
    private ItemAdapter<RepMetricItem> adapter;
    /**
     * Entity from the latest measurement emission; it stays null until the first one arrives, and
     * Save handles that case by leaving without saving.
     */
    private MeasurementEntity measurementToUpdate;
    /**
     * Rep indices deleted since the last load; prepareIndexList drops duplicates and out-of-range
     * entries before Save applies them.
     */
    private final List<Integer> repIndexList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_measurement_update;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The root is not attached here: it is returned to the fragment, and the container
        // attaches it.
        binding = FragmentMeasurementUpdateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models come from an activity-scoped provider, so other fragments of the same
        // activity share these instances.
        exerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseViewModel.class);
        measurementViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MeasurementViewModel.class);

        // The adapter and the listeners must exist before the observers below can deliver data
        // into them.
        prepareRecyclerView();
        prepareButtons();
        binding.layoutMeasurementInfo.textVariant.setVisibility(View.GONE);

        exerciseViewModel.getExercise(getExerciseId()).observe(getViewLifecycleOwner(), this::showExercise);
        measurementViewModel.getMeasurement(getMeasurementId()).observe(getViewLifecycleOwner(), this::showMeasurementDetails);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private String getExerciseId() {
        // Parses the arguments again on each call; fromBundle throws IllegalArgumentException if
        // either id is missing or null.
        return UpdateMeasurementFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    private String getMeasurementId() {
        return UpdateMeasurementFragmentArgs.fromBundle(requireArguments()).getMeasurementId();
    }

    private void showExercise(ExerciseEntity exercise) {
        binding.layoutMeasurementInfo.textCategoryName.setText(exercise.getCategory());
        binding.layoutMeasurementInfo.textExerciseName.setText(exercise.getName());
    }

    /**
     * The rep, weight and variant sections are shown only when the entity is of that kind, and the
     * checks are independent, so one measurement can show several sections.
     */
    private void showMeasurementDetails(MeasurementEntity measurement) {
        measurementToUpdate = measurement;
        // Pending removals are dropped whenever the measurement is loaded again.
        repIndexList.clear();
        binding.layoutMeasurementInfo.textCompletedDate.setText(measurement.getCompletedDateString());

        if (measurement instanceof RepBasedEntity) {
            binding.labelReps.setVisibility(View.VISIBLE);
            binding.recyclerReps.setVisibility(View.VISIBLE);

            RepBasedEntity<?> rep = (RepBasedEntity<?>) measurementToUpdate;
            // Wraps each rep metric with its position; three metrics give items indexed 0, 1 and
            // 2. The imperial flag is passed through to getRepMetrics.
            List<RepMetricItem> repMetricList = IntStream.range(0, rep.getRepMetrics(getUserViewModel().isImperialSystemEnabled()).size()).mapToObj((int i) ->
                    new RepMetricItem(i, rep.getRepMetrics(getUserViewModel().isImperialSystemEnabled()).get(i))
            ).collect(Collectors.toList());

            // Clearing first makes a reload replace the rows rather than append to them.
            adapter.clear();
            adapter.add(repMetricList);
        }

        if (measurement instanceof WeightedEntity) {
            binding.labelWeight.setVisibility(View.VISIBLE);
            binding.cardWeight.getRoot().setVisibility(View.VISIBLE);
            setWeight(((WeightedEntity) measurement).getWeight());
        }

        if (measurement.hasVariant()) {
            binding.labelVariant.setVisibility(View.VISIBLE);
            binding.toggleVariant.setVisibility(View.VISIBLE);

            // Only a case-insensitive match with the left label checks the left button; any other
            // variant string checks the right one.
            if (measurement.getVariant().equalsIgnoreCase(getString(R.string.variant_left))) {
                binding.toggleVariant.check(binding.buttonLeft.getId());
            }
            else {
                binding.toggleVariant.check(binding.buttonRight.getId());
            }
        }
    }

    private void prepareRecyclerView() {
        adapter = new ItemAdapter<>();
        FastAdapter<RepMetricItem> fastAdapter = FastAdapter.with(adapter);
        // The hook binds to each row's buttonDelete, so only that button triggers a removal.
        fastAdapter.addEventHook(new ClickEventHook<RepMetricItem>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                return viewHolder.itemView.findViewById(R.id.buttonDelete);
            }

            @Override
            public void onClick(
                    @NonNull View view,
                    int i,
                    @NonNull FastAdapter<RepMetricItem> fastAdapter,
                    @NonNull RepMetricItem repMetricItem
            ) {
                // At least one rep must remain; when only one row is left, the click shows an
                // error instead of removing it.
                if (adapter.getAdapterItemCount() > 1) {
                    adapter.remove(adapter.getAdapterPosition(repMetricItem));
                    repIndexList.add(repMetricItem.getRepIndex());

                    binding.buttonCancel.setEnabled(true);

                    // Renumbers the remaining rows by position, so deleting the middle of three
                    // rows leaves rows 0 and 1; the full data-set refresh then redraws them.
                    for (int index = 0; index < adapter.getAdapterItems().size(); index += 1) {
                        RepMetricItem nextItem = adapter.getAdapterItem(index);
                        nextItem.updateIndex(index);
                    }
                    fastAdapter.notifyAdapterDataSetChanged();
                }
                else {
                    showErrorDialog("There must be at least one rep in the exercise.");
                }
            }
        });

        binding.recyclerReps.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerReps.setAdapter(fastAdapter);
    }

    private void prepareButtons() {
        binding.buttonCancel.setOnClickListener(view -> getNavController().popBackStack());
        binding.buttonSave.setOnClickListener(view -> {
            if (measurementToUpdate == null) {
                // With no measurement loaded yet, Save only leaves, popping this destination
                // inclusively.
                getNavController().popBackStack(R.id.dest_measurement_update, true);
            }
            else {
                if (measurementToUpdate instanceof RepBasedEntity) {
                    repIndexList.sort(Comparator.reverseOrder());
                    List<Integer> indexList = prepareIndexList(
                            repIndexList,
                            ((RepBasedEntity)measurementToUpdate).getRepCount()
                    );

                    // Removes the highest index first so that each removal does not shift the
                    // positions still to be removed. To delete reps 1 and 3 of five, 3 is removed
                    // and then 1; ascending order would remove 1 first and then hit the former rep
                    // 4, now at position 3. The unboxed int selects List.remove(int), which
                    // removes by position.
                    for (int index : indexList) {
                        ((RepBasedEntity)measurementToUpdate).getReps().remove(index);
                    }
                }

                if (measurementToUpdate instanceof WeightedEntity) {
                    ((WeightedEntity)measurementToUpdate).updateWeight(getMetricWeight());
                }

                if (measurementToUpdate.hasVariant()) {
                    // Writes back the left or right label according to the toggle, so an unmatched
                    // variant loaded earlier is saved as right unless left is picked.
                    if (binding.buttonLeft.isChecked()) {
                        measurementToUpdate.setVariant(getString(R.string.variant_left));
                    }
                    else {
                        measurementToUpdate.setVariant(getString(R.string.variant_right));
                    }
                }

                measurementViewModel.updateMeasurement(measurementToUpdate);
                getNavController().popBackStack();
            }
        });

        // Opens the input dialog bound to textWeightValue; Save reads the weight back from that
        // same view.
        binding.cardWeight.card.setOnClickListener(view -> {
            String unit = getUserViewModel().isImperialSystemEnabled()
                    ? "lb"
                    : "kg";

            DialogUtils.showMetricInputDialog(
                    "Weight",
                    binding.cardWeight.textWeightValue,
                    unit,
                    "0"
            );
        });
    }

    /**
     * Returns the recorded deletions that are valid positions for repCount, with duplicates
     * removed, highest first; a null or empty list gives an empty result. With recorded [4, 2, 2,
     * 7] and repCount 5, the result is [4, 2].
     */
    private List<Integer> prepareIndexList(List<Integer> indexList, int repCount) {
        if (CollectionUtils.isEmpty(indexList)) {
            return new ArrayList<>();
        }

        return repIndexList.stream()
                .filter(repIndex -> repIndex >= 0 && repIndex < repCount)
                .distinct()
                .sorted(Comparator.reverseOrder())
                .collect(Collectors.toList());
    }

    private double getMetricWeight() {
        // A null result from the helper counts as 0.0; in imperial mode the pounds value is
        // converted to kilograms before it is returned.
        double weightRaw = Optional.ofNullable(AndroidUtil.extractDoubleFromTextView(binding.cardWeight.textWeightValue))
                .orElse(0.0);

        return getUserViewModel().isImperialSystemEnabled()
                ? UnitUtil.convertLbToKg(weightRaw)
                : weightRaw;
    }

    /**
     * Takes kilograms and shows the value in the user's unit, with the matching lb or kg label
     * beside it.
     */
    private void setWeight(double weightKg) {
        String weightString = UnitUtil.getWeightDisplayValue(weightKg, getUserViewModel().isImperialSystemEnabled());
        String unit = getUserViewModel().isImperialSystemEnabled()
                ? "lb"
                : "kg";

        binding.cardWeight.textWeightValue.setText(weightString);
        binding.cardWeight.textWeightUnit.setText(unit);
    }
}
