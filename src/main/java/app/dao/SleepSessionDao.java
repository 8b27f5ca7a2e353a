/*
 * Declares updating a SampleBatch and looking one up by id.
 */
package app.dao;

import app.entity.SampleBatch;

public abstract class SleepSessionDao {
  public abstract void update(SampleBatch sampleBatch);

  public abstract SampleBatch findById(long id);
}
