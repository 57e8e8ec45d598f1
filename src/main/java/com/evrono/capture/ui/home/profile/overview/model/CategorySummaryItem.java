/*
 * Wraps one ExerciseSummary as an item in a FastAdapter-backed list. It inflates a card binding
 * and fills it with the exercise's category, name, latest metric value and last-tested date. The
 * value text turns green or red by comparing the latest value with the average, and the exercise's
 * default sort direction decides which side counts as good. Items sort by category name and then
 * with the most recently tested first, and the summary's identifier serves as the adapter
 * identifier.
 */
package com.evrono.capture.ui.home.profile.overview.model;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.databinding.ItemCategorySummaryBinding;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.util.DateUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.Comparator;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class CategorySummaryItem extends AbstractBindingItem<ItemCategorySummaryBinding> implements Comparable<CategorySummaryItem> {
    /**
     * Set once in the constructor, this summary is the single source for every displayed field,
     * for the identifier and for both sort keys.
     */
    private final ExerciseSummary exerciseSummary;

    public CategorySummaryItem(ExerciseSummary exerciseSummary) {
        this.exerciseSummary = exerciseSummary;
    }

    @Override
    public ItemCategorySummaryBinding createBinding(
            LayoutInflater inflater,
            ViewGroup parent) {
        // Passing false leaves it to the adapter to attach the inflated view to its parent.
        return ItemCategorySummaryBinding.inflate(
                inflater,
                parent,
                false);
    }

    @Override
    public void bindView(ItemCategorySummaryBinding binding, List<?> payloads) {
        super.bindView(binding, payloads);
        binding.tvCategoryName.setText(exerciseSummary.getExercise().getCategory());

        binding.tvMetricValue.setText(getFormattedMetricValue());
        binding.tvMetricValue.setTextColor(getMetricTextColour(binding));
        binding.tvExerciseName.setText(exerciseSummary.getExercise().getName());
        // The label reads "<metric name> - <last tested date>", with the date rendered by
        // DateUtil.DATE_FORMAT.
        binding.tvMetricName.setText(String.format("%s - %s", exerciseSummary.getMetricName(), DateUtil.DATE_FORMAT.format(exerciseSummary.getLastTestedDate())));
    }

    @Override
    public long getIdentifier() {
        // The adapter uses this identifier to recognise the same item across list updates, so two
        // summaries with equal identifiers count as one item.
        return exerciseSummary.getIdentifier();
    }

    @Override
    public int compareTo(CategorySummaryItem o) {
        // Category names sort ascending, and within one category the later last-tested date comes
        // first. Because both comparators use natural order, a null category or a null date throws
        // NullPointerException during sorting.
        return Comparator.comparing(CategorySummaryItem::getCategoryName)
                .thenComparing(CategorySummaryItem::getLastTested, Comparator.reverseOrder())
                .compare(this, o);
    }

    @Override
    public int getType() {
        // Every item of this class reports the R.id.card_metric view type, so the adapter treats
        // them all as one layout kind.
        return R.id.card_metric;
    }

    public String getExerciseId() {
        return exerciseSummary.getExercise().getId();
    }

    public String getCategoryName() {
        return exerciseSummary.getExercise().getCategory();
    }

    public LocalDateTime getLastTested() {
        return exerciseSummary.getLastTestedDate();
    }

    private String getFormattedMetricValue() {
        ExerciseSummary metricExerciseSummary = exerciseSummary;
        if(metricExerciseSummary == null) {
            return "";
        }
        // UnitUtil does the formatting of the number together with its unit symbol.
        return UnitUtil.formatValue(exerciseSummary.getLatestValue(), exerciseSummary.getUnitSymbol());
    }

    /**
     * Both colours are resolved on each bind from the binding's resources, with no theme applied.
     */
    private int getMetricTextColour(ItemCategorySummaryBinding binding) {
        final Resources resources = binding.getRoot().getResources();
        @ColorInt final int greenColour = resources.getColor(R.color.text_positive, null);
        @ColorInt final int redColour = resources.getColor(R.color.text_negative, null);

        // For an exercise that sorts descending, a latest value at or below the average is good;
        // for any other exercise, a value at or above the average is good. For example, with an
        // average of 10 and a latest value of 12, the text is green when the exercise does not
        // sort descending and red when it does. A value equal to the average is green either way.
        ExerciseSummary metricExerciseSummary = exerciseSummary;

        if(metricExerciseSummary == null) {
            return greenColour;
        }

        // 1 picks the positive colour, 0 the negative one
        int insightColour = metricExerciseSummary.getExercise().isDefaultSortTypeDescending()
                ? metricExerciseSummary.getLatestValue().doubleValue()
                <= metricExerciseSummary.getAverageValue().doubleValue() ? 1 : 0
                : metricExerciseSummary.getLatestValue().doubleValue()
                >= metricExerciseSummary.getAverageValue().doubleValue() ? 1 : 0;
        return insightColour > 0 ? greenColour : redColour;
    }


}
