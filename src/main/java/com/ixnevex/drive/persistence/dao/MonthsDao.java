/*
 * Declares the Months operations: read all rows, read one row by date, read one by id, and insert
 * one row.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.Months;

import java.util.List;

public abstract class MonthsDao {

    public abstract List<Months> getAllMonths();

    public abstract Months getMonthByDate(String date);

    public abstract Months getMonthsById(long index);

    public abstract void insert(Months months);
}
