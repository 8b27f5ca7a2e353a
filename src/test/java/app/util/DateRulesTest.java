/*
 * Checks two date helpers under a fixed US locale. FormatUtils.yearsSince counts only the whole
 * years up to today. DateUtils2 reformats 12-hour times to suit the clock setting, hands back text
 * it cannot parse as it was, and parseSafely gives null for a bad date. Setup saves the JVM
 * default locale and teardown restores it, so the switch never reaches other tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

/** The date rules the sign-up age check and the nugget times rest on. */
public class DateRulesTest {
    private Locale locale;

    @Before
    public void useUsLocale() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void ageCountsOnlyBirthdaysReached() {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -20);
        int year = born.get(Calendar.YEAR), month = born.get(Calendar.MONTH), day = born.get(Calendar.DAY_OF_MONTH);
        assertEquals(20, FormatUtils.yearsSince(year, month, day));
        // One day later the twentieth birthday is still tomorrow, so 19 years have passed;
        // Calendar rolls the month or year over, so December 31 becomes January 1.
        born.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(19, FormatUtils.yearsSince(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void nuggetTimesFollowTheClockSetting() {
        assertEquals("22:30", DateUtils2.INSTANCE.reformatTimeOf("10:30 PM", true));
        assertEquals("10:30 PM", DateUtils2.INSTANCE.reformatTimeOf("10:30 PM", false));
        assertEquals("soon", DateUtils2.INSTANCE.reformatTimeOf("soon", true));
        assertEquals(null, DateUtils2.parseSafely(new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US), "not a date"));
    }
}
