/*
 * Declares insertion of one or many NuggetReason rows and deletion of one.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.NuggetReason;

public interface NuggetReasonDao {

    void insertAll(NuggetReason... nuggetReasons);

    void insert(NuggetReason nuggetReason);

    void delete(NuggetReason nuggetReason);

}
