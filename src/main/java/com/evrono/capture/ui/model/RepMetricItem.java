/*
 * List row for one rep, showing a 1-based number and up to two metric values with their units. The
 * rep's original index fixes its identifier. A separate visible index, changed through
 * updateIndex, sets the number shown, so reps can be renumbered without changing identity.
 */
package com.evrono.capture.ui.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.evrono.capture.R;
import com.evrono.capture.databinding.ItemRepUpdateBinding;
import com.evrono.capture.domain.model.ExerciseMetric;

import java.util.List;

public class RepMetricItem extends AbstractBindingItem<ItemRepUpdateBinding> {
  private final int mRepIndex;
  /**
   * Starts equal to mRepIndex and is changed only by updateIndex; the new number appears on the
   * next bind.
   */
  private int mVisibleIndex;
  private final List<ExerciseMetric> mMetricList;

  public RepMetricItem(int repIndex, List<ExerciseMetric> metricList) {
    mRepIndex = repIndex;
    mVisibleIndex = repIndex;
    mMetricList = metricList;
  }

  @Override
  public void bindView(@NonNull BindingViewHolder<ItemRepUpdateBinding> holder, @NonNull List<?> payloads) {
    super.bindView(holder, payloads);

    holder.getBinding().textIndex.setText(String.valueOf(mVisibleIndex + 1));

    // Both fields are cleared first, so a recycled view keeps no stale text when this rep has
    // fewer than two metrics.
    holder.getBinding().textMetric1.setText("");
    holder.getBinding().textMetric2.setText("");

    if (!CollectionUtils.isEmpty(mMetricList)) {
      ExerciseMetric firstMetric = mMetricList.get(0);
      // Value and unit are joined with no space, so a value "80" with unit "kg" shows as "80kg".
      // Metrics beyond the second are not shown.
      String firstMetricValue = String.format("%s%s", firstMetric.getStringValue(), firstMetric.getUnit());
      holder.getBinding().textMetric1.setText(firstMetricValue);

      if (mMetricList.size() > 1) {
        ExerciseMetric secondMetric = mMetricList.get(1);
        String secondMetricValue = String.format("%s%s", secondMetric.getStringValue(), secondMetric.getUnit());
        holder.getBinding().textMetric2.setText(secondMetricValue);
      }
    }
  }

  @NonNull
  @Override
  public ItemRepUpdateBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return ItemRepUpdateBinding.inflate(inflater, parent, false);
  }

  @Override
  public int getType() {
    return R.id.layoutRep;
  }

  @Override
  public long getIdentifier() {
    // Taken from the original rep index, so each rep keeps its own id whatever its metrics hold.
    return mRepIndex;
  }

  public int getRepIndex() {
    return mRepIndex;
  }

  public void updateIndex(int index) {
    mVisibleIndex = index;
  }
}
