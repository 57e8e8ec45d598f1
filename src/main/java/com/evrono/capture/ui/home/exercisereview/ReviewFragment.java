/*
 * Shows the result of one stored measurement, chosen by the exercise and measurement ids passed as
 * navigation arguments. onViewCreated sets up the buttons, chart and metric grid first, then
 * observes the exercise and the measurement. The exercise is kept in a field so the chart can read
 * each rep metric's sort direction. When the measurement arrives, its headline and secondary
 * metrics are filled in, and the summary and personal best are fetched while a network is
 * available. For rep-based results a dropdown is filled whose selection redraws a per-rep bar
 * chart.
 */
package com.evrono.capture.ui.home.exercisereview;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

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
import com.google.android.gms.common.util.Strings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.exercise.RepMetricEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.databinding.FragmentReviewBinding;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.domain.model.PersonalBest;
import com.evrono.capture.presentation.ExerciseSummaryViewModel;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.MeasurementViewModel;
import com.evrono.capture.presentation.PersonalBestViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.model.MetricItem;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.DialogUtils;
import com.evrono.capture.util.NetworkUtil;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class ReviewFragment extends BaseHomeFragment {

  /**
   * Upper bound on grid columns; populateExerciseMetrics lowers it when fewer metrics are shown.
   */
  private static final int RECYCLER_METRIC_COLUMN_COUNT = 3;

  private ExerciseViewModel exerciseViewModel;
  private MeasurementViewModel measurementViewModel;
  private PersonalBestViewModel personalBestViewModel;
  private ExerciseSummaryViewModel exerciseSummaryViewModel;
  /**
   * Valid only between onCreateView and onDestroyView; it is cleared on destroy so the fragment
   * holds no views after that.
   */
  private FragmentReviewBinding binding;

  private ItemAdapter<MetricItem> metricAdapter;
  private ExerciseEntity exerciseEntity;
  /**
   * Null until the first successful summary arrives; each later summary is compared with it by
   * latest value.
   */
  private ExerciseSummary currentSummary;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    binding = FragmentReviewBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // All four view models are scoped to the activity, so they are shared with other fragments
    // that use the same activity and factory.
    exerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
        .get(ExerciseViewModel.class);
    exerciseSummaryViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
        .get(ExerciseSummaryViewModel.class);
    measurementViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
        .get(MeasurementViewModel.class);
    personalBestViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
        .get(PersonalBestViewModel.class);

    // These run before the observers are registered, because populateExerciseMetrics calls
    // metricAdapter.set and needs the adapter that prepareMetricRecycler creates.
    prepareButtons();
    prepareChart();
    prepareMetricRecycler();

    exerciseViewModel.getExercise(getExerciseId())
        .observe(getViewLifecycleOwner(), this::showExercise);

    // The measurement may arrive before the exercise; showChartData then has no sort direction and
    // treats higher values as better.
    measurementViewModel.getMeasurement(getMeasurementId())
        .observe(getViewLifecycleOwner(), this::populateMeasurementResult);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    binding = null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_review;
  }

  @Override
  protected void performDependencyInjection() {
    getControllerComponent().inject(this);
  }

  private void prepareButtons() {
    // Edit passes both ids on so the update screen can load this same measurement.
    binding.buttonEdit.setOnClickListener(
        v -> getNavController().navigate(
            ReviewFragmentDirections.actionUpdateMeasurement(
                getMeasurementId(), getExerciseId())));

    binding.buttonDelete.setOnClickListener(v ->
        DialogUtils.showDeleteConfirmationDialog(
            getContext(), getResources().getString(R.string.message_confirm_delete_measurement),
            (dialog, which) -> {
              // Deletes, then closes the dialog and leaves the screen, since the shown measurement
              // no longer exists.
              measurementViewModel.deleteMeasurement(getMeasurementId());
              dialog.dismiss();
              getNavController().popBackStack();
            }));

    binding.buttonViewProgress.setOnClickListener(view ->
        getNavController().navigate(
            ReviewFragmentDirections.actionViewProgress(getExerciseId())));

    // The role check ignores case; any other role leaves the change-athlete card visible.
    getUserViewModel().getUserRole().observe(getViewLifecycleOwner(), s -> {
      if (s.equalsIgnoreCase("ROLE_ATHLETE")) {
        // athletes can't switch to another athlete
        binding.cardChangeAthlete.setVisibility(View.GONE);
      }
    });

    binding.cardChangeAthlete.setOnClickListener(
        v -> getNavController().navigate(R.id.frag_athlete_menu));

    // Pops back to the category menu but keeps that destination on the stack, discarding only the
    // screens above it.
    binding.cardChangeExercise.setOnClickListener(
        v -> getNavController().popBackStack(R.id.dest_menu_category, false));

    binding.cardRetest.setOnClickListener(
        v -> getNavController().popBackStack());

    // The report button is shown only when file storage is enabled for the user.
    binding.buttonReportIssue.setVisibility(
        getUserViewModel().isFileStoreEnabled() ? View.VISIBLE : View.GONE);

    binding.buttonReportIssue.setOnClickListener(v -> showReportIssueDialog());
  }

  /**
   * Configures the per-rep bar chart once: no zoom, whole-number labels on the bottom axis, no
   * grid, side axes or legend, and a y range starting at zero.
   */
  private void prepareChart() {
    binding.layoutRepMetrics.chartReps.setScaleEnabled(false);
    binding.layoutRepMetrics.chartReps.getXAxis().setEnabled(true);
    binding.layoutRepMetrics.chartReps.getXAxis()
        .setPosition(XAxis.XAxisPosition.BOTTOM);
    binding.layoutRepMetrics.chartReps.getXAxis().setTextColor(Color.WHITE);
    binding.layoutRepMetrics.chartReps.getXAxis().setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        // X values are rep numbers 1, 2, 3 and so on, so labels carry no decimals.
        return TextUtil.METRIC_NO_DECIMAL.format(value);
      }
    });
    binding.layoutRepMetrics.chartReps.getAxisLeft().setAxisMinimum(0);
    binding.layoutRepMetrics.chartReps.getXAxis().setDrawGridLines(false);
    binding.layoutRepMetrics.chartReps.getAxisLeft().setEnabled(false);
    binding.layoutRepMetrics.chartReps.getAxisRight().setEnabled(false);
    binding.layoutRepMetrics.chartReps.getLegend().setEnabled(false);
    // Leaves 20 percent headroom above the tallest bar so its value label fits.
    binding.layoutRepMetrics.chartReps.getAxisLeft().setSpaceTop(20);
    binding.layoutRepMetrics.chartReps.setDescription(null);
  }

  private void prepareMetricRecycler() {
    metricAdapter = new ItemAdapter<>();
    FastAdapter fastAdapter = FastAdapter.with(metricAdapter);
    fastAdapter.notifyAdapterDataSetChanged();
    // Stable ids are set before setAdapter, because RecyclerView rejects this change once the
    // adapter has registered observers.
    fastAdapter.setHasStableIds(true);

    binding.layoutExerciseMetrics.recyclerMetrics.setHasFixedSize(false);
    binding.layoutExerciseMetrics.recyclerMetrics
        .setLayoutManager(new GridLayoutManager(requireContext(), RECYCLER_METRIC_COLUMN_COUNT));
    binding.layoutExerciseMetrics.recyclerMetrics.setAdapter(fastAdapter);
  }

  /**
   * Draws one bar per rep for the metric named metricName: the best rep is green, the worst red
   * and the rest teal. repMetrics holds one list per rep, each with the same metrics in the same
   * order. The index found by a case-insensitive name match in the first rep is therefore used for
   * every rep. Nothing is drawn when the name is null or there are no reps.
   */
  private void showChartData(String metricName, List<List<ExerciseMetric>> repMetrics) {
    if (metricName != null && !repMetrics.isEmpty()) {

      // find index of selected metric
      int selectedMetricIndex = repMetrics.get(0).stream()
          .map(m -> m.getName().toUpperCase())
          .collect(Collectors.toList())
          .indexOf(metricName.toUpperCase());

      // map rep metric values to chart entries
      List<Double> repMetricValues = repMetrics.stream()
          .map(metrics -> metrics.get(selectedMetricIndex).getNumericValue())
          .collect(Collectors.toList());

      // Bars start at x = 1, so labels count reps from one. Strict comparisons keep the first rep
      // on ties: for values 5, 8, 3, minIndex is 2 and maxIndex is 1, and for all-equal values
      // both stay 0.
      List<BarEntry> chartEntries = new ArrayList<>();
      int minIndex = 0, maxIndex = 0;
      for (int i = 0; i < repMetrics.size(); i++) {
        chartEntries.add(new BarEntry(i + 1, repMetricValues.get(i).floatValue()));
        minIndex = repMetricValues.get(i) < repMetricValues.get(minIndex) ? i : minIndex;
        maxIndex = repMetricValues.get(i) > repMetricValues.get(maxIndex) ? i : maxIndex;
      }

      RepMetricEntity metric =
          exerciseEntity == null ? null : exerciseEntity.getRepMetric(metricName);

      if (metric == null) {
        Timber.e("No metric found for exercise %s and metric %s", getExerciseId(), metricName);
      }

      // For a descending metric lower is better, so with 5, 8, 3 the best bar is rep 3 and the
      // worst is rep 2; otherwise the two swap. Without a metric definition the ascending rule is
      // used.
      int bestIndex = metric != null && metric.isSortTypeDescending()
          ? minIndex : maxIndex;

      int worstIndex = metric != null && metric.isSortTypeDescending()
          ? maxIndex : minIndex;

      BarDataSet dataSet = new BarDataSet(chartEntries, null);
      List<Integer> colors = new ArrayList<>();
      for (int i = 0; i < repMetrics.size(); i++) {
        // Best is checked first, so when every value is equal and both indexes are 0, the first
        // bar is green and none is red.
        if (i == bestIndex) {
          colors.add(getResources().getColor(R.color.monitoring_green, null));
        } else if (i == worstIndex) {
          colors.add(getResources().getColor(R.color.monitoring_red, null));
        } else {
          colors.add(getResources().getColor(R.color.outputTeal, null));
        }
      }

      dataSet.setColors(colors);

      BarData chartData = new BarData(dataSet);
      chartData.setValueTextColor(Color.WHITE);
      chartData.setValueTextSize(9f);
      chartData.setValueFormatter(new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
          // Value labels use the unit of the selected metric taken from the first rep.
          return UnitUtil.formatValue(
              value, repMetrics.get(0).get(selectedMetricIndex).getUnit());
        }
      });

      chartData.setHighlightEnabled(false);
      binding.layoutRepMetrics.chartReps.setData(chartData);
      // Resetting offsets and zoom drops the viewport of the previously shown metric before the
      // new visible range is set.
      binding.layoutRepMetrics.chartReps.resetViewPortOffsets();
      binding.layoutRepMetrics.chartReps.fitScreen();

      DisplayMetrics metrics = new DisplayMetrics();
      requireActivity().getWindowManager().getDefaultDisplay().getMetrics(
          metrics);

      // Allows about one bar per 60 dp of screen width; for example, a 360 dp wide screen gives 6.
      // With fewer reps than that, the visible range is the rep count.
      int barVisibleCount = (int) Math.round(
          AndroidUtil.pxToDp(requireContext(), metrics.widthPixels) / 60d);

      int visibleCount = Math.min(barVisibleCount, chartEntries.size());
      binding.layoutRepMetrics.chartReps.setVisibleXRangeMaximum(visibleCount);
      binding.layoutRepMetrics.chartReps.getXAxis().setLabelCount(visibleCount);
      binding.layoutRepMetrics.chartReps.invalidate();
    }
  }

  /**
   * Keeps the entity for showChartData, which reads each rep metric's sort direction from it.
   */
  private void showExercise(ExerciseEntity exerciseEntity) {
    this.exerciseEntity = exerciseEntity;
    binding.layoutMeasurementInfo.textCategoryName.setText(exerciseEntity.getCategory());
    binding.layoutMeasurementInfo.textExerciseName.setText(exerciseEntity.getName());
  }

  protected void populateMeasurementResult(MeasurementEntity measurementResult) {
    // A measurement belonging to an athlete other than the active one is not shown; the screen
    // closes instead.
    if (!measurementResult.getAthleteId().equals(getAthleteViewModel().getActiveAthleteId())) {
      getNavController().popBackStack();
      return;
    }

    binding.layoutMeasurementInfo.textCompletedDate
        .setText(measurementResult.getCompletedDateString());

    binding.layoutMeasurementInfo.textVariant.setText(measurementResult.getVariant());

    populateExerciseMetrics(measurementResult);

    // Summary and personal best are requested only while a network is available; otherwise their
    // views keep their layout state.
    if (NetworkUtil.isNetworkAvailable(requireContext())) {
      loadExerciseSummary(measurementResult);
    }

    if (measurementResult instanceof RepBasedEntity) {

      RepBasedEntity repBasedResult = (RepBasedEntity) measurementResult;

      // With no reps the rep section is not made visible and no chart is drawn.
      if (repBasedResult.getRepCount() == 0) {
        return;
      }

      binding.layoutRepMetrics.getRoot().setVisibility(View.VISIBLE);
      List<List<ExerciseMetric>> repMetrics =
          repBasedResult.getRepMetrics(getUserViewModel().isImperialSystemEnabled());

      // Dropdown labels follow the order of the first rep's metrics, so a clicked position is also
      // that metric's index in every rep.
      List<String> labels = repMetrics.get(0).stream()
          .map(ExerciseMetric::getNameWithUnit)
          .collect(Collectors.toList());

      ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
          requireContext(), R.layout.item_dropdown_menu_popup, labels);

      // Input type 0 stops the keyboard from opening, so the field works only as a picker.
      binding.layoutRepMetrics.filledExposedDropdown.setInputType(0);
      binding.layoutRepMetrics.filledExposedDropdown.setAdapter(arrayAdapter);
      // Preselects the first metric; passing false keeps this text from filtering the dropdown
      // list.
      binding.layoutRepMetrics.filledExposedDropdown.setText(
          binding.layoutRepMetrics.filledExposedDropdown.getAdapter().getItem(0)
              .toString(), false);

      binding.layoutRepMetrics.filledExposedDropdown.requestFocus();
      binding.layoutRepMetrics.filledExposedDropdown
          .setOnItemClickListener((parent, view, position, id) ->
              showChartData(repMetrics.get(0).get(position).getName(), repMetrics));

      // Draws the chart for the preselected first metric without waiting for a click.
      showChartData(repMetrics.get(0).get(0).getName(), repMetrics);
    }
  }

  /**
   * Shows the default metric as the headline and the secondary metrics in a grid, both converted
   * for the user's unit system.
   */
  private void populateExerciseMetrics(MeasurementEntity measurementResult) {
    ExerciseMetric defaultMetric =
        measurementResult.getDefaultMetric(getUserViewModel().isImperialSystemEnabled());
    binding.layoutExerciseMetrics.textDefaultMetricName.setText(defaultMetric.getNameWithUnit());
    binding.layoutExerciseMetrics.textDefaultMetricValue.setText(defaultMetric.getStringValue());

    // Metrics whose value is exactly zero are dropped before the grid items are built.
    List<MetricItem> metricItems = measurementResult.getSecondaryMetrics(
        getUserViewModel().isImperialSystemEnabled()).stream()
        .filter(metric -> metric.getNumericValue() != 0)
        .map(MetricItem::new)
        .collect(Collectors.toList());

    if (CollectionUtils.isEmpty(metricItems)) {
      // hide recycler when no additional metrics found
      binding.layoutExerciseMetrics.recyclerMetrics.setVisibility(View.GONE);
      return;
    }

    binding.layoutExerciseMetrics.recyclerMetrics.setVisibility(View.VISIBLE);

    // Columns shrink to the item count: two metrics give a two-column grid that fills the row, and
    // four or more use three.
    int numColumns = Math.min(metricItems.size(), RECYCLER_METRIC_COLUMN_COUNT);
    binding.layoutExerciseMetrics.recyclerMetrics
        .setLayoutManager(new GridLayoutManager(requireContext(), numColumns));
    metricAdapter.set(metricItems);
  }

  /**
   * Each call starts both loads and adds observers; results arrive later through
   * populatePercentageChange and populatePersonalBest.
   */
  private void loadExerciseSummary(MeasurementEntity measurementResult) {
    String athleteId = measurementResult.getAthleteId();
    String exerciseId = measurementResult.getExerciseId();
    String variant = measurementResult.getVariant();

    exerciseSummaryViewModel.loadExerciseSummary(athleteId, exerciseId, variant);
    exerciseSummaryViewModel.getSummary().observe(getViewLifecycleOwner(),
        (exerciseSummary) -> populatePercentageChange(measurementResult, exerciseSummary));

    personalBestViewModel.loadPersonalBest(athleteId, exerciseId, variant);
    personalBestViewModel.getPersonalBest().observe(getViewLifecycleOwner(),
        (personalBest) -> populatePersonalBest(measurementResult, personalBest));
  }

  /**
   * Shows the personal-best badge when this measurement's default score equals or beats the stored
   * best. For a descending exercise lower is better: with a best of 5.0, a score of 4.8 shows the
   * badge and 5.2 does not. A null or failed result hides it.
   */
  private void populatePersonalBest(MeasurementEntity measurementResult,
      Resource<PersonalBest> personalBestResource) {
    if (personalBestResource == null || !personalBestResource.isSuccess()) {
      binding.layoutPb.getRoot().setVisibility(View.GONE);
      return;
    }
    PersonalBest personalBest = personalBestResource.getData();
    boolean isDescendingSortType = personalBest.getExercise().isDefaultSortTypeDescending();
    double totalScore = measurementResult.getDefaultMetric(getUserViewModel().isImperialSystemEnabled()).getNumericValue();
    double pbScore = personalBest.getValue();
    if ((isDescendingSortType && totalScore <= pbScore) ||
        !isDescendingSortType && totalScore >= pbScore) {
      binding.layoutPb.getRoot().setVisibility(View.VISIBLE);
    }
  }
  /**
   * Shows how far the default metric lies from the summary average, in percent, signed so that a
   * positive value means better.
   */
  private void populatePercentageChange(MeasurementEntity measurementResult, Resource<ExerciseSummary> exerciseSummaryResource) {
    if (exerciseSummaryResource == null || !exerciseSummaryResource.isSuccess()) {
      binding.layoutExerciseMetrics.textPercentageChange.setVisibility(View.GONE);
      return;
    }

    ExerciseSummary exerciseSummary = exerciseSummaryResource.getData();

    // if there's a background refresh and there's a different value to what we already have, use the current value
    if (currentSummary == null || currentSummary.getLatestValue().equals(exerciseSummary.getLatestValue())) {
      // if there's a background refresh and the value is the same as what we already have, use the new value
      currentSummary = exerciseSummary;
    } else {
      exerciseSummary = currentSummary;
    }

    // Once an average exists the result is final: observers are removed and later refreshes no
    // longer change the text. Without an average the label is hidden and updates keep arriving.
    if (null != exerciseSummary.getAverageValue()) {
      // have average data, stop listening for further updates
      exerciseSummaryViewModel.getSummary().removeObservers(getViewLifecycleOwner());

      binding.layoutExerciseMetrics.textPercentageChange.setVisibility(View.VISIBLE);
      ExerciseMetric defaultMetric =
          measurementResult.getDefaultMetric(getUserViewModel().isImperialSystemEnabled());
      // Example: a value of 110 against an average of 100 gives +10 for an ascending exercise and
      // -10 for a descending one, where lower is better.
      double delta = (defaultMetric.getNumericValue() - exerciseSummary.getAverageValue()) * 100
          / exerciseSummary.getAverageValue() * (exerciseSummary.getExercise().isDefaultSortTypeDescending() ? -1 : 1);
      //color green if >0 or red if <=0
      int textColor =
          delta > 0 ? requireContext().getResources().getColor(R.color.uiGreen, null)
              : requireContext().getResources().getColor(R.color.uiRed, null);
      String formattedDelta = String.format("%s%%", TextUtil.METRIC_SIGNED_NO_DECIMAL.format(delta));

      binding.layoutExerciseMetrics.textPercentageChange.setTextColor(textColor);
      binding.layoutExerciseMetrics.textPercentageChange.setText(formattedDelta);
    } else {
      binding.layoutExerciseMetrics.textPercentageChange.setVisibility(View.GONE);
    }
  }

  /**
   * Collects an optional description and asks the measurement view model to persist the
   * measurement's signal file with it; blank or whitespace-only text is sent as null.
   */
  void showReportIssueDialog() {
    MaterialAlertDialogBuilder builder =
        new MaterialAlertDialogBuilder(requireContext(), R.style.Dialog);
    builder.setTitle("Report Issue");
    final View editText =
        LayoutInflater.from(getContext()).inflate(R.layout.layout_message_box, (ViewGroup) getView(), false);
    final EditText input = editText.findViewById(R.id.input);
    builder.setView(editText);

    builder.setPositiveButton("Send", (dialog, which) -> {
      String inputValue = input.getText().toString();
      String issueDescription = Strings.isEmptyOrWhitespace(inputValue) ? null : inputValue;
      measurementViewModel.persistMeasurementSignalFile(getExerciseId(),
          getAthleteViewModel().getActiveAthleteId(),
          issueDescription, getMeasurementId());
    });

    builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
    builder.show();
  }

  /**
   * Parses the arguments on each call; requireArguments throws IllegalStateException when none are
   * attached, and fromBundle throws IllegalArgumentException when an id is missing.
   */
  private String getExerciseId() {
    return ReviewFragmentArgs.fromBundle(requireArguments()).getExerciseId();
  }

  private String getMeasurementId() {
    return ReviewFragmentArgs.fromBundle(requireArguments()).getMeasurementId();
  }
}
