/*
 * Records one wellness check at a Timestamp, covering four areas: readiness to train, physical
 * health, psychological health and sleep. Each area has its own score and free-text comment. The
 * date is fixed by the constructor, while every score and comment is filled afterwards through its
 * setter. The id inherited from BaseEntity is hidden from Firestore's object mapping, so it is not
 * written as a field of the document.
 */
package com.evrono.capture.data.entity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;

public class WellnessMeasurementEntity extends BaseEntity {
    private Timestamp measurementDate;

    /**
     * The scores are Integer rather than int, so an area that was never answered stays null
     * instead of reading as 0; callers must handle null before unboxing.
     */
    private Integer readinessToTrainScore;
    private String readinessToTrainComment;
    private Integer physicalHealthScore;
    private String physicalHealthComment;
    private Integer psychologicalHealthScore;
    private String psychologicalHealthComment;
    private Integer sleepScore;
    private String sleepComment;

    public WellnessMeasurementEntity() {
    }

    /**
     * Only the date is set here; all four scores and comments start null until their setters run.
     */
    public WellnessMeasurementEntity(Timestamp measurementDate) {
        this.measurementDate = measurementDate;
    }

    @Exclude
    @Override
    public String getId() {
        return super.getId();
    }

    public Timestamp getMeasurementDate() {
        return measurementDate;
    }

    /**
     * May be null when no readiness score was set, as may every other score getter here.
     */
    public Integer getReadinessToTrainScore() {
        return readinessToTrainScore;
    }

    public void setReadinessToTrainScore(Integer readinessToTrainScore) {
        this.readinessToTrainScore = readinessToTrainScore;
    }

    public String getReadinessToTrainComment() {
        return readinessToTrainComment;
    }

    public void setReadinessToTrainComment(String readinessToTrainComment) {
        this.readinessToTrainComment = readinessToTrainComment;
    }

    public Integer getPhysicalHealthScore() {
        return physicalHealthScore;
    }

    public void setPhysicalHealthScore(Integer physicalHealthScore) {
        this.physicalHealthScore = physicalHealthScore;
    }

    public String getPhysicalHealthComment() {
        return physicalHealthComment;
    }

    public void setPhysicalHealthComment(String physicalHealthComment) {
        this.physicalHealthComment = physicalHealthComment;
    }

    public Integer getPsychologicalHealthScore() {
        return psychologicalHealthScore;
    }

    public void setPsychologicalHealthScore(Integer psychologicalHealthScore) {
        this.psychologicalHealthScore = psychologicalHealthScore;
    }

    public String getPsychologicalHealthComment() {
        return psychologicalHealthComment;
    }

    public void setPsychologicalHealthComment(String psychologicalHealthComment) {
        this.psychologicalHealthComment = psychologicalHealthComment;
    }

    public Integer getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(Integer sleepScore) {
        this.sleepScore = sleepScore;
    }

    public String getSleepComment() {
        return sleepComment;
    }

    public void setSleepComment(String sleepComment) {
        this.sleepComment = sleepComment;
    }
}
