/*
 * Lists one athlete's measurements for an exercise and opens a measurement's review when its row
 * is tapped. onCreateView inflates the layout through a view binding, onViewCreated gets the
 * activity-scoped AthleteProgressViewModel and sets up the RecyclerView, and onResume observes the
 * measurement list. Successful results are diffed into the adapter. The binding is usable only
 * between onCreateView and onDestroyView.
 */
package com.evrono.capture.ui.home.profile.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.databinding.FragmentProgressDataBinding;
import com.evrono.capture.presentation.AthleteProgressViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.home.profile.progress.model.ExerciseProgressDiffCallback;
import com.evrono.capture.ui.home.profile.progress.model.ExerciseProgressItem;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Fragment for viewing and navigating just measurements of a single exercise for a single athlete.
 */
public class ProgressDataFragment extends BaseHomeFragment {

    // binding
    FragmentProgressDataBinding binding;

    // view model
    AthleteProgressViewModel viewModel;

    // adapter for measurement items
    private ItemAdapter<ExerciseProgressItem> adapter;

    @Inject
    public ProgressDataFragment() {}

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // binding
        super.onCreateView(layoutInflater, container, savedInstanceState);
        // The base class's returned view is discarded and the root of this binding is returned
        // instead, so binding is set before onViewCreated uses it.
        binding = FragmentProgressDataBinding.inflate(layoutInflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // view model
        viewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(AthleteProgressViewModel.class);

        // recycler view
        prepareRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // show viewModel data
        viewModel.getMeasurementList().removeObservers(getViewLifecycleOwner());
        // Removing the observer first keeps a single observer across repeated resumes, since the
        // view lifecycle owner stays the same.
        viewModel.getMeasurementList().observe(getViewLifecycleOwner(),this::showMeasurements);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the fragment does not keep the destroyed view hierarchy alive after its
        // view is gone.
        binding = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_data;
    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    private void showMeasurements(@NonNull Resource<List<MeasurementEntity>> resource) {
        // Results that are not successful are ignored, so the list stays as it was last shown; a
        // successful result is expected to carry a non-null list.
        if (!resource.isSuccess()) {
            return;
        }

        List<MeasurementEntity> measurementList = resource.getData();

        // The no-data card shows only for an empty list, and the empty list still goes through the
        // diff so that old rows are removed.
        binding.cardNoData.setVisibility(measurementList.isEmpty() ? View.VISIBLE : View.GONE);

        // fast adapter
        List<ExerciseProgressItem> items = measurementList.stream()
                .map((entity) -> new ExerciseProgressItem(entity, getUserViewModel().isImperialSystemEnabled()))
                .collect(Collectors.toList());

        // The diff compares the new items with those already in the adapter using
        // ExerciseProgressDiffCallback. set then applies only the resulting changes, so unchanged
        // rows are not rebound.
        DiffUtil.DiffResult diffResult = FastAdapterDiffUtil.INSTANCE
                .calculateDiff(adapter, items, new ExerciseProgressDiffCallback());

        FastAdapterDiffUtil.INSTANCE.set(adapter, diffResult);
    }

    private void prepareRecyclerView() {
        adapter = new ItemAdapter<>();
        FastAdapter<ExerciseProgressItem> fastAdapter = FastAdapter.with(adapter);
        fastAdapter.notifyAdapterDataSetChanged();
        // Stable ids let the RecyclerView keep each row's identity across updates.
        fastAdapter.setHasStableIds(true);

        binding.recyclerView.setAdapter(fastAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // open the measurement review on click
        fastAdapter.setOnClickListener((view, iAdapter, item, position) -> {
            // Navigates to the review with the item's exercise id and measurement id; returning
            // true marks the click as handled.
            getNavController().navigate(AthleteExerciseProgressFragmentDirections.actionReviewMeasurement(
                    item.getEntity().getExerciseId(), item.getMeasurementId()));
            return true;
        });
    }
}
