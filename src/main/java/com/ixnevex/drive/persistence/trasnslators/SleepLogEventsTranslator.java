/*
 * Holds a list of sleep log events, kept with a wildcard element type and handed out as a plain
 * list.
 */
package com.ixnevex.drive.persistence.trasnslators;

import com.ixnevex.drive.persistence.tables.SleepLogEvents;

import java.util.List;

public final class SleepLogEventsTranslator {
    private List<? extends SleepLogEvents> events;

    @SuppressWarnings("unchecked")
    public final List<SleepLogEvents> getEvents() {
        // The cast is unchecked and returns the same list object, not a copy; it is null until
        // setEvents is called.
        return (List<SleepLogEvents>) events;
    }

    public final void setEvents(List<? extends SleepLogEvents> events) {
        this.events = events;
    }
}
