/*
 * Holds a user's choice of imperial units, which stays off until the setter turns it on.
 */
package com.evrono.capture.data.entity.user;

public class PreferenceEntity {

    private boolean imperialSystemEnabled = false;

    public PreferenceEntity() {}

    public boolean isImperialSystemEnabled() {
        return imperialSystemEnabled;
    }

    public void setImperialSystemEnabled(boolean imperialSystemEnabled) {
        this.imperialSystemEnabled = imperialSystemEnabled;
    }
}
