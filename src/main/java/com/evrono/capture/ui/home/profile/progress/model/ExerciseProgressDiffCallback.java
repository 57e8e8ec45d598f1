package com.evrono.capture.ui.home.profile.progress.model;

import com.mikepenz.fastadapter.diff.DiffCallback;

public class ExerciseProgressDiffCallback implements DiffCallback<ExerciseProgressItem> {

    @Override
    public boolean areItemsTheSame(ExerciseProgressItem oldItem, ExerciseProgressItem newItem) {
        // Items match when their measurement ids are equal, ignoring case.
        return oldItem.getMeasurementId().equalsIgnoreCase(newItem.getMeasurementId());
    }

    @Override
    public boolean areContentsTheSame(ExerciseProgressItem oldItem, ExerciseProgressItem newItem) {
        // Contents count as equal only when the row shows the same measurement object in the same
        // unit system; a measurement read again is a new object and is redrawn.
        return oldItem.getEntity() == newItem.getEntity()
                && oldItem.isImperialSystemEnabled() == newItem.isImperialSystemEnabled();
    }

    @Override
    public Object getChangePayload(ExerciseProgressItem oldItem, int oldItemPosition, ExerciseProgressItem newItem, int newItemPosition) {
        // A null payload means a changed row is rebound in full.
        return null;
    }
}
