/*
 * Connects a ProgressChartFragment to its layout. The constructor finds each bound view by id
 * under the given root view, stores it in the matching fragment field, and resolves each colour
 * resource once. unbind releases the view references and can succeed only once per binding.
 */
package com.evrono.capture.ui.home.profile.progress;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;
import com.evrono.capture.util.charting.ProgressLineChart;

public class ProgressChartFragment_ViewBinding implements Unbinder {
  private ProgressChartFragment target;

  public ProgressChartFragment_ViewBinding(ProgressChartFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout and the field declarations must match.
    target.textChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'textChartTitle'", MaterialTextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_progress, "field 'chart'", ProgressLineChart.class);
    target.toggleGroupDuration = Utils.findRequiredViewAsType(source, R.id.toggle_group_duration, "field 'toggleGroupDuration'", MaterialButtonToggleGroup.class);
    target.buttonDurationDay = Utils.findRequiredViewAsType(source, R.id.btn_duration_day, "field 'buttonDurationDay'", MaterialButton.class);
    target.buttonDurationWeek = Utils.findRequiredViewAsType(source, R.id.btn_duration_week, "field 'buttonDurationWeek'", MaterialButton.class);
    target.buttonDurationMonth = Utils.findRequiredViewAsType(source, R.id.btn_duration_month, "field 'buttonDurationMonth'", MaterialButton.class);
    target.buttonDurationCustom = Utils.findRequiredViewAsType(source, R.id.btn_duration_custom, "field 'buttonDurationCustom'", MaterialButton.class);
    // The colours are resolved against the root view's context at binding time, not each time they
    // are used.
    Context context = source.getContext();
    target.colorNavy = ContextCompat.getColor(context, R.color.outputNavy);
    target.colorNavyLight = ContextCompat.getColor(context, R.color.outputNavyLight);
    target.colorMint = ContextCompat.getColor(context, R.color.outputMint);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorGrey100 = ContextCompat.getColor(context, R.color.grey_100);
    target.colorLightBlue = ContextCompat.getColor(context, R.color.uiLightBlue);
    target.colorBlue = ContextCompat.getColor(context, R.color.uiBlue);
    target.colorYellow = ContextCompat.getColor(context, R.color.uiYellow);
    target.colorPurle = ContextCompat.getColor(context, R.color.uiPurple);
    target.colorOrange = ContextCompat.getColor(context, R.color.uiOrange);
    target.colorGreen = ContextCompat.getColor(context, R.color.uiGreen);
    target.colorRed = ContextCompat.getColor(context, R.color.uiRed);
  }

  @Override
  public void unbind() {
    ProgressChartFragment target = this.target;
    // Because target is cleared here, a second unbind throws; only the view fields are set to
    // null, and the colour integers keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textChartTitle = null;
    target.chart = null;
    target.toggleGroupDuration = null;
    target.buttonDurationDay = null;
    target.buttonDurationWeek = null;
    target.buttonDurationMonth = null;
    target.buttonDurationCustom = null;
  }
}
