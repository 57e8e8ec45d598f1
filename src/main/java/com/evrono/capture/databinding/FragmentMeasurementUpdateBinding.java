/*
 * Gives typed access to the widgets of the measurement update layout: four buttons, three labels,
 * a rep list, a variant toggle group and two included sub-layouts. inflate creates the view tree
 * and forwards its root to bind, which looks each widget up by ID in field order and fails on the
 * first one absent. The included weight and measurement-info layouts are wrapped in their own
 * binding objects. After construction the instance only hands out the final references it was
 * given, and getRoot returns the NestedScrollView at the top of the tree.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

/** Binding wrapper for `fragment_measurement_update.xml`. */
public final class FragmentMeasurementUpdateBinding implements ViewBinding {
  /**
   * Root of the tree, returned typed as NestedScrollView by getRoot; the public fields below all
   * sit beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonLeft;

  @NonNull
  public final MaterialButton buttonRight;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Not a view but the binding of the included weight layout, so its inner widgets are reached
   * through it.
   */
  @NonNull
  public final LayoutWeightBinding cardWeight;

  @NonNull
  public final MaterialTextView labelReps;

  @NonNull
  public final MaterialTextView labelVariant;

  @NonNull
  public final MaterialTextView labelWeight;

  @NonNull
  public final LayoutMeasurementInfoBinding layoutMeasurementInfo;

  @NonNull
  public final RecyclerView recyclerReps;

  @NonNull
  public final MaterialButtonToggleGroup toggleVariant;

  private FragmentMeasurementUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonLeft,
      @NonNull MaterialButton buttonRight, @NonNull MaterialButton buttonSave,
      @NonNull LayoutWeightBinding cardWeight, @NonNull MaterialTextView labelReps,
      @NonNull MaterialTextView labelVariant, @NonNull MaterialTextView labelWeight,
      @NonNull LayoutMeasurementInfoBinding layoutMeasurementInfo,
      @NonNull RecyclerView recyclerReps,
      @NonNull MaterialButtonToggleGroup toggleVariant) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.buttonSave = buttonSave;
    this.cardWeight = cardWeight;
    this.labelReps = labelReps;
    this.labelVariant = labelVariant;
    this.labelWeight = labelWeight;
    this.layoutMeasurementInfo = layoutMeasurementInfo;
    this.recyclerReps = recyclerReps;
    this.toggleVariant = toggleVariant;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater give the root layout params
    // suited to that parent without adding it. The explicit addView below then attaches the root
    // only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_measurement_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and jumps to the error path,
    // with id still holding the ID of the lookup that returned null.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonLeft;
      MaterialButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      MaterialButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // cardWeight is located as a plain View and then bound to the included weight layout; a
      // missing child inside that layout makes the nested bind throw its own error.
      id = R.id.cardWeight;
      View viewCardWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewCardWeight == null) {
        break missingId;
      }
      LayoutWeightBinding cardWeight = LayoutWeightBinding.bind(viewCardWeight);

      id = R.id.labelReps;
      MaterialTextView labelReps = ViewBindings.findChildViewById(rootView, id);
      if (labelReps == null) {
        break missingId;
      }

      id = R.id.labelVariant;
      MaterialTextView labelVariant = ViewBindings.findChildViewById(rootView, id);
      if (labelVariant == null) {
        break missingId;
      }

      id = R.id.labelWeight;
      MaterialTextView labelWeight = ViewBindings.findChildViewById(rootView, id);
      if (labelWeight == null) {
        break missingId;
      }

      id = R.id.layoutMeasurementInfo;
      View viewLayoutMeasurementInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutMeasurementInfo == null) {
        break missingId;
      }
      LayoutMeasurementInfoBinding layoutMeasurementInfo = LayoutMeasurementInfoBinding.bind(viewLayoutMeasurementInfo);

      // Only looked up here; this class sets nothing on the list, so any adapter or other setup is
      // left to the caller.
      id = R.id.recyclerReps;
      RecyclerView recyclerReps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReps == null) {
        break missingId;
      }

      id = R.id.toggleVariant;
      MaterialButtonToggleGroup toggleVariant = ViewBindings.findChildViewById(rootView, id);
      if (toggleVariant == null) {
        break missingId;
      }

      // All eleven child references were non-null to reach here; the cast requires the inflated
      // root to be a NestedScrollView.
      return new FragmentMeasurementUpdateBinding((NestedScrollView) rootView, buttonCancel,
          buttonLeft, buttonRight, buttonSave, cardWeight, labelReps, labelVariant, labelWeight,
          layoutMeasurementInfo, recyclerReps, toggleVariant);
    }
    // Example: if no view has ID labelWeight, the first seven lookups succeed, id is left at
    // R.id.labelWeight, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
