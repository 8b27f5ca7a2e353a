/*
 * Declares inserting, clearing and listing poll answer attributes, and fetching one attribute's
 * explanation text by answer id.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.PollAnswerAttribute;

import java.util.List;

public interface PollAnswerAttributeDao {
    void insert(PollAnswerAttribute word);

    void deleteAllPollAnswerAttribute();

    String getAttributeExplanationById(int sAnswerId);

    List<PollAnswerAttribute> getAllPollAnswerAttribute();
}
