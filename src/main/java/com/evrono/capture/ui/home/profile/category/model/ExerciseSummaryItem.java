/*
 * Turns one ExerciseSummary into a FastAdapter list row. createBinding inflates the
 * exercise-summary layout, and bindView fills in the exercise name, the average, best and latest
 * values (each formatted with the summary's unit symbol), and a label that joins the metric name
 * with the formatted last tested date. A row's identity comes from the exercise id plus the last
 * tested date, so a new test date for the same exercise counts as a different item.
 */
package com.evrono.capture.ui.home.profile.category.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.databinding.ItemExerciseSummaryBinding;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.util.DateUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public class ExerciseSummaryItem extends AbstractBindingItem<ItemExerciseSummaryBinding> {

    private final ExerciseSummary exerciseSummary;

    public ExerciseSummaryItem(ExerciseSummary exerciseSummary) {
        this.exerciseSummary = exerciseSummary;
    }

    @Override
    public ItemExerciseSummaryBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        // attachToParent is false because the RecyclerView adds the row view to the parent itself.
        return ItemExerciseSummaryBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public int getType() {
        // The layout id doubles as the view type, so every row of this class shares one view type
        // and can reuse another's views.
        return R.id.card_exercise_summary;
    }

    @Override
    public long getIdentifier() {
        // The exercise id and the date's toString are joined with no separator and hashed, and the
        // int hash widens to long; for id "abc" and a date string T, the identifier is ("abc" +
        // T).hashCode(). Two summaries with the same exercise and date get the same identifier.
        return String.format("%s%s",
                exerciseSummary.getExercise().getId(),
                exerciseSummary.getLastTestedDate().toString())
                .hashCode();
    }

    @Override
    public void bindView(ItemExerciseSummaryBinding binding, List<?> payloads) {
        super.bindView(binding, payloads);

        binding.tvExerciseName.setText(exerciseSummary.getExercise().getName());

        String unit = exerciseSummary.getUnitSymbol();
        // Each of the three values is turned into a double with doubleValue before formatting, and
        // all three use the same unit symbol.
        binding.tvAverage.setText(UnitUtil.formatValue(exerciseSummary.getAverageValue().doubleValue(), unit));
        binding.tvBest.setText(UnitUtil.formatValue(exerciseSummary.getBestValue().doubleValue(), unit));
        binding.tvLatest.setText(UnitUtil.formatValue(exerciseSummary.getLatestValue().doubleValue(), unit));
        binding.tvMetricName.setText(String.format("%s - %s",
                exerciseSummary.getMetricName(),
                DateUtil.DATE_FORMAT.format(exerciseSummary.getLastTestedDate())));
    }

    public ExerciseEntity getExercise() {
        return exerciseSummary.getExercise();
    }

    /**
     * Returns the last tested date, not a measured value.
     */
    public LocalDateTime getLatestValue() {
        return exerciseSummary.getLastTestedDate();
    }
}
