/*
 * Draws a line chart of one athlete's results for one exercise over a chosen time range, with day,
 * week, month and custom range buttons. Each button stores its range in mRangeStart and mRangeEnd
 * and asks the activity-scoped AthleteProgressViewModel to load data. The title and chart
 * LiveData, observed from onResume, then feed showTitle and populateChart. populateChart colours
 * each data set and adds limit lines at the mean plus and minus one standard deviation when there
 * is a single set with at least five points. It also chooses index or date x labels from the
 * stored range, and relies on the colour list that prepareProgressChart fills in onViewCreated.
 */
package com.evrono.capture.ui.home.profile.progress;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.BindView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;
import com.evrono.capture.presentation.AthleteProgressViewModel;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.home.profile.progress.model.ProgressDataSet;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.DateUtil;
import com.evrono.capture.util.MathUtil;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.charting.ProgressLineChart;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Fragment shows a progress chart of the measurements of a single exercise for a single
 * athlete.
 */
public class ProgressChartFragment extends BaseHomeFragment {

    // UI
    @BindView(R.id.tv_chart_title) MaterialTextView textChartTitle;
    @BindView(R.id.chart_progress) ProgressLineChart chart;
    @BindView(R.id.toggle_group_duration) MaterialButtonToggleGroup toggleGroupDuration;
    @BindView(R.id.btn_duration_day) MaterialButton buttonDurationDay;
    @BindView(R.id.btn_duration_week) MaterialButton buttonDurationWeek;
    @BindView(R.id.btn_duration_month) MaterialButton buttonDurationMonth;
    @BindView(R.id.btn_duration_custom) MaterialButton buttonDurationCustom;

    // resources
    @BindColor(R.color.outputNavy) int colorNavy;
    @BindColor(R.color.outputNavyLight) int colorNavyLight;
    @BindColor(R.color.outputMint) int colorMint;
    @BindColor(R.color.white) int colorWhite;
    @BindColor(R.color.grey_100) int colorGrey100;
    @BindColor(R.color.uiLightBlue) int colorLightBlue;
    @BindColor(R.color.uiBlue) int colorBlue;
    @BindColor(R.color.uiYellow) int colorYellow;
    @BindColor(R.color.uiPurple) int colorPurle;
    @BindColor(R.color.uiOrange) int colorOrange;
    @BindColor(R.color.uiGreen) int colorGreen;
    @BindColor(R.color.uiRed) int colorRed;

    // view model
    private AthleteProgressViewModel mAthleteProgressViewModel;

    // colours
    private final List<Integer> mChartColours = new ArrayList<>();

    /**
     * Exercise whose data loadData requests; it stays null unless setExerciseId is called before a
     * duration button is pressed.
     */
    private String mExerciseId;
    /**
     * The default range runs from one month back to two hours ahead, matching the month button;
     * populateChart reads it to choose the x-label format even before any button is pressed.
     */
    private LocalDateTime mRangeStart = LocalDateTime.now().minusMonths(1);
    private LocalDateTime mRangeEnd = LocalDateTime.now().plusHours(2);

    @Inject
    public ProgressChartFragment() {}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this fragment and ProgressDataFragment, which asks the same
        // way, share one view model instance.
        mAthleteProgressViewModel = new ViewModelProvider(
                requireActivity(),
                getViewModelFactory())
                .get(AthleteProgressViewModel.class);

        // prepare UI elements
        prepareProgressChart();
        prepareDurationToggleGroup();
    }

    @Override
    public void onResume() {
        super.onResume();

        // observe chart data
        mAthleteProgressViewModel.getChartTitle().removeObservers(getViewLifecycleOwner());
        mAthleteProgressViewModel.getChartData().removeObservers(getViewLifecycleOwner());
        // The old observers are removed just above because the view lifecycle owner stays the same
        // across pause and resume; without the removal, each resume would add another callback for
        // the same data.
        mAthleteProgressViewModel.getChartTitle().observe(getViewLifecycleOwner(), this::showTitle);
        mAthleteProgressViewModel.getChartData().observe(getViewLifecycleOwner(), this::populateChart);
    }

    public String getExerciseId() {
        return mExerciseId;
    }

    public void setExerciseId(String exerciseId){
        this.mExerciseId = exerciseId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_chart;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private void showTitle(@Nullable String title) {
        textChartTitle.setText(title);
    }

    /**
     * Rebuilds the chart from a ProgressDataSet, or clears it when the set is null or holds no
     * line data sets. Every list entry must be a LineDataSet, since each one is cast to that type
     * below.
     */
    private void populateChart(ProgressDataSet progressDataSet) {
        if (progressDataSet == null || CollectionUtils.isEmpty(progressDataSet.getLineDataSetList())) {
            clearChart();
            return;
        }

        List<ILineDataSet> dataSets = progressDataSet.getLineDataSetList();

        // fancy colours for lineData
        for (int idx = 0; idx < dataSets.size(); idx++) {
            LineDataSet dataSet = (LineDataSet) dataSets.get(idx);
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return TextUtil.METRIC_TWO_DECIMAL.format(value);
                }
            });
            dataSet.setValueTextSize(10);

            // only setup for single dataSet || min entries
            if (dataSets.size() > 1 || dataSet.getEntryCount() < 5) {
                // Reached when several sets are drawn together or this set has fewer than five
                // points, so the set gets no limit lines. It takes one of the three base colours
                // by index, so a fourth set reuses the first colour.
                chart.getAxisLeft().removeAllLimitLines();
                dataSet.setCircleColors(mChartColours.get(idx % 3));
                dataSet.setColor(mChartColours.get(idx % 3));

                dataSet.setValueTextColor(colorWhite);
                continue;
            }

            // add limit lines
            if (dataSet.getEntryCount() > 4) {

                List<Double> yVals = dataSet.getValues()
                        .stream()
                        .mapToDouble(Entry::getY)
                        .boxed()
                        .collect(Collectors.toList());

                // create limit lines
                double avg = dataSet.getValues().stream().mapToDouble(Entry::getY)
                        .average()
                        .orElse(0.0);
                // The band is the mean plus and minus one standard deviation of the y values, so a
                // mean of 14 with a deviation of 2 puts the lines at 12 and 16.
                double stdDev = MathUtil.getStandardDeviation(dataSet.getValues().stream()
                        .mapToDouble(Entry::getY)
                        .boxed()
                        .collect(Collectors.toList()));

                LimitLine upperLimitLine = new LimitLine((float) (avg + stdDev));
                LimitLine lowerLimitLine = new LimitLine((float) (avg - stdDev));

                // colour according to limitlines
                List<Integer> circleColours = new ArrayList<>();

                // Each point's circle colour marks where it sits against the band. When the
                // exercise's default sort is descending, points below the lower line are green and
                // points above the upper line are red; otherwise the colours are reversed. With
                // lines at 12 and 16, a 17 is red in the descending case and green otherwise, and
                // a 15 keeps the set's base colour.
                for (double y : yVals) {
                    // check sort type first
                    if (progressDataSet.getExerciseEntity().isDefaultSortTypeDescending()) {
                        if (y < lowerLimitLine.getLimit()) {
                            circleColours.add(colorGreen);
                        } else if (y > upperLimitLine.getLimit()) {
                            circleColours.add(colorRed);
                        } else {
                            circleColours.add(mChartColours.get(idx % 3));
                        }
                    } else {
                        if (y > upperLimitLine.getLimit()) {
                            circleColours.add(colorGreen);
                        } else if (y < lowerLimitLine.getLimit()) {
                            circleColours.add(colorRed);
                        } else {
                            circleColours.add(mChartColours.get(idx % 3));
                        }
                    }
                }

                // colour the limit lines
                upperLimitLine.setLineColor(colorLightBlue);
                lowerLimitLine.setLineColor(colorLightBlue);

                // add limit lines
                chart.getAxisLeft().removeAllLimitLines();
                // The earlier lines are removed first so that limit lines from a previous load or
                // range do not pile up on the axis.
                chart.getAxisLeft().addLimitLine(upperLimitLine);
                chart.getAxisLeft().addLimitLine(lowerLimitLine);
                chart.getAxisLeft().setDrawLimitLinesBehindData(true);

                // The circle colour list has one entry per point, in entry order, so each colour
                // lines up with its point.
                dataSet.setCircleColors(circleColours);
                dataSet.setColor(mChartColours.get(idx % 3));

                dataSet.setValueTextColor(colorWhite);
            }
        }

        // legend colours
        if (dataSets.size() > 1) {
            // The legend is switched on only when several sets are drawn; only clearChart switches
            // it off again.
            Legend legend = chart.getLegend();
            legend.setEnabled(true);
            legend.setTextColor(colorWhite);
            legend.setXEntrySpace(30);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        }

        // x label format (date or index)
        long hoursSpan = ChronoUnit.HOURS.between(mRangeStart, mRangeEnd);
        // Ranges under 30 hours label the x axis by entry index. The day button spans 26 hours and
        // a one-day custom pick spans 24, while the week button spans 170 hours and so gets dates.
        if (hoursSpan < 30) {
            // show dataSet index
            int maxEntrySize = dataSets.stream()
                    .mapToInt(IDataSet::getEntryCount)
                    .max()
                    .orElse(0);
            // One label per point of the longest set, so each index can have its own label.
            chart.getXAxis().setLabelCount(maxEntrySize);

            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return TextUtil.METRIC_NO_DECIMAL.format(value);
                }
            });
        } else {
            // show date
            List<LocalDate> dateAxis = DateUtil.getDateList(mRangeStart.toLocalDate(), mRangeEnd.toLocalDate());

            // No. of divisions based on chart width
            int dateLabels = Math.min(
                    (int) Math.round(AndroidUtil.pxToDp(requireContext(), chart.getWidth()) / 60.0),
                    dateAxis.size());
            // The count allows about one date per 60 dp of chart width, capped at the number of
            // dates; a 360 dp chart over a month range gets 6 labels.
            chart.getXAxis().setLabelCount(dateLabels);

            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Each x value is rounded and used as a position in the date list, and values
                    // past its end get an empty label instead of an index error.
                    if (Math.round(value) < dateAxis.size()) {
                        return DateUtil.DAY_MONTH_FORMAT.format(dateAxis.get(Math.round(value)));
                    }
                    return "";
                }
            });
        }

        // populate the chart
        LineData lineData = new LineData(dataSets);

        // Grid lines are turned back on, and invalidate forces a redraw with the new data, axis
        // formatter and limit lines.
        chart.getXAxis().setDrawGridLines(true);
        chart.setData(lineData);
        chart.invalidate();
    }

    /**
     * Fills mChartColours with the three base colours that populateChart picks by idx % 3; this
     * runs in onViewCreated, before onResume starts the observers.
     */
    private void prepareProgressChart() {
        chart.setNoDataTextColor(colorMint);
        chart.setTextColour(colorWhite);
        chart.setGridColor(colorGrey100);

        // circle colours
        mChartColours.add(colorWhite);
        mChartColours.add(colorPurle);
        mChartColours.add(colorOrange);
    }

    /**
     * Each fixed button passes loadData a range ending two hours after now and starting one day,
     * seven days or one month back.
     */
    private void prepareDurationToggleGroup() {
        // day duration button
        buttonDurationDay.setOnClickListener((btn) -> loadData(
                LocalDateTime.now().minusDays(1),
                LocalDateTime.now().plusHours(2)));

        // week duration button
        buttonDurationWeek.setOnClickListener((btn) -> loadData(
                LocalDateTime.now().minusDays(7),
                LocalDateTime.now().plusHours(2)));

        // month duration button
        buttonDurationMonth.setOnClickListener((btn) -> loadData(
                LocalDateTime.now().minusMonths(1),
                LocalDateTime.now().plusHours(2)));

        // custom duration button
        buttonDurationCustom.setOnClickListener((btn) -> {
            MaterialDatePicker<Pair<Long, Long>> picker =
                    MaterialDatePicker.Builder.dateRangePicker().build();

            // The picker returns epoch milliseconds, and reading them in UTC gives the chosen days
            // at midnight. The end is moved one day later so the whole last chosen day falls
            // inside the range; picking three days gives a 72-hour span and therefore date labels.
            // Nothing is loaded if either end is missing.
            picker.addOnPositiveButtonClickListener(selection -> {
                if (selection.first != null && selection.second != null) {
                    // convert long -> LocalDateTime
                    LocalDateTime startDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(selection.first), ZoneOffset.UTC);
                    LocalDateTime endDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(selection.second), ZoneOffset.UTC)
                            .plusDays(1);

                    loadData(startDate, endDate);
                }
            });
            picker.show(getChildFragmentManager(), "DatePicker");
            // reload lastYear LineDataSets
            loadData(LocalDateTime.now().minusYears(1), LocalDateTime.now().plusHours(2));
        });
    }

    /**
     * The range is stored before the request because populateChart reads mRangeStart and mRangeEnd
     * when the results arrive. The athlete id and unit system are read at call time.
     */
    private void loadData(LocalDateTime rangeStart, LocalDateTime rangeEnd) {
        mRangeStart = rangeStart;
        mRangeEnd = rangeEnd;
        mAthleteProgressViewModel.loadChartData(
                getAthleteViewModel().getActiveAthleteId(),
                getExerciseId(),
                rangeStart,
                rangeEnd,
                getUserViewModel().isImperialSystemEnabled());
    }

    /**
     * Resets the title, data, limit lines, x-label formatter and legend, so a chart filled later
     * does not keep settings from an earlier data set.
     */
    private void clearChart() {
        textChartTitle.setText("");
        chart.clear();
        chart.getAxisLeft().removeAllLimitLines();
        chart.getXAxis().setValueFormatter(null);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setDrawGridLines(true);
    }
}
