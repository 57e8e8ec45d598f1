/*
 * Tells the FastAdapter diff which athlete menu entries are the same athlete and whether a matched
 * entry needs rebinding. Identity comes from the athlete id, and content comes from the full name
 * plus the profile image.
 */
package com.evrono.capture.ui.home.athletemenu.model;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.Strings;
import com.mikepenz.fastadapter.diff.DiffCallback;

/**
 * Implemented to ensure only views that need to update should update.
 */
public class AthleteMenuDiffCallback implements DiffCallback<AthleteMenuItem> {

    @Override
    public boolean areItemsTheSame(
            @NonNull AthleteMenuItem oldAthlete,
            @NonNull AthleteMenuItem newAthlete
    ) {
        // An empty or whitespace old id never matches, so such an entry is always handled as a
        // removal plus an insertion rather than as an update.
        if (Strings.isEmptyOrWhitespace(oldAthlete.getAthlete().getId())) return false;
        return oldAthlete.getAthlete().getId().equals(newAthlete.getAthlete().getId());
    }

    @Override
    public boolean areContentsTheSame(
            @NonNull AthleteMenuItem oldAthlete,
            @NonNull AthleteMenuItem newAthlete
    ) {

        final boolean isNameTheSame = oldAthlete.getAthlete().getFullName().equals(
                newAthlete.getAthlete().getFullName()
        );

        // Null-safe image check: if both are null, == makes them equal; an old null against a new
        // image is unequal; otherwise equals decides.
        final boolean isImageTheSame = oldAthlete.getAthlete().getProfileImage() == newAthlete.getAthlete().getProfileImage()
                || (oldAthlete.getAthlete().getProfileImage() != null
                && oldAthlete.getAthlete().getProfileImage().equals(newAthlete.getAthlete().getProfileImage()));

        return isNameTheSame && isImageTheSame;
    }

    @Override
    public Object getChangePayload(
            @NonNull AthleteMenuItem oldItem,
            int oldItemPosition,
            @NonNull AthleteMenuItem newItem,
            int newItemPosition
    ) {
        // No payload; changed items are rebound in full.
        return null;
    }

}
