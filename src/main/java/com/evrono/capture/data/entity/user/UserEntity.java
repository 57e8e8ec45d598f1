/*
 * Holds a user's account data on top of BaseEntity, with read-only getters and fallbacks for
 * missing nested objects.
 */
package com.evrono.capture.data.entity.user;

import com.google.firebase.Timestamp;
import com.evrono.capture.data.entity.BaseEntity;
import com.evrono.capture.data.entity.FavouritesEntity;

public class UserEntity extends BaseEntity {

    private String appVersion;
    private Timestamp subscriptionEndDate;
    /**
     * Starts at 5 unless a different value is assigned.
     */
    private int athleteProfileLimit = 5;
    private PreferenceEntity preferences;
    private FavouritesEntity favourites;
    private String emailAddress;
    private String vertical;

    public UserEntity() { }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAthleteProfileLimit() {
        return athleteProfileLimit;
    }

    public Timestamp getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    /**
     * A missing preferences object yields a new default one on each call. That object is not
     * stored, so changes made to it are lost; getFavourites behaves the same way.
     */
    public PreferenceEntity getPreferences() {
        return preferences == null ? new PreferenceEntity() : preferences;
    }

    public FavouritesEntity getFavourites() {
        return favourites == null ? new FavouritesEntity() : favourites;
    }

    public String getVertical() {
        return vertical;
    }
}
