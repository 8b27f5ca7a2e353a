/*
 * Sets the given Otto bus on a DiscoverFragment's bus field.
 */
package app.onboarding;

import com.squareup.otto.Bus;

public final class DiscoverBusInjector {
    public static void injectBus(DiscoverFragment fragment, Bus bus) {
        fragment.bus = bus;
    }
}
