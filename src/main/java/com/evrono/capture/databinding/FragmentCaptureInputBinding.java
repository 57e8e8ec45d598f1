/*
 * Binds the fragment_capture_input layout to typed fields: a save button, a RecyclerView, and the
 * included exercise-details layout wrapped in its own binding. The inflate overloads build the
 * tree and pass its root to bind. bind checks the three ids in order and throws naming the first
 * one missing, so a returned instance has every field set and non-null.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.R;

public final class FragmentCaptureInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final LayoutCaptureExerciseDetailsBinding layoutExerciseDetails;

  @NonNull
  public final RecyclerView recyclerInputs;

  private FragmentCaptureInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave,
      @NonNull LayoutCaptureExerciseDetailsBinding layoutExerciseDetails,
      @NonNull RecyclerView recyclerInputs) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.layoutExerciseDetails = layoutExerciseDetails;
    this.recyclerInputs = recyclerInputs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind. When attaching,
    // addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_capture_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.layoutExerciseDetails;
      View layoutExerciseDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseDetails == null) {
        break missingId;
      }
      // The include is bound right after it is found, so a failure in its nested bind comes before
      // the RecyclerView lookup.
      LayoutCaptureExerciseDetailsBinding binding_layoutExerciseDetails = LayoutCaptureExerciseDetailsBinding.bind(layoutExerciseDetails);

      id = R.id.recyclerInputs;
      RecyclerView recyclerInputs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInputs == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. Any other type throws ClassCastException
      // even though all three views were found.
      return new FragmentCaptureInputBinding((ConstraintLayout) rootView, buttonSave,
          binding_layoutExerciseDetails, recyclerInputs);
    }
    // id still holds the id of the failed lookup, and its resource name makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
