/*
 * Describes one exercise: its name, category, enabled flag, instructions, video id, optional
 * variants, and two lists of metrics. The instruction, metric and rep metric lists start empty,
 * while variants starts null. The @Exclude helpers derive answers from those lists, and the
 * annotation keeps Firestore's mapper from treating them as stored fields.
 */
package com.evrono.capture.data.entity.exercise;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseEntity extends BaseEntity {
    private String category;
    private Boolean enabled;
    private List<String> instructions = new ArrayList<>();
    private List<ExerciseMetricEntity> metrics = new ArrayList<>();
    private String name;
    private List<RepMetricEntity> repMetrics = new ArrayList<>();
    /**
     * Unlike the other lists, this one has no initial value, so it stays null until it is filled.
     */
    private List<String> variants;
    private String videoId;

    public String getCategory() {
        return category;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public List<ExerciseMetricEntity> getMetrics() {
        return metrics;
    }

    public String getName() {
        return name;
    }

    public List<RepMetricEntity> getRepMetrics() {
        return repMetrics;
    }

    public List<String> getVariants() {
        return variants;
    }

    @Exclude
    public boolean hasVariants() {
        // Treats both a null list and an empty list as having no variants.
        return !CollectionUtils.isEmpty(variants);
    }

    public String getVideoId() {
        return videoId;
    }

    @Exclude
    public ExerciseMetricEntity getDefaultMetric() {
        // If several metrics are flagged as default, the first in list order wins; if none is, the
        // result is null.
        return getMetrics().stream().filter(ExerciseMetricEntity::isDefault).findFirst().orElse(null);
    }

    @Exclude
    public boolean isDefaultSortTypeDescending() {
        // Looks at the first default metric only. For example, sortType 0 gives true and sortType
        // 1 gives false, and with no default metric the result is false instead of null.
        return getMetrics().stream().filter(ExerciseMetricEntity::isDefault).map(exerciseMetricEntity -> exerciseMetricEntity.getSortType() == 0).findFirst().orElse(false);
    }

    @Exclude
    public RepMetricEntity getRepMetric(final String repMetricName) {
        // The match ignores case, so asking for "speed" finds a metric named "Speed". The first
        // match is returned, or null when none matches.
        return getRepMetrics().stream().filter(repMetricEntity -> repMetricEntity.getName().equalsIgnoreCase(repMetricName)).findFirst().orElse(null);
    }
}
