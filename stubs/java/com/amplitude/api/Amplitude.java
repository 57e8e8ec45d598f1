// Stand-in for the Amplitude analytics client (an outside service): nothing leaves this machine.
package com.amplitude.api;

public final class Amplitude {

    private static final AmplitudeClient DEFAULT_INSTANCE = new AmplitudeClient();

    private Amplitude() {}

    /** The one default client. */
    public static AmplitudeClient getInstance() {
        return DEFAULT_INSTANCE;
    }
}
