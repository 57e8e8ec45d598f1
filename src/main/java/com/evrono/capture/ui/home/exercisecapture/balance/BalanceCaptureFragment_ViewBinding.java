/*
 * Connects a BalanceCaptureFragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's fields, and wires the duration area and the add-error button
 * to setDuration and errorClick. unbind reverses each of these steps and then lets the parent
 * binding release its own views.
 */
package com.evrono.capture.ui.home.exercisecapture.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrono.capture.R;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment_ViewBinding;

public class BalanceCaptureFragment_ViewBinding extends CaptureMvpFragment_ViewBinding {
  private BalanceCaptureFragment target;

  private View view2131296730;

  private View view2131296414;

  public BalanceCaptureFragment_ViewBinding(BalanceCaptureFragment target, View source) {
    // The parent binding runs first, before the fields declared in BalanceCaptureFragment are
    // looked up.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView; the quoted text names
    // the field in that error message.
    target.textElapsed = Utils.findRequiredViewAsType(source, R.id.tv_elapsed, "field 'textElapsed'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'textDuration'", TextView.class);
    target.textDurationUnit = Utils.findRequiredViewAsType(source, R.id.tv_duration_unit, "field 'textDurationUnit'", TextView.class);
    target.textLiveScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'textLiveScore'", TextView.class);
    target.textLiveScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_score_label, "field 'textLiveScoreLabel'", TextView.class);
    target.textErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'textErrorCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_duration, "method 'setDuration'");
    view2131296730 = view;
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap does not open two
    // dialogs or count two errors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDuration();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_error, "method 'errorClick'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.errorClick();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceCaptureFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textElapsed = null;
    target.textDuration = null;
    target.textDurationUnit = null;
    target.textLiveScore = null;
    target.textLiveScoreLabel = null;
    target.textErrorCount = null;

    // Removing the listeners stops the views from holding onto the fragment after unbinding.
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;

    super.unbind();
  }
}
