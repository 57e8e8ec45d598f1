package com.evrono.capture.data.entity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.user.PreferenceEntity;

/**
 * An athlete document at user/{userId}/athlete/{athleteId}. Property names must match the field
 * names AthleteFirestoreService writes in its partial updates.
 */
public class AthleteEntity extends BaseEntity {

    private String firstName;
    private String lastName;
    private String gender;
    private Timestamp dateOfBirth;
    private Timestamp lastTested;
    private Double weight;
    private Double height;
    private String profilePhotoName;
    private PreferenceEntity preferences;
    private FavouritesEntity favourites;
    /**
     * The owning user, taken from the document path, so it is not stored in the document.
     */
    private String userId;

    /**
     * Firestore needs a public no-arg constructor to build this from a document.
     */
    public AthleteEntity() {}

    public AthleteEntity(String id, String firstName, String lastName) {
        setId(id);
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Timestamp getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Timestamp dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Timestamp getLastTested() {
        return lastTested;
    }

    public void setLastTested(Timestamp lastTested) {
        this.lastTested = lastTested;
    }

    /**
     * Null when no weight was ever entered, which is not the same as 0.
     */
    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public String getProfilePhotoName() {
        return profilePhotoName;
    }

    public PreferenceEntity getPreferences() {
        // As in UserEntity: a missing value yields a fresh default that is not stored.
        return preferences == null ? new PreferenceEntity() : preferences;
    }

    public FavouritesEntity getFavourites() {
        return favourites == null ? new FavouritesEntity() : favourites;
    }

    @Exclude
    public String getUserId() {
        return userId;
    }

    @Exclude
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
