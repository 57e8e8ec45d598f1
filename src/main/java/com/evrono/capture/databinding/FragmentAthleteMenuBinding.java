/*
 * Binds the athlete menu layout to fields for a card, an image, a text view, a floating action
 * button, a RecyclerView, a LinearLayout and a nested LayoutSearchBinding. Control runs from
 * either inflate overload into bind, which checks seven IDs in order. bind delegates the included
 * search layout to its own binding class and then calls the private constructor. The search
 * layout's views are reached as fields of layoutSearch, not as fields of this class.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class FragmentAthleteMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardNoAthletes;

  @NonNull
  public final FloatingActionButton floatingActionButtonAddAthlete;

  @NonNull
  public final ImageView imageNoAthletes;

  /**
   * Holds the binding of the included layout rather than its root view; that root is available as
   * layoutSearch.getRoot().
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerAthletes;

  @NonNull
  public final MaterialTextView textNoAthletes;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has returned
   * non-null.
   */
  private FragmentAthleteMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardNoAthletes,
      @NonNull FloatingActionButton floatingActionButtonAddAthlete,
      @NonNull ImageView imageNoAthletes, @NonNull LayoutSearchBinding layoutSearch,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerAthletes,
      @NonNull MaterialTextView textNoAthletes) {
    this.rootView = rootView;
    this.cardNoAthletes = cardNoAthletes;
    this.floatingActionButtonAddAthlete = floatingActionButtonAddAthlete;
    this.imageNoAthletes = imageNoAthletes;
    this.layoutSearch = layoutSearch;
    this.linearLayout = linearLayout;
    this.recyclerAthletes = recyclerAthletes;
    this.textNoAthletes = textNoAthletes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAthleteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAthleteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching here would make inflate return parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_athlete_menu, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAthleteMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing ID. If several
    // views are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.cardNoAthletes;
      MaterialCardView cardNoAthletes = ViewBindings.findChildViewById(rootView, id);
      if (cardNoAthletes == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonAddAthlete;
      FloatingActionButton floatingActionButtonAddAthlete = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonAddAthlete == null) {
        break missingId;
      }

      id = R.id.imageNoAthletes;
      ImageView imageNoAthletes = ViewBindings.findChildViewById(rootView, id);
      if (imageNoAthletes == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // The include is found as a plain View because only LayoutSearchBinding knows its child
      // types. The null check runs first, so that bind never receives null.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The included layout's own lookups run here, before linearLayout, recyclerAthletes and
      // textNoAthletes are checked.
      LayoutSearchBinding binding_layoutSearch = LayoutSearchBinding.bind(layoutSearch);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerAthletes;
      RecyclerView recyclerAthletes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAthletes == null) {
        break missingId;
      }

      id = R.id.textNoAthletes;
      MaterialTextView textNoAthletes = ViewBindings.findChildViewById(rootView, id);
      if (textNoAthletes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentAthleteMenuBinding((ConstraintLayout) rootView, cardNoAthletes,
          floatingActionButtonAddAthlete, imageNoAthletes, binding_layoutSearch, linearLayout,
          recyclerAthletes, textNoAthletes);
    }
    // Example: if recyclerAthletes is absent while every earlier view exists, id still holds
    // R.id.recyclerAthletes and the message ends in com.evrono.capture:id/recyclerAthletes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
