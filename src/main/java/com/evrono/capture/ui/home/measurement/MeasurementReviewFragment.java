/*
 * Shows one saved measurement for review. It loads the exercise and the measurement from shared
 * view models, fills the header text and a grid of secondary metrics, and for rep-based
 * measurements draws a per-rep bar chart for a metric picked from a dropdown. onViewCreated sets
 * up the buttons, chart and grid before subscribing, because the observers write into the binding
 * and the grid adapter. The exercise and the measurement arrive independently, and the chart reads
 * the stored exercise only to choose bar colours, so it still draws if the exercise has not
 * arrived yet. Edit and delete act on the measurement id from the navigation arguments.
 */
package com.evrono.capture.ui.home.measurement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.exercise.RepMetricEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.databinding.FragmentMeasurementReviewBinding;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.home.exercisereview.ReviewFragmentDirections;
import com.evrono.capture.ui.model.MetricItem;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class MeasurementReviewFragment extends BaseHomeFragment {
    /**
     * Upper bound on grid columns; populateExerciseMetrics narrows it when there are fewer
     * metrics.
     */
    private static final int RECYCLER_METRIC_COLUMN_COUNT = 3;
    private FragmentMeasurementReviewBinding binding;
    /**
     * Set by showExercise and read by showChartData; stays null until the exercise observer first
     * fires.
     */
    private ExerciseEntity exerciseEntity;
    private ExerciseViewModel exerciseViewModel;
    private MeasurementViewModel measurementViewModel;
    /**
     * Backing list for the metric grid; created in prepareMetricRecycler and refilled by
     * populateExerciseMetrics.
     */
    private ItemAdapter<MetricItem> metricAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentMeasurementReviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to the activity, so they are shared with other screens the
        // activity hosts rather than created for this fragment alone.
        exerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseViewModel.class);
        measurementViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(MeasurementViewModel.class);
        prepareButtons();
        prepareChart();
        prepareMetricRecycler();

        // The observers are tied to the view's lifecycle, so they are detached when the view goes
        // away.
        exerciseViewModel.getExercise(getExerciseId()).observe(getViewLifecycleOwner(), this::showExercise);
        measurementViewModel.getMeasurement(getMeasurementId()).observe(getViewLifecycleOwner(), this::populateMeasurementResult);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view tree be released while the fragment instance
        // lives on, for example on the back stack.
        binding = null;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_measurement_review;
    }

    private void prepareButtons() {
        // The action takes the measurement id first, then the exercise id.
        binding.buttonEdit.setOnClickListener(v -> getNavController().navigate(ReviewFragmentDirections.actionUpdateMeasurement(getMeasurementId(), getExerciseId())));
        // Deletion happens only when the dialog is confirmed: the callback deletes the
        // measurement, closes the dialog and leaves this screen, since nothing is left to show.
        binding.buttonDelete.setOnClickListener(v -> DialogUtils.showDeleteConfirmationDialog(getContext(), getResources().getString(R.string.message_confirm_delete_measurement), (dialogInterface, i) -> {
            measurementViewModel.deleteMeasurement(getMeasurementId());
            dialogInterface.dismiss();
            getNavController().popBackStack();
        }));
    }

    private void prepareChart() {
        // The chart is configured once here; showChartData only swaps its data and its visible
        // range.
        binding.layoutRepMetrics.chartReps.setScaleEnabled(false);

        binding.layoutRepMetrics.chartReps.getXAxis().setEnabled(true);
        binding.layoutRepMetrics.chartReps.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.layoutRepMetrics.chartReps.getXAxis().setTextColor(Color.WHITE);
        binding.layoutRepMetrics.chartReps.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // X values are rep numbers starting at 1, so labels print as whole numbers.
                return TextUtil.METRIC_NO_DECIMAL.format(value);
            }
        });
        // Bars rise from zero and keep 20% headroom above the tallest bar for value labels, even
        // though the left axis itself is hidden.
        binding.layoutRepMetrics.chartReps.getAxisLeft().setAxisMinimum(0);

        binding.layoutRepMetrics.chartReps.getXAxis().setDrawGridLines(false);
        binding.layoutRepMetrics.chartReps.getAxisLeft().setEnabled(false);
        binding.layoutRepMetrics.chartReps.getAxisRight().setEnabled(false);
        binding.layoutRepMetrics.chartReps.getLegend().setEnabled(false);
        binding.layoutRepMetrics.chartReps.getAxisLeft().setSpaceTop(20);
        binding.layoutRepMetrics.chartReps.setDescription(null);
    }

    private void prepareMetricRecycler() {
        metricAdapter = new ItemAdapter<>();
        FastAdapter<MetricItem> adapter = FastAdapter.with(metricAdapter);
        adapter.notifyAdapterDataSetChanged();
        adapter.setHasStableIds(true);

        binding.layoutExerciseMetrics.recyclerMetrics.setHasFixedSize(false);
        // This three-column layout manager is replaced by populateExerciseMetrics once the number
        // of metrics is known.
        binding.layoutExerciseMetrics.recyclerMetrics.setLayoutManager(new GridLayoutManager(requireContext(), RECYCLER_METRIC_COLUMN_COUNT));
        binding.layoutExerciseMetrics.recyclerMetrics.setAdapter(adapter);
    }

    /**
     * Draws one bar per rep for the named metric, colouring the best rep green, the worst red and
     * the rest teal. It returns without drawing when no name is given or there are no reps.
     */
    private void showChartData(String metricName, List<List<ExerciseMetric>> allReps) {
        if (metricName == null || allReps.isEmpty()) {
            return;
        }

        // The metric is found by case-insensitive name among the first rep's metrics, and that
        // position is then used for every rep, so all reps must list their metrics in the same
        // order.
        int metricIndex = allReps.get(0).stream().map(m -> m.getName().toUpperCase()).collect(Collectors.toList()).indexOf(metricName.toUpperCase());
        List<Double> numericValuesOfSelectedMetric = allReps.stream().map(rep -> rep.get(metricIndex).getNumericValue()).collect(Collectors.toList());
        List<BarEntry> repData = new ArrayList<>();
        // Both trackers start at rep 0 and move only on a strictly smaller or larger value, so
        // ties keep the earliest rep; for values 5, 8, 3 the minimum ends at index 2 and the
        // maximum at index 1.
        int minRepIndex = 0;
        int maxRepIndex = 0;
        for (int i = 0; i < allReps.size(); i++) {
            // Bars sit at x = 1, 2, 3 and so on, so the axis labels read as rep numbers.
            repData.add(new BarEntry(i + 1, numericValuesOfSelectedMetric.get(i).floatValue()));
            if (numericValuesOfSelectedMetric.get(i) < numericValuesOfSelectedMetric.get(minRepIndex)) {
                minRepIndex = i;
            }
            if (numericValuesOfSelectedMetric.get(i) > numericValuesOfSelectedMetric.get(maxRepIndex)) {
                maxRepIndex = i;
            }
        }

        // The exercise may not have arrived yet or may not define this metric; then an error is
        // logged and colouring treats higher values as better.
        RepMetricEntity selectedAggregateMetric = exerciseEntity == null ? null : exerciseEntity.getRepMetric(metricName);
        if (selectedAggregateMetric == null) {
            Timber.e("No metric found for exercise %s and metric %s", getExerciseId(), metricName);
        }
        // With a descending sort the lowest rep counts as best: for 5, 8, 3 green goes to index 2
        // and red to index 1; otherwise green goes to index 1 and red to index 2.
        int greenBarIndex = selectedAggregateMetric != null && selectedAggregateMetric.isSortTypeDescending() ? minRepIndex : maxRepIndex;
        int redBarIndex = selectedAggregateMetric != null && selectedAggregateMetric.isSortTypeDescending() ? maxRepIndex : minRepIndex;
        BarDataSet set1 = new BarDataSet(repData, null);
        List<Integer> barColours = new ArrayList<>();
        for (int i = 0 ; i < allReps.size() ; i++) {
            // Green is checked first, so when every rep has the same value and both indexes are 0,
            // the first bar is green and none is red; a single rep is likewise green.
            if (i == greenBarIndex) {
                barColours.add(getResources().getColor(R.color.monitoring_green, null));
            } else if(i == redBarIndex) {
                barColours.add(getResources().getColor(R.color.monitoring_red, null));
            } else {
                barColours.add(getResources().getColor(R.color.outputTeal, null));
            }
        }
        set1.setColors(barColours);

        BarData data = new BarData(set1);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Every bar label uses the unit of the first rep's selected metric.
                String unit = allReps.get(0).get(metricIndex).getUnit();

                return UnitUtil.formatValue(value, unit);
            }
        });
        data.setHighlightEnabled(false);

        binding.layoutRepMetrics.chartReps.setData(data);
        // Any earlier zoom and offsets are cleared before the new visible range is applied, so
        // switching metrics starts from a fresh view.
        binding.layoutRepMetrics.chartReps.resetViewPortOffsets();
        binding.layoutRepMetrics.chartReps.fitScreen();

        // show about one bar per 60dp of screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double widthDp = AndroidUtil.pxToDp(requireContext(), displayMetrics.widthPixels);
        // The visible bar count is the screen width in dp divided by 60, rounded and capped by the
        // rep count. A 360dp screen allows 6 bars, so 4 reps show all 4 while 10 reps show 6 at a
        // time; 400dp gives 6.67, which rounds to 7.
        int visibleXRangeMaximum = Math.min((int) Math.round(widthDp / 60.0), repData.size());
        binding.layoutRepMetrics.chartReps.setVisibleXRangeMaximum(visibleXRangeMaximum);
        binding.layoutRepMetrics.chartReps.getXAxis().setLabelCount(visibleXRangeMaximum);

        binding.layoutRepMetrics.chartReps.invalidate();
    }

    /**
     * Stores the exercise for later chart colouring and fills in the category and exercise names.
     */
    private void showExercise(ExerciseEntity exerciseEntity) {
        this.exerciseEntity = exerciseEntity;

        binding.layoutMeasurementInfo.textCategoryName.setText(exerciseEntity.getCategory());
        binding.layoutMeasurementInfo.textExerciseName.setText(exerciseEntity.getName());
    }

    protected void populateMeasurementResult(MeasurementEntity measurementEntity) {
        // A measurement that belongs to an athlete other than the active one is not shown; the
        // screen is left at once.
        if (!measurementEntity.getAthleteId().equals(getAthleteViewModel().getActiveAthleteId())) {
            getNavController().popBackStack();
            return;
        }
        binding.layoutMeasurementInfo.textCompletedDate.setText(measurementEntity.getCompletedDateString());
        binding.layoutMeasurementInfo.textVariant.setText(measurementEntity.getVariant());
        // Summary metrics are filled for every measurement type; the rep chart below is added only
        // for rep-based ones.
        populateExerciseMetrics(measurementEntity);

        if (measurementEntity instanceof RepBasedEntity) {
            RepBasedEntity repBasedMeasurement = (RepBasedEntity) measurementEntity;
            // With no reps, the rep section keeps the visibility the layout gives it and no chart
            // is built, which also avoids reading a first rep that does not exist.
            if (repBasedMeasurement.getRepCount() == 0) {
                return;
            }

            binding.layoutRepMetrics.getRoot().setVisibility(View.VISIBLE);
            // The unit system follows the user's imperial setting, so the dropdown and chart use
            // the same units as the summary metrics.
            List<List<ExerciseMetric>> allReps = repBasedMeasurement.getRepMetrics(getUserViewModel().isImperialSystemEnabled());
            // Dropdown entries show the name with its unit, but the click handler looks up the
            // plain name at the same position in the first rep, so entry order and metric order
            // must match.
            List<String> metricNames = allReps.get(0).stream().map(ExerciseMetric::getNameWithUnit).collect(Collectors.toList());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.item_dropdown_menu_popup, metricNames);
            // TYPE_NULL keeps the keyboard from opening, so the field works as a pick-only list.
            binding.layoutRepMetrics.filledExposedDropdown.setInputType(InputType.TYPE_NULL);
            binding.layoutRepMetrics.filledExposedDropdown.setAdapter(adapter);
            // Passing false sets the first metric's label without filtering, so the full list
            // stays available.
            binding.layoutRepMetrics.filledExposedDropdown.setText(binding.layoutRepMetrics.filledExposedDropdown.getAdapter().getItem(0).toString(), false);
            binding.layoutRepMetrics.filledExposedDropdown.requestFocus();
            binding.layoutRepMetrics.filledExposedDropdown.setOnItemClickListener((parent, view, position, id) -> showChartData(allReps.get(0).get(position).getName(), allReps));
            // The chart starts on the first metric, matching the label just set in the dropdown.
            showChartData(allReps.get(0).get(0).getName(), allReps);
        }
    }

    /**
     * Fills in the default metric's name and value, then puts the non-zero secondary metrics in
     * the grid, or hides the grid when none remain.
     */
    private void populateExerciseMetrics(MeasurementEntity measurementEntity) {
        ExerciseMetric defaultMetric = measurementEntity.getDefaultMetric(getUserViewModel().isImperialSystemEnabled());
        binding.layoutExerciseMetrics.textDefaultMetricName.setText(defaultMetric.getNameWithUnit());
        binding.layoutExerciseMetrics.textDefaultMetricValue.setText(defaultMetric.getStringValue());

        // Metrics whose value is exactly zero are left out of the grid.
        List<MetricItem> extraMetrics = measurementEntity.getSecondaryMetrics(getUserViewModel().isImperialSystemEnabled()).stream()
                .filter(m -> m.getNumericValue() != 0)
                .map(MetricItem::new)
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(extraMetrics)) {
            binding.layoutExerciseMetrics.recyclerMetrics.setVisibility(View.GONE);
        } else {
            binding.layoutExerciseMetrics.recyclerMetrics.setVisibility(View.VISIBLE);
            // Columns shrink to the metric count so a few metrics spread across the row: 2 metrics
            // give 2 columns, and 5 give 3 columns over two rows.
            int columnCount = Math.min(extraMetrics.size(), RECYCLER_METRIC_COLUMN_COUNT);

            binding.layoutExerciseMetrics.recyclerMetrics.setLayoutManager(new GridLayoutManager(requireContext(), columnCount));
            metricAdapter.set(extraMetrics);
        }
    }

    /**
     * Both ids are read from the navigation arguments on each call; a missing or null id makes the
     * argument parsing throw.
     */
    private String getExerciseId() {
        return MeasurementReviewFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

    private String getMeasurementId() {
        return MeasurementReviewFragmentArgs.fromBundle(requireArguments()).getMeasurementId();
    }
}
