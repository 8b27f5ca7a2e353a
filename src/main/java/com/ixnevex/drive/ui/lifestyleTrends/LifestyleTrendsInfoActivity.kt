/*
 * Shows a fixed information screen about lifestyle trends, inflated straight from a layout with no
 * logic of its own; callers launch it with the intent from createIntent.
 */
package com.ixnevex.drive.ui.lifestyleTrends

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.DriveBaseActivity

class LifestyleTrendsInfoActivity : DriveBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lifestyle_trends_info)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LifestyleTrendsInfoActivity::class.java)
        }
    }
}
