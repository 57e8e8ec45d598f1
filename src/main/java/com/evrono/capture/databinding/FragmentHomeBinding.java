/*
 * Holds typed references to the home screen's children so callers never look views up by id
 * themselves. The LinearLayout root holds cards, image and text views, a button, a battery meter
 * and three ConstraintLayout Flow helpers. inflate loads fragment_home and passes the root to
 * bind. bind resolves all 38 children by id in alphabetical field order, stops at the first one
 * that is absent and throws with its resource name. Only when every lookup succeeds does it build
 * the binding through the private constructor, so each public field of a returned instance refers
 * to a view in that hierarchy.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

import eo.view.batterymeter.BatteryMeterView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This view is not found by id; bind casts the view it was given, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This uses the BatteryMeterView from eo.view.batterymeter; bind requires it like any other
   * child, so removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final BatteryMeterView batteryMeter;

  /**
   * Only the button reference is bound; nothing here attaches a listener, so the caller must set
   * click handling after bind returns.
   */
  @NonNull
  public final MaterialButton buttonPairSensor;

  /**
   * Each card is a separate field from the image and text views inside it, and bind checks the
   * card and its contents independently, so a card without its inner views still fails bind.
   */
  @NonNull
  public final MaterialCardView cardAthleteHeight;

  @NonNull
  public final MaterialCardView cardAthleteMenu;

  @NonNull
  public final MaterialCardView cardAthleteProfile;

  @NonNull
  public final MaterialCardView cardAthleteWeight;

  @NonNull
  public final MaterialCardView cardExerciseMenu;

  @NonNull
  public final MaterialCardView cardPhysical;

  @NonNull
  public final MaterialCardView cardPsych;

  @NonNull
  public final MaterialCardView cardReadiness;

  @NonNull
  public final MaterialCardView cardSleep;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references and draws no content
   * of its own, yet it must still be present under its id for bind to succeed.
   */
  @NonNull
  public final Flow flowQuickLinks;

  @NonNull
  public final Flow flowWeightHeight;

  @NonNull
  public final Flow flowWellness;

  /**
   * The type is a plain ImageView, so any ImageView subclass under this id binds; a view of an
   * unrelated class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView imageHeight;

  @NonNull
  public final ImageView imagePhysical;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imagePsych;

  @NonNull
  public final ImageView imageReadiness;

  @NonNull
  public final ImageView imageSleep;

  @NonNull
  public final ImageView imageWeight;

  /**
   * Value and label text views are bound as separate fields (for example textHeight and
   * textHeightLabel), so setting a value's text leaves its label unchanged.
   */
  @NonNull
  public final MaterialTextView textFullName;

  @NonNull
  public final MaterialTextView textHeight;

  @NonNull
  public final MaterialTextView textHeightLabel;

  @NonNull
  public final MaterialTextView textLastTested;

  @NonNull
  public final MaterialTextView textPhysical;

  @NonNull
  public final MaterialTextView textPhysicalLabel;

  @NonNull
  public final MaterialTextView textPsych;

  @NonNull
  public final MaterialTextView textPsychLabel;

  @NonNull
  public final MaterialTextView textReadiness;

  @NonNull
  public final MaterialTextView textReadinessLabel;

  @NonNull
  public final MaterialTextView textSleep;

  @NonNull
  public final MaterialTextView textSleepLabel;

  @NonNull
  public final MaterialTextView textWeight;

  @NonNull
  public final MaterialTextView textWeightLabel;

  @NonNull
  public final MaterialTextView textWellnessHeader;

  @NonNull
  public final MaterialTextView tvBatteryPercentage;

  @NonNull
  public final MaterialTextView tvSensorStatus;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryMeterView batteryMeter, @NonNull MaterialButton buttonPairSensor,
      @NonNull MaterialCardView cardAthleteHeight, @NonNull MaterialCardView cardAthleteMenu,
      @NonNull MaterialCardView cardAthleteProfile, @NonNull MaterialCardView cardAthleteWeight,
      @NonNull MaterialCardView cardExerciseMenu, @NonNull MaterialCardView cardPhysical,
      @NonNull MaterialCardView cardPsych, @NonNull MaterialCardView cardReadiness,
      @NonNull MaterialCardView cardSleep, @NonNull Flow flowQuickLinks,
      @NonNull Flow flowWeightHeight, @NonNull Flow flowWellness, @NonNull ImageView imageHeight,
      @NonNull ImageView imagePhysical, @NonNull ImageView imageProfile,
      @NonNull ImageView imagePsych, @NonNull ImageView imageReadiness,
      @NonNull ImageView imageSleep, @NonNull ImageView imageWeight,
      @NonNull MaterialTextView textFullName, @NonNull MaterialTextView textHeight,
      @NonNull MaterialTextView textHeightLabel, @NonNull MaterialTextView textLastTested,
      @NonNull MaterialTextView textPhysical, @NonNull MaterialTextView textPhysicalLabel,
      @NonNull MaterialTextView textPsych, @NonNull MaterialTextView textPsychLabel,
      @NonNull MaterialTextView textReadiness, @NonNull MaterialTextView textReadinessLabel,
      @NonNull MaterialTextView textSleep, @NonNull MaterialTextView textSleepLabel,
      @NonNull MaterialTextView textWeight, @NonNull MaterialTextView textWeightLabel,
      @NonNull MaterialTextView textWellnessHeader,
      @NonNull MaterialTextView tvBatteryPercentage, @NonNull MaterialTextView tvSensorStatus) {
    this.rootView = rootView;
    this.batteryMeter = batteryMeter;
    this.buttonPairSensor = buttonPairSensor;
    this.cardAthleteHeight = cardAthleteHeight;
    this.cardAthleteMenu = cardAthleteMenu;
    this.cardAthleteProfile = cardAthleteProfile;
    this.cardAthleteWeight = cardAthleteWeight;
    this.cardExerciseMenu = cardExerciseMenu;
    this.cardPhysical = cardPhysical;
    this.cardPsych = cardPsych;
    this.cardReadiness = cardReadiness;
    this.cardSleep = cardSleep;
    this.flowQuickLinks = flowQuickLinks;
    this.flowWeightHeight = flowWeightHeight;
    this.flowWellness = flowWellness;
    this.imageHeight = imageHeight;
    this.imagePhysical = imagePhysical;
    this.imageProfile = imageProfile;
    this.imagePsych = imagePsych;
    this.imageReadiness = imageReadiness;
    this.imageSleep = imageSleep;
    this.imageWeight = imageWeight;
    this.textFullName = textFullName;
    this.textHeight = textHeight;
    this.textHeightLabel = textHeightLabel;
    this.textLastTested = textLastTested;
    this.textPhysical = textPhysical;
    this.textPhysicalLabel = textPhysicalLabel;
    this.textPsych = textPsych;
    this.textPsychLabel = textPsychLabel;
    this.textReadiness = textReadiness;
    this.textReadinessLabel = textReadinessLabel;
    this.textSleep = textSleep;
    this.textSleepLabel = textSleepLabel;
    this.textWeight = textWeight;
    this.textWeightLabel = textWeightLabel;
    this.textWellnessHeader = textWellnessHeader;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvSensorStatus = tvSensorStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes have no
    // container to resolve against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the root
    // itself, which bind needs; the addView below performs the attach. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the null checks live in bind, inflate throws the same NullPointerException as bind
    // when the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Every failed check breaks out of this labeled block straight to the throw below and skips
    // the constructor, so no partly filled binding is ever created.
    missingId: {
      // Lookup order is alphabetical by field name and decides which id is reported: with both
      // imageSleep and textWeight missing, the break at imageSleep ends the block and textWeight
      // is never checked.
      id = R.id.batteryMeter;
      BatteryMeterView batteryMeter = ViewBindings.findChildViewById(rootView, id);
      if (batteryMeter == null) {
        break missingId;
      }

      id = R.id.button_pair_sensor;
      MaterialButton buttonPairSensor = ViewBindings.findChildViewById(rootView, id);
      if (buttonPairSensor == null) {
        break missingId;
      }

      id = R.id.cardAthleteHeight;
      MaterialCardView cardAthleteHeight = ViewBindings.findChildViewById(rootView, id);
      if (cardAthleteHeight == null) {
        break missingId;
      }

      id = R.id.cardAthleteMenu;
      MaterialCardView cardAthleteMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardAthleteMenu == null) {
        break missingId;
      }

      id = R.id.cardAthleteProfile;
      MaterialCardView cardAthleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardAthleteProfile == null) {
        break missingId;
      }

      id = R.id.cardAthleteWeight;
      MaterialCardView cardAthleteWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardAthleteWeight == null) {
        break missingId;
      }

      id = R.id.cardExerciseMenu;
      MaterialCardView cardExerciseMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardExerciseMenu == null) {
        break missingId;
      }

      id = R.id.cardPhysical;
      MaterialCardView cardPhysical = ViewBindings.findChildViewById(rootView, id);
      if (cardPhysical == null) {
        break missingId;
      }

      id = R.id.cardPsych;
      MaterialCardView cardPsych = ViewBindings.findChildViewById(rootView, id);
      if (cardPsych == null) {
        break missingId;
      }

      id = R.id.cardReadiness;
      MaterialCardView cardReadiness = ViewBindings.findChildViewById(rootView, id);
      if (cardReadiness == null) {
        break missingId;
      }

      id = R.id.cardSleep;
      MaterialCardView cardSleep = ViewBindings.findChildViewById(rootView, id);
      if (cardSleep == null) {
        break missingId;
      }

      // Flow helpers are looked up like ordinary children, so a helper dropped from the layout
      // makes bind fail even though it draws nothing.
      id = R.id.flowQuickLinks;
      Flow flowQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (flowQuickLinks == null) {
        break missingId;
      }

      id = R.id.flowWeightHeight;
      Flow flowWeightHeight = ViewBindings.findChildViewById(rootView, id);
      if (flowWeightHeight == null) {
        break missingId;
      }

      id = R.id.flowWellness;
      Flow flowWellness = ViewBindings.findChildViewById(rootView, id);
      if (flowWellness == null) {
        break missingId;
      }

      id = R.id.imageHeight;
      ImageView imageHeight = ViewBindings.findChildViewById(rootView, id);
      if (imageHeight == null) {
        break missingId;
      }

      id = R.id.imagePhysical;
      ImageView imagePhysical = ViewBindings.findChildViewById(rootView, id);
      if (imagePhysical == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.imagePsych;
      ImageView imagePsych = ViewBindings.findChildViewById(rootView, id);
      if (imagePsych == null) {
        break missingId;
      }

      id = R.id.imageReadiness;
      ImageView imageReadiness = ViewBindings.findChildViewById(rootView, id);
      if (imageReadiness == null) {
        break missingId;
      }

      id = R.id.imageSleep;
      ImageView imageSleep = ViewBindings.findChildViewById(rootView, id);
      if (imageSleep == null) {
        break missingId;
      }

      id = R.id.imageWeight;
      ImageView imageWeight = ViewBindings.findChildViewById(rootView, id);
      if (imageWeight == null) {
        break missingId;
      }

      id = R.id.textFullName;
      MaterialTextView textFullName = ViewBindings.findChildViewById(rootView, id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textHeight;
      MaterialTextView textHeight = ViewBindings.findChildViewById(rootView, id);
      if (textHeight == null) {
        break missingId;
      }

      id = R.id.textHeightLabel;
      MaterialTextView textHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (textHeightLabel == null) {
        break missingId;
      }

      id = R.id.textLastTested;
      MaterialTextView textLastTested = ViewBindings.findChildViewById(rootView, id);
      if (textLastTested == null) {
        break missingId;
      }

      id = R.id.textPhysical;
      MaterialTextView textPhysical = ViewBindings.findChildViewById(rootView, id);
      if (textPhysical == null) {
        break missingId;
      }

      id = R.id.textPhysicalLabel;
      MaterialTextView textPhysicalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPhysicalLabel == null) {
        break missingId;
      }

      id = R.id.textPsych;
      MaterialTextView textPsych = ViewBindings.findChildViewById(rootView, id);
      if (textPsych == null) {
        break missingId;
      }

      id = R.id.textPsychLabel;
      MaterialTextView textPsychLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPsychLabel == null) {
        break missingId;
      }

      id = R.id.textReadiness;
      MaterialTextView textReadiness = ViewBindings.findChildViewById(rootView, id);
      if (textReadiness == null) {
        break missingId;
      }

      id = R.id.textReadinessLabel;
      MaterialTextView textReadinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (textReadinessLabel == null) {
        break missingId;
      }

      id = R.id.textSleep;
      MaterialTextView textSleep = ViewBindings.findChildViewById(rootView, id);
      if (textSleep == null) {
        break missingId;
      }

      id = R.id.textSleepLabel;
      MaterialTextView textSleepLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSleepLabel == null) {
        break missingId;
      }

      id = R.id.textWeight;
      MaterialTextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.textWeightLabel;
      MaterialTextView textWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (textWeightLabel == null) {
        break missingId;
      }

      id = R.id.textWellnessHeader;
      MaterialTextView textWellnessHeader = ViewBindings.findChildViewById(rootView, id);
      if (textWellnessHeader == null) {
        break missingId;
      }

      // The lookup uses the R.id constant exactly as the layout spells it, snake_case here but
      // camelCase for most other ids, so renaming an id in the layout must keep this constant in
      // step.
      id = R.id.tv_battery_percentage;
      MaterialTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tv_sensor_status;
      MaterialTextView tvSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorStatus == null) {
        break missingId;
      }

      // This is reached only when all 38 lookups succeeded. The root cast happens here, so a root
      // that is not a LinearLayout passes every lookup above and then throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, batteryMeter, buttonPairSensor,
          cardAthleteHeight, cardAthleteMenu, cardAthleteProfile, cardAthleteWeight,
          cardExerciseMenu, cardPhysical, cardPsych, cardReadiness, cardSleep, flowQuickLinks,
          flowWeightHeight, flowWellness, imageHeight, imagePhysical, imageProfile, imagePsych,
          imageReadiness, imageSleep, imageWeight, textFullName, textHeight, textHeightLabel,
          textLastTested, textPhysical, textPhysicalLabel, textPsych, textPsychLabel, textReadiness,
          textReadinessLabel, textSleep, textSleepLabel, textWeight, textWeightLabel,
          textWellnessHeader, tvBatteryPercentage, tvSensorStatus);
    }
    // Each assignment to id comes before its lookup, so id keeps the value of the lookup that
    // failed; getResourceName turns it into a package:id/name string, and a missing textSleep, for
    // example, yields one ending in id/textSleep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
