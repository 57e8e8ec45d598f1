/*
 * Lists the active athlete's exercise summaries that belong to one category, taken from the
 * navigation arguments and sorted by exercise name, and opens an exercise's progress screen when a
 * row is tapped. The RecyclerView and FastAdapter are built once per view in setUp, detached in
 * onStop and reattached in onResume, where the summary LiveData observer is also renewed. Each
 * successful summary list is filtered and diffed into the item adapter.
 */
package com.evrono.capture.ui.home.profile.category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.evrono.capture.R;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.profile.base.ProfileFragment;
import com.evrono.capture.ui.home.profile.category.model.ExerciseSummaryItem;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class AthleteCategoryFragment extends ProfileFragment {

    @BindView(R.id.rv_profile)
    RecyclerView recyclerView;

    /**
     * Holds the rows; mFastAdapter wraps it for the RecyclerView.
     */
    private ItemAdapter<ExerciseSummaryItem> mAdapter;

    private FastAdapter<ExerciseSummaryItem> mFastAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first means the next diff starts from an empty list, so every row is inserted
        // afresh after a resume.
        mAdapter.clear();
        recyclerView.setAdapter(mFastAdapter);
        // Removes every observer this view owner has on the list, so repeated resumes never stack
        // observers.
        getExerciseSummaryViewModel().getSummaryList().removeObservers(getViewLifecycleOwner());
        getExerciseSummaryViewModel().getSummaryList().observe(getViewLifecycleOwner(), this::showSummaryMetrics);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with setAdapter in onResume; the list has no adapter while the fragment is
        // stopped.
        recyclerView.setAdapter(null);
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private String getCategoryName() {
        // Throws if the fragment has no arguments.
        return AthleteCategoryFragmentArgs.fromBundle(requireArguments()).getCategory();
    }

    /* Local Methods */

    private void setUp() {
        mAdapter = new ItemAdapter<>();
        FastAdapter<ExerciseSummaryItem> adapter = FastAdapter.with(mAdapter);
        mFastAdapter = adapter;

        adapter.setOnClickListener((view, iAdapter, exerciseSummaryItem, integer) -> {
            String exerciseId = exerciseSummaryItem.getExercise().getId();
            getNavController().navigate(AthleteCategoryFragmentDirections.actionViewProgress(exerciseId));
            // Returning true marks the click as handled.
            return true;
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void showSummaryMetrics(Resource<List<ExerciseSummary>> resource) {
        // Null, loading or failed resources leave the list unchanged.
        if (resource == null || !resource.isSuccess()) {
            return;
        }

        List<ExerciseSummary> summaryList = resource.getData();

        // Category matching ignores case; for example, a summary in "Strength" is kept when the
        // argument is "strength". Names sort in plain String order.
        List<ExerciseSummaryItem> metricItems = summaryList.stream()
                .filter(summary -> summary.getExercise().getCategory().equalsIgnoreCase(getCategoryName()))
                .map(ExerciseSummaryItem::new)
                .sorted(Comparator.comparing(item -> item.getExercise().getName()))
                .collect(Collectors.toList());

        // An athlete with no summaries at all has nothing to list, so the screen returns to the
        // overview.
        if (summaryList.isEmpty()) {
            returnToOverview();
        } else {
            // Diffing against the current rows lets the RecyclerView animate only the rows that
            // changed.
            DiffUtil.DiffResult diffResult = FastAdapterDiffUtil.INSTANCE.calculateDiff(mAdapter, metricItems);
            FastAdapterDiffUtil.INSTANCE.set(mAdapter, diffResult);
        }
    }

}
