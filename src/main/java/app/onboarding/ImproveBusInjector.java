/*
 * Sets the given Otto bus on an ImproveFragment's bus field.
 */
package app.onboarding;

import com.squareup.otto.Bus;

public final class ImproveBusInjector {
    public static void injectBus(ImproveFragment fragment, Bus bus) {
        fragment.bus = bus;
    }
}
