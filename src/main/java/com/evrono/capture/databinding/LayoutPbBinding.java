/*
 * Binds the personal-best card layout: a Flow row and three text views inside a MaterialCardView
 * root. inflate creates the tree from the layout resource and delegates to bind. bind looks each
 * child up by id and throws on the first one missing, so a returned binding has all of its views
 * set.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutPbBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Flow helper that positions the views it references. It is bound like any other child.
   */
  @NonNull
  public final Flow flowRow;

  @NonNull
  public final MaterialTextView textImage1;

  @NonNull
  public final MaterialTextView textImage2;

  @NonNull
  public final MaterialTextView textPbMessage;

  private LayoutPbBinding(@NonNull MaterialCardView rootView, @NonNull Flow flowRow,
      @NonNull MaterialTextView textImage1, @NonNull MaterialTextView textImage2,
      @NonNull MaterialTextView textPbMessage) {
    this.rootView = rootView;
    this.flowRow = flowRow;
    this.textImage1 = textImage1;
    this.textImage2 = textImage2;
    this.textPbMessage = textPbMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so no parent-derived layout params.
   */
  @NonNull
  public static LayoutPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the card proper layout params. Attachment happens manually below
    // when requested.
    View root = inflater.inflate(R.layout.layout_pb, parent, false);
    // parent must be non-null on this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPbBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names the missing view.
    int id;
    missingId: {
      // Order: flowRow, textImage1, textImage2, textPbMessage. The first absent one is the one
      // reported.
      id = R.id.flowRow;
      Flow flowRow = ViewBindings.findChildViewById(rootView, id);
      if (flowRow == null) {
        break missingId;
      }

      id = R.id.textImage1;
      MaterialTextView textImage1 = ViewBindings.findChildViewById(rootView, id);
      if (textImage1 == null) {
        break missingId;
      }

      id = R.id.textImage2;
      MaterialTextView textImage2 = ViewBindings.findChildViewById(rootView, id);
      if (textImage2 == null) {
        break missingId;
      }

      id = R.id.textPbMessage;
      MaterialTextView textPbMessage = ViewBindings.findChildViewById(rootView, id);
      if (textPbMessage == null) {
        break missingId;
      }

      // The unchecked cast to MaterialCardView throws ClassCastException for a root of any other
      // type.
      return new LayoutPbBinding((MaterialCardView) rootView, flowRow, textImage1, textImage2,
          textPbMessage);
    }
    // Reached only through a break. Converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
