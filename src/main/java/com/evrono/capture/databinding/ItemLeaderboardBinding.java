/*
 * Holds an inflated leaderboard row: a LinearLayout root and three TextViews inside it. Both
 * inflate overloads end in bind, which takes the root as llLeaderboard, looks up the athlete name,
 * metric and rank views by ID in that order, and throws with the resource name of the first one
 * absent.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class ItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind stores the cast root here.
   */
  @NonNull
  public final LinearLayout llLeaderboard;

  @NonNull
  public final TextView tvAthleteName;

  @NonNull
  public final TextView tvMetric;

  @NonNull
  public final TextView tvRank;

  private ItemLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLeaderboard, @NonNull TextView tvAthleteName,
      @NonNull TextView tvMetric, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.llLeaderboard = llLeaderboard;
    this.tvAthleteName = tvAthleteName;
    this.tvMetric = tvMetric;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with layout params taken from parent; addView attaches it when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException first.
      LinearLayout llLeaderboard = (LinearLayout) rootView;

      id = R.id.tv_athlete_name;
      TextView tvAthleteName = ViewBindings.findChildViewById(rootView, id);
      if (tvAthleteName == null) {
        break missingId;
      }

      id = R.id.tv_metric;
      TextView tvMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvMetric == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemLeaderboardBinding((LinearLayout) rootView, llLeaderboard, tvAthleteName,
          tvMetric, tvRank);
    }
    // Example: a row lacking tv_rank passes the first two lookups, id ends as R.id.tv_rank, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
