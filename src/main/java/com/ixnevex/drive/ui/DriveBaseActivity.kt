package com.ixnevex.drive.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.dalvinex.AppPreferences
import com.ixnevex.drive.persistence.db.DbHelper
import injection.Injector

abstract class DriveBaseActivity : FragmentActivity() {
    /**
     * Both fields are assigned by Injector.inject in onCreate; reading them any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DbHelper
    lateinit var preferencesRepository: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the activity is created
        Injector.inject(this)

        super.onCreate(savedInstanceState)
    }

}
