/*
 * Holds the Room Migration objects that upgrade an existing on-device SQLite schema, each one an
 * anonymous subclass whose migrate method runs raw SQL through SupportSQLiteDatabase.execSQL. Room
 * matches Migrations by their start and end versions and chains them, so a database moving from
 * 150 to 153 runs 150→151, 151→152 and 152→153 in turn. Most steps either add tables and columns,
 * or rebuild a table by renaming it aside, creating the new shape, copying the rows and dropping
 * the old copy. The steps share no state apart from the database itself, and each one assumes the
 * schema left by the step before it.
 */
package com.ixnevex.drive.persistence;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Has only static final fields and holds no instance state.
 */
public class DriveDatabaseMigration {
    /**
     * Goes from version 1 straight to 148 in a single hop, and its migrate body executes no
     * statements, so a version 1 database reaches 148 without any table being created or altered
     * here.
     */
    public static final Migration MIGRATION = new Migration(1, 148) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };


    /**
     * Rebuilds four tables with the rename, create, copy, drop sequence so that they gain foreign
     * keys with ON DELETE CASCADE, which SQLite cannot add to an existing table through ALTER
     * TABLE.
     */
    public static final Migration MIGRATION_147_TO_148 = new Migration(147, 148) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE PollAnswerAttribute RENAME TO PollAnswerAttribute_Old");
            // Deleting a PollAnswers row cascades to its attributes through parentPollAnswerId.
            // AUTOINCREMENT on id keeps new rows from reusing the id of a removed row.
            database.execSQL("CREATE TABLE PollAnswerAttribute(\n" +
                    "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "attributeId INTEGER NOT NULL,\n" +
                    "parentPollAnswerId INTEGER NOT NULL,\n" +
                    "field TEXT,\n" +
                    "function TEXT,\n" +
                    "explanation TEXT,\n" +
                    "FOREIGN KEY(`parentPollAnswerId`) REFERENCES `PollAnswers`(`answerId`) ON UPDATE NO ACTION ON DELETE CASCADE\n" +
                    ")");

            // SELECT * copies by position, so the old table must have exactly these six columns in
            // this order; one column too many or too few makes the insert fail.
            database.execSQL("INSERT INTO PollAnswerAttribute SELECT * FROM PollAnswerAttribute_Old");
            database.execSQL("DROP table PollAnswerAttribute_Old");
            // Created only after the DROP, because a renamed table keeps its indexes under their
            // old names, so an index of this name on the _Old table would clash until that table
            // is gone.
            database.execSQL("CREATE INDEX index_PollAnswerAttribute_parentPollAnswerId ON PollAnswerAttribute (\n" + "parentPollAnswerId)");

            database.execSQL("ALTER TABLE PollAnswers RENAME TO PollAnswers_Old");
            database.execSQL("CREATE TABLE PollAnswers(\n" +
                    "answerId INTEGER NOT NULL,\n" +
                    "parentPollId INTEGER NOT NULL,\n" +
                    "text TEXT,\n" +

                    "attributes TEXT,\n" +
                    "PRIMARY KEY(answerId),\n" +
                    "FOREIGN KEY(parentPollId) REFERENCES Polls(" +
                    "pollId" +
                    ") ON UPDATE NO ACTION ON DELETE CASCADE\n" +
                    ")");


            // Also a positional copy: the old PollAnswers must hold answerId, parentPollId, text
            // and attributes, in that order.
            database.execSQL("INSERT INTO PollAnswers SELECT * FROM PollAnswers_Old");

            database.execSQL("DROP table PollAnswers_Old");
            database.execSQL("CREATE INDEX index_PollAnswers_parentPollId ON PollAnswers (parentPollId)");


            // RecommendedProducts gains a cascading link through ownerId to
            // PersonalizedReccomendedProducts.recommendedId.
            database.execSQL("ALTER TABLE RecommendedProducts RENAME TO RecommendedProducts_Old");
            database.execSQL("CREATE TABLE RecommendedProducts (\n" +

                    "recommendedProductId INTEGER NOT NULL,\n" +
                    "ownerId INTEGER NOT NULL,\n" +
                    "productCategory TEXT,\n" +
                    "companyName TEXT,\n" +
                    "description TEXT,\n" +
                    "image TEXT,\n" +
                    "name TEXT,\n" +
                    "ctaLink TEXT,\n" +
                    "ctaText TEXT,\n" +
                    "PRIMARY KEY(recommendedProductId),\n" +
                    "FOREIGN KEY(ownerId) REFERENCES PersonalizedReccomendedProducts(recommendedId) ON UPDATE NO ACTION ON DELETE CASCADE\n" +
                    ")");


            // Copies nine columns by position, and existing rows keep their recommendedProductId
            // keys and ownerId values.
            database.execSQL("INSERT INTO RecommendedProducts SELECT * FROM RecommendedProducts_Old");

            database.execSQL("DROP table RecommendedProducts_Old");


            database.execSQL("ALTER TABLE RecommendedProductsReasons RENAME TO RecommendedProductsReasons_Old");
            // productOwnerId points at the same parent as RecommendedProducts.ownerId, so deleting
            // one PersonalizedReccomendedProducts row removes both its products and its reason
            // texts.
            database.execSQL("CREATE TABLE RecommendedProductsReasons (" +
                    "productReasonid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "productOwnerId INTEGER NOT NULL," +
                    "strIntroReasonText TEXT," +
                    "FOREIGN KEY(productOwnerId) REFERENCES PersonalizedReccomendedProducts(recommendedId) ON UPDATE NO ACTION ON DELETE CASCADE)");


            database.execSQL("INSERT INTO RecommendedProductsReasons SELECT * FROM RecommendedProductsReasons_Old");

            database.execSQL("DROP table RecommendedProductsReasons_Old");

        }
    };

    /**
     * LogglyEvent is a brand-new table, so there is nothing to copy, and CREATE TABLE without IF
     * NOT EXISTS expects no table of that name to exist at version 148.
     */
    public static final Migration MIGRATION_148_TO_149 = new Migration(148, 149) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every column except _id is nullable TEXT, so a row can be stored with any subset of
            // fields. As an INTEGER PRIMARY KEY, _id is assigned automatically when an insert
            // leaves it null.
            database.execSQL("CREATE TABLE LogglyEvent (\n" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                    "platform TEXT,\n" +
                    "appVersion TEXT,\n" +
                    "deviceModel TEXT,\n" +
                    "appName TEXT,\n" +
                    "environment TEXT,\n" +
                    "lang TEXT,\n" +
                    "sessionId TEXT,\n" +
                    "message TEXT,\n" +
                    "event TEXT,\n" +
                    "sleepRecordId TEXT,\n" +
                    "rawErrorText TEXT,\n" +
                    "responseHeaders TEXT,\n" +
                    "sDKVersion TEXT,\n" +
                    "requestHeaders TEXT,\n" +
                    "sourcelocation TEXT,\n" +
                    "level TEXT,\n" +
                    "requestBody TEXT,\n" +
                    "userTime TEXT,\n" +
                    "responseBody TEXT,\n" +
                    "requestUrl TEXT,\n" +
                    "userId TEXT,\n" +
                    "oSVersion TEXT,\n" +
                    "deviceName TEXT,\n" +
                    "buildNumber TEXT\n" +
                    ")");
        }
    };

    public static final Migration MIGRATION_149_TO_150 = new Migration(149, 150) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE RSTRecord (\n" +
                    "recordId INTEGER NOT NULL,\n" +
                    "fileName TEXT,\n" +
                    "filePath TEXT,\n" +
                    "record_PLPacketCRC INTEGER,\n" +
                    "PRIMARY KEY(recordId)" +
                    ");");

            // ALTER TABLE ADD COLUMN gives existing Nugget rows NULL in pstTime and pstDate, while
            // isDateConverted is filled with its default of 0 in every existing row.
            database.execSQL("ALTER TABLE Nugget ADD COLUMN pstTime TEXT");
            database.execSQL("ALTER TABLE Nugget ADD COLUMN pstDate TEXT");
            database.execSQL("ALTER TABLE Nugget ADD COLUMN isDateConverted INTEGER default 0");
            // The same nullable PLPacketCRC column goes onto SynopsisData and SleepRecord, and
            // onto Nugget as syn_PLPacketCRC; rows written before this step hold NULL there.
            database.execSQL("ALTER TABLE SynopsisData ADD COLUMN PLPacketCRC INTEGER");
            database.execSQL("ALTER TABLE SleepRecord ADD COLUMN PLPacketCRC INTEGER");
            database.execSQL("ALTER TABLE Nugget ADD COLUMN syn_PLPacketCRC INTEGER");

        }
    };

    public static final Migration MIGRATION_150_TO_151 = new Migration(150, 151) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates a new table only and touches no existing data.
            database.execSQL("CREATE TABLE SleepTips (\n" +
                    "tipId INTEGER NOT NULL,\n" +
                    "body TEXT,\n" +
                    "image TEXT,\n" +
                    "PRIMARY KEY(tipId));");
        }
    };


    public static final Migration MIGRATION_151_TO_152 = new Migration(151, 152) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // userAnswer defaults to 0 when an insert omits it, while isOptOut and isRequired stay
            // NULL unless they are given.
            database.execSQL("CREATE TABLE ConsentQuestion (\n" +
                    "questionId INTEGER NOT NULL,\n" +
                    "text TEXT,\n" +
                    "isOptOut INTEGER,\n" +
                    "isRequired INTEGER,\n" +
                    "userAnswer INTEGER default 0,\n" +
                    "PRIMARY KEY(questionId)\n" +
                    ");");
        }
    };



    public static final Migration MIGRATION_152_TO_153 = new Migration(152, 153) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL("CREATE TABLE RecordPreSleepQuestion (\n" +
                    "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "parentRecordID INTEGER NOT NULL,\n" +
                    "questionId INTEGER NOT NULL,\n" +
                    "answerId INTEGER NOT NULL,\n" +
                    "answerValue INTEGER NOT NULL,\n" +
                    "questionCode TEXT\n" +
                    ");");

        // Existing PreSleepQuestionAnswer rows get NULL in questionCode.
        database.execSQL("ALTER TABLE PreSleepQuestionAnswer ADD COLUMN questionCode TEXT");
            // SQLite allows adding a NOT NULL column only when a non-null default is given, so
            // every existing PreSleepQuestion row receives 0 for isSelectedForTrends.
            database.execSQL("ALTER TABLE PreSleepQuestion ADD COLUMN isSelectedForTrends INTEGER NOT NULL default 0");

            // recordId is a plain nullable column with no foreign key, so SleepLogEvents rows are
            // not removed when a record is deleted.
            database.execSQL("CREATE TABLE SleepLogEvents (\n" +
                    "entryNumber INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "recordId INTEGER,\n" +
                    "timeStamp TEXT,\n" +
                    "message TEXT\n" +
                    ");");
        }
    };

    /**
     * Rebuilds WeekHistory with id as an AUTOINCREMENT primary key. The copy is positional, so the
     * old table must list its thirteen columns in this same order, and any old row with NULL in a
     * NOT NULL average column makes the INSERT fail.
     */
    public static final Migration MIGRATION_153_TO_154 = new Migration(153, 154) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE WeekHistory RENAME TO WeekHistoryOld");
            database.execSQL("CREATE TABLE WeekHistory(\n" +
                    "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "startDate TEXT,\n" +
                    "endDate TEXT,\n" +
                    "avgSleepScore TEXT,\n" +
                    "avgOnset INTEGER NOT NULL,\n" +
                    "avgWaso INTEGER NOT NULL,\n" +
                    "avgLight INTEGER NOT NULL,\n" +
                    "avgDeep INTEGER NOT NULL,\n" +
                    "avgRem INTEGER NOT NULL,\n" +
                    "avgTst INTEGER NOT NULL,\n" +
                    "avgTrt INTEGER NOT NULL,\n" +
                    "sleepRecordDays TEXT,\n" +
                    "weekIdIndex INTEGER NOT NULL" +
                    ")");

            database.execSQL("INSERT INTO WeekHistory SELECT * FROM WeekHistoryOld");
            database.execSQL("DROP table WeekHistoryOld");
        }
    };

    /**
     * Moves week and month history into HistoryWeek and HistoryMonth in two similar blocks. Each
     * block turns foreign keys off, rebuilds the child table inside a transaction with a foreign
     * key to the new parent name, turns foreign keys back on, and only then creates and fills the
     * parent from the renamed old table.
     */
    public static final Migration MIGRATION_154_TO_155 = new Migration(154, 155) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Rebuild SleepRecordDay with a foreign key to HistoryWeek
            supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = OFF;");

            supportSQLiteDatabase.beginTransaction();

            // WeekHistory is moved aside first; its rows are copied into HistoryWeek further down,
            // after SleepRecordDay has been rebuilt.
            supportSQLiteDatabase.execSQL("ALTER TABLE WeekHistory RENAME TO WeekHistoryOld");
            supportSQLiteDatabase.execSQL("ALTER TABLE SleepRecordDay RENAME TO SleepRecordDayOld");

            // weekHistoryId refers to HistoryWeek.id, which is created later in this method.
            // DEFERRABLE INITIALLY DEFERRED moves the foreign key check to commit time instead of
            // each insert.
            supportSQLiteDatabase.execSQL("CREATE TABLE SleepRecordDay (`weekHistoryId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `recordId` INTEGER, `convertedDate` TEXT, `startDate` TEXT, `endDate` TEXT, `sleepScore` INTEGER NOT NULL, `bodyScore` INTEGER NOT NULL, `mindScore` INTEGER NOT NULL, `totalRecordingTime` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `source` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`weekHistoryId`) REFERENCES `HistoryWeek`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");

            // Positional copy: SleepRecordDayOld must have these twelve columns in the same order,
            // from weekHistoryId to source.
            supportSQLiteDatabase.execSQL("INSERT INTO SleepRecordDay SELECT * FROM SleepRecordDayOld");

            supportSQLiteDatabase.execSQL("DROP TABLE SleepRecordDayOld");

            // Without setTransactionSuccessful, endTransaction would roll back every statement run
            // since beginTransaction.
            supportSQLiteDatabase.setTransactionSuccessful();

            supportSQLiteDatabase.endTransaction();

            supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON;");


            // Move the old week history rows into HistoryWeek

            supportSQLiteDatabase.execSQL("CREATE TABLE HistoryWeek(\n" +
                    "id INTEGER NOT NULL,\n" +
                    "startDate TEXT,\n" +
                    "endDate TEXT,\n" +
                    "avgSleepScore TEXT,\n" +
                    "avgOnset INTEGER NOT NULL,\n" +
                    "avgWaso INTEGER NOT NULL,\n" +
                    "avgLight INTEGER NOT NULL,\n" +
                    "avgDeep INTEGER NOT NULL,\n" +
                    "avgRem INTEGER NOT NULL,\n" +
                    "avgTst INTEGER NOT NULL,\n" +
                    "avgTrt INTEGER NOT NULL,\n" +
                    "sleepRecordDays TEXT,\n" +
                    "weekIdIndex INTEGER NOT NULL,\n" +
                    "PRIMARY KEY(id)" +
                    ")");

            // SELECT * keeps each week's id, so the weekHistoryId values already in SleepRecordDay
            // still point at the same week rows. HistoryWeek's id has no AUTOINCREMENT, so those
            // ids are stored exactly as given.
            supportSQLiteDatabase.execSQL("INSERT INTO HistoryWeek SELECT * FROM WeekHistoryOld");
            supportSQLiteDatabase.execSQL("DROP table WeekHistoryOld");


            // Rebuild Week with a foreign key to HistoryMonth

            supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = OFF;");

            supportSQLiteDatabase.beginTransaction();

            // Month is renamed aside now but copied into HistoryMonth only after the Week rebuild
            // has been committed.
            supportSQLiteDatabase.execSQL("ALTER TABLE Month RENAME TO MonthOld");
            supportSQLiteDatabase.execSQL("ALTER TABLE Week RENAME TO WeekOld");

            // Week is keyed by weekOfTheYear and links monthId to HistoryMonth.id with cascade
            // delete. Unlike the key on SleepRecordDay, this one is not deferred.
            supportSQLiteDatabase.execSQL("CREATE TABLE Week (`monthId` INTEGER NOT NULL, `weekOfTheYear` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `avgSleepScore` INTEGER NOT NULL, `avgBodyScore` INTEGER NOT NULL, `avgMindScore` INTEGER NOT NULL, `avgTrt` INTEGER NOT NULL, `monthIndex` INTEGER NOT NULL, `weekIdIndex` INTEGER NOT NULL, PRIMARY KEY(`weekOfTheYear`), FOREIGN KEY(`monthId`) REFERENCES `HistoryMonth`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

            // Copies ten columns by position, from monthId to weekIdIndex.
            supportSQLiteDatabase.execSQL("INSERT INTO Week SELECT * FROM WeekOld");

            supportSQLiteDatabase.execSQL("DROP TABLE WeekOld");

            supportSQLiteDatabase.setTransactionSuccessful();

            supportSQLiteDatabase.endTransaction();

            supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON;");

            supportSQLiteDatabase.execSQL("CREATE TABLE HistoryMonth(\n" +
                    "id INTEGER NOT NULL,\n" +
                    "date TEXT,\n" +
                    "monthAvg INTEGER NOT NULL,\n" +
                    "avgSleepScore TEXT,\n" +
                    "avgOnset INTEGER NOT NULL,\n" +
                    "avgWaso INTEGER NOT NULL,\n" +
                    "avgLight INTEGER NOT NULL,\n" +
                    "avgDeep INTEGER NOT NULL,\n" +
                    "avgRem INTEGER NOT NULL,\n" +
                    "avgTst INTEGER NOT NULL,\n" +
                    "avgTrt INTEGER NOT NULL,\n" +
                    "weeks TEXT,\n" +
                    "monthIndex INTEGER NOT NULL,\n" +
                    "isDirty INTEGER NOT NULL,\n" +
                    "PRIMARY KEY(id)" +
                    ")");

            // Copies fourteen columns by position. Keeping MonthOld's ids lets the Week.monthId
            // values resolve to the same months in HistoryMonth.
            supportSQLiteDatabase.execSQL("INSERT INTO HistoryMonth SELECT * FROM MonthOld");
            supportSQLiteDatabase.execSQL("DROP table MonthOld");


        }
    };

    public static final Migration MIGRATION_155_TO_156 = new Migration(155, 156) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // NOT NULL with a default of 0, so every existing SleepRecordDay row reads an offset
            // of 0 after the upgrade.
            supportSQLiteDatabase.execSQL("ALTER TABLE SleepRecordDay ADD COLUMN utcTimeOffset INTEGER NOT NULL default 0");
        }
    };

    public static final Migration MIGRATION_156_TO_157 = new Migration(156, 157) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Existing SleepRecord rows get NULL in the new temperature and light columns.
            supportSQLiteDatabase.execSQL("ALTER TABLE SleepRecord ADD COLUMN temperature TEXT");
            supportSQLiteDatabase.execSQL("ALTER TABLE SleepRecord ADD COLUMN light TEXT");

            // SleepEvent rows are deleted along with their SleepRecord. idSleepRecord is nullable,
            // and a NULL there links to no record.
            supportSQLiteDatabase.execSQL("CREATE TABLE SleepEvent (\n" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                    "epochNumber INTEGER NOT NULL,\n" +
                    "type INTEGER NOT NULL,\n" +
                    "value INTEGER NOT NULL,\n" +
                    "idSleepRecord INTEGER,\n" +
                    "FOREIGN KEY(`idSleepRecord`) REFERENCES `SleepRecord`(`recordId`) ON UPDATE NO ACTION ON DELETE CASCADE\n" +
                    ")");

            // Indexes the foreign key column that cascade deletes and per-record event lookups
            // search on.
            supportSQLiteDatabase.execSQL("CREATE INDEX index_SleepEvent_idSleepRecord ON SleepEvent (idSleepRecord)");
            // Existing SleepRecord rows hold NULL in sleepEvents until they are rewritten.
            supportSQLiteDatabase.execSQL("ALTER TABLE SleepRecord ADD COLUMN sleepEvents TEXT");
        }
    };

    public static final Migration MIGRATION_157_TO_158 = new Migration(157, 158) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Builds the new Profile shape under a temporary name, keyed by userId instead of
            // profileUid, then swaps it in. This is the create, copy, drop, rename order rather
            // than the rename-first order used in the earlier steps.
            supportSQLiteDatabase.execSQL("CREATE TABLE `new_Profile` (`profileUid` INTEGER NOT NULL, `userId` TEXT NOT NULL, `dateOfBirth` TEXT, `gender` TEXT, `height` REAL, `weight` REAL, `locationPermission` INTEGER NOT NULL, `pushNotifications` INTEGER NOT NULL, `useMetricUnits` INTEGER NOT NULL, `tac1` INTEGER NOT NULL, `tac2` INTEGER NOT NULL, `tac3` INTEGER NOT NULL, `timeToGoToSleep` INTEGER NOT NULL, `timeToWakeUp` INTEGER NOT NULL, `goalId` INTEGER NOT NULL, `locationUid` INTEGER, `latitude` REAL, `longitude` REAL, `timeZone` INTEGER, PRIMARY KEY(`userId`))");
            // Keeps a single profile: ORDER BY profileUid DESC LIMIT 1 copies only the row with
            // the highest profileUid, so rows 3 and 7 leave just row 7, and an empty Profile
            // leaves the new table empty. Any old column not named in the list is dropped, and the
            // kept row needs a non-null userId to pass the NOT NULL key.
            supportSQLiteDatabase.execSQL("INSERT INTO new_Profile(profileUid, userId,dateOfBirth,gender,height,weight,locationPermission,pushNotifications,useMetricUnits,tac1,tac2,tac3,timeToGoToSleep,timeToWakeUp,goalId,locationUid,latitude,longitude,timeZone) SELECT profileUid, userId,dateOfBirth,gender,height,weight,locationPermission,pushNotifications,useMetricUnits,tac1,tac2,tac3,timeToGoToSleep,timeToWakeUp,goalId,locationUid,latitude,longitude,timeZone FROM Profile ORDER BY profileUid DESC LIMIT 1");
            supportSQLiteDatabase.execSQL("DROP TABLE Profile");
            // Runs after DROP TABLE Profile so that the name is free for the rename.
            supportSQLiteDatabase.execSQL("ALTER TABLE new_Profile RENAME TO Profile");
        }
    };

    /**
     * Jumps three versions at once, so a database at 158 reaches 161 just by creating
     * SubscriptionPlans, with no separate statements for 159 or 160.
     */
    public static final Migration MIGRATION_158_TO_161 = new Migration(158, 161) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("CREATE TABLE `SubscriptionPlans` (`id` INTEGER NOT NULL, `subscriptionPlan` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };
}
