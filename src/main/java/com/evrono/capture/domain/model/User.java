/*
 * Holds a user's profile data as plain final fields set once in the constructor. No validation,
 * defaults or conversion happen here; each getter returns exactly what was passed in, including
 * nulls for the reference fields.
 */
package com.evrono.capture.domain.model;

import java.util.List;

public class User {

    /**
     * A primitive int, so it can never be null; whoever builds the User must choose a number when
     * none is known.
     */
    private final int athleteProfileLimit;
    private final String email;
    /**
     * The list reference is stored as given rather than copied, so changes made later through the
     * caller's list or through the getter show up in this User; final only fixes which list is
     * held.
     */
    private final List<String> favouriteExerciseIds;
    private final String id;
    /**
     * A primitive boolean, so it is always either true or false and never missing.
     */
    private final boolean imperialSystemEnabled;
    private final String organisationId;
    private final String role;
    private final String vertical;

    public User(int athleteProfileLimit,
                String email,
                List<String> favouriteExerciseIds,
                String id,
                boolean imperialSystemEnabled,
                String organisationId,
                String role,
                String vertical) {
        this.athleteProfileLimit = athleteProfileLimit;
        this.email = email;
        this.favouriteExerciseIds = favouriteExerciseIds;
        this.id = id;
        this.imperialSystemEnabled = imperialSystemEnabled;
        this.organisationId = organisationId;
        this.role = role;
        this.vertical = vertical;
    }

    public int getAthleteProfileLimit() {
        return athleteProfileLimit;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getFavouriteExerciseIds() {
        return favouriteExerciseIds;
    }

    public String getId() {
        return id;
    }

    public boolean isImperialSystemEnabled() {
        return imperialSystemEnabled;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getRole() {
        return role;
    }

    public String getVertical() {
        return vertical;
    }
}
