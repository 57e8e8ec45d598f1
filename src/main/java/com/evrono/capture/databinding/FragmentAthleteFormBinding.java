/*
 * Wraps the athlete form layout in an object whose final fields hold five TextInputEditText
 * fields, the TextInputLayout wrappers around them, a sex dropdown with its own wrapper, and two
 * Flow helpers. Both inflate overloads end in bind. bind looks up each required view under the
 * root in a fixed order, then either builds the binding through the private constructor or throws
 * on the first ID it cannot find. Once built, callers reach every view through the fields and the
 * ConstraintLayout root through getRoot, with no further lookups.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrono.capture.R;

public final class FragmentAthleteFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow column;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final Flow flowWeightHeight;

  @NonNull
  public final TextInputLayout sexInput;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText, so it offers
   * AutoCompleteTextView's adapter and dropdown methods, which the other input fields lack.
   */
  @NonNull
  public final AutoCompleteTextView textSexInput;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilHeight;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilWeight;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after its null check has passed.
   */
  private FragmentAthleteFormBinding(@NonNull ConstraintLayout rootView, @NonNull Flow column,
      @NonNull TextInputEditText etDateOfBirth, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etHeight, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etWeight, @NonNull Flow flowWeightHeight,
      @NonNull TextInputLayout sexInput, @NonNull AutoCompleteTextView textSexInput,
      @NonNull TextInputLayout tilDateOfBirth, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilHeight, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilWeight) {
    this.rootView = rootView;
    this.column = column;
    this.etDateOfBirth = etDateOfBirth;
    this.etFirstName = etFirstName;
    this.etHeight = etHeight;
    this.etLastName = etLastName;
    this.etWeight = etWeight;
    this.flowWeightHeight = flowWeightHeight;
    this.sexInput = sexInput;
    this.textSexInput = textSexInput;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilFirstName = tilFirstName;
    this.tilHeight = tilHeight;
    this.tilLastName = tilLastName;
    this.tilWeight = tilWeight;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * detached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentAthleteFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAthleteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built from it, but never attaches here:
    // LayoutInflater.inflate returns the parent instead of the inflated root when attaching, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_athlete_form, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAthleteFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break jumps past the return straight to the throw below. id is set before every lookup,
    // so at that point it holds the ID that failed. The lookup order fixes which ID is reported:
    // if etHeight and tilWeight are both absent, only etHeight is named.
    missingId: {
      id = R.id.column;
      Flow column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      TextInputEditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etHeight;
      TextInputEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etWeight;
      TextInputEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.flowWeightHeight;
      Flow flowWeightHeight = ViewBindings.findChildViewById(rootView, id);
      if (flowWeightHeight == null) {
        break missingId;
      }

      id = R.id.sexInput;
      TextInputLayout sexInput = ViewBindings.findChildViewById(rootView, id);
      if (sexInput == null) {
        break missingId;
      }

      id = R.id.textSexInput;
      AutoCompleteTextView textSexInput = ViewBindings.findChildViewById(rootView, id);
      if (textSexInput == null) {
        break missingId;
      }

      id = R.id.tilDateOfBirth;
      TextInputLayout tilDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilHeight;
      TextInputLayout tilHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilHeight == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilWeight;
      TextInputLayout tilWeight = ViewBindings.findChildViewById(rootView, id);
      if (tilWeight == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentAthleteFormBinding((ConstraintLayout) rootView, column, etDateOfBirth,
          etFirstName, etHeight, etLastName, etWeight, flowWeightHeight, sexInput, textSexInput,
          tilDateOfBirth, tilFirstName, tilHeight, tilLastName, tilWeight);
    }
    // Turns the numeric ID into its resource name, e.g. com.evrono.capture:id/etWeight, so
    // the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, makes a layout that lacks a required view fail at
    // bind time rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
