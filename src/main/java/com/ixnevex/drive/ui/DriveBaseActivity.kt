/*
 * Base activity that receives its dbHelper and preferencesRepository from Dagger's Android
 * injection during onCreate.
 */
package com.ixnevex.drive.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.dalvinex.AppPreferences
import com.ixnevex.drive.persistence.db.DbHelper
import dagger.android.AndroidInjection

abstract class DriveBaseActivity : FragmentActivity() {
    /**
     * Both lateinit fields are set only by injection in onCreate; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DbHelper
    lateinit var preferencesRepository: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the activity is created
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

}
