/*
 * Builds a leaderboard for one exercise. setExercise and setRange fill one shared query object and
 * post it. getLeaderboardData turns each posted query into a fresh list with one entry per
 * athlete. For each query it loads the exercise, then the athlete list, then those athletes'
 * measurements in the query's range and variant, and pairs each kept measurement with the
 * athlete's full name. A new query disposes the previous load, so only one load runs at a time,
 * and results are delivered on the UI scheduler.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.repository.AthleteRepository;
import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.ui.home.leaderboard.model.LeaderboardItem;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.StreamUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class LeaderboardViewModel extends BaseViewModel {
    private final AthleteRepository mAthleteRepository;
    private final ExerciseRepository mExerciseRepository;
    private final MeasurementRepository mMeasurementRepository;
    /**
     * Every post here makes the switchMap in getLeaderboardData start a new load.
     */
    private final MediatorLiveData<LeaderboardQueryObject> mQueryObject;
    /**
     * Both setters edit this one instance, which is created on first use and never replaced, so
     * setting the range keeps the exercise chosen earlier and the other way round.
     */
    private LeaderboardQueryObject mPendingQuery;
    /**
     * The load for the latest query, kept so that the next query can cancel it.
     */
    private Disposable mLoadDisposable;

    @Inject
    LeaderboardViewModel(SchedulersFacade schedulersFacade, AthleteRepository athleteRepository, ExerciseRepository exerciseRepository, MeasurementRepository measurementRepository) {
        super(schedulersFacade);

        mQueryObject = new MediatorLiveData<>();

        mAthleteRepository = athleteRepository;
        mExerciseRepository = exerciseRepository;
        mMeasurementRepository = measurementRepository;
    }

    /**
     * Each query yields a new inner LiveData, so a list never carries over from the previous query
     * to the next.
     */
    public LiveData<List<LeaderboardItem>> getLeaderboardData() {
        return Transformations.switchMap(mQueryObject, query -> {
            MutableLiveData<List<LeaderboardItem>> liveData = new MutableLiveData<>();

            // Cancels the previous query's load, so a superseded query stops its work and delivers
            // nothing more.
            if (mLoadDisposable != null) {
                getSubscriptions().remove(mLoadDisposable);
                RxUtil.dispose(mLoadDisposable);
            }

            // With a null or blank exercise id no load starts, and the returned LiveData is never
            // set.
            if (!Strings.isEmptyOrWhitespace(query.getExerciseId())) {
                // Runs on the computation scheduler and moves to the UI scheduler before delivery,
                // because setValue must run on the main thread. Errors are only logged and leave
                // the LiveData unchanged.
                mLoadDisposable = mExerciseRepository.get(query.exerciseId)
                        .subscribeOn(getSchedulers().computation())
                        .flatMapPublisher(exercise ->
                            mAthleteRepository.getList()
                                .flatMap(athletes -> {
                                    // Orders measurements by the numeric value of their default
                                    // metric, in the unit the query asks for, lowest first.
                                    Comparator<MeasurementEntity> comparator = Comparator.comparingDouble(
                                            m -> m.getDefaultMetric(query.imperialSystemEnabled).getNumericValue()
                                    );

                                    // Only the first measurement per athlete survives, so this
                                    // order decides which value counts as best. For one athlete's
                                    // values 3.1 and 4.2, a false flag reverses the order and
                                    // keeps 4.2, while a true flag keeps 3.1.
                                    final Comparator<MeasurementEntity> equalityComparer = !exercise.isDefaultSortTypeDescending()
                                            ? comparator.reversed()
                                            : comparator;

                                    final var ids = athletes.stream().map(Athlete::getId).collect(Collectors.toList());

                                    // Each measurement is matched by athlete id, ignoring case,
                                    // against the athletes already loaded; with no match the name
                                    // is null. If the source completes without a value, an empty
                                    // list is emitted.
                                    return mMeasurementRepository
                                            .getListForAthletes(ids, query.getExerciseId(), query.getRangeStart(), query.getRangeEnd(), query.getVariant())
                                        .map(measurements ->
                                            // After sorting, only the first measurement of each athlete is kept
                                            measurements.stream()
                                                .sorted(equalityComparer)
                                                .filter(StreamUtils.distinctByKey(MeasurementEntity::getAthleteId))
                                                .map(m -> new LeaderboardItem(
                                                        athletes.stream()
                                                                .filter(a -> m.getAthleteId().equalsIgnoreCase(a.getId()))
                                                                .map(Athlete::getFullName)
                                                                .findFirst()
                                                                .orElse(null),
                                                        m.getDefaultMetric(query.imperialSystemEnabled),
                                                        exercise
                                                ))
                                                .collect(Collectors.toList())
                                        )
                                        .defaultIfEmpty(new ArrayList<>());
                                })
                        )
                        .observeOn(getSchedulers().ui())
                        .subscribe(
                                liveData::setValue,
                                Timber::e
                        );

                // Tracked with the other subscriptions; the next query removes it before disposing
                // it.
                getSubscriptions().add(mLoadDisposable);
            }

            return liveData;
        });
    }

    /**
     * postValue allows calls from any thread. Posts made before the main thread runs are merged
     * into one load, and that load still sees every field because the same object is posted each
     * time.
     */
    public void setExercise(String exerciseId, String variant, boolean imperialSystemEnabled) {
        LeaderboardQueryObject queryObject;

        if (mPendingQuery != null) {
            queryObject = mPendingQuery;
        } else {
            queryObject = new LeaderboardQueryObject();
            mPendingQuery = queryObject;
        }

        queryObject.setExerciseId(exerciseId);
        queryObject.setVariant(variant);
        queryObject.setImperialSystemEnabled(imperialSystemEnabled);

        mQueryObject.postValue(queryObject);
    }

    /**
     * If setExercise has not been called yet, the exercise id stays null and no load starts.
     */
    public void setRange(LocalDateTime rangeStart, LocalDateTime rangeEnd) {
        LeaderboardQueryObject queryObject;

        if (mPendingQuery != null) {
            queryObject = mPendingQuery;
        } else {
            queryObject = new LeaderboardQueryObject();
            mPendingQuery = queryObject;
        }

        queryObject.setRangeStart(rangeStart);
        queryObject.setRangeEnd(rangeEnd);

        mQueryObject.postValue(queryObject);
    }

    /**
     * Unset fields stay null and the unit flag stays false; they are passed to the repository as
     * they are.
     */
    private class LeaderboardQueryObject {
        private String exerciseId;
        private String variant;
        private boolean imperialSystemEnabled;
        private LocalDateTime rangeStart;
        private LocalDateTime rangeEnd;

        public String getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        public String getVariant() {
            return variant;
        }

        public void setVariant(String variant) {
            this.variant = variant;
        }

        public boolean isImperialSystemEnabled() {
            return imperialSystemEnabled;
        }

        public void setImperialSystemEnabled(boolean imperialSystemEnabled) {
            this.imperialSystemEnabled = imperialSystemEnabled;
        }

        public LocalDateTime getRangeStart() {
            return rangeStart;
        }

        public void setRangeStart(LocalDateTime rangeStart) {
            this.rangeStart = rangeStart;
        }

        public LocalDateTime getRangeEnd() {
            return rangeEnd;
        }

        public void setRangeEnd(LocalDateTime rangeEnd) {
            this.rangeEnd = rangeEnd;
        }
    }
}
