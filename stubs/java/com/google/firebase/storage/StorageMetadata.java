// Stand-in for Firebase Storage (an outside file store): keeps the bytes in a folder on this device.
package com.google.firebase.storage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Content type and custom key/value pairs stored with an object. */
public class StorageMetadata {

    private final String mContentType;
    private final Map<String, String> mCustomMetadata;

    private StorageMetadata(String contentType, Map<String, String> customMetadata) {
        mContentType = contentType;
        mCustomMetadata = Collections.unmodifiableMap(new LinkedHashMap<>(customMetadata));
    }

    String getContentType() {
        return mContentType;
    }

    Map<String, String> getCustomMetadata() {
        return mCustomMetadata;
    }

    public static class Builder {
        private String mContentType;
        private final Map<String, String> mCustomMetadata = new LinkedHashMap<>();

        public Builder() {}

        public Builder setContentType(String contentType) {
            mContentType = contentType;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            mCustomMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(mContentType, mCustomMetadata);
        }
    }
}
