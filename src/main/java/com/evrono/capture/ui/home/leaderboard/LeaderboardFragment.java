/*
 * Shows a ranked leaderboard for one exercise over a chosen time range. Category and exercise
 * spinners are filled from the exercise list that ExerciseViewModel emits, and each selection,
 * variant choice or range change is pushed into LeaderboardViewModel through setExercise or
 * setRange. The observed leaderboard data then replaces the rows in the RecyclerView's item
 * adapter, or shows the no-data text. onViewCreated must run first because it creates the
 * adapters, listeners and view models that onResume and every callback use. mExerciseId, mVariant,
 * mRangeStart and mRangeEnd are shared state that each call into the leaderboard view model reads.
 */
package com.evrono.capture.ui.home.leaderboard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.builders.DatePickerBuilder;
import com.google.android.gms.common.util.CollectionUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.presentation.ExerciseViewModel;
import com.evrono.capture.presentation.LeaderboardViewModel;
import com.evrono.capture.ui.home.BaseHomeFragment;
import com.evrono.capture.ui.home.leaderboard.model.LeaderboardItem;
import com.evrono.capture.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;

public class LeaderboardFragment extends BaseHomeFragment {

    @BindView(R.id.spinner_category)
    Spinner spinnerCategory;
    @BindView(R.id.spinner_exercise)
    Spinner spinnerExercise;
    @BindView(R.id.rv_leaderboard)
    RecyclerView recyclerLeaderboard;
    @BindView(R.id.layout_variant)
    LinearLayout layoutVariant;
    @BindView(R.id.rg_variant)
    RadioGroup radioGroupVariant;
    @BindView(R.id.rg_durations)
    RadioGroup radioGroupDurations;
    @BindView(R.id.tv_no_data)
    TextView textNoData;
    @BindView(R.id.tv_title)
    TextView textTitle;

    @BindColor(R.color.white)
    int colorWhite;
    @BindString(R.string.label_loading)
    String textLoading;

    /**
     * Holds the rows the RecyclerView shows; prepareRecyclerView wraps this one instance, so clear
     * and add here change the list on screen.
     */
    private final ItemAdapter<LeaderboardItem> mAdapter = new ItemAdapter<>();
    /**
     * Null when the selected exercise has no variants, otherwise the text of the checked variant
     * button; it is sent with every setExercise call.
     */
    private String mVariant;
    private String mExerciseId;
    /**
     * Null until the first emission, so both spinner listeners check it for emptiness before using
     * it.
     */
    private List<ExerciseEntity> mExerciseList;
    /**
     * Sorted, distinct categories in the same order as mCategoryAdapter, so a category spinner
     * position indexes straight into this list.
     */
    private List<String> mCategoryList;
    private ArrayAdapter<String> mExerciseAdapter;
    private ArrayAdapter<String> mCategoryAdapter;
    private ExerciseViewModel mExerciseViewModel;
    private LeaderboardViewModel mLeaderboardViewModel;
    /**
     * Start and end of the range last sent to setRange; the presets, onResume and the date picker
     * each overwrite both.
     */
    private LocalDateTime mRangeStart;
    private LocalDateTime mRangeEnd;

    @Override
    protected void performDependencyInjection() {
        getControllerComponent().inject(this);
    }

    @OnClick(R.id.tv_custom_range)
    void selectCustomRange() {
        showDatePicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leaderboard;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareSpinners();
        prepareRecyclerView();
        setUpDurationRadioGroup();
        // Both view models are scoped to the activity, so other fragments of the same activity
        // that ask for these classes get the same instances.
        mExerciseViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(ExerciseViewModel.class);
        mLeaderboardViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(LeaderboardViewModel.class);
        // Observing with the view lifecycle owner stops updates once this view is destroyed, so
        // textNoData and textTitle are never touched after unbinding.
        mLeaderboardViewModel.getLeaderboardData().observe(getViewLifecycleOwner(), this::addLeaderboardItems);
    }

    @Override
    public void onResume() {
        super.onResume();
        // check only fires the duration listener when the checked button changes; if week was
        // already checked, nothing is sent, which is why the range is also set and sent below.
        radioGroupDurations.check(radioGroupDurations.findViewById(R.id.rb_week).getId());
        // Removing earlier observers first keeps repeated resumes from stacking observers that
        // would each run populateExerciseList on every emission.
        mExerciseViewModel.getExerciseList().removeObservers(getViewLifecycleOwner());
        mExerciseViewModel.getExerciseList().observe(getViewLifecycleOwner(), this::populateExerciseList);
        mRangeStart = LocalDateTime.now().minusWeeks(1);
        mRangeEnd = LocalDateTime.now().plusHours(2);
        mLeaderboardViewModel.setRange(mRangeStart, mRangeEnd);
    }

    private void addLeaderboardItems(List<LeaderboardItem> items) {
        // On an empty result the old rows are cleared and the title keeps whatever it held, which
        // is empty after a new exercise selection.
        if (items.isEmpty()) {
            mAdapter.clear();
            textNoData.setVisibility(View.VISIBLE);
            return;
        }
        textNoData.setVisibility(View.GONE);
        // The first item's metric name is used as the heading for the whole list.
        textTitle.setText(items.get(0).getMetric().getName());
        mAdapter.clear();
        mAdapter.add(items);
    }

    private void populateExerciseList(List<ExerciseEntity> exerciseList) {
       mExerciseList = exerciseList;
        // Sorting before distinct puts the first category first: for categories Upper, Lower,
        // Upper the list becomes Lower, Upper. With an empty exercise list the filters below never
        // run, so get(0) is not reached and both adapters end empty.
        mCategoryList = mExerciseList.stream()
                .map(ExerciseEntity::getCategory)
                .sorted()
                .distinct()
                .collect(Collectors.toList());
        // Clearing also drops the loading label that prepareSpinners put in each adapter.
        mCategoryAdapter.clear();
        mExerciseAdapter.clear();
        mCategoryAdapter.addAll(mCategoryList);
        // The exercise spinner starts with the exercises of the first category, matching what the
        // category spinner shows at position 0.
        mExerciseAdapter.addAll(
                mExerciseList.stream()
                        .filter(exercise -> exercise.getCategory().equalsIgnoreCase(mCategoryList.get(0)))
                        .map(ExerciseEntity::getName)
                        .collect(Collectors.toList()));
        // The first exercise of the first category is sent at once, with the current mVariant, so
        // a leaderboard loads before the user picks anything.
        mExerciseList.stream()
                .filter(exercise -> exercise.getCategory().equalsIgnoreCase(mCategoryList.get(0)))
                .findFirst()
                .ifPresent(exercise -> {
                    mExerciseId = exercise.getId();
                    mLeaderboardViewModel.setExercise(mExerciseId, mVariant, getUserViewModel().isImperialSystemEnabled());
                });
        // The adapter is attached only after mCategoryList and mExerciseList are filled, so
        // category selection callbacks find data to index.
        spinnerCategory.setAdapter(mCategoryAdapter);

    }

    /**
     * Both spinners start with a single loading entry while the lists are still null; the
     * listeners return early in that state.
     */
    private void prepareSpinners() {
        mExerciseAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, new ArrayList<>());
        mExerciseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mExerciseAdapter.add(textLoading);
        mCategoryAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, new ArrayList<>());
        mCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCategoryAdapter.add(textLoading);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (CollectionUtils.isEmpty(mCategoryList)) {
                    return;
                }
                // position is valid for mCategoryList because the category adapter was filled from
                // that list in the same order.
                String category = mCategoryList.get(position);
                mExerciseAdapter.clear();
                mExerciseAdapter.addAll(
                        mExerciseList.stream()
                                .filter(exercise -> exercise.getCategory().equalsIgnoreCase(category))
                                .map(ExerciseEntity::getName)
                                .collect(Collectors.toList()));
                // Setting the adapter again points the exercise spinner at the freshly filtered
                // list for this category.
                spinnerExercise.setAdapter(mExerciseAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerExercise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (CollectionUtils.isEmpty(mExerciseList)) {
                    return;
                }
                // The selected name is matched back to its entity case-insensitively; if names
                // repeat, the first match wins, and if none match mExerciseId keeps its previous
                // value.
                mExerciseList.stream()
                        .filter(exercise -> mExerciseAdapter.getItem(position).equalsIgnoreCase(exercise.getName()))
                        .findFirst()
                        .ifPresent(exercise -> {
                            mExerciseId = exercise.getId();
                            if (!CollectionUtils.isEmpty(exercise.getVariants())) {
                                // Old buttons are removed first so addRadioButton sees a child
                                // count of 1 for the new exercise's first variant and selects it.
                                radioGroupVariant.removeAllViews();
                                layoutVariant.setVisibility(View.VISIBLE);
                                exercise.getVariants().forEach(LeaderboardFragment.this::addRadioButton);
                            } else {
                                layoutVariant.setVisibility(View.GONE);
                                // Reset so the previous exercise's variant is not sent with this
                                // one.
                                mVariant = null;
                            }
                        });
                textTitle.setText("");
                // For an exercise with variants this repeats the call addRadioButton already made
                // with the first variant, so the same arguments are sent twice.
                mLeaderboardViewModel.setExercise(mExerciseId, mVariant, getUserViewModel().isImperialSystemEnabled());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Adds one variant button; the group listener is set again on each call, and every version
     * behaves the same.
     */
    private void addRadioButton(String variant) {
        RadioButton button = new RadioButton(getContext());
        button.setText(variant);
        button.setTextColor(colorWhite);
        radioGroupVariant.addView(button);
        // The first variant added is selected by default
        if (radioGroupVariant.getChildCount() == 1) {
            button.setChecked(true);
            mVariant = variant;
            mLeaderboardViewModel.setExercise(mExerciseId, mVariant, getUserViewModel().isImperialSystemEnabled());
        }
        radioGroupVariant.setOnCheckedChangeListener((radioGroup, i) -> {
            // The checked id is read from the group; findViewById can resolve it because
            // RadioGroup gives children added without an id a generated one.
            int index = radioGroupVariant.getCheckedRadioButtonId();
            RadioButton selectedButton = radioGroupVariant.findViewById(index);
            mVariant = selectedButton.getText().toString();
            mLeaderboardViewModel.setExercise(mExerciseId, mVariant, getUserViewModel().isImperialSystemEnabled());
        });
    }

    /**
     * Each preset runs from its period before now to two hours past now, as on resume. Clearing
     * the check reports the preset that was checked and then no id; the date picker assigns and
     * sends its own range after that.
     */
    private void setUpDurationRadioGroup() {
        // The listener reads the group's checked id instead of its argument; an id matching no
        // case, such as none after clearCheck, leaves mRangeStart unchanged and moves only the
        // end.
        radioGroupDurations.setOnCheckedChangeListener((radioGroup, i) -> {
            int id = radioGroupDurations.getCheckedRadioButtonId();
            // The end is recomputed on every change before the start is chosen, so month gives one
            // month before now up to now plus two hours.
            mRangeEnd = LocalDateTime.now().plusHours(2);
            switch (id) {
                case R.id.rb_week:
                    mRangeStart = LocalDateTime.now().minusWeeks(1);
                    break;
                case R.id.rb_month:
                    mRangeStart = LocalDateTime.now().minusMonths(1);
                    break;
                case R.id.rb_day:
                    mRangeStart = LocalDateTime.now().minusDays(1);
                    break;
            }
            // The range is sent even when no preset matched, using the previous start with the new
            // end.
            mLeaderboardViewModel.setRange(mRangeStart, mRangeEnd);

        });

    }

    private void prepareRecyclerView() {
        // FastAdapter wraps mAdapter so that changes to mAdapter reach the RecyclerView.
        FastAdapter<LeaderboardItem> fastAdapter = FastAdapter.with(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerLeaderboard.setLayoutManager(linearLayoutManager);
        recyclerLeaderboard.setAdapter(fastAdapter);
    }

    private void showDatePicker() {
        DatePickerBuilder builder = new DatePickerBuilder(getContext(),
                dateList -> {
                    // Unchecks the presets first so none appears active. This fires the duration
                    // listener with the preset that was checked, so the range is assigned after it.
                    radioGroupDurations.clearCheck();
                    // The first and last picked dates become the range. The picker gives the start
                    // of each day, so one day is added to the end to cover the last day in full.
                    mRangeStart = DateTimeUtils.toZonedDateTime(dateList.get(0)).toLocalDateTime();
                    // When only one date is picked, the first and last entries are the same day,
                    // so the range is that single day from its start to the next day's start.
                    mRangeEnd = DateTimeUtils.toZonedDateTime(dateList.get(dateList.size() - 1)).toLocalDateTime().plusDays(1);
                    mLeaderboardViewModel.setRange(mRangeStart, mRangeEnd);
                });
        // The maximum date is today, so future days cannot be picked.
        builder.setPickerType(3)
                .setMaximumDate(DateUtil.convertToCalendar(LocalDateTime.now()))
                .setHeaderColor(R.color.outputNavy)
                .setSelectionColor(R.color.outputNavyLight)
                .setDialogButtonsColor(R.color.grey_900);
        // The picker is built and shown each time the custom range text is clicked; nothing here
        // keeps a reference to it.
        builder.build().show();
    }
}
