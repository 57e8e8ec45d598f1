/*
 * Binds the progress_overlay layout, a ConstraintLayout root containing a ProgressBar. inflate
 * inflates the layout without attaching, optionally adds it to the parent, then passes the root to
 * bind. bind checks the one required child and wraps the views.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Since this is the root itself, changing its visibility shows or hides the progress bar along
   * with it.
   */
  @NonNull
  public final ConstraintLayout progressOverlay;

  private ProgressOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressOverlay) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root even when a parent is
    // given. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as the progressOverlay view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      ConstraintLayout progressOverlay = (ConstraintLayout) rootView;

      // Requires rootView to be a ConstraintLayout; any other type fails the cast with
      // ClassCastException rather than the missing-view error.
      return new ProgressOverlayBinding((ConstraintLayout) rootView, progressBar, progressOverlay);
    }
    // Reachable only when progressBar was not found, so id here is always R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
