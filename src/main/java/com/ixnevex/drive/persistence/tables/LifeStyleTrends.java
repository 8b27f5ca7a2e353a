/*
 * Groups one pre-sleep answer, its sleep record and a list of answers in public fields.
 */
package com.ixnevex.drive.persistence.tables;

import java.util.List;

public class LifeStyleTrends {

    public RecordPreSleepQuestion recordPreSleepQuestion;
    public SleepRecord sleepRecord;

    public List<RecordPreSleepQuestion> recordPreSleepQuestionsList;
}
