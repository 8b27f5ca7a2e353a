/*
 * Attaches a DayZeroReportRepository to a DayZeroReportViewModel by writing its
 * dayZeroReportRepository field directly.
 */
package app.wiring;

import app.dalvinex.DayZeroReportRepository;

public final class SessionBinder {
    public static void setSyncState(DayZeroReportViewModel viewModel, DayZeroReportRepository repository) {
        viewModel.dayZeroReportRepository = repository;
    }
}
