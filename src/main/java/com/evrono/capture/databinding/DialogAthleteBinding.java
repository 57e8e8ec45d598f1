/*
 * Binds the dialog_athlete layout: a CoordinatorLayout root holding four text inputs for first
 * name, last name, height and weight, two TextInputLayouts, a LinearLayout, a toolbar and two
 * TextViews. inflate inflates the layout and hands its root to bind. bind looks up all ten
 * children by id and either builds the binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrono.capture.R;

public final class DialogAthleteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText etAthleteFirstName;

  @NonNull
  public final TextInputEditText etAthleteHeight;

  @NonNull
  public final TextInputEditText etAthleteLastName;

  @NonNull
  public final TextInputEditText etAthleteWeight;

  @NonNull
  public final LinearLayout llAthleteWeight;

  @NonNull
  public final TextInputLayout tilAthleteFirstName;

  @NonNull
  public final TextInputLayout tilAthleteLastName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvWeightUnit;

  private DialogAthleteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText etAthleteFirstName, @NonNull TextInputEditText etAthleteHeight,
      @NonNull TextInputEditText etAthleteLastName, @NonNull TextInputEditText etAthleteWeight,
      @NonNull LinearLayout llAthleteWeight, @NonNull TextInputLayout tilAthleteFirstName,
      @NonNull TextInputLayout tilAthleteLastName, @NonNull Toolbar toolbar,
      @NonNull TextView tvHeightUnit, @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.etAthleteFirstName = etAthleteFirstName;
    this.etAthleteHeight = etAthleteHeight;
    this.etAthleteLastName = etAthleteLastName;
    this.etAthleteWeight = etAthleteWeight;
    this.llAthleteWeight = llAthleteWeight;
    this.tilAthleteFirstName = tilAthleteFirstName;
    this.tilAthleteLastName = tilAthleteLastName;
    this.toolbar = toolbar;
    this.tvHeightUnit = tvHeightUnit;
    this.tvWeightUnit = tvWeightUnit;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the view is added to parent
    // afterwards so that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_athlete, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAthleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break anywhere inside jumps to the throw after this block, leaving id set to the lookup
    // that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // earliest in that order is reported; for example, et_athlete_height is reported before
      // toolbar.
      id = R.id.et_athlete_first_name;
      TextInputEditText etAthleteFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etAthleteFirstName == null) {
        break missingId;
      }

      id = R.id.et_athlete_height;
      TextInputEditText etAthleteHeight = ViewBindings.findChildViewById(rootView, id);
      if (etAthleteHeight == null) {
        break missingId;
      }

      id = R.id.et_athlete_last_name;
      TextInputEditText etAthleteLastName = ViewBindings.findChildViewById(rootView, id);
      if (etAthleteLastName == null) {
        break missingId;
      }

      id = R.id.et_athlete_weight;
      TextInputEditText etAthleteWeight = ViewBindings.findChildViewById(rootView, id);
      if (etAthleteWeight == null) {
        break missingId;
      }

      id = R.id.ll_athlete_weight;
      LinearLayout llAthleteWeight = ViewBindings.findChildViewById(rootView, id);
      if (llAthleteWeight == null) {
        break missingId;
      }

      id = R.id.til_athlete_first_name;
      TextInputLayout tilAthleteFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilAthleteFirstName == null) {
        break missingId;
      }

      id = R.id.til_athlete_last_name;
      TextInputLayout tilAthleteLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilAthleteLastName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // CoordinatorLayout, otherwise it throws ClassCastException.
      return new DialogAthleteBinding((CoordinatorLayout) rootView, etAthleteFirstName,
          etAthleteHeight, etAthleteLastName, etAthleteWeight, llAthleteWeight, tilAthleteFirstName,
          tilAthleteLastName, toolbar, tvHeightUnit, tvWeightUnit);
    }
    // Resolves the failing int id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout missing a
    // child fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
