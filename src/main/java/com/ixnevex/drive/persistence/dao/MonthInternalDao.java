/*
 * Declares the MonthInternal operations: read every row, read the rows for one monthsId, and
 * insert one row.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.MonthInternal;

import java.util.List;

public abstract class MonthInternalDao {

    public abstract List<MonthInternal> getAll();

    public abstract List<MonthInternal> getMonthInternalsByMonthsId(long i);

    public abstract void insert(MonthInternal weeklyInternal);
}
