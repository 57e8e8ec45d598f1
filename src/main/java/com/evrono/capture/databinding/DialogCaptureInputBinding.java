/*
 * Binds the dialog_capture_input layout: a ConstraintLayout root with a TextInputEditText, a Flow
 * helper and a TextView named for a unit. inflate produces the view and hands it to bind, which
 * finds the three children by id and either builds the binding or throws a NullPointerException
 * naming the first one missing.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrono.capture.R;

public final class DialogCaptureInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextValue;

  /**
   * Flow is a ConstraintLayout helper that positions other views, yet it is itself a View and is
   * found by id like the rest.
   */
  @NonNull
  public final Flow flowRow;

  @NonNull
  public final TextView textUnit;

  private DialogCaptureInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextValue, @NonNull Flow flowRow, @NonNull TextView textUnit) {
    this.rootView = rootView;
    this.editTextValue = editTextValue;
    this.flowRow = flowRow;
    this.textUnit = textUnit;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptureInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptureInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so bind receives the layout root instead of parent.
    View root = inflater.inflate(R.layout.dialog_capture_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptureInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Lookups go editTextValue, flowRow, textUnit; a break at any of them lands at the throw with
    // id set to that view's id.
    missingId: {
      id = R.id.editTextValue;
      TextInputEditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.flowRow;
      Flow flowRow = ViewBindings.findChildViewById(rootView, id);
      if (flowRow == null) {
        break missingId;
      }

      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type fails with ClassCastException.
      return new DialogCaptureInputBinding((ConstraintLayout) rootView, editTextValue, flowRow,
          textUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
