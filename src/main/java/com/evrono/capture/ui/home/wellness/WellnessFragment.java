/*
 * Shows the active athlete's profile (name, photo, weight, height) and a radar chart comparing the
 * first wellness measurement in the list against the average of the ones after it. onViewCreated
 * gets the activity-scoped WellnessViewModel and styles the chart once. onResume either leaves for
 * the home screen when no athlete is selected, or re-subscribes to the athlete and to that
 * athlete's wellness list. Each list emission goes through populateWellnessChart, which fills the
 * four score badges via showLatestWellness and builds two radar sets via generateChartData and the
 * four average helpers.
 */
package com.evrono.capture.ui.home.wellness;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.domain.model.WellnessMeasurement;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.presentation.WellnessViewModel;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.util.DateUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WellnessFragment extends BaseHomeFragment {
    /**
     * The view and color fields are filled by WellnessFragment_ViewBinding from the inflated
     * layout, so they can only be used between view creation and unbind.
     */
    @BindView(R.id.tv_current_athlete) TextView textName;
    @BindView(R.id.iv_profile) ImageView profileImage;
    @BindView(R.id.tv_height) TextView textHeight;
    @BindView(R.id.tv_weight) TextView textWeight;
    @BindView(R.id.chart_wellness) RadarChart chartWellness;
    @BindView(R.id.tv_sleep) MaterialTextView textSleepScore;
    @BindView(R.id.tv_readiness) TextView textReadinessScore;
    @BindView(R.id.tv_physical_health) TextView textPhysicalHealthScore;
    @BindView(R.id.tv_psychological_health) TextView textPsychologicalHealthScore;
    @BindView(R.id.tv_last_completed) TextView textLastCompleted;
    @BindColor(R.color.outputMint) int colorMint;
    /**
     * These five scale colors back getWellnessColor, one for each score from 1 to 5.
     */
    @BindColor(R.color.scale_1) int color1;
    @BindColor(R.color.scale_2) int color2;
    @BindColor(R.color.scale_3) int color3;
    @BindColor(R.color.scale_4) int color4;
    @BindColor(R.color.scale_5) int color5;

    /**
     * Obtained with the host activity as owner, so it is the same instance that other fragments of
     * that activity get from ViewModelProvider with this class.
     */
    private WellnessViewModel mWellnessViewModel;
    /**
     * Held so the next onResume can remove observers from the list it subscribed to before, even
     * though a new LiveData is then fetched.
     */
    private LiveData<List<WellnessMeasurement>> mWellnessListData;
    /**
     * Kept as one field instance because removeObserver in onResume needs the same object that was
     * added; only successful resources reach showAthlete, and other states are ignored.
     */
    private final Observer<Resource<Athlete>> mAthleteObserver = resource -> {
        if (resource.isSuccess()) {
            showAthlete(resource.getData());
        }
    };

    /*
     * Lifecycle Callbacks
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * Options Menu
         */
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
         * Wellness Chart
         */
        mWellnessViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(WellnessViewModel.class);
        // The chart is styled once per view here, before any data arrives; populateWellnessChart
        // later only supplies data and the x-axis label formatter.
        setupWellnessChart();
        // Stays hidden until showLatestWellness receives a measurement; INVISIBLE keeps its layout
        // space, so nothing shifts when it appears.
        textLastCompleted.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        /*
         * Athlete
         */
        if (!getAthleteViewModel().isActiveAthleteSelected()) {
            // With no active athlete there is no id for getWellnessList, so it returns before any
            // subscription is made.
            returnToHomeFragment();
            return;
        }

        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed. Observers added on an earlier resume are removed before adding new ones.
        if (mWellnessListData != null) {
            mWellnessListData.removeObservers(getViewLifecycleOwner());
        }
        getAthleteViewModel().getActiveAthlete().removeObserver(mAthleteObserver);
        // The list is fetched again with the current active athlete id on each resume.
        mWellnessListData = mWellnessViewModel.getWellnessList(getAthleteViewModel().getActiveAthleteId());
        mWellnessListData.observe(getViewLifecycleOwner(),this::populateWellnessChart);
        getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), mAthleteObserver);
    }

    protected void showAthlete(Athlete athlete) {
        // A null athlete leaves every profile view as it was.
        if (athlete == null) {
            return;
        }

        /*
         * Name
         */
        textName.setText(athlete.getFullName());

        /*
         * Profile Image
         */
        DrawableCrossFadeFactory transition = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();
        // Glide.with(this) ties the load to this fragment's lifecycle; the placeholder shows until
        // the image loads, and circleCrop renders it as a circle.
        Glide.with(this)
                .load(athlete.getProfileImage())
                .transition(DrawableTransitionOptions.withCrossFade(transition))
                .placeholder(R.drawable.ic_output_athlete)
                .circleCrop()
                .into(profileImage);

        /*
         * Weight
         */
        Double weight = athlete.getWeight();
        // Null and 0 both show the placeholder text, so a weight of 0 never reaches UnitUtil;
        // other values are formatted in imperial or metric units, following the user setting.
        if (weight == null || weight == 0) {
            textWeight.setText(getString(R.string.text_placeholder));
        } else {
            textWeight.setText(UnitUtil.getWeightDisplayValue(weight,
                    getUserViewModel().isImperialSystemEnabled(), true));
        }

        /*
         * Height
         */
        Double height = athlete.getHeight();
        // Same rule as weight: null or 0 shows the placeholder text.
        if (height == null || height == 0) {
            textHeight.setText(getString(R.string.text_placeholder));
        } else {
            textHeight.setText(UnitUtil.getHeightDisplayValue(height,
                    getUserViewModel().isImperialSystemEnabled()));
        }
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wellness;
    }

    private void setupWellnessChart() {
        /*
         * Web
         */
        chartWellness.getDescription().setEnabled(false);
        chartWellness.setWebLineWidth(0.5f);
        chartWellness.setWebColor(Color.WHITE);
        chartWellness.setWebColorInner(Color.WHITE);
        chartWellness.setWebLineWidthInner(0.5f);
        chartWellness.setWebAlpha(200);
        chartWellness.setRotationEnabled(false);

        /*
         * Animation
         */
        chartWellness.animateXY(1400, 1400, Easing.EaseInOutQuad);

        /*
         * X-Axis
         */
        final XAxis xAxis = chartWellness.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(5f);
        xAxis.setTextColor(Color.WHITE);

        /*
         * Y-Axis
         */
        final YAxis yAxis = chartWellness.getYAxis();
        // The radial axis is fixed at 0 to 5, so the latest and baseline shapes share one scale
        // whatever values arrive.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(5f);
        // Forcing 6 labels over 0–5 gives one web ring per whole score: 0, 1, 2, 3, 4, 5.
        yAxis.setLabelCount(6, true);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Returning an empty string keeps the rings but hides their numbers.
                return "";
            }
        });
        yAxis.setTextColor(Color.WHITE);
        yAxis.setDrawLabels(true);

        /*
         * Legend
         */
        Legend l = chartWellness.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.WHITE);
        l.setTextSize(12f);
    }

    private void showLatestWellness(WellnessMeasurement measurement) {
        // A score of 0 means "no score" (WellnessMeasurement's getters turn null into 0). An unset
        // score leaves that view's earlier text and tint unchanged.
        if (measurement.getReadinessToTrainScore() != 0) {
            textReadinessScore.setText(String.valueOf(measurement.getReadinessToTrainScore()));
            textReadinessScore.setBackgroundTintList(
                    ColorStateList.valueOf(getWellnessColor(measurement.getReadinessToTrainScore())));
        }

        if (measurement.getPhysicalHealthScore() != 0) {
            textPhysicalHealthScore.setText(String.valueOf(measurement.getPhysicalHealthScore()));
            textPhysicalHealthScore.setBackgroundTintList(
                    ColorStateList.valueOf(getWellnessColor(measurement.getPhysicalHealthScore())));
        }

        if (measurement.getPsychologicalHealthScore() != 0) {
            textPsychologicalHealthScore.setText(String.valueOf(measurement.getPsychologicalHealthScore()));
            textPsychologicalHealthScore.setBackgroundTintList(
                    ColorStateList.valueOf(getWellnessColor(measurement.getPsychologicalHealthScore())));
        }

        if (measurement.getSleepScore() != 0) {
            textSleepScore.setText(String.valueOf(measurement.getSleepScore()));
            textSleepScore.setBackgroundTintList(
                    ColorStateList.valueOf(getWellnessColor(measurement.getSleepScore())));
        }

        // This runs for every measurement, even one whose four scores are all 0.
        textLastCompleted.setVisibility(View.VISIBLE);
        textLastCompleted.setText(DateUtil.DATE_FORMAT.format(measurement.getMeasurementDate()));
    }

    /**
     * Forces full opacity on the scale color; for example, score 3 gives color3 with alpha 255.
     * Any value other than 1 to 4, such as 5, 0 or 7, falls to color5.
     */
    private int getWellnessColor(int score) {
        return switch (score) {
            case 1 -> ColorUtils.setAlphaComponent(color1, 255);
            case 2 -> ColorUtils.setAlphaComponent(color2, 255);
            case 3 -> ColorUtils.setAlphaComponent(color3, 255);
            case 4 -> ColorUtils.setAlphaComponent(color4, 255);
            default -> ColorUtils.setAlphaComponent(color5, 255);
        };
    }

    private void populateWellnessChart(List<WellnessMeasurement> measurementList) {
        /*
         * Measurement Data
         */
        if (CollectionUtils.isEmpty(measurementList)) {
            return;
        }

        // Index 0 is treated as the latest measurement; the chart averages use only the items
        // after it.
        showLatestWellness(measurementList.get(0));

        /*
         * Chart
         */
        List<IRadarDataSet> sets = generateChartData(measurementList);
        // The label order must match the entry order in generateChartData: readiness, physical,
        // psychological, sleep.
        List<String> labels = Arrays.asList("Readiness", "Physical", "Psych", "Sleep");

        // Index 0 is the "Baseline" set (averages), drawn as a filled white shape.
        RadarDataSet set1 = (RadarDataSet) sets.get(0);
        set1.setColor(Color.WHITE);
        set1.setFillColor(Color.WHITE);
        set1.setDrawFilled(true);
        set1.setFillAlpha(100);
        set1.setLineWidth(1f);
        set1.setDrawHighlightIndicators(false);

        // Index 1 is the "Latest" set, drawn as a mint outline with no fill.
        RadarDataSet set2 = (RadarDataSet) sets.get(1);
        set2.setColor(colorMint);
        set2.setLineWidth(2f);
        set2.setDrawHighlightIndicators(false);

        /*
         * X-Axis Formatter
         */
        chartWellness.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is the entry index, 0 to 3, so the cast picks the matching label.
                return labels.get((int) value);
            }
        });

        RadarData data = new RadarData(sets);
        data.setValueTextSize(12f);
        // Values are not drawn, so the text size and color set around this line have no visible
        // effect while it stays false.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        // setData replaces the previous data, and invalidate triggers the redraw.
        chartWellness.setData(data);
        chartWellness.invalidate();
    }

    /**
     * Builds two four-point sets in a fixed axis order: entries1 from the first measurement,
     * entries2 from the averages of the rest. The baseline set is added first, and
     * populateWellnessChart relies on this order for its index-based styling.
     */
    private List<IRadarDataSet> generateChartData(List<WellnessMeasurement> measurementList) {
        List<RadarEntry> entries1 = new ArrayList<>();
        List<RadarEntry> entries2 = new ArrayList<>();

        /*
         * Readiness
         */
        entries1.add(new RadarEntry(measurementList.get(0).getReadinessToTrainScore()));
        entries2.add(new RadarEntry(getAverageReadiness(measurementList)));

        /*
         * Physical
         */
        entries1.add(new RadarEntry(measurementList.get(0).getPhysicalHealthScore()));
        entries2.add(new RadarEntry(getAveragePhysical(measurementList)));

        /*
         * Psychological
         */
        entries1.add(new RadarEntry(measurementList.get(0).getPsychologicalHealthScore()));
        entries2.add(new RadarEntry(getAveragePsychological(measurementList)));

        /*
         * Sleep
         */
        entries1.add(new RadarEntry(measurementList.get(0).getSleepScore()));
        entries2.add(new RadarEntry(getAverageSleep(measurementList)));

        /*
         * DataSets
         */
        RadarDataSet measurementDataSet = new RadarDataSet(entries1, "Latest");
        RadarDataSet averageSleepDataSet = new RadarDataSet(entries2, "Baseline");

        List<IRadarDataSet> sets = new ArrayList<>();
        sets.add(averageSleepDataSet);
        sets.add(measurementDataSet);
        return sets;
    }

    /**
     * skip(1) leaves out the latest measurement. With a single measurement the stream is empty, so
     * orElse returns 0. Zero scores still count: for readiness values [4, 0, 5], the result is (0
     * + 5) / 2 = 2.5.
     */
    private float getAverageReadiness(List<WellnessMeasurement> measurementList) {
        return (float) measurementList.stream()
                .skip(1)
                .mapToDouble(WellnessMeasurement::getReadinessToTrainScore)
                .average().orElse(0);
    }

    /**
     * Same skip-and-average rule as readiness, applied to the physical health score.
     */
    private float getAveragePhysical(List<WellnessMeasurement> measurementList) {
        return (float) measurementList.stream()
                .skip(1)
                .mapToDouble(WellnessMeasurement::getPhysicalHealthScore)
                .average().orElse(0);
    }

    /**
     * Same skip-and-average rule, applied to the psychological health score.
     */
    private float getAveragePsychological(List<WellnessMeasurement> measurementList) {
        return (float) measurementList.stream()
                .skip(1)
                .mapToDouble(WellnessMeasurement::getPsychologicalHealthScore)
                .average().orElse(0);
    }

    /**
     * Same skip-and-average rule, applied to the sleep score; 0 when there is no measurement after
     * the first.
     */
    private float getAverageSleep(List<WellnessMeasurement> measurementList) {
        return (float) measurementList.stream()
                .skip(1)
                .mapToDouble(WellnessMeasurement::getSleepScore)
                .average().orElse(0);
    }
}
