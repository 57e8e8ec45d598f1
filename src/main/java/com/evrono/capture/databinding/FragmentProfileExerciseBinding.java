/*
 * Binds the exercise profile layout, which combines an included profile block with a TabLayout and
 * a ViewPager2 under a ConstraintLayout root. bind finds the included block and wraps it in its
 * own binding, then finds the tab strip and pager, and throws on the first one missing. The tab
 * strip and pager are only located here; connecting them is left to the code that uses this
 * binding.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrono.capture.R;

/** Binding wrapper for `fragment_profile_exercise.xml`. */
public final class FragmentProfileExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included common profile layout, found under athlete_layout, giving access to
   * that layout's widgets.
   */
  @NonNull
  public final LayoutProfileCommonBinding athleteLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProfileExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileCommonBinding athleteLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.athleteLayout = athleteLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView below attaches
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is checked and bound before the tab and pager lookups, so a missing
      // child inside it throws first.
      id = R.id.athlete_layout;
      View viewAthleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAthleteLayout == null) {
        break missingId;
      }
      LayoutProfileCommonBinding athleteLayout = LayoutProfileCommonBinding.bind(viewAthleteLayout);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentProfileExerciseBinding((ConstraintLayout) rootView, athleteLayout, tabLayout,
          viewPager);
    }
    // Names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
