/*
 * Robolectric tests of the Room database in the Drive.db file: creating the schema, and rows
 * written and read back through its DAOs. open builds the database with the listed migrations. It
 * allows main-thread queries so the tests can call the DAOs directly, and it lets Room rebuild the
 * file when no migration path fits. setUp stores a new instance in db and tearDown closes whatever
 * db holds, so a test that reopens the database must put the new instance back in db. The plain
 * Application in @Config keeps the app's own startup code from running.
 */
package com.ixnevex.drive.persistence

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.ixnevex.drive.persistence.tables.ConsentQuestion
import com.ixnevex.drive.persistence.tables.DriveLocation
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.LogglyEvent
import com.ixnevex.drive.persistence.tables.Nugget
import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer
import com.ixnevex.drive.persistence.tables.Profile
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.RSTRecord
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SleepRecordDay
import com.ixnevex.drive.persistence.tables.SynopsisData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Drive.db store, opened the way the app's dependency graph builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveDatabaseTest {
    /**
     * The Robolectric application, whose database directory holds Drive.db.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: DriveDatabase

    /**
     * fallbackToDestructiveMigration means a stored version with no chain of these migrations up
     * to the current one gets all its tables dropped and recreated instead of an exception.
     * allowMainThreadQueries lets the tests run DAO calls on the test thread.
     */
    private fun open(): DriveDatabase = Room.databaseBuilder(context, DriveDatabase::class.java, "Drive.db")
        .addMigrations(DriveDatabaseMigration.MIGRATION, DriveDatabaseMigration.MIGRATION_147_TO_148,
            DriveDatabaseMigration.MIGRATION_148_TO_149, DriveDatabaseMigration.MIGRATION_149_TO_150,
            DriveDatabaseMigration.MIGRATION_150_TO_151, DriveDatabaseMigration.MIGRATION_151_TO_152,
            DriveDatabaseMigration.MIGRATION_152_TO_153, DriveDatabaseMigration.MIGRATION_153_TO_154,
            DriveDatabaseMigration.MIGRATION_154_TO_155, DriveDatabaseMigration.MIGRATION_155_TO_156,
            DriveDatabaseMigration.MIGRATION_156_TO_157,
            DriveDatabaseMigration.MIGRATION_157_TO_158, DriveDatabaseMigration.MIGRATION_158_TO_161)
        .allowMainThreadQueries().fallbackToDestructiveMigration().build()

    /**
     * Each test starts from a newly opened database, and tearDown closes the one left in db.
     */
    @Before fun setUp() { db = open() }
    @After fun tearDown() { db.close() }

    @Test
    fun freshInstallCreatesTheSchemaThatValidates() {
        // A new file is created directly at version 182.
        assertEquals(182, db.openHelper.writableDatabase.version)
        // This is closed so the raw SQLite handle below is the only connection to the file.
        db.close()
        // With user_version 0 on a file that holds tables, Room runs onCreate and then checks
        // every table against its expected TableInfo, throwing on any mismatch.
        SQLiteDatabase.openDatabase(context.getDatabasePath("Drive.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.version = 0
        }
        // The reopened instance is stored back in db so tearDown closes it.
        db = open()
        assertEquals(182, db.openHelper.writableDatabase.version)
        // A DAO query works on the reopened file and counts no records, since none were written.
        assertEquals(0, db.sleepRecordDao().recordCount())
    }

    @Test
    fun recordedNightKeepsHypnogramSynopsisAndWeekHistory() {
        // This record has list, object and nullable fields, so the round trip below covers each
        // kind.
        val record = SleepRecord()
        record.recordId = 789_000L
        record.startDate = "2024-03-04T22:00:00"
        record.startDateMills = 1_709_589_600_000L
        record.source = "drive"
        record.hypnogram = listOf(1, 5, 6, 7, 1)
        record.synopsisData = SynopsisData.generateFake()
        // The middle argument is null, and longitude is read back as null below, so the null
        // survives storage.
        record.driveLocation = DriveLocation(48.1, null, 60)
        record.preSleepQuestions = listOf(PreSleepQuestionAnswer(3, 11, 2))
        db.sleepRecordDao().insert(record)

        val back = db.sleepRecordDao().getSleepRecordById(789_000L)
        assertEquals(listOf(1, 5, 6, 7, 1), back.hypnogram)
        // The test set neither 78 nor 420.0; both come from generateFake and survive the round
        // trip.
        assertEquals(78, back.synopsisData.sleepScore)
        assertEquals(420.0, back.synopsisData.totalSleepTime, 0.0)
        assertEquals(48.1, back.driveLocation.latitude!!, 0.0)
        assertNull(back.driveLocation.longitude)
        // A field the test never set comes back null.
        assertNull(back.externalSourceMetadata)
        assertEquals(11, back.preSleepQuestions[0].answerId)
        // A new record is stored as not uploaded, and update(true, id) sets the flag for that id
        // only.
        assertFalse(back.isUploaded)
        db.sleepRecordDao().update(true, 789_000L)
        assertTrue(db.sleepRecordDao().getSleepRecordById(789_000L).isUploaded)
        // The score screens hand the record over as fragment arguments.
        val passed = SleepRecord.fromBundle(back.asBundle())
        assertEquals(back.hypnogram, passed.hypnogram)
        assertEquals(78, passed.synopsisData.sleepScore)

        val week = HistoryWeek()
        week.id = 12
        week.startDate = "2024-03-03T00:00:00"
        val day = SleepRecordDay()
        day.recordId = 789_000L
        day.sleepScore = 78
        week.sleepRecordDays = listOf(day)
        // The week is inserted with its day list. The same day object then gets its week id and
        // own id and is inserted into its own table, and both reads below find score 78.
        db.historyWeekDao().insert(week)
        day.weekHistoryId = 12
        day.id = 1
        db.sleepRecordDayDao().insert(day)
        assertEquals(78, db.historyWeekDao().getCurrentWeekHistory(12).sleepRecordDays[0].sleepScore)
        assertEquals(78, db.sleepRecordDayDao().getSleepRecordDayById(789_000L).sleepScore)
        // One week is stored, so the count is 1.
        assertEquals(1, db.historyWeekDao().numberOfWeeksDownloaded())

        val nextNight = SleepRecord()
        nextNight.recordId = 790_000L
        nextNight.startDate = "2024-03-05T22:00:00"
        // 86,400,000 ms is 24 hours. Both the id and the start time of the second night are
        // larger, so it is newest by either order.
        nextNight.startDateMills = record.startDateMills + 86_400_000L
        nextNight.source = "drive"
        db.sleepRecordDao().insert(nextNight)
        assertEquals(790_000L, db.sleepRecordDao().getNewestRecord().recordId)
        assertEquals(789_000L, db.sleepRecordDao().getOldestRecord().recordId)
    }

    @Test
    fun preSleepSelectionIsSeenByTheSelectedQuestionsFlow() = runBlocking {
        val question = PreSleepQuestion()
        question.id = 3
        question.displayText = "Caffeine?"
        question.sortOrder = 1
        db.preSleepQuestionDao().insertAll(listOf(question))
        val answer = PreSleepDisplayAnswer()
        answer.id = 30
        answer.parentId = 3
        answer.text = "Two cups"
        answer.value = 2
        db.preSleepDisplayAnswersDao().insertAll(listOf(answer))
        // The answer is looked up by question id 3 and value 2. The maximum value for question 3
        // is 2, the only value stored.
        assertEquals("Two cups", db.preSleepQuestionDao().getDisplayAnswersByParentIdAndValue(3, 2))
        assertEquals(2, db.preSleepDisplayAnswersDao().getMaxAnsValueByQuesId(3))

        val seen = mutableListOf<List<PreSleepQuestion>>()
        // take(2) ends collection after two lists: the selection as it is now, and the one after
        // the update.
        val collecting = launch { db.preSleepQuestionDao().getAllSelectedPresSleepQuestionsAsFlow().take(2).toList(seen) }
        // The update waits for the first list so the collector is already subscribed. Otherwise
        // the change could already be in the first list, and the second would never come.
        withTimeout(10_000) { while (seen.isEmpty()) delay(20) }
        db.preSleepQuestionDao().updateSelected(3, true)
        // The timeout keeps a missing second emission from hanging the test.
        withTimeout(10_000) { collecting.join() }
        assertEquals(0, seen[0].size)
        assertEquals("Caffeine?", seen[1][0].displayText)
    }

    @Test
    fun profileConsentNuggetsLogglyAndRstRowsAreKept() {
        db.profileDao().insert(Profile(userId = "u-1", driveLocation = DriveLocation(1.0, 2.0, 0), goalId = 2))
        // This reads the stored profile through the DAO's getProfile.
        val profile = db.profileDao().profile
        assertEquals(2, profile.goalId)
        assertEquals(2.0, profile.driveLocation!!.longitude!!, 0.0)
        profile.isTac1 = true
        // update writes the changed flag to the stored row, as the next read shows.
        db.profileDao().update(profile)
        assertTrue(db.profileDao().profile.isTac1)

        db.consentQuestionDao().insertOrUpdate(ConsentQuestion(questionId = 5, text = "Share data?"))
        // The second insertOrUpdate has the same questionId 5, so it replaces the row: its text
        // and required flag win.
        db.consentQuestionDao().insertOrUpdate(ConsentQuestion(questionId = 5, text = "Share sleep data?", required = true))
        assertEquals("Share sleep data?", db.consentQuestionDao().getConsentQuestionByID(5)!!.text)
        assertTrue(db.consentQuestionDao().isConsentQuestionRequired(5))

        val nugget = Nugget()
        nugget.id = 7
        nugget.title = "Keep a routine"
        // updateTable stores the list, and the nugget is then read back by id 7.
        db.nuggetDao().updateTable(listOf(nugget))
        assertEquals("Keep a routine", db.nuggetDao().getNuggetById(7).title)

        val event = LogglyEvent()
        event.message = "upload failed"
        db.logglyEventDao().insert(event)
        val unsent = db.logglyEventDao().unsentEvents
        assertEquals("upload failed", unsent[0].message)
        // The event is deleted by the id read back from the stored row, which empties the unsent
        // list.
        db.logglyEventDao().deleteEvent(unsent[0].id)
        assertTrue(db.logglyEventDao().unsentEvents.isEmpty())

        db.rstRecordDao().insert(RSTRecord(41L, "record_41.dat", "/files/record_41.dat", 99L))
        db.rstRecordDao().insert(RSTRecord(42L, "record_42.dat", "/files/record_42.dat", 98L))
        // deleteByRecordId removes only record 41, so the row left is record 42 with CRC 98 and
        // its file path.
        db.rstRecordDao().deleteByRecordId(41L)
        val left = db.rstRecordDao().allRecord
        assertEquals(1, left.size)
        assertEquals(98L, left[0].plPacketCRC)
        assertNotNull(left[0].filePath)
    }

    @Test
    fun changingOnePreSleepAnswerOfARecordKeepsItsOtherAnswers() {
        val dao = db.recordPreSleepQuestionDao()
        dao.insertOrUpdate(RecordPreSleepQuestion(789_000L, 3, 11, 2, "CAFFEINE"))
        dao.insertOrUpdate(RecordPreSleepQuestion(789_000L, 4, 21, 1, "ALCOHOL"))

        // Rows are keyed by record and question. This write for question 3 of record 789,000
        // replaces the first row rather than adding a third.
        dao.insertOrUpdate(RecordPreSleepQuestion(789_000L, 3, 12, 3, "CAFFEINE"))

        // only question 3's row changes; question 4 keeps its answer
        val rows = dao.getQuestionsListByRecordID(789_000L).map { "${it.questionId}:${it.answerId}:${it.questionCode}" }
        // The rows are sorted because the DAO's order is not part of the check.
        assertEquals(listOf("3:12:CAFFEINE", "4:21:ALCOHOL"), rows.sorted())
    }
}
