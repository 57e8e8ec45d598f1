/*
 * Binds the fragment's tabLayout and viewPager fields to their views by id after the parent class
 * has bound its own fields, and clears them again on unbind. findRequiredViewAsType throws when a
 * view is missing or has the wrong type.
 */
package com.evrono.capture.ui.home.profile.progress;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evrono.capture.R;
import com.evrono.capture.ui.home.profile.base.ProfileFragment_ViewBinding;

public class AthleteExerciseProgressFragment_ViewBinding extends ProfileFragment_ViewBinding {
  private AthleteExerciseProgressFragment target;

  public AthleteExerciseProgressFragment_ViewBinding(AthleteExerciseProgressFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    AthleteExerciseProgressFragment target = this.target;
    // A second unbind fails fast, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The parent unbinds after this class has cleared its own fields, which reverses the order of
    // binding.
    super.unbind();
  }
}
