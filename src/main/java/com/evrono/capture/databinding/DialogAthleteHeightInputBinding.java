/*
 * Binds the dialog_athlete_height_input layout: a LinearLayout root with three NumberPickers named
 * for feet, inches and metres. inflate creates the view and passes its root to bind, which finds
 * the three pickers by id and throws a NullPointerException naming the first one missing.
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

public final class DialogAthleteHeightInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npFoot;

  @NonNull
  public final NumberPicker npInch;

  @NonNull
  public final NumberPicker npMetre;

  private DialogAthleteHeightInputBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npFoot, @NonNull NumberPicker npInch, @NonNull NumberPicker npMetre) {
    this.rootView = rootView;
    this.npFoot = npFoot;
    this.npInch = npInch;
    this.npMetre = npMetre;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAthleteHeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAthleteHeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching, if asked, happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_athlete_height_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAthleteHeightInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order is npFoot, npInch, npMetre, so if both npInch and npMetre are absent the
      // message names npInch.
      id = R.id.npFoot;
      NumberPicker npFoot = ViewBindings.findChildViewById(rootView, id);
      if (npFoot == null) {
        break missingId;
      }

      id = R.id.npInch;
      NumberPicker npInch = ViewBindings.findChildViewById(rootView, id);
      if (npInch == null) {
        break missingId;
      }

      id = R.id.npMetre;
      NumberPicker npMetre = ViewBindings.findChildViewById(rootView, id);
      if (npMetre == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws ClassCastException
      // here.
      return new DialogAthleteHeightInputBinding((LinearLayout) rootView, npFoot, npInch, npMetre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
