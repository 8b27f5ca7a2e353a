/*
 * Abstract Room database whose three abstract getters each hand out one imported DAO type.
 */
package com.ixnevex.maxsdk.library.persistence;

import androidx.room.RoomDatabase;
import app.dao.EnvironmentalInfoDao;
import app.dao.SleepSessionDao;
import app.dao.ValueItemDao;

public abstract class MaxSdkDatabase extends RoomDatabase {

    /**
     * Static lock shared by all callers; this class itself never synchronizes on it.
     */
    public static final Object LOCK = new Object();

    public abstract EnvironmentalInfoDao getPrimaryDao();
    public abstract SleepSessionDao getSecondaryDao();
    public abstract ValueItemDao getTertiaryDao();
}
