/*
 * Sets the given Otto bus on a TrackFragment's bus field.
 */
package app.onboarding;

import com.squareup.otto.Bus;

public final class TrackBusInjector {
    public static void injectBus(TrackFragment fragment, Bus bus) {
        fragment.bus = bus;
    }
}
