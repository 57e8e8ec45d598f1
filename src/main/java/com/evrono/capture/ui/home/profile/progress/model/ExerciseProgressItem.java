/*
 * Binds one recorded measurement into a progress list row, showing its rep count, weight, main
 * metric, completion date and variant. The entity and the unit flag are fixed at construction and
 * exposed so the list diff can match rows by measurement id and redraw a row when the entity
 * object or the unit system changes.
 */
package com.evrono.capture.ui.home.profile.progress.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.databinding.ItemProgressBinding;
import com.evrono.capture.domain.model.ExerciseMetric;

import java.util.List;

public class ExerciseProgressItem extends AbstractBindingItem<ItemProgressBinding> {

    private final MeasurementEntity measurementEntity;
    private final boolean imperialSystemEnabled;

    public ExerciseProgressItem(MeasurementEntity me, boolean isImperial) {
        this.measurementEntity = me;
        this.imperialSystemEnabled = isImperial;
    }

    @NonNull
    @Override
    public ItemProgressBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return ItemProgressBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void bindView(@NonNull ItemProgressBinding binding, @NonNull List<?> payloads) {
        // Every view group is set on each bind, because rows are reused and hidden groups or text
        // from a previous item would otherwise stay.
        super.bindView(binding, payloads);

        // Completed Count
        if (measurementEntity instanceof RepBasedEntity) {
            binding.groupCompleted.setVisibility(View.VISIBLE);
            binding.textCompleted.setText(String.valueOf(((RepBasedEntity) measurementEntity).getRepCount()));
        } else {
            binding.groupCompleted.setVisibility(View.GONE);
        }

        // KG / LBs
        ExerciseMetric weightMetric = measurementEntity.getWeightMetric(imperialSystemEnabled);
        // Weight is hidden when there is no weight metric and also when its numeric value is
        // exactly 0, for example an entry logged with 0 kg.
        if (weightMetric != null && weightMetric.getNumericValue() != 0) {
            binding.groupWeight.setVisibility(View.VISIBLE);
            binding.textWeight.setText(weightMetric.getStringValue());
        } else {
            binding.groupWeight.setVisibility(View.GONE);
        }

        // Important Metric
        ExerciseMetric defaultMetric = measurementEntity.getDefaultMetric(imperialSystemEnabled);
        // The main metric is always shown and is used without a null check, so every entity type
        // must return one.
        binding.groupDefault.setVisibility(View.VISIBLE);
        binding.textDefaultLabel.setText(defaultMetric.getNameWithUnit());
        binding.textDefault.setText(defaultMetric.getStringValue());

        // Completed Date
        binding.textCompletedDate.setText(measurementEntity.getCompletedDateString());

        // Variant
        if (measurementEntity.hasVariant()) {
            binding.textVariant.setText(measurementEntity.getVariant());
        } else {
            // Clearing the text instead of hiding it removes a variant left over from a reused row
            // and keeps the layout unchanged.
            binding.textVariant.setText("");
        }
    }

    public String getMeasurementId() {
        return measurementEntity.getId();
    }

    public MeasurementEntity getEntity() {
        return this.measurementEntity;
    }

    public boolean isImperialSystemEnabled() {
        return imperialSystemEnabled;
    }

    @Override
    public int getType() {
        // The layout id serves as the view type, so all rows of this kind share one pool of
        // recycled views.
        return R.id.card_progress_item;
    }
}
