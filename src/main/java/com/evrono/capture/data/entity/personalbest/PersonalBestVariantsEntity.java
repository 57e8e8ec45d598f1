/*
 * Holds the default, left and right values for one metric. @PropertyName binds each getter and
 * setter pair to the stored keys default, Left and Right.
 */
package com.evrono.capture.data.entity.personalbest;

import com.google.firebase.firestore.PropertyName;

public class PersonalBestVariantsEntity {

    /**
     * Named defaultValue because default is a Java keyword; the annotation maps it back to the
     * stored key.
     */
    private PersonalBestValueEntity defaultValue;
    private PersonalBestValueEntity left;
    private PersonalBestValueEntity right;

    public PersonalBestVariantsEntity() {}

    @PropertyName("default")
    public PersonalBestValueEntity getDefaultValue() {
        return defaultValue;
    }

    @PropertyName("default")
    public void setDefaultValue(PersonalBestValueEntity defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The stored key is the capitalised Left, which differs from the upper-case LEFT variant
     * string that PersonalBestEntity matches.
     */
    @PropertyName("Left")
    public PersonalBestValueEntity getLeft() {
        return left;
    }

    @PropertyName("Left")
    public void setLeft(PersonalBestValueEntity left) {
        this.left = left;
    }

    @PropertyName("Right")
    public PersonalBestValueEntity getRight() {
        return right;
    }

    @PropertyName("Right")
    public void setRight(PersonalBestValueEntity right) {
        this.right = right;
    }
}
