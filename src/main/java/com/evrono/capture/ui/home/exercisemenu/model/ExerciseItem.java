/*
 * Wraps one exercise entity as a row for a FastAdapter list. createBinding inflates the row
 * layout, and bindView writes the exercise name into it. The identifier and type tell the adapter
 * which rows are the same item and which rows share a layout.
 */
package com.evrono.capture.ui.home.exercisemenu.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.databinding.ItemExerciseBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ExerciseItem extends AbstractBindingItem<ItemExerciseBinding> {

  private final ExerciseEntity exercise;

  public ExerciseItem(ExerciseEntity exercise) {
    this.exercise = exercise;
  }

  @Override
  public void bindView(@NotNull BindingViewHolder<ItemExerciseBinding> viewHolder,
      List<?> payloads) {
    super.bindView(viewHolder, payloads);

    viewHolder.getBinding().textExerciseName.setText(exercise.getName());
  }

  @Override
  public ItemExerciseBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return ItemExerciseBinding.inflate(inflater, parent, false);
  }

  @Override
  public long getIdentifier() {
    // The identifier is the hash of the exercise id string, widened to long, so two items built
    // from the same id count as the same row.
    return exercise.getId().hashCode();
  }

  public String getId() {
    return exercise.getId();
  }

  public ExerciseEntity getExercise() {
    return exercise;
  }

  @Override
  public int getType() {
    return R.id.card_exercise;
  }
}
