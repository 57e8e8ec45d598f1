/*
 * Backs one editable FastAdapter row for entering the value of an exercise metric. bindView fills
 * in the name and unit symbol from the metric entity, clears the field and holds the EditText
 * until unbindView drops it. While the row is bound, triggerInput focuses the field and opens the
 * keyboard, and getValue and getEntry read and parse the typed text. When it is unbound, both
 * readers return null.
 */
package com.evrono.capture.ui.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseMetricEntity;
import com.evrono.capture.databinding.ItemInputMetricBinding;
import com.evrono.capture.util.UnitUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class InputMetricItem extends AbstractBindingItem<ItemInputMetricBinding> {
  private final ExerciseMetricEntity metricMetadata;
  /**
   * Set only between bindView and unbindView. triggerInput uses it without a null check, so it
   * must only be called while the row is bound.
   */
  private EditText editText;

  public InputMetricItem(ExerciseMetricEntity metricMetadata) {
    this.metricMetadata = metricMetadata;
  }

  @Override
  public ItemInputMetricBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
    return ItemInputMetricBinding.inflate(inflater, parent, false);
  }

  @Override
  public void bindView(ItemInputMetricBinding binding, List<?> payloads) {
    super.bindView(binding, payloads);

    binding.textFieldName.setText(metricMetadata.getName());
    binding.textUnit.setText(UnitUtil.getUnitSymbol(metricMetadata.getUnit()));
    // Clears any text left in a recycled view, so each bind starts empty.
    binding.editTextValue.setText(null);

    this.editText = binding.editTextValue;
  }

  @Override
  public void unbindView(ItemInputMetricBinding binding) {
    this.editText = null;

    super.unbindView(binding);
  }

  @Override
  public long getIdentifier() {
    // The id is the field string's hash widened to long, so two metrics whose field names share a
    // hash get the same id.
    return metricMetadata.getField().hashCode();
  }

  public void triggerInput() {
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();

    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
  }

  public Map.Entry<String, Number> getEntry() {
    if (editText != null && editText.getText() != null) {
      // The value in the entry may still be null when the text does not parse.
      return new AbstractMap.SimpleEntry<>(getField(), getValue());
    } else {
      return null;
    }
  }

  public String getField() {
    return metricMetadata.getField();
  }

  public String getName() {
    return metricMetadata.getName();
  }

  public Number getValue() {
    if (editText != null && editText.getText() != null) {
      try {
        // Parses with the default locale and stops at the first character it cannot use, so in a
        // locale with a dot decimal separator "12.5kg" gives 12.5 and "12" gives a Long. Empty
        // text throws ParseException and yields null.
        return NumberFormat.getInstance().parse(editText.getText().toString());
      } catch (ParseException e) {
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public int getType() {
    return R.id.layoutInputMetricItem;
  }
}
