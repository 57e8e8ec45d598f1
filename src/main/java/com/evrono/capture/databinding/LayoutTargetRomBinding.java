/*
 * Holds final references to the card, remove button, Flow helper and three text views of the
 * layout_target_rom layout. Instances come from bind, reached directly or through the inflate
 * overloads, which inflate the layout and hand over its root. bind resolves five child ids in
 * order, casting the root to the card between the first and second lookup, and throws with the
 * name of the first id it fails to find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutTargetRomBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonRemove;

  /**
   * Same instance as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Flow is a ConstraintLayout helper that is still a View, so it is looked up by id like the text
   * views.
   */
  @NonNull
  public final Flow flowRow;

  @NonNull
  public final MaterialTextView textLabel;

  @NonNull
  public final MaterialTextView textUnit;

  @NonNull
  public final MaterialTextView textValue;

  private LayoutTargetRomBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonRemove, @NonNull MaterialCardView card, @NonNull Flow flowRow,
      @NonNull MaterialTextView textLabel, @NonNull MaterialTextView textUnit,
      @NonNull MaterialTextView textValue) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.card = card;
    this.flowRow = flowRow;
    this.textLabel = textLabel;
    this.textUnit = textUnit;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetRomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetRomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so bind gets the card root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_target_rom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetRomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonRemove is looked up before the root cast, so a missing button is reported even when
      // the root is not a MaterialCardView.
      id = R.id.buttonRemove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // If buttonRemove was found but the root is not a card, this cast throws ClassCastException
      // before the remaining lookups run.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.flowRow;
      Flow flowRow = ViewBindings.findChildViewById(rootView, id);
      if (flowRow == null) {
        break missingId;
      }

      id = R.id.textLabel;
      MaterialTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textUnit;
      MaterialTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.textValue;
      MaterialTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new LayoutTargetRomBinding((MaterialCardView) rootView, buttonRemove, card, flowRow,
          textLabel, textUnit, textValue);
    }
    // Names the id of the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
