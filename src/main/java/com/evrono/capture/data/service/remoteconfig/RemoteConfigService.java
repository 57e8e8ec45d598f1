package com.evrono.capture.data.service.remoteconfig;

/**
 * Read-only access to remote configuration flags.
 */
public interface RemoteConfigService {

    /**
     * Gets a boolean value with the given key.
     *
     * @param key Key for the boolean value
     */
    boolean getBoolean(String key);
}
