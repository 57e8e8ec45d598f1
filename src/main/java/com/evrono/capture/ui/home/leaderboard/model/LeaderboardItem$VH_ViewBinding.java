/*
 * Wires and releases the three text views of a leaderboard row holder: the constructor looks each
 * one up by id in the row view and stores it in the holder, and unbind drops the holder link and
 * nulls those fields so the views can be let go.
 */
package com.evrono.capture.ui.home.leaderboard.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrono.capture.R;

public class LeaderboardItem$VH_ViewBinding implements Unbinder {
  private LeaderboardItem.VH target;

  @UiThread
  public LeaderboardItem$VH_ViewBinding(LeaderboardItem.VH target, View source) {
    this.target = target;

    target.textRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'textRank'", TextView.class);
    target.textAthleteName = Utils.findRequiredViewAsType(source, R.id.tv_athlete_name, "field 'textAthleteName'", TextView.class);
    target.textMetric = Utils.findRequiredViewAsType(source, R.id.tv_metric, "field 'textMetric'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardItem.VH target = this.target;
    // The first unbind clears the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textRank = null;
    target.textAthleteName = null;
    target.textMetric = null;
  }
}
