/*
 * Collects the settings of a data read (an optional document id, field/value filters,
 * field/value-list filters, sort fields, a limit and a date range) and hands them to whatever runs
 * the query through getters. Settings go in only through the nested Builder, whose methods each
 * store or append one setting and return the same builder so calls chain. build then moves them
 * into a new DataQuery.
 */
package com.evrono.capture.data.util;

import com.google.firebase.firestore.Query;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;

/**
 * Has no setters and a private constructor, so instances come only from Builder.build.
 */
public class DataQuery {
    private String documentId;
    /**
     * Field/value pairs in the order added; the same field may appear more than once.
     */
    private List<Map.Entry<String, Object>> filters;
    private List<Map.Entry<String, List<String>>> whereInFilters;
    private List<Map.Entry<String, Query.Direction>> sortFields;
    /**
     * Stays 0 unless withLimit is called; rangeStart, rangeEnd and documentId likewise stay null
     * unless set.
     */
    private long limit;
    private LocalDateTime rangeStart;
    private LocalDateTime rangeEnd;

    private DataQuery() {
    }

    public String getDocumentId() {
        return documentId;
    }

    public List<Map.Entry<String, Object>> getFilters() {
        return filters;
    }

    public List<Map.Entry<String, List<String>>> getWhereInFilters() {
        return whereInFilters;
    }

    public List<Map.Entry<String, Query.Direction>> getSortFields() {
        return sortFields;
    }

    public long getLimit() {
        return limit;
    }

    public LocalDateTime getRangeStart() {
        return rangeStart;
    }

    public LocalDateTime getRangeEnd() {
        return rangeEnd;
    }

    public static class Builder {
        private String documentId;
        private final List<Map.Entry<String, Object>> filters = new ArrayList<>();
        private final List<Map.Entry<String, List<String>>> whereInFilters = new ArrayList<>();
        private final List<Map.Entry<String, Query.Direction>> sortFields = new ArrayList<>();
        private long limit;
        private LocalDateTime rangeStart;
        private LocalDateTime rangeEnd;

        public Builder addDocumentId(String documentId) {
            this.documentId = documentId;
            return this;
        }

        /**
         * Appends rather than replaces, so two calls for the same field keep both entries.
         */
        public Builder addFilter(String field, Object value) {
            filters.add(new AbstractMap.SimpleEntry<>(field, value));
            return this;
        }

        public Builder addWhereInFilter(String field, List<String> values) {
            whereInFilters.add(new AbstractMap.SimpleEntry<>(field, values));
            return this;
        }

        public Builder addSortField(String field, Query.Direction direction) {
            sortFields.add(new AbstractMap.SimpleEntry<>(field, direction));
            return this;
        }

        /**
         * Overwrites any earlier value; the last call wins, as for the other single-value setters.
         */
        public Builder withLimit(long limit) {
            this.limit = limit;
            return this;
        }

        public Builder withRangeStart(LocalDateTime rangeStart) {
            this.rangeStart = rangeStart;
            return this;
        }

        public Builder withRangeEnd(LocalDateTime rangeEnd) {
            this.rangeEnd = rangeEnd;
            return this;
        }

        public DataQuery build() {
            DataQuery query = new DataQuery();
            query.documentId = this.documentId;
            // The lists are handed over by reference, not copied, so adding to this builder after
            // build also changes the lists of queries it already built.
            query.filters = this.filters;
            query.whereInFilters = this.whereInFilters;
            query.sortFields = this.sortFields;
            query.limit = this.limit;
            query.rangeStart = this.rangeStart;
            query.rangeEnd = this.rangeEnd;
            return query;
        }
    }
}
