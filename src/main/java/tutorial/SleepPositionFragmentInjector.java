/*
 * Assigns the event bus to the fragment's package-visible field, which onStart needs.
 */
package tutorial;

import com.squareup.otto.Bus;

public final class SleepPositionFragmentInjector {
   public static void injectBus(SleepPositionFragment fragment, Bus bus) {
      fragment.bus = bus;
   }
}
