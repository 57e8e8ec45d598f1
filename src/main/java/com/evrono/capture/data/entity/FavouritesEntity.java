/*
 * Holds a list of exercise strings that starts empty; the getter hands back the live list, so
 * callers change it directly.
 */
package com.evrono.capture.data.entity;

import java.util.ArrayList;
import java.util.List;

public class FavouritesEntity {
    private final List<String> exercises = new ArrayList<>();

    public FavouritesEntity() {}

    public List<String> getExercises() {
        return exercises;
    }
}
