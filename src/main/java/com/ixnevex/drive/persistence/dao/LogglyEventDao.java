/*
 * Declares storage for LogglyEvent rows: insert, fetch by id or unsent, and delete by id.
 */
package com.ixnevex.drive.persistence.dao;

import com.ixnevex.drive.persistence.tables.LogglyEvent;

import java.util.List;

public interface LogglyEventDao {

    void insert(LogglyEvent logglyEvent);

    LogglyEvent getEvent(int id);

    List<LogglyEvent> getUnsentEvents();

    void deleteEvent(int id);

}
