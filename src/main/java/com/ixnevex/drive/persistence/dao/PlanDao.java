/*
 * Declares clearing the Plan table and inserting either one Plan or a list of them.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.Plan;

import java.util.List;

public interface PlanDao {

    void deleteAll();

    void insert(Plan plan);

    void insertAll(List<Plan> plan);
}
