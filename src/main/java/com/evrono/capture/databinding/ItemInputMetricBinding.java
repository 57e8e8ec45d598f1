/*
 * Holds an inflated metric-input item: a FrameLayout root containing a card, an EditText, a Flow
 * helper and two MaterialTextViews. Both inflate overloads end in bind, which looks up children by
 * ID in a fixed order and throws with the resource name of the first one absent. Unlike the
 * card-rooted items, the card here is a child found by lookup, and the root is kept twice, as
 * rootView and as layoutInputMetricItem.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class ItemInputMetricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by ID as a descendant of the FrameLayout, not taken from the root.
   */
  @NonNull
  public final MaterialCardView cardExerciseDetails;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final Flow flowRow;

  /**
   * The root FrameLayout itself; getRoot returns the same object.
   */
  @NonNull
  public final FrameLayout layoutInputMetricItem;

  @NonNull
  public final MaterialTextView textFieldName;

  @NonNull
  public final MaterialTextView textUnit;

  private ItemInputMetricBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardExerciseDetails, @NonNull EditText editTextValue,
      @NonNull Flow flowRow, @NonNull FrameLayout layoutInputMetricItem,
      @NonNull MaterialTextView textFieldName, @NonNull MaterialTextView textUnit) {
    this.rootView = rootView;
    this.cardExerciseDetails = cardExerciseDetails;
    this.editTextValue = editTextValue;
    this.flowRow = flowRow;
    this.layoutInputMetricItem = layoutInputMetricItem;
    this.textFieldName = textFieldName;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_input_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputMetricBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // This is the first lookup, so a missing card is reported ahead of every other absent view.
      id = R.id.card_exercise_details;
      MaterialCardView cardExerciseDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardExerciseDetails == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.flowRow;
      Flow flowRow = ViewBindings.findChildViewById(rootView, id);
      if (flowRow == null) {
        break missingId;
      }

      // This cast sits between lookups: once the first three lookups succeed, a root that is not a
      // FrameLayout fails here with ClassCastException, not with the missing-view message.
      FrameLayout layoutInputMetricItem = (FrameLayout) rootView;

      id = R.id.textFieldName;
      MaterialTextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.textUnit;
      MaterialTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      return new ItemInputMetricBinding((FrameLayout) rootView, cardExerciseDetails, editTextValue,
          flowRow, layoutInputMetricItem, textFieldName, textUnit);
    }
    // For example, with editTextValue absent, id was last set to R.id.editTextValue before the
    // break, so that name is reported and flowRow and the text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
