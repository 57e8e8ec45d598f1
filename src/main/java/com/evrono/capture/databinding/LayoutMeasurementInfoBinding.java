/*
 * Binds the measurement info layout: a Flow helper and four text views, all found by id under the
 * root. inflate creates the tree from the layout resource and hands the root to bind. bind
 * resolves each child and throws on the first not found, so callers get either a complete binding
 * or an exception. The fields are final and are assigned once in the private constructor.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutMeasurementInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Flow helper. It arranges the views it references but is bound here like any
   * other child view.
   */
  @NonNull
  public final Flow column;

  @NonNull
  public final MaterialTextView textCategoryName;

  @NonNull
  public final MaterialTextView textCompletedDate;

  @NonNull
  public final MaterialTextView textExerciseName;

  @NonNull
  public final MaterialTextView textVariant;

  private LayoutMeasurementInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Flow column,
      @NonNull MaterialTextView textCategoryName, @NonNull MaterialTextView textCompletedDate,
      @NonNull MaterialTextView textExerciseName, @NonNull MaterialTextView textVariant) {
    this.rootView = rootView;
    this.column = column;
    this.textCategoryName = textCategoryName;
    this.textCompletedDate = textCompletedDate;
    this.textExerciseName = textExerciseName;
    this.textVariant = textVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the root gets no parent-derived layout params.
   */
  @NonNull
  public static LayoutMeasurementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasurementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment, if requested, is done explicitly in
    // the next lines.
    View root = inflater.inflate(R.layout.layout_measurement_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasurementInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the value left after a break is the id of the missing
    // view.
    int id;
    missingId: {
      // Lookup order: column, textCategoryName, textCompletedDate, textExerciseName, textVariant.
      // With both textVariant and column absent, the error names column.
      id = R.id.column;
      Flow column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.textCategoryName;
      MaterialTextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryName == null) {
        break missingId;
      }

      id = R.id.textCompletedDate;
      MaterialTextView textCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedDate == null) {
        break missingId;
      }

      id = R.id.textExerciseName;
      MaterialTextView textExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (textExerciseName == null) {
        break missingId;
      }

      id = R.id.textVariant;
      MaterialTextView textVariant = ViewBindings.findChildViewById(rootView, id);
      if (textVariant == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked, so a different root type throws
      // ClassCastException at this point.
      return new LayoutMeasurementInfoBinding((ConstraintLayout) rootView, column,
          textCategoryName, textCompletedDate, textExerciseName, textVariant);
    }
    // Only failed lookups reach here. The id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
