package com.evrono.capture.data.service.exercisesummary;

import com.evrono.capture.data.entity.exercisesummary.ExerciseSummaryEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Service interface that contains methods for reading exercise summary data
 */
public interface ExerciseSummaryService {
    /**
     * Emits on each change, and nothing while the summary is missing.
     */
    Flowable<ExerciseSummaryEntity> get(String userId, String athleteId, String summaryId);
    /**
     * Emits nothing while the athlete has no summaries.
     */
    Flowable<List<ExerciseSummaryEntity>> getAll(String userId, String athleteId);
}
