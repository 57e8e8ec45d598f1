package com.evrono.capture.domain.model;

import com.google.firebase.storage.StorageReference;

import org.threeten.bp.LocalDateTime;

/**
 * An athlete as the screens use it: local date-times instead of stored timestamps, and the
 * profile photo as a storage reference that Glide can load.
 */
public class Athlete {

    private String id;
    private String firstName;
    private String lastName;
    private String gender;
    private LocalDateTime dateOfBirth;
    /**
     * Null when unknown. Weight is kept in kg and height in inches, whatever the unit setting.
     */
    private Double weight;
    private Double height;
    private LocalDateTime lastTested;
    private StorageReference profileImage;

    public Athlete() {}

    public Athlete(String id, String firstName, String lastName, String gender,
                   LocalDateTime dateOfBirth, Double weight, Double height, LocalDateTime lastTested) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.weight = weight;
        this.height = height;
        this.lastTested = lastTested;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Shown in lists and used to sort and filter them, e.g. "Jane Smith".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    /**
     * Shown in place of a missing profile photo, e.g. "JS" for Jane Smith. A missing or empty name
     * contributes no letter.
     */
    public String getInitials() {
        return (initialOf(firstName) + initialOf(lastName)).toUpperCase();
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public LocalDateTime getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(LocalDateTime dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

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

    public LocalDateTime getLastTested() {
        return lastTested;
    }

    public StorageReference getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(StorageReference profileImage) {
        this.profileImage = profileImage;
    }

    private static String initialOf(String name) {
        return name == null || name.trim().isEmpty() ? "" : name.trim().substring(0, 1);
    }
}
