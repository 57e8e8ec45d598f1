/*
 * Shows the home menu for the selected athlete: a grid of exercise categories, a grid of favourite
 * exercises, the athlete's name and the sensor battery level. onViewCreated sets up both grids
 * around item adapters that the fragment keeps for its whole life. onResume either leaves for the
 * home screen when no athlete is active or, once per view, subscribes to view models whose updates
 * are diffed into those adapters. The favourites grid joins two streams, the favourite ids and the
 * exercise list. Tapping a category opens its exercise menu, and tapping a favourite routes to the
 * capture screen matching its measurement type.
 */
package com.evrono.capture.ui.home.categorymenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEntity;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.entity.measurement.jump.base.JumpEntity;
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.data.entity.measurement.nordics.NordicCurl;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpsTestEntity;
import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.data.entity.measurement.timing.base.TimingEntity;
import com.evrono.capture.data.entity.measurement.userinput.base.UserInputEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.databinding.FragmentMenuCategoryBinding;
import com.evrono.capture.domain.model.ExerciseCategory;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.ui.common.decoration.GridSpacingItemDecoration;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.home.categorymenu.model.CategoryItem;
import com.evrono.capture.ui.home.categorymenu.model.FavouriteExerciseItem;
import com.evrono.capture.ui.home.exercisemenu.ExerciseMenuFragmentDirections;
import com.evrono.capture.util.AndroidUtil;
import com.evrono.capture.util.ExerciseHelper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Menu fragment showing all available test categories.
 */
public class CategoryMenuFragment extends BaseHomeFragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is set to null afterwards.
     */
    private FragmentMenuCategoryBinding mBinding;

    private ExerciseViewModel mExerciseViewModel;

    /**
     * View lifecycle owner the observers in onResume were last registered with.
     */
    private LifecycleOwner mObservedViewOwner;

    /**
     * Created once per fragment, so the category items survive the view being destroyed and
     * rebuilt, and a new FastAdapter rewraps them in prepareCategoryRecycler.
     */
    private final ItemAdapter<CategoryItem> mCategoryAdapter = new ItemAdapter<>();

    /**
     * Same lifetime as the category adapter; it is filled only through the exercise list observer
     * in showFavouriteExerciseList.
     */
    private final ItemAdapter<FavouriteExerciseItem> mFavouriteAdapter = new ItemAdapter<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        mBinding = FragmentMenuCategoryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this fragment shares one ExerciseViewModel instance with the
        // other fragments of that activity.
        mExerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory())
                .get(ExerciseViewModel.class);

        prepareFavouriteRecycler();
        prepareCategoryRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check if we have an active athlete.
        if(!getAthleteViewModel().isActiveAthleteSelected()) {
            // Returns before any observer is registered, so without an active athlete no list or
            // status is loaded.
            returnToHomeFragment();
            return;
        }

        // Observers are bound to the view lifecycle, so they are registered once per view.
        if(mObservedViewOwner == getViewLifecycleOwner()) return;
        // Once the owner is recorded, a resume after a pause returns early above, while a rebuilt
        // view, which has a new owner, subscribes afresh.
        mObservedViewOwner = getViewLifecycleOwner();

        // Watch list of exercise categories.
        mExerciseViewModel.getCategoryList().observe(getViewLifecycleOwner(), this::showCategoryList);

        // Watch list of favourite exercise ids.
        getUserViewModel().getFavouriteExerciseIds().observe(getViewLifecycleOwner(), this::showFavouriteExerciseList);

        // Watch current battery level.
        getSensorStatusViewModel().getBatteryLevel().observe(getViewLifecycleOwner(), this::showBatteryLevel);

        // Update active athlete profile card when the active athlete has changed.
        getAthleteViewModel().getActiveAthlete().observe(getViewLifecycleOwner(), resource -> {

            // Any non-success resource leaves the previously shown name untouched.
            if(resource.isSuccess()) {

                // Active athlete is always set when we get to this point.
                mBinding.layoutCurrentStatus.textAthleteName.setText(
                        resource.getData().getFullName()
                );

            }

        });

    }

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_category;
    }

    @Override
    public void onDestroyView() {
        // The adapters are detached before the binding is dropped; the item adapters outlive the
        // view and are wrapped again when the next view is created.
        mBinding.recyclerFavourites.setAdapter(null);
        mBinding.recyclerCategories.setAdapter(null);
        mBinding = null;
        super.onDestroyView();
    }

    private void showCategoryList(List<ExerciseCategory> categoryList) {

        // A null or empty list empties the grid without computing a diff.
        if(CollectionUtils.isEmpty(categoryList)) {
            mCategoryAdapter.clear();
            return;
        }

        List<CategoryItem> newCategoryList = categoryList.stream()
                .map(CategoryItem::new)
                .collect(Collectors.toList());

        // The diff compares the adapter's current items with the new list, and set applies it, so
        // only changed cells are added, removed or rebound instead of the whole grid being reset.
        final DiffUtil.DiffResult diffResult = FastAdapterDiffUtil.INSTANCE.calculateDiff(
                mCategoryAdapter,
                newCategoryList
        );
        FastAdapterDiffUtil.INSTANCE.set(mCategoryAdapter, diffResult);

    }

    private void showFavouriteExerciseList(List<String> favouriteExerciseIdList) {

        // Each call replaces the previous exercise list observer, whose lambda captured the older
        // id list; otherwise several observers would keep writing stale favourite sets into the
        // same adapter.
        mExerciseViewModel.getExerciseList().removeObservers(getViewLifecycleOwner());

        // With no favourites, the whole section, title included, is hidden and no exercise
        // observer is left active.
        if(CollectionUtils.isEmpty(favouriteExerciseIdList)) {
            mBinding.recyclerFavourites.setVisibility(View.GONE);
            mBinding.layoutFavouritesTitle.setVisibility(View.GONE);
            mFavouriteAdapter.clear();
            return;
        }

        // Make sure to initialise observer for exercise list, then add favourite exercise ids once we have a list.
        mExerciseViewModel.getExerciseList().observe(getViewLifecycleOwner(), exerciseList -> {
            // Visibility is restored here, so the section reappears only once exercise data
            // arrives.
            mBinding.recyclerFavourites.setVisibility(View.VISIBLE);
            mBinding.layoutFavouritesTitle.setVisibility(View.VISIBLE);

            // Items follow the order of the exercise list, not the order of the favourite ids: ids
            // b and a over exercises a, b, c give a then b. Ids with no matching exercise are
            // dropped.
            List<FavouriteExerciseItem> newFavouriteList = exerciseList.stream()
                    .filter(exercise -> favouriteExerciseIdList.contains(exercise.getId()))
                    .map(FavouriteExerciseItem::new)
                    .collect(Collectors.toList());

            final DiffUtil.DiffResult diffResult = FastAdapterDiffUtil.INSTANCE.calculateDiff(
                    mFavouriteAdapter,
                    newFavouriteList
            );
            FastAdapterDiffUtil.INSTANCE.set(mFavouriteAdapter, diffResult);

        });

    }

    private void prepareCategoryRecycler() {
        // Returns early when an adapter is already attached, so the layout manager and spacing
        // decoration are not stacked a second time on the same RecyclerView.
        if(mBinding.recyclerCategories.getAdapter() != null) return;

        FastAdapter<CategoryItem> fastAdapter = FastAdapter.with(mCategoryAdapter);

        // Determine amount of columns.
        double screenWidth = AndroidUtil.getScreenWidthInDp(requireContext());
        // Screens wider than 500 dp get three columns and others get two; a 411 dp wide phone
        // gives 2 and a 600 dp tablet gives 3.
        int spanCount = screenWidth > 500 ? 3 : 2;

        mBinding.recyclerCategories.setLayoutManager(
                new GridLayoutManager(requireContext(), spanCount)
        );
        // The decoration gets the same span count as the layout manager and an 8 dp gap converted
        // to pixels.
        mBinding.recyclerCategories.addItemDecoration(
                new GridSpacingItemDecoration(
                        spanCount, AndroidUtil.dpToPx(requireContext(), 8), true
                )
        );
        mBinding.recyclerCategories.setNestedScrollingEnabled(true);

        fastAdapter.setOnClickListener((view, adapter, categoryItem, position) -> {
            getNavController().navigate(CategoryMenuFragmentDirections.actionViewExerciseMenu(
                    categoryItem.getCategoryName()
            ));

            // Returning true marks the click as handled.
            return true;
        });
        mBinding.recyclerCategories.setAdapter(fastAdapter);
    }

    private void prepareFavouriteRecycler() {
        // Uses the same guard and column rule as the category grid.
        if(mBinding.recyclerFavourites.getAdapter() != null) return;

        FastAdapter<FavouriteExerciseItem> fastAdapter = FastAdapter.with(mFavouriteAdapter);

        // Determine amount of columns.
        double screenWidth = AndroidUtil.getScreenWidthInDp(requireContext());
        int spanCount = screenWidth > 500 ? 3 : 2;

        mBinding.recyclerFavourites.setLayoutManager(
                new GridLayoutManager(requireContext(), spanCount)
        );
        mBinding.recyclerFavourites.addItemDecoration(
                new GridSpacingItemDecoration(
                        spanCount, AndroidUtil.dpToPx(requireContext(), 8), true
                )
        );

        // A favourite goes straight to capture, skipping the category and exercise menus.
        fastAdapter.setOnClickListener((view, adapter, favouriteItem, position) -> {
            navigateToCapture(favouriteItem.getExercise());
            return true;
        });
        mBinding.recyclerFavourites.setAdapter(fastAdapter);
    }

    private void navigateToCapture(ExerciseEntity exercise) {

        // Exercises the helper does not report as configured never reach the lookup below and only
        // get the coming-soon dialog.
        if(!ExerciseHelper.isConfigured(exercise.getId())) {
            showMessageDialog("This feature is coming soon! Please contact the Acme team for further details.");
            return;
        }

        try {
            MeasurementEntity measurement = ExerciseHelper.getMeasurementEntity(exercise.getId());

            String exerciseId = exercise.getId();

            // The first matching type wins, so if one measurement class extends another, the order
            // of these checks decides the destination.
            if(measurement instanceof BalanceEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureBalance(exerciseId));
            }
            else if(measurement instanceof JumpEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureStandard(exerciseId));
            }
            else if(measurement instanceof RepeatedJumpsTestEntity || measurement instanceof ContactTestEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureRepeated(exerciseId));
            }
            else if(measurement instanceof MobilityEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureMobility(exerciseId));
            }
            else if(measurement instanceof NordicCurl) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureNordics(exerciseId));
            }
            else if(measurement instanceof StabilityEntity) {
                // Stability measurements share the balance capture screen with BalanceEntity.
                getNavController().navigate(NavGraphHomeDirections.actionCaptureBalance(exerciseId));
            }
            else if(measurement instanceof AvbtEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureAvbt(exerciseId));
            }
            else if(measurement instanceof SstEntity) {
                // This branch builds its action through ExerciseMenuFragmentDirections rather than
                // the home graph directions used by the other branches.
                getNavController().navigate(ExerciseMenuFragmentDirections.actionCaptureSst(exerciseId));
            }
            else if(measurement instanceof TimingEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureTiming(exerciseId));
            }
            else if(measurement instanceof VbtEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureVbt(exerciseId));
            }
            else if(measurement instanceof UserInputEntity) {
                getNavController().navigate(NavGraphHomeDirections.actionCaptureInput(exerciseId));
            }
            else {
                // Any measurement type not listed above falls back to the same coming-soon dialog.
                showMessageDialog("This feature is coming soon! Please contact the Acme team for further details.");
            }

        } catch(ExerciseNotFoundException e) {
            // A failed lookup for the id is shown to the user as the coming-soon dialog rather
            // than being propagated.
            showMessageDialog("This feature is coming soon! Please contact the Acme team for further details.");
        }

    }

    private void showBatteryLevel(int batteryPercentage) {
        // -1 is taken to mean no reading, so both the text and the meter are cleared.
        if(batteryPercentage == -1) {
            mBinding.layoutCurrentStatus.textBatteryPercentage.setText(null);
            mBinding.layoutCurrentStatus.batteryMeter.setChargeLevel(null);
        }
        else {
            // %% prints a literal percent sign, so 85 is shown as 85%.
            mBinding.layoutCurrentStatus.textBatteryPercentage.setText(String.format(
                    "%s%%", batteryPercentage
            ));
            mBinding.layoutCurrentStatus.batteryMeter.setChargeLevel(batteryPercentage);
        }
    }

}
