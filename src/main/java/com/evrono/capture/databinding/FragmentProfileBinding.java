/*
 * Gives typed access to the profile layout's two required children, a MaterialCardView and a
 * RecyclerView, under a LinearLayout root. inflate builds the tree and calls bind, which finds
 * both by ID and either returns a binding holding them or throws naming the one that is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.evrono.capture.R;

/** Binding wrapper for `fragment_profile.xml`. */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the snake_case ID card_no_data; this class neither shows nor hides it, so its
   * visibility is left to the layout and the caller.
   */
  @NonNull
  public final MaterialCardView cardNoData;

  @NonNull
  public final RecyclerView rvProfile;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardNoData, @NonNull RecyclerView rvProfile) {
    this.rootView = rootView;
    this.cardNoData = cardNoData;
    this.rvProfile = rvProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly afterwards so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only two lookups, a failure here reports card_no_data and a failure at the next step
      // reports rv_profile.
      id = R.id.card_no_data;
      MaterialCardView cardNoData = ViewBindings.findChildViewById(rootView, id);
      if (cardNoData == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentProfileBinding((LinearLayout) rootView, cardNoData, rvProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
