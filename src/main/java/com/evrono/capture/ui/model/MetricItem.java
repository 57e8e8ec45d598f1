/*
 * Read-only FastAdapter row that shows one exercise metric as a name-with-unit label beside its
 * value string.
 */
package com.evrono.capture.ui.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.databinding.ItemMetricBinding;
import com.evrono.capture.domain.model.ExerciseMetric;

import java.util.List;

public class MetricItem extends AbstractBindingItem<ItemMetricBinding> {
  private final ExerciseMetric mMetric;

  public MetricItem(ExerciseMetric metric) {
    mMetric = metric;
  }

  @Override
  public ItemMetricBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    return ItemMetricBinding.inflate(layoutInflater, viewGroup, false);
  }

  @Override
  public void bindView(ItemMetricBinding viewBinding, List<?> payloads) {
    super.bindView(viewBinding, payloads);

    viewBinding.textMetricName.setText(mMetric.getNameWithUnit());
    // Both texts come straight from the domain model, so any formatting of the value happens in
    // ExerciseMetric.
    viewBinding.textMetricValue.setText(mMetric.getStringValue());
  }

  @Override
  public int getType() {
    // The layout id doubles as the view type FastAdapter uses when recycling rows.
    return R.id.layoutMetricItem;
  }
}
