/*
 * Binds the athlete menu layout, whose root ConstraintLayout holds one text view for initials.
 * inflate creates the tree and delegates to bind. bind casts the root, then requires the initials
 * view and throws if it is absent.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class LayoutMenuAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textInitials;

  private LayoutMenuAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView textInitials) {
    this.rootView = rootView;
    this.layout = layout;
    this.textInitials = textInitials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shorthand; the result is detached and has no parent layout params.
   */
  @NonNull
  public static LayoutMenuAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is handled by the branch below.
    View root = inflater.inflate(R.layout.layout_menu_athlete, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuAthleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a non-ConstraintLayout root throws ClassCastException before the
      // initials lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textInitials;
      TextView textInitials = ViewBindings.findChildViewById(rootView, id);
      if (textInitials == null) {
        break missingId;
      }

      return new LayoutMenuAthleteBinding((ConstraintLayout) rootView, layout, textInitials);
    }
    // Reached only when textInitials is missing, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
