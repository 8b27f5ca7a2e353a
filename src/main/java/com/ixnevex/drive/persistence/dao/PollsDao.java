/*
 * Declares batch insert, clear, list and single lookup by poll id for stored polls.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.Polls;

import java.util.List;

public interface PollsDao {

    void insert(List<? extends Polls> pollsItem);

    void deleteAllPolls();

    List<Polls> getAllPolls();

    Polls getPollById(int pollId);

}
