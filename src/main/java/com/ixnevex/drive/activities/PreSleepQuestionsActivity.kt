package com.ixnevex.drive.activities

import com.ixnevex.drive.ui.logYourDay.LogYourDayActivity

/**
 * The pre-sleep log under the name the bedtime reminder and the score screen start it by.
 */
class PreSleepQuestionsActivity : LogYourDayActivity()
