/*
 * Holds a dated set of wellness readings: four scores, each with a comment. Score getters unbox to
 * int and turn a null score into 0. Only the readiness score is also translated, from 0 to 100 in
 * steps of 25 onto 1 to 5, while any other stored value passes through as is.
 */
package com.evrono.capture.domain.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.threeten.bp.LocalDate;

public class WellnessMeasurement {

    private final LocalDate measurementDate;

    private final Integer readinessToTrainScore;
    private final String readinessToTrainComment;

    private final Integer physicalHealthScore;
    private final String physicalHealthComment;

    private final Integer psychologicalHealthScore;
    private final String psychologicalHealthComment;

    private final Integer sleepScore;
    private final String sleepComment;

    public WellnessMeasurement(LocalDate measurementDate, Integer readinessToTrainScore, String readinessToTrainComment,
                              Integer physicalHealthScore, String physicalHealthComment, Integer psychologicalHealthScore,
                              String psychologicalHealthComment, Integer sleepScore, String sleepComment) {
        this.measurementDate = measurementDate;
        this.readinessToTrainScore = readinessToTrainScore;
        this.readinessToTrainComment = readinessToTrainComment;
        this.physicalHealthScore = physicalHealthScore;
        this.physicalHealthComment = physicalHealthComment;
        this.psychologicalHealthScore = psychologicalHealthScore;
        this.psychologicalHealthComment = psychologicalHealthComment;
        this.sleepScore = sleepScore;
        this.sleepComment = sleepComment;
    }

    public LocalDate getMeasurementDate() {
        return measurementDate;
    }

    /**
     * Worked cases: null gives 0, 0 gives 1, 50 gives 3 and 100 gives 5, while 30 or 3 is not a
     * key and comes back unchanged, so a stored 3 and a stored 50 both yield 3. The map is rebuilt
     * on every call.
     */
    public int getReadinessToTrainScore() {
        if(readinessToTrainScore == null) return 0;

        final Map<Integer, Integer> readinessMap = new HashMap<>();
        readinessMap.put(0, 1);
        readinessMap.put(25, 2);
        readinessMap.put(50, 3);
        readinessMap.put(75, 4);
        readinessMap.put(100, 5);
        // Only the exact values 0, 25, 50, 75 and 100 are translated; Integer keys match by value
        // through equals.
        if(readinessMap.containsKey(readinessToTrainScore)) {
            return Optional.ofNullable(readinessMap.get(readinessToTrainScore)).orElse(0);
        } else {
            return readinessToTrainScore;
        }
    }

    /**
     * Comments are returned as stored and may be null.
     */
    public String getReadinessToTrainComment() {
        return readinessToTrainComment;
    }

    public int getPhysicalHealthScore() {
        // Null becomes 0, so callers cannot tell a missing physical health score from a recorded
        // 0; unlike readiness, no scale translation happens.
        return Optional.ofNullable(physicalHealthScore).orElse(0);
    }

    public String getPhysicalHealthComment() {
        return physicalHealthComment;
    }

    public int getPsychologicalHealthScore() {
        // Same rule as the physical score: null yields 0 and any other value is returned
        // unchanged.
        return Optional.ofNullable(psychologicalHealthScore).orElse(0);
    }

    public String getPsychologicalHealthComment() {
        return psychologicalHealthComment;
    }

    public int getSleepScore() {
        // Null yields 0; the stored sleep score is otherwise returned as is, with no mapping.
        return Optional.ofNullable(sleepScore).orElse(0);
    }

    public String getSleepComment() {
        return sleepComment;
    }
}
