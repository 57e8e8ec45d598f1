/*
 * Binds the dialog_athlete_weight_input layout, a LinearLayout root holding one NumberPicker,
 * through the same inflate-then-bind path as the other bindings here.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class DialogAthleteWeightInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npWeight;

  private DialogAthleteWeightInputBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npWeight) {
    this.rootView = rootView;
    this.npWeight = npWeight;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAthleteWeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAthleteWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent with a null parent
    // throws NullPointerException below.
    View root = inflater.inflate(R.layout.dialog_athlete_weight_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAthleteWeightInputBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labelled block can name it; with one
    // lookup it can only be npWeight.
    int id;
    missingId: {
      id = R.id.npWeight;
      NumberPicker npWeight = ViewBindings.findChildViewById(rootView, id);
      if (npWeight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new DialogAthleteWeightInputBinding((LinearLayout) rootView, npWeight);
    }
    // Reached only through the break above, when npWeight is absent from rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
