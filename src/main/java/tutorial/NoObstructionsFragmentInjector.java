/*
 * Assigns the event bus to the fragment's package-visible field, which onStart needs.
 */
package tutorial;

import com.squareup.otto.Bus;

public final class NoObstructionsFragmentInjector {
   public static void injectBus(NoObstructionsFragment fragment, Bus bus) {
      fragment.bus = bus;
   }
}
