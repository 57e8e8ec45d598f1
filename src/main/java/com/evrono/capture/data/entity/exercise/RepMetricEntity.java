/*
 * A rep-level metric with no fields of its own; all behaviour comes from MetricEntity.
 */
package com.evrono.capture.data.entity.exercise;

public class RepMetricEntity extends MetricEntity {
}
