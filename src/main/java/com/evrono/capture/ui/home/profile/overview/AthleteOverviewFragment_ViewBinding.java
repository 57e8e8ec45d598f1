/*
 * Wires the overview fragment's views when binding: it finds the no-data card, the list and the
 * profile image in the inflated view, assigns the first two to the fragment's fields, and attaches
 * debounced click listeners that call navigateToExerciseMenu and updateProfileImage. unbind
 * reverses this, clearing the fields and listeners before the parent binding releases its own
 * views; a second unbind throws because the target is already cleared.
 */
package com.evrono.capture.ui.home.profile.overview;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrono.capture.R;
import com.evrono.capture.ui.home.profile.base.ProfileFragment_ViewBinding;

public class AthleteOverviewFragment_ViewBinding extends ProfileFragment_ViewBinding {
  private AthleteOverviewFragment target;

  private View cardNoDataView;

  private View profileImageView;

  public AthleteOverviewFragment_ViewBinding(AthleteOverviewFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.card_no_data, "field 'cardNoData' and method 'navigateToExerciseMenu'");
    target.cardNoData = Utils.castView(view, R.id.card_no_data, "field 'cardNoData'", CardView.class);
    cardNoDataView = view;
    // Debouncing drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToExerciseMenu();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_profile, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile, "method 'updateProfileImage'");
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfileImage();
      }
    });
  }

  @Override
  public void unbind() {
    AthleteOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNoData = null;
    target.recyclerView = null;

    cardNoDataView.setOnClickListener(null);
    cardNoDataView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
  }
}
