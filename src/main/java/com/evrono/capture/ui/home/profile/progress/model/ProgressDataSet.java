/*
 * Pairs one exercise with the chart line data sets drawn for it, so the two travel together as a
 * single value. The list reference is stored as given, without a copy.
 */
package com.evrono.capture.ui.home.profile.progress.model;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;

import java.util.List;

public class ProgressDataSet {
  private final ExerciseEntity exerciseEntity;
  private final List<ILineDataSet> lineDataSetList;

  public ProgressDataSet(
    ExerciseEntity exerciseEntity,
    List<ILineDataSet> lineDataSetList) {

    this.exerciseEntity = exerciseEntity;
    this.lineDataSetList = lineDataSetList;
  }

  public ExerciseEntity getExerciseEntity() {
    return exerciseEntity;
  }

  public List<ILineDataSet> getLineDataSetList() {
    return lineDataSetList;
  }
}
