/*
 * Loads an athlete's measurements for one exercise into LiveData, either as a plain list or as
 * line-chart series over a date range. Each load disposes its previous subscription, so only the
 * latest request posts results, and both subscriptions are held in the base class's subscription
 * set. Chart building fetches the exercise, then cached measurements for the range. It turns them
 * into one series per variant, titled from the first measurement's metric.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.profile.progress.model.ProgressDataSet;
import com.evrono.capture.util.DateUtil;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import timber.log.Timber;

public class AthleteProgressViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<List<MeasurementEntity>>> measurementList = new MutableLiveData<>();
    private final MutableLiveData<ProgressDataSet> chartData = new MutableLiveData<>();
    private final ExerciseRepository exerciseRepository;
    private final MeasurementRepository measurementRepository;
    private final MutableLiveData<String> chartTitle = new MutableLiveData<>();
    /**
     * Kept so that a new load can cancel the one still running.
     */
    private Disposable measurementListTask, chartDataTask;

    @Inject
    AthleteProgressViewModel(SchedulersFacade schedulers, ExerciseRepository exerciseRepository, MeasurementRepository measurementRepository) {
        super(schedulers);
        this.exerciseRepository = exerciseRepository;
        this.measurementRepository = measurementRepository;
    }

    public LiveData<Resource<List<MeasurementEntity>>> getMeasurementList() {
        return measurementList;
    }

    public LiveData<ProgressDataSet> getChartData() {
        return chartData;
    }

    public MutableLiveData<String> getChartTitle() {
        return chartTitle;
    }

    public void loadList(String athleteId, String exerciseId) {
        // On failure the error is only logged, and no further value is posted after this loading
        // state.
        measurementList.setValue(Resource.loading());

        if (measurementListTask != null) {
            measurementListTask.dispose();
            getSubscriptions().remove(measurementListTask);
        }

        measurementListTask = measurementRepository.getList(athleteId, exerciseId, null, null, null)
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .subscribe(measurementList::postValue, e -> Timber.e(e));
        getSubscriptions().add(measurementListTask);
    }

    public void loadChartData(String athleteId, String exerciseId, LocalDateTime start, LocalDateTime end, boolean displayInMetric) {
        // Cleared synchronously so observers drop the previous range's chart before the new data
        // arrives.
        chartData.setValue(null);
        chartTitle.setValue("");

        if (chartDataTask != null) {
            chartDataTask.dispose();
            getSubscriptions().remove(chartDataTask);
        }

        // mapToChartData runs on the io thread because observeOn comes after it, which is why it
        // posts the title rather than setting it.
        chartDataTask = exerciseRepository.get(exerciseId)
                .subscribeOn(getSchedulers().io())
                .flatMap(exerciseEntity -> measurementRepository.getListFromCache(athleteId, exerciseId, start, end, null)
                        .map(measurementEntities -> mapToChartData(exerciseEntity, measurementEntities, start, end, displayInMetric)))
                .observeOn(getSchedulers().ui())
                .subscribe(chartData::postValue, e -> Timber.e(e));

        getSubscriptions().add(chartDataTask);
    }

    private ProgressDataSet mapToChartData(ExerciseEntity exerciseEntity, List<MeasurementEntity> entities,
                                           LocalDateTime start, LocalDateTime end, boolean displayInMetric) {
        // With no measurements the title stays empty and the chart gets no series.
        if (entities.isEmpty()) {
            return new ProgressDataSet(exerciseEntity, new ArrayList<>());
        }
        // Reverses the repository's list in place. The entry then at index 0 chooses the metric,
        // the unit in the title and whether series are split by variant.
        Collections.reverse(entities);
        MeasurementEntity firstEntity = entities.get(0);
        ExerciseMetric metric = firstEntity.getDefaultMetric(displayInMetric);
        Map<String, List<MeasurementEntity>> dataSets = new HashMap<>();

        if (firstEntity.hasVariant()) {
            // When the first measurement has a variant, measurements without one are dropped; the
            // HashMap gives no fixed series order.
            dataSets = entities.stream()
                    .filter(MeasurementEntity::hasVariant)
                    .collect(Collectors.groupingBy(MeasurementEntity::getVariant));
        } else {
            // A single unnamed series holds every measurement.
            dataSets.put("", entities);
        }
        chartTitle.postValue(metric.getNameWithUnit());
        List<LocalDate> dateList = DateUtil.getDateList(start.toLocalDate(), end.toLocalDate());
        List<ILineDataSet> result = new ArrayList<>();

        for (Map.Entry<String, List<MeasurementEntity>> dataSet : dataSets.entrySet()) {
            List<Entry> values = new ArrayList<>();

            // Ranges under 30 hours plot each measurement at x = 1, 2, 3 in list order. For
            // example, 00:00 to 05:00 the next day is 29 hours and uses this branch; longer ranges
            // plot one point per day.
            if (ChronoUnit.HOURS.between(start, end) < 30) {
                AtomicInteger index = new AtomicInteger(1);

                for (MeasurementEntity measurement : dataSet.getValue()) {
                    int idx = index.getAndIncrement();
                    ExerciseMetric measurementMetric = measurement.getDefaultMetric(displayInMetric);
                    values.add(new Entry(idx, (float) measurementMetric.getNumericValue()));
                }
            } else {
                // Groups by completion day in first-seen order and summarises each day's metric
                // values.
                Map<LocalDate, DoubleSummaryStatistics> groupByDate = dataSet.getValue()
                        .stream()
                        .collect(Collectors.groupingBy(measurement -> DateUtil.convertToLocalDate(measurement.getCompletedDate()
                                        .toDate())
                                        .toLocalDate(),

                                LinkedHashMap::new,
                                Collectors.summarizingDouble(measurement -> measurement.getDefaultMetric(displayInMetric)
                                        .getNumericValue())));
                for (Map.Entry<LocalDate, DoubleSummaryStatistics> entry : groupByDate.entrySet()) {
                    // x is the day's position in the range's date list, or -1 if DateUtil's list
                    // lacks that day.
                    int index = dateList.indexOf(entry.getKey());

                    // For exercises sorted descending, the day's minimum is plotted, otherwise its
                    // maximum: values 12.1 and 11.8 plot 11.8 when descending and 12.1 otherwise.
                    // The date is attached as the entry's data.
                    if (exerciseEntity.isDefaultSortTypeDescending()) {
                        values.add(new Entry(index, (float) entry.getValue().getMin(), entry.getKey()));
                    } else {
                        values.add(new Entry(index, (float) entry.getValue().getMax(), entry.getKey()));
                    }
                }
            }
            // The series label is the variant, or empty for the single series.
            LineDataSet set = new LineDataSet(values, dataSet.getKey());
            set.setDrawValues(false);
            result.add(set);
        }

        return new ProgressDataSet(exerciseEntity, result);
    }
}
