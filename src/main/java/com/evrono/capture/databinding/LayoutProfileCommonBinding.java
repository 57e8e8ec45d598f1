/*
 * Holds final references to the views of the layout_profile_common layout so callers reach them
 * without repeated lookups. Callers get an instance through either inflate overload, which
 * inflates the layout and hands its root to bind, or call bind directly on a tree inflated
 * elsewhere. bind resolves every required child by id in a fixed order and either returns a fully
 * filled object or throws, naming the first id it could not find.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.R;

public final class LayoutProfileCommonBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts its argument to LinearLayout, so a root of another
   * type fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteAthlete;

  @NonNull
  public final MaterialButton btnEditAthlete;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llEditAthlete;

  @NonNull
  public final TextView tvCurrentAthlete;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  private LayoutProfileCommonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeleteAthlete, @NonNull MaterialButton btnEditAthlete,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llEditAthlete,
      @NonNull TextView tvCurrentAthlete, @NonNull TextView tvHeight, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnDeleteAthlete = btnDeleteAthlete;
    this.btnEditAthlete = btnEditAthlete;
    this.ivProfile = ivProfile;
    this.llEditAthlete = llEditAthlete;
    this.tvCurrentAthlete = tvCurrentAthlete;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent to resolve against,
    // and the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the parent still shapes the root's
    // layout params while the inflater returns the layout's own root, which bind needs; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileCommonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found;
    // with several views absent, the step order decides which one is named.
    missingId: {
      id = R.id.btn_delete_athlete;
      MaterialButton btnDeleteAthlete = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAthlete == null) {
        break missingId;
      }

      id = R.id.btn_edit_athlete;
      MaterialButton btnEditAthlete = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAthlete == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_edit_athlete;
      LinearLayout llEditAthlete = ViewBindings.findChildViewById(rootView, id);
      if (llEditAthlete == null) {
        break missingId;
      }

      id = R.id.tv_current_athlete;
      TextView tvCurrentAthlete = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAthlete == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new LayoutProfileCommonBinding((LinearLayout) rootView, btnDeleteAthlete,
          btnEditAthlete, ivProfile, llEditAthlete, tvCurrentAthlete, tvHeight, tvWeight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
