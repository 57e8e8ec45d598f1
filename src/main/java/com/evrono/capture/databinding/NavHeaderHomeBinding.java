/*
 * Binds the views of the nav_header_home layout, a LinearLayout root holding a battery meter, an
 * image and seven text views, to typed fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then hand the root to bind. bind looks up each
 * child by id and builds the instance only if every one is found. A binding only holds references
 * and sets no text or values, so callers fill the fields after binding.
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

import com.evrono.capture.R;

import eo.view.batterymeter.BatteryMeterView;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatteryMeterView batteryMeterView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvCurrentUser;

  @NonNull
  public final TextView tvCurrentUserLabel;

  @NonNull
  public final TextView tvLabelSensorStatus;

  @NonNull
  public final TextView tvSensorId;

  @NonNull
  public final TextView tvSensorIdLabel;

  @NonNull
  public final TextView tvSensorStatus;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found in the view tree.
   */
  private NavHeaderHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryMeterView batteryMeterView, @NonNull ImageView imageView,
      @NonNull TextView tvBatteryValue, @NonNull TextView tvCurrentUser,
      @NonNull TextView tvCurrentUserLabel, @NonNull TextView tvLabelSensorStatus,
      @NonNull TextView tvSensorId, @NonNull TextView tvSensorIdLabel,
      @NonNull TextView tvSensorStatus) {
    this.rootView = rootView;
    this.batteryMeterView = batteryMeterView;
    this.imageView = imageView;
    this.tvBatteryValue = tvBatteryValue;
    this.tvCurrentUser = tvCurrentUser;
    this.tvCurrentUserLabel = tvCurrentUserLabel;
    this.tvLabelSensorStatus = tvLabelSensorStatus;
    this.tvSensorId = tvSensorId;
    this.tvSensorIdLabel = tvSensorIdLabel;
    this.tvSensorStatus = tvSensorStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach. The parent still supplies
    // layout params, the root is then added by hand, and bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order and leave the labeled block at the first null. Views after the
    // missing one are never searched, and the error path after the block is reached only through a
    // break.
    missingId: {
      id = R.id.batteryMeterView;
      BatteryMeterView batteryMeterView = ViewBindings.findChildViewById(rootView, id);
      if (batteryMeterView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_current_user;
      TextView tvCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUser == null) {
        break missingId;
      }

      id = R.id.tv_current_user_label;
      TextView tvCurrentUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_sensor_status;
      TextView tvLabelSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSensorStatus == null) {
        break missingId;
      }

      id = R.id.tv_sensor_id;
      TextView tvSensorId = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorId == null) {
        break missingId;
      }

      id = R.id.tv_sensor_id_label;
      TextView tvSensorIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_sensor_status;
      TextView tvSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown instead of the missing-view error.
      return new NavHeaderHomeBinding((LinearLayout) rootView, batteryMeterView, imageView,
          tvBatteryValue, tvCurrentUser, tvCurrentUserLabel, tvLabelSensorStatus, tvSensorId,
          tvSensorIdLabel, tvSensorStatus);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
