/*
 * Fills WellnessFragment's annotated fields from the inflated view tree and clears them again. The
 * constructor looks up each view by id and type, failing at once if one is missing or of the wrong
 * type. It also resolves the six color resources through the view's context. unbind drops the view
 * references and the target, and may run only once per instance.
 */
package com.evrono.capture.ui.home.wellness;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public class WellnessFragment_ViewBinding implements Unbinder {
  private WellnessFragment target;

  @UiThread
  public WellnessFragment_ViewBinding(WellnessFragment target, View source) {
    // The target is kept so unbind can reach the same fragment's fields later.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the requested class;
    // the quoted field name goes into that error message.
    target.textName = Utils.findRequiredViewAsType(source, R.id.tv_current_athlete, "field 'textName'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'profileImage'", ImageView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'textHeight'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'textWeight'", TextView.class);
    target.chartWellness = Utils.findRequiredViewAsType(source, R.id.chart_wellness, "field 'chartWellness'", RadarChart.class);
    target.textSleepScore = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'textSleepScore'", MaterialTextView.class);
    target.textReadinessScore = Utils.findRequiredViewAsType(source, R.id.tv_readiness, "field 'textReadinessScore'", TextView.class);
    target.textPhysicalHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_physical_health, "field 'textPhysicalHealthScore'", TextView.class);
    target.textPsychologicalHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_psychological_health, "field 'textPsychologicalHealthScore'", TextView.class);
    target.textLastCompleted = Utils.findRequiredViewAsType(source, R.id.tv_last_completed, "field 'textLastCompleted'", TextView.class);
    // Colors are resolved once, with the inflated view's context, into plain ints.
    Context context = source.getContext();
    target.colorMint = ContextCompat.getColor(context, R.color.outputMint);
    target.color1 = ContextCompat.getColor(context, R.color.scale_1);
    target.color2 = ContextCompat.getColor(context, R.color.scale_2);
    target.color3 = ContextCompat.getColor(context, R.color.scale_3);
    target.color4 = ContextCompat.getColor(context, R.color.scale_4);
    target.color5 = ContextCompat.getColor(context, R.color.scale_5);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the view fields can still be
    // nulled below.
    WellnessFragment target = this.target;
    // A second call finds the target already null and throws, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the color fields are primitive ints and hold no view
    // references.
    target.textName = null;
    target.profileImage = null;
    target.textHeight = null;
    target.textWeight = null;
    target.chartWellness = null;
    target.textSleepScore = null;
    target.textReadinessScore = null;
    target.textPhysicalHealthScore = null;
    target.textPsychologicalHealthScore = null;
    target.textLastCompleted = null;
  }
}
