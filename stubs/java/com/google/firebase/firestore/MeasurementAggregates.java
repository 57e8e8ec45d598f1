// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Does here what the real service does outside the app: keeps each athlete's
 * exerciseSummary/{EXERCISE_ID} and personalBest/{EXERCISE_ID} documents (under
 * user/{userId}/athlete/{athleteId}) in step with the top-level measurement collection. It runs
 * inside the write that added, changed or deleted a measurement, for each organisation, athlete and
 * exercise the measurement belonged to before or after. Values are read from the measurement field
 * a metric names (exercise/{ID}.metrics[].field); they are grouped by variant ("default" when the
 * measurement has none, else the stored "Left"/"Right"); sortType 0 means lower is better.
 */
final class MeasurementAggregates {

    private static final String MEASUREMENT_COLLECTION = "measurement";
    private static final String DEFAULT_VARIANT = "default";

    private MeasurementAggregates() {}

    /** One measurement's value of one metric. */
    private static final class Sample {
        final String measurementId;
        final double value;
        final Timestamp completedDate;

        Sample(String measurementId, double value, Timestamp completedDate) {
            this.measurementId = measurementId;
            this.value = value;
            this.completedDate = completedDate;
        }
    }

    static void update(DocumentStore store, Map<String, Map<String, Object>> before, Collection<String> written) {
        Set<List<String>> keys = new LinkedHashSet<>();
        for (String path : written) {
            if (!MEASUREMENT_COLLECTION.equals(Paths.parent(path))) continue;
            addKey(keys, before.get(path));
            addKey(keys, store.documents().get(path));
        }
        for (List<String> key : keys) refresh(store, key.get(0), key.get(1), key.get(2));
    }

    private static void addKey(Set<List<String>> keys, Map<String, Object> measurement) {
        if (measurement == null) return;
        Object userId = measurement.get("userId");
        Object athleteId = measurement.get("athleteId");
        Object exerciseId = measurement.get("exerciseId");
        if (userId instanceof String && athleteId instanceof String && exerciseId instanceof String) {
            keys.add(Arrays.asList((String) userId, (String) athleteId, ((String) exerciseId).toUpperCase()));
        }
    }

    private static void refresh(DocumentStore store, String userId, String athleteId, String exerciseId) {
        Map<String, Map<String, Object>> documents = store.documents();
        Map<String, Object> exercise = documents.get("exercise/" + exerciseId);
        List<Map<String, Object>> metrics = new ArrayList<>();
        if (exercise != null && exercise.get("metrics") instanceof List) {
            for (Object metric : (List<?>) exercise.get("metrics")) {
                if (metric instanceof Map && ((Map<?, ?>) metric).get("field") instanceof String) {
                    metrics.add(DocumentStore.castMap(metric));
                }
            }
        }

        // This athlete's measurements of the exercise, oldest first.
        List<Map.Entry<String, Map<String, Object>>> measurements = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            Map<String, Object> data = document.getValue();
            if (MEASUREMENT_COLLECTION.equals(Paths.parent(document.getKey()))
                    && userId.equals(data.get("userId")) && athleteId.equals(data.get("athleteId"))
                    && data.get("exerciseId") instanceof String
                    && exerciseId.equalsIgnoreCase((String) data.get("exerciseId"))
                    && data.get("completedDate") instanceof Timestamp) {
                measurements.add(document);
            }
        }
        measurements.sort(Comparator.comparing(m -> (Timestamp) m.getValue().get("completedDate")));

        String name = exercise != null && exercise.get("name") instanceof String ? (String) exercise.get("name") : exerciseId;
        String athletePath = "user/" + userId + "/athlete/" + athleteId;
        Timestamp now = Timestamp.now();

        Map<String, Object> summaryValues = new LinkedHashMap<>();
        Map<String, Object> defaultMetric = metrics.stream()
                .filter(metric -> Boolean.TRUE.equals(metric.get("default"))).findFirst().orElse(null);
        if (defaultMetric != null) {
            for (Map.Entry<String, List<Sample>> variant : samplesByVariant(measurements, defaultMetric).entrySet()) {
                summaryValues.put(variant.getKey(), summarise(variant.getValue(), lowerIsBetter(defaultMetric), now));
            }
        }
        Map<String, Object> summary = null;
        if (!summaryValues.isEmpty()) {
            summary = document(exerciseId, name, userId, athleteId);
            summary.put("field", defaultMetric.get("field"));
            summary.put("values", summaryValues);
        }
        store.putDocument(athletePath + "/exerciseSummary/" + exerciseId, summary);

        Map<String, Object> bests = new LinkedHashMap<>();
        for (Map<String, Object> metric : metrics) {
            Map<String, Object> variants = new LinkedHashMap<>();
            for (Map.Entry<String, List<Sample>> variant : samplesByVariant(measurements, metric).entrySet()) {
                variants.put(variant.getKey(), best(variant.getValue(), lowerIsBetter(metric), now));
            }
            if (!variants.isEmpty()) bests.put((String) metric.get("field"), variants);
        }
        Map<String, Object> personalBest = null;
        if (!bests.isEmpty()) {
            personalBest = document(exerciseId, name, userId, athleteId);
            personalBest.put("metrics", bests);
        }
        store.putDocument(athletePath + "/personalBest/" + exerciseId, personalBest);
    }

    private static Map<String, Object> document(String exerciseId, String name, String userId, String athleteId) {
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("exerciseId", exerciseId);
        document.put("name", name);
        document.put("athleteId", athleteId);
        document.put("userId", userId);
        return document;
    }

    /** Measurements without a numeric value for the metric are left out. */
    private static Map<String, List<Sample>> samplesByVariant(List<Map.Entry<String, Map<String, Object>>> measurements,
                                                             Map<String, Object> metric) {
        Map<String, List<Sample>> byVariant = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> measurement : measurements) {
            Map<String, Object> data = measurement.getValue();
            Object value = DocumentSnapshot.valueAt(data, (String) metric.get("field"));
            if (!(value instanceof Number)) continue;
            Object variant = data.get("variant");
            String key = variant instanceof String && !((String) variant).trim().isEmpty() ? (String) variant : DEFAULT_VARIANT;
            byVariant.computeIfAbsent(key, k -> new ArrayList<>()).add(new Sample(
                    Paths.lastSegment(measurement.getKey()), ((Number) value).doubleValue(),
                    (Timestamp) data.get("completedDate")));
        }
        return byVariant;
    }

    /** A metric without a sortType reads as 0, as MetricEntity reads it. */
    private static boolean lowerIsBetter(Map<String, Object> metric) {
        Object sortType = metric.get("sortType");
        return !(sortType instanceof Number) || ((Number) sortType).intValue() == 0;
    }

    /** Samples are oldest first; the standard deviation is the population one. */
    private static Map<String, Object> summarise(List<Sample> samples, boolean lowerIsBetter, Timestamp now) {
        double sum = 0;
        double best = samples.get(0).value;
        for (Sample sample : samples) {
            sum += sample.value;
            best = lowerIsBetter ? Math.min(best, sample.value) : Math.max(best, sample.value);
        }
        double average = sum / samples.size();
        double squares = 0;
        for (Sample sample : samples) squares += (sample.value - average) * (sample.value - average);
        Sample latest = samples.get(samples.size() - 1);

        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("average", average);
        summary.put("best", best);
        summary.put("latest", latest.value);
        summary.put("standardDeviation", Math.sqrt(squares / samples.size()));
        summary.put("lastTested", latest.completedDate);
        summary.put("lastUpdated", now);
        return summary;
    }

    /** The first measurement to reach the best value keeps the record. */
    private static Map<String, Object> best(List<Sample> samples, boolean lowerIsBetter, Timestamp now) {
        Sample best = samples.get(0);
        for (Sample sample : samples) {
            if (lowerIsBetter ? sample.value < best.value : sample.value > best.value) best = sample;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("value", best.value);
        record.put("measurementId", best.measurementId);
        record.put("completedDate", best.completedDate);
        record.put("lastUpdated", now);
        return record;
    }
}
