/*
 * Checks the string rules in StringUtilsKt and TrialCode: version strings become one comparable
 * number, ISO 8601 durations become seconds, and trial codes become days or months.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules the force-update check (version numbers), the day-0 report (ISO durations) and the
 * paywall's trial label (trial codes) rest on.
 */
public class VersionAndDurationRulesTest {

    @Test
    public void versionsCompareByPartAndIgnoreLetters() {
        // Each part weighs a hundred times the next: 2·10000 + 42·100 + 0 = 24200, so 2.99.99
        // gives 29999, below the 30000 of 3.0.0.
        assertEquals(24200, StringUtilsKt.parseVersionNumber("2.42.0"));
        assertTrue(StringUtilsKt.parseVersionNumber("2.42.1") > StringUtilsKt.parseVersionNumber("2.42.0"));
        assertTrue(StringUtilsKt.parseVersionNumber("3.0.0") > StringUtilsKt.parseVersionNumber("2.99.99"));
        assertEquals(24200, StringUtilsKt.parseVersionNumber("2.42.0-rc"));
    }

    @Test
    public void isoDurationsAddUpToSeconds() {
        // 86400 + 7200 + 1800 = 95400; an M before T counts as a 30-day month, an M after T as a
        // minute.
        assertEquals(95400, StringUtilsKt.parseDurationSeconds("P1DT2H30M"));
        assertEquals(30 * 24 * 3600 + 60, StringUtilsKt.parseDurationSeconds("P1MT1M"));
        assertEquals(-3600, StringUtilsKt.parseDurationSeconds("-PT1H"));
    }

    @Test
    public void trialCodesGiveDaysAndMonths() {
        // toDays gives 0 for a month code, and text that is no code falls back to 7 days.
        assertEquals(14, TrialCode.Companion.toDays("P2W"));
        assertEquals(0, TrialCode.Companion.toDays("P1M"));
        assertEquals(7, TrialCode.Companion.toDays("soon"));
        assertTrue(TrialCode.Companion.isMonthCode("P3M"));
        assertEquals(3, TrialCode.Companion.parseMonths("P3M"));
        assertEquals(0, TrialCode.Companion.parseMonths("P1W"));
    }
}
