/*
 * Wraps the inflated fragment_capture_timing layout, whose root is a ConstraintLayout. It gives
 * typed access to a camera-switch button, a card holding a CameraX PreviewView, a countdown group
 * with its text, a cancel text, and two included layouts bound through their own binding classes.
 * inflate hands the root to bind, which looks up each id in turn and binds each included layout as
 * soon as it is found. The private constructor runs only when nothing is missing. The first absent
 * view aborts bind with a NullPointerException naming it.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class FragmentCaptureTimingBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, so bind's final cast expects that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonChangeCamera;

  @NonNull
  public final MaterialCardView cardPreview;

  @NonNull
  public final ConstraintLayout layoutCountdown;

  /**
   * Nested binding built by LayoutCaptureExerciseDetailsBinding.bind on the found include. That
   * call runs before the later lookups, so its own failures surface before any missing view listed
   * after it.
   */
  @NonNull
  public final LayoutCaptureExerciseDetailsBinding layoutExerciseDetails;

  @NonNull
  public final LayoutCaptureRecordButtonBinding layoutRecordButton;

  /**
   * CameraX preview surface. This class only stores the reference and does not start or stop any
   * camera use.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final MaterialTextView textCancel;

  @NonNull
  public final MaterialTextView textCountdown;

  private FragmentCaptureTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonChangeCamera, @NonNull MaterialCardView cardPreview,
      @NonNull ConstraintLayout layoutCountdown,
      @NonNull LayoutCaptureExerciseDetailsBinding layoutExerciseDetails,
      @NonNull LayoutCaptureRecordButtonBinding layoutRecordButton,
      @NonNull PreviewView previewView, @NonNull MaterialTextView textCancel,
      @NonNull MaterialTextView textCountdown) {
    this.rootView = rootView;
    this.buttonChangeCamera = buttonChangeCamera;
    this.cardPreview = cardPreview;
    this.layoutCountdown = layoutCountdown;
    this.layoutExerciseDetails = layoutExerciseDetails;
    this.layoutRecordButton = layoutRecordButton;
    this.previewView = previewView;
    this.textCancel = textCancel;
    this.textCountdown = textCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. The optional addView below does the attaching, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_capture_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every successful path returns from within this block. Reaching its end means id holds the id
    // whose lookup returned null.
    missingId: {
      id = R.id.buttonChangeCamera;
      ImageButton buttonChangeCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCamera == null) {
        break missingId;
      }

      id = R.id.cardPreview;
      MaterialCardView cardPreview = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      ConstraintLayout layoutCountdown = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layoutExerciseDetails;
      // Kept as a plain View because only its nested binding is stored, not the include's root
      // itself.
      View layoutExerciseDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseDetails == null) {
        break missingId;
      }
      LayoutCaptureExerciseDetailsBinding binding_layoutExerciseDetails = LayoutCaptureExerciseDetailsBinding.bind(layoutExerciseDetails);

      id = R.id.layoutRecordButton;
      View layoutRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordButton == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutCaptureRecordButtonBinding.bind never receives
      // null.
      LayoutCaptureRecordButtonBinding binding_layoutRecordButton = LayoutCaptureRecordButtonBinding.bind(layoutRecordButton);

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.textCancel;
      MaterialTextView textCancel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textCountdown;
      MaterialTextView textCountdown = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      // By this point every lookup and both nested binds have succeeded. The root cast still
      // requires a ConstraintLayout.
      return new FragmentCaptureTimingBinding((ConstraintLayout) rootView, buttonChangeCamera,
          cardPreview, layoutCountdown, binding_layoutExerciseDetails, binding_layoutRecordButton,
          previewView, textCancel, textCountdown);
    }
    // For example, if textCancel were absent, id would be R.id.textCancel here, and
    // getResourceName would yield its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
