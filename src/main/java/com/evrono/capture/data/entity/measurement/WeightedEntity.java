package com.evrono.capture.data.entity.measurement;

/**
 * Contract for measurements that carry a weight, with separate set and update calls.
 */
public interface WeightedEntity {
    void setWeight(double targetWeight);

    void updateWeight(double actualWeight);

    double getWeight();
}
