/*
 * Holds an inflated on/off metric item: a FrameLayout root with a card, a SwitchMaterial and a
 * MaterialTextView inside it. Both inflate overloads end in bind, which looks up the card, the
 * switch and the name text by ID in that order and throws with the first absent view's resource
 * name; the root is stored both as rootView and as layoutInputMetricItem.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class ItemInputMetricBooleanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by lookup among the root's descendants; it is not the root.
   */
  @NonNull
  public final MaterialCardView cardExerciseDetails;

  @NonNull
  public final FrameLayout layoutInputMetricItem;

  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final MaterialTextView textFieldName;

  private ItemInputMetricBooleanBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardExerciseDetails, @NonNull FrameLayout layoutInputMetricItem,
      @NonNull SwitchMaterial switchButton, @NonNull MaterialTextView textFieldName) {
    this.rootView = rootView;
    this.cardExerciseDetails = cardExerciseDetails;
    this.layoutInputMetricItem = layoutInputMetricItem;
    this.switchButton = switchButton;
    this.textFieldName = textFieldName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputMetricBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputMetricBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; addView below attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_input_metric_boolean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputMetricBooleanBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // The card is checked first, so it is the one reported when it and other views are absent.
      id = R.id.card_exercise_details;
      MaterialCardView cardExerciseDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardExerciseDetails == null) {
        break missingId;
      }

      // Cast after the card lookup succeeds, so a root that is not a FrameLayout raises
      // ClassCastException only once the card has been found.
      FrameLayout layoutInputMetricItem = (FrameLayout) rootView;

      id = R.id.switchButton;
      SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textFieldName;
      MaterialTextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      return new ItemInputMetricBooleanBinding((FrameLayout) rootView, cardExerciseDetails,
          layoutInputMetricItem, switchButton, textFieldName);
    }
    // If the switch is absent, id holds R.id.switchButton and that name is reported; textFieldName
    // is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
