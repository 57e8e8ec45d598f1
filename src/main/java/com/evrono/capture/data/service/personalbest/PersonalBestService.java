/*
 * Contract for streaming one athlete's personal best, looked up by user, athlete and personal-best
 * IDs.
 */
package com.evrono.capture.data.service.personalbest;

import com.evrono.capture.data.entity.personalbest.PersonalBestEntity;

import io.reactivex.rxjava3.core.Flowable;

public interface PersonalBestService {

    Flowable<PersonalBestEntity> get(String userID, String athleteID, String personalBestID);
}
