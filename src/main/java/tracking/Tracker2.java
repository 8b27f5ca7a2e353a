/*
 * Declares accessors for a label, count, state and mode, plus index lookup, array comparison and
 * key lookup.
 */
package tracking;

public interface Tracker2 {
   String getLabel();
   int getCount();
   int findIndex(String identifier);
   int getState();
   int getMode();
   int compareArrays(int[] array1, int[] array2);
   boolean isActive();
   int lookupValue(String key);
}
