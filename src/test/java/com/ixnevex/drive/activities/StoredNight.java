package com.ixnevex.drive.activities;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** An eight-hour night ending now (sleep 62, mind 55, body 70), stored in Room as the recording screen stores it. */
public final class StoredNight {

    private StoredNight() {
    }

    /** Stores the night under this id and returns it as Room reads it back. */
    public static SleepRecord store(DriveDatabase database, long recordId) {
        SleepRecord night = new SleepRecord();
        night.setRecordId(recordId);
        night.setSource("drive");
        long end = System.currentTimeMillis(), start = end - TimeUnit.HOURS.toMillis(8);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        night.setStartDateMills(start);
        night.setEndDateMills(end);
        night.setStartDate(iso.format(new Date(start)));
        night.setEndDate(iso.format(new Date(end)));
        night.setHypnogramSamplePeriod(30);
        SynopsisData fake = SynopsisData.generateFake();
        fake.setSleepScore(62);
        fake.setMindScore(55);
        fake.setBodyScore(70);
        night.setSynopsisData(fake);
        database.sleepRecordDao().insert(night);
        return database.sleepRecordDao().getSleepRecordById(recordId);
    }
}
