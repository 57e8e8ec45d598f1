/*
 * Named exercise category with an icon ID, ordered by name alone.
 */
package com.evrono.capture.domain.model;

import java.util.Comparator;

public class ExerciseCategory implements Comparable<ExerciseCategory> {

    private final String name;
    private final Integer categoryIconId;

    public ExerciseCategory(String name, Integer categoryIconId) {
        this.name = name;
        this.categoryIconId = categoryIconId;
    }

    public String getName() {
        return name;
    }

    public Integer getCategoryIconId() {
        return categoryIconId;
    }

    @Override
    public int compareTo(ExerciseCategory exerciseCategory) {
        // String's order is case-sensitive, so "Zone" sorts before "agility"; a null name throws
        // NullPointerException, and the icon ID never affects the order.
        return Comparator.comparing(ExerciseCategory::getName)
                .compare(this, exerciseCategory);
    }
}
