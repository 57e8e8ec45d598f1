/*
 * Contract implemented by MeasurementFirestoreService: add returns the new document ID, get and
 * getList keep emitting as data changes, getListFromCache reads once from the local cache, and
 * update and delete signal completion.
 */
package com.evrono.capture.data.service.measurement;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.util.DataQuery;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Service that contains all measurement-related methods
 */
public interface MeasurementService {
    Single<String> add(MeasurementEntity entity);
    Flowable<MeasurementEntity> get(String id);
    Completable update(MeasurementEntity entity);
    Completable delete(String id);
    Flowable<List<MeasurementEntity>> getList(DataQuery query);
    Single<List<MeasurementEntity>> getListFromCache(DataQuery query);
}
