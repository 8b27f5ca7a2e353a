/*
 * Declares the operations on HypnogramInfo rows: read all, insert one or many, and delete one.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.HypnogramInfo;

import java.util.List;

public interface HypnogramInfoDao {
    List<HypnogramInfo> getAll();

    void insertAll(HypnogramInfo... info);

    void delete(HypnogramInfo info);

    void insert(HypnogramInfo info);
}
