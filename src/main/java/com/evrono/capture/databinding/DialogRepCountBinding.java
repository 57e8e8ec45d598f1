/*
 * Binds the dialog_rep_count layout: a ConstraintLayout root with a MaterialButton and a
 * NumberPicker, using the same field names and ids that DialogDurationBinding reads from its own
 * layout. inflate produces the view, and bind finds both children by id or throws a
 * NullPointerException naming the first one missing.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.R;

public final class DialogRepCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRemoveLimit;

  @NonNull
  public final NumberPicker numberPicker;

  private DialogRepCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRemoveLimit, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.buttonRemoveLimit = buttonRemoveLimit;
    this.numberPicker = numberPicker;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, is what bind receives; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rep_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepCountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Lookups check buttonRemoveLimit before numberPicker; a break from either leaves id set to
    // the one that failed.
    missingId: {
      id = R.id.buttonRemoveLimit;
      MaterialButton buttonRemoveLimit = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveLimit == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new DialogRepCountBinding((ConstraintLayout) rootView, buttonRemoveLimit, numberPicker);
    }
    // The full resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
