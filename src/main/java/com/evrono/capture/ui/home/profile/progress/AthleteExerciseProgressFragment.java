/*
 * Shows one exercise's progress for the active athlete on two tabs, Data and Chart, hosted in a
 * ViewPager2. onViewCreated sets up the pager adapter and the tab labels and obtains the
 * activity-scoped AthleteProgressViewModel. onResume then asks that view model for the list and
 * for one month of chart data, so the view model has to exist before the first resume. The
 * exercise id is read from the navigation arguments each time it is needed.
 */
package com.evrono.capture.ui.home.profile.progress;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrono.capture.R;
import com.evrono.capture.presentation.AthleteProgressViewModel;
import com.evrono.capture.ui.home.profile.base.ProfileFragment;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

public class AthleteExerciseProgressFragment extends ProfileFragment {

    @Inject
    ProgressDataFragment progressDataFragment;

    @Inject
    ProgressChartFragment progressChartFragment;

    /**
     * This comes from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * the same instance any other caller gets when it uses the activity as owner.
     */
    private AthleteProgressViewModel mAthleteProgressViewModel;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    public AthleteExerciseProgressFragment() {
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_exercise;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing this fragment ties the pages to this fragment's lifecycle and child fragment
        // manager.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(this);
        viewPager.setAdapter(adapter);
        // attach() requires the pager to have an adapter already, which is why setAdapter runs
        // first. Position 0 is labelled Data and every other position Chart, matching the two
        // cases in createFragment.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText("Data");
            } else {
                tab.setText("Chart");
            }
        }).attach();

        mAthleteProgressViewModel =
                new ViewModelProvider(requireActivity(), getViewModelFactory()).get(AthleteProgressViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run again on every resume. The chart covers the month ending now, and the
        // user's imperial flag selects the unit system.
        mAthleteProgressViewModel.loadList(getAthleteViewModel().getActiveAthleteId(), getExerciseId());
        mAthleteProgressViewModel.loadChartData(getAthleteViewModel().getActiveAthleteId(),
                getExerciseId(),
                LocalDateTime.now().minusMonths(1),
                LocalDateTime.now(),
                getUserViewModel().isImperialSystemEnabled());
    }

    private class ViewPagerFragmentAdapter extends FragmentStateAdapter {

        public ViewPagerFragmentAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page is built here as a new instance instead of from the injected fields, and
            // only the chart page is handed the exercise id directly.
            switch (position) {
                case 0:
                    return new ProgressDataFragment();
                case 1:
                    ProgressChartFragment chartFragment = new ProgressChartFragment();
                    chartFragment.setExerciseId(getExerciseId());
                    return chartFragment;
            }

            return null;
        }

        @Override
        public int getItemCount() {
            // This count has to stay in step with the cases in createFragment and with the tab
            // labels.
            return 2;
        }
    }

    private String getExerciseId() {
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        // fromBundle throws IllegalArgumentException when exerciseId is missing or null.
        return AthleteExerciseProgressFragmentArgs.fromBundle(requireArguments()).getExerciseId();
    }

}
