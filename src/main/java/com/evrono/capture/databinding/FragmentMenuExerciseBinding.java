/*
 * Binds the exercise menu layout, which holds an included current-status block, a list of
 * exercises and a category name label under a LinearLayout root. bind resolves the three children
 * in order, wrapping the included block in its own binding, and reports the first missing ID as a
 * NullPointerException. Both inflate methods end in bind, so they share that check.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

/** Binding wrapper for `fragment_menu_exercise.xml`. */
public final class FragmentMenuExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same included status layout type the category menu binding uses, reached here through its
   * own binding.
   */
  @NonNull
  public final LayoutCurrentStatusBinding layoutCurrentStatus;

  @NonNull
  public final RecyclerView recyclerExercises;

  /**
   * Only located here; this class sets no text on it, so it shows whatever the layout gives it
   * until a caller changes it.
   */
  @NonNull
  public final MaterialTextView textCategoryName;

  private FragmentMenuExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCurrentStatusBinding layoutCurrentStatus,
      @NonNull RecyclerView recyclerExercises, @NonNull MaterialTextView textCategoryName) {
    this.rootView = rootView;
    this.layoutCurrentStatus = layoutCurrentStatus;
    this.recyclerExercises = recyclerExercises;
    this.textCategoryName = textCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches and addView is called by hand, a true attachToParent needs
    // a non-null parent, while a false one leaves the root detached.
    View root = inflater.inflate(R.layout.fragment_menu_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_current_status;
      View viewLayoutCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutCurrentStatus == null) {
        break missingId;
      }
      // A child missing inside the included layout makes the nested bind throw before the
      // remaining lookups here run.
      LayoutCurrentStatusBinding layoutCurrentStatus = LayoutCurrentStatusBinding.bind(viewLayoutCurrentStatus);

      id = R.id.recyclerExercises;
      RecyclerView recyclerExercises = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExercises == null) {
        break missingId;
      }

      id = R.id.textCategoryName;
      MaterialTextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryName == null) {
        break missingId;
      }

      return new FragmentMenuExerciseBinding((LinearLayout) rootView, layoutCurrentStatus,
          recyclerExercises, textCategoryName);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
