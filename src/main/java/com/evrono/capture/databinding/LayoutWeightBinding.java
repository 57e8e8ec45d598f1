/*
 * Holds final references to the card, Flow helper and three weight text views of the layout_weight
 * layout. Callers obtain an instance through bind, either directly or through the inflate
 * overloads, which inflate the layout and pass its root. bind casts the root to the card, then
 * looks up the Flow and the label, unit and value views in that order, throwing with the resource
 * name of the first one it cannot find.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutWeightBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView, because bind fills both from the root.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Flow is a ConstraintLayout helper View, so bind requires it by id like the text views.
   */
  @NonNull
  public final Flow flowRow;

  @NonNull
  public final MaterialTextView textWeightLabel;

  @NonNull
  public final MaterialTextView textWeightUnit;

  @NonNull
  public final MaterialTextView textWeightValue;

  private LayoutWeightBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull Flow flowRow, @NonNull MaterialTextView textWeightLabel,
      @NonNull MaterialTextView textWeightUnit, @NonNull MaterialTextView textWeightValue) {
    this.rootView = rootView;
    this.card = card;
    this.flowRow = flowRow;
    this.textWeightLabel = textWeightLabel;
    this.textWeightUnit = textWeightUnit;
    this.textWeightValue = textWeightValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards so bind receives the card; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a MaterialCardView throws ClassCastException
      // ahead of any missing-view check.
      MaterialCardView card = (MaterialCardView) rootView;

      // id is updated before every lookup; if, say, flowRow and textWeightUnit are both absent,
      // the loop breaks at flowRow and that name is reported.
      id = R.id.flowRow;
      Flow flowRow = ViewBindings.findChildViewById(rootView, id);
      if (flowRow == null) {
        break missingId;
      }

      id = R.id.textWeightLabel;
      MaterialTextView textWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (textWeightLabel == null) {
        break missingId;
      }

      id = R.id.textWeightUnit;
      MaterialTextView textWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (textWeightUnit == null) {
        break missingId;
      }

      id = R.id.textWeightValue;
      MaterialTextView textWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (textWeightValue == null) {
        break missingId;
      }

      return new LayoutWeightBinding((MaterialCardView) rootView, card, flowRow, textWeightLabel,
          textWeightUnit, textWeightValue);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
