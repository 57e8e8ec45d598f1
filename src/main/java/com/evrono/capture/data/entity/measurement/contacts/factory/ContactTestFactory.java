/*
 * Maps an exercise ID string to a new instance of the matching contact test subclass. Blank input
 * is rejected first, then the ID is matched without regard to case. Each call builds a fresh
 * object, so callers never share state through the factory.
 */
package com.evrono.capture.data.entity.measurement.contacts.factory;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.contacts.BilateralHurdleHops;
import com.evrono.capture.data.entity.measurement.contacts.BilateralJumpRope;
import com.evrono.capture.data.entity.measurement.contacts.Bounding;
import com.evrono.capture.data.entity.measurement.contacts.ForwardPogos;
import com.evrono.capture.data.entity.measurement.contacts.FreeBilateralContacts;
import com.evrono.capture.data.entity.measurement.contacts.FreeUnilateralContacts;
import com.evrono.capture.data.entity.measurement.contacts.SprintDrills;
import com.evrono.capture.data.entity.measurement.contacts.Sprinting;
import com.evrono.capture.data.entity.measurement.contacts.UnilateralHops;
import com.evrono.capture.data.entity.measurement.contacts.UnilateralHurdleHops;
import com.evrono.capture.data.entity.measurement.contacts.UnilateralJumpRope;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

import java.util.Locale;

public class ContactTestFactory {

    public static ContactTestEntity getMeasurementEntity(String exerciseId) throws ExerciseNotFoundException {
        // Null, empty or whitespace-only IDs throw the unchecked IllegalArgumentException. Because
        // this happens before the switch, the switch never sees null, which would otherwise raise
        // a NullPointerException there.
        if (Strings.isEmptyOrWhitespace(exerciseId)) {
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");
        }

        // Locale.ROOT keeps upper-casing independent of the device language, so
        // "sprinting_contacts" matches SPRINTING_CONTACTS on any device, including one set to
        // Turkish.
        switch (exerciseId.toUpperCase(Locale.ROOT)) {
            case "UNILATERAL_HOPS_CONTACTS":
                return new UnilateralHops();
            case "BILATERAL_JUMP_ROPE_CONTACTS":
                return new BilateralJumpRope();
            case "UNILATERAL_JUMP_ROPE_CONTACTS":
                return new UnilateralJumpRope();
            case "BILATERAL_HURDLE_HOPS_CONTACTS":
                return new BilateralHurdleHops();
            case "UNILATERAL_HURDLE_HOPS_CONTACTS":
                return new UnilateralHurdleHops();
            case "SPRINTING_CONTACTS":
                return new Sprinting();
            case "FREE_BILATERAL_CONTACTS":
                return new FreeBilateralContacts();
            case "FREE_UNILATERAL_CONTACTS":
                return new FreeUnilateralContacts();
            case "BOUNDING_CONTACTS":
                return new Bounding();
            case "SPRINT_DRILLS_CONTACTS":
                return new SprintDrills();
            case "FORWARD_POGOS_CONTACTS":
                return new ForwardPogos();
            // An unmatched ID throws the checked ExerciseNotFoundException, which carries the ID
            // as the caller passed it, not the upper-cased form.
            default:
                throw new ExerciseNotFoundException(exerciseId);
        }
    }
}
