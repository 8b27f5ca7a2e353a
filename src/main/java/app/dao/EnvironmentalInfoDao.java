/*
 * Declares the write operations, insert and update, for EnvironmentalInfo records.
 */
package app.dao;

import app.entity.EnvironmentalInfo;

public abstract class EnvironmentalInfoDao {
  public abstract void insert(EnvironmentalInfo environmentalInfo);

  public abstract void update(EnvironmentalInfo environmentalInfo);
}
