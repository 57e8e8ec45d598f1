/*
 * Static view helpers: a fade for showing or hiding views, dp and px conversions based on display
 * density, parsers that pull a number out of a TextView's text, and a recursive pass that sets the
 * input type of every EditText in a view tree.
 */
package com.evrono.capture.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.util.Strings;

import timber.log.Timber;

public class AndroidUtil {
  private static final long ANIMATION_DURATION = 200;

  public static void animateView(final View view, final int toVisibility, float toAlpha) {
    // Any target other than VISIBLE counts as hiding: the view fades to 0 and then takes that
    // visibility.
    boolean show = toVisibility == View.VISIBLE;

    if (show) {
      // Starting from 0 lets a shown view fade in to toAlpha. toAlpha is ignored when hiding.
      view.setAlpha(0);
    }

    // The view is made visible before animating, also when hiding, so the fade can be seen.
    view.setVisibility(View.VISIBLE);

    // The requested visibility is applied in onAnimationEnd.
    view.animate()
            .setDuration(ANIMATION_DURATION)
            .alpha(show ? toAlpha : 0)
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                view.setVisibility(toVisibility);
              }
            });
  }

  public static int dpToPx(Context context, final int dp) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    // Scales by display density. For example, at density 2.0, 10 dp gives 20 px.
    return Math.round(dp * metrics.density);
  }

  public static int pxToDp(Context context, final int px) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    // Inverse of dpToPx: at density 2.0, 20 px gives 10 dp, rounded to the nearest int.
    return Math.round(px / metrics.density);
  }

  public static double getScreenWidthInDp(Context context) {
    DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();

    // The result is not rounded: 1080 px at density 2.625 gives about 411.4 dp.
    return displaymetrics.widthPixels / displaymetrics.density;
  }

  public static Double extractDoubleFromTextView(TextView textView) {
    // Keeps only digits and dots, so "12.5 kg" becomes "12.5". Minus signs and commas are dropped,
    // so "-3" parses as 3 and "1,200" as 1200. Text with no digits or dots returns null without
    // logging. Text such as "1.2.3" fails to parse, is logged and returns null.
    String text = textView.getText().toString().replaceAll("[^0-9.]+", "").trim();

    Double result = null;

    if (!Strings.isEmptyOrWhitespace(text)) {
      try {
        result = Double.parseDouble(text);
      } catch (Exception e) {
        Timber.e("Unable to parse Double from string %s", text);
      }
    }

    return result;
  }

  public static Integer extractIntFromTextView(TextView textView) {
    // Same stripping as the Double version. Any dot makes parseInt fail, so "12.5" is logged and
    // returns null.
    String text = textView.getText().toString().replaceAll("[^0-9.]+", "").trim();

    Integer result = null;

    if (!Strings.isEmptyOrWhitespace(text)) {
      try {
        result = Integer.parseInt(text);
      } catch (Exception e) {
        Timber.e("Unable to parse Integer from string %s", text);
      }
    }

    return result;
  }

  public static Float extractFloatFromTextView(TextView textView) {
    String text = textView.getText().toString().replaceAll("[^0-9.]+", "").trim();

    Float result = null;

    if (!Strings.isEmptyOrWhitespace(text)) {
      try {
        result = Float.parseFloat(text);
      } catch (Exception e) {
        Timber.e("Unable to parse Float from string %s", text);
      }
    }

    return result;
  }

  public static void setInputType(ViewGroup container, int type) {
    for (int index = 0; index < container.getChildCount(); index++) {
      View view = container.getChildAt(index);

      // Descends into nested groups depth-first, so fields wrapped in layouts are reached too.
      if (view instanceof ViewGroup) {
        setInputType((ViewGroup)view, type);
      } else if (view instanceof EditText) {
        EditText editText = (EditText) view;
        editText.setInputType(type);
      }
    }
  }
}
