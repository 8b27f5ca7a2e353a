/*
 * Declares a single operation that inserts a SleepSample record.
 */
package app.dao;

import app.entity.SleepSample;

public abstract class ValueItemDao {
  public abstract void insert(SleepSample sleepSample);
}
