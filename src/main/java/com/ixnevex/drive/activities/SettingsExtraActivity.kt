/*
 * Shows a web page under a header, taking the title, page address and button style from the
 * starting intent. When done_close_button is true, only the Done text is shown; otherwise only the
 * back arrow. Both call onBackPressed, which plays a slide-right exit animation.
 */
package com.ixnevex.drive.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.BaseActivity
import web.WebFragment

class SettingsExtraActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_settings_extra)

    val headerTitle = findViewById<TextView>(R.id.header_title)
    // A missing title extra leaves the header blank rather than failing.
    headerTitle.text = intent.getStringExtra("title") ?: String()

    val doneCloseButton = intent.getBooleanExtra("done_close_button", false)

    val headerDoneButton = findViewById<TextView>(R.id.header_done_button)
    val headerLeftButton = findViewById<ImageButton>(R.id.header_left_button)

    if (doneCloseButton) {
      headerDoneButton.visibility = View.VISIBLE
      headerDoneButton.setOnClickListener({ onDoneButtonClicked(it) })
      headerLeftButton.visibility = View.GONE
    } else {
      headerDoneButton.visibility = View.GONE
      headerLeftButton.visibility = View.VISIBLE
      headerLeftButton.setOnClickListener({ onBackButtonClicked(it) })
    }

    val supportFragmentManager = supportFragmentManager
    // replace adds a new WebFragment on every onCreate, including recreation. An empty string is
    // passed when no web_url extra is given.
    supportFragmentManager
      .beginTransaction()
      .replace(
        R.id.settings_extra_fragment_container,
        WebFragment.newInstance(intent.getStringExtra("web_url") ?: String())
      )
      .commit()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Set after super.onBackPressed has begun closing the activity, so it applies to this exit.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  fun onDoneButtonClicked(view: View) {
    onBackPressed()
  }

  fun onBackButtonClicked(view: View) {
    onBackPressed()
  }
}
