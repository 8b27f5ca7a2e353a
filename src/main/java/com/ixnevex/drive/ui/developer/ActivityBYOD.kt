/*
 * Lets a user look at the sleep record Health Connect holds for one chosen day, or email a JSON
 * dump of the past 30 days of sleep sessions. A tap on the date label opens a spinner date picker,
 * and the picked date goes through dateSetListener to onDateSelected and checkHealthConnectStatus.
 * That check then either loads and shows the day's record or asks for the Health Connect
 * permissions. The send button reads 30 days of sessions, writes them and the built payload to a
 * cache file, and offers the file through an email chooser.
 */
package com.ixnevex.drive.ui.developer

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import app.byod.Byod.getRecordByDisplayDate
import app.byod.Byod.getSleepSessionsOnDate
import app.byod.Byod.toByodRecords
import app.byod.HealthConnectPayload
import app.byod.HealthConnectUtils
import app.byod.InstantAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixnevex.drive.R
import com.ixnevex.drive.models.SleepSessionData
import com.ixnevex.drive.ui.BaseActivity
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import app.util.DeviceUtils
import app.util.ValueHelper

class ActivityBYOD : BaseActivity() {

    /**
     * All lateinit views are bound in onCreate; touching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textViewResult: TextView
    private lateinit var textViewDate: TextView
    private lateinit var tvNumEpochs: TextView
    private lateinit var tvLightEpochs: TextView
    private lateinit var tvDeepEpochs: TextView
    private lateinit var tvRemEpochs: TextView
    private lateinit var tvSleepEpochs: TextView
    private lateinit var tvWakeEpochs: TextView
    private lateinit var tvUnknownEpochs: TextView
    private lateinit var btnSendAllRecords: Button
    private lateinit var etEmail: EditText

    /**
     * Created once as a field so every picker dialog built by showDatePicker reports to the same
     * handler.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day -> dateSetHandler(view, year, month, day) }

    /**
     * The picker view is not used; only the year, the 0-based month and the day are passed on.
     */
    private fun dateSetHandler(view: DatePicker, year: Int, month: Int, day: Int) {
        onDateSelected(year, month, day)
    }

    @SuppressLint("SetTextI18n")
    private fun onDateSelected(year: Int, month: Int, day: Int) {
        // Month is still 0-based here, straight from the picker: the label shows the calendar
        // month; loadRecordsForDate adds the 1 itself.
        textViewDate.text = "$year, ${month + 1}, $day"
        // Runs on the main thread because checkHealthConnectStatus suspends and then shows toasts
        // or updates views.
        lifecycleScope.launch(Dispatchers.Main) {
            checkHealthConnectStatus(year, month, day)
        }
    }

    private fun onDateFieldClick(view: View)
    {
        showDatePicker()
    }

    private fun onSendClick(view: View) {
        sendRecordsIfEmailSet()
    }

    /**
     * Both launchers are registered as field initializers, since registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val chooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                _ -> ignoreActivityResult()
        }

    private val permissionContract = PermissionController.createRequestPermissionResultContract()
    /**
     * granted holds the permission strings the user allowed; a toast is shown when any of
     * HealthConnectUtils.requiredPermissions is missing.
     */
    private val permissionLauncher = registerForActivityResult(permissionContract) { granted ->
        // Handle the granted permissions, for example showing alert if some of them is not granted
        if (granted.containsAll(HealthConnectUtils.requiredPermissions)) {
            // All required permissions are granted
        } else {
            Toast.makeText(this, "Permissions required", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showDatePicker() {
        // Today's date in the default locale is the picker's starting value, with the month
        // 0-based to match what the picker expects.
        val cal = Calendar.getInstance(Locale.getDefault())
        val year = cal.get(Calendar.YEAR)
        val monthOfYear = cal.get(Calendar.MONTH)
        val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

        SpinnerDatePickerDialogBuilder()
            .context(this)
            .callback(dateSetListener)
            .defaultDate(year, monthOfYear, dayOfMonth)
            .build()
            .show()
    }

    private fun sendRecordsIfEmailSet() {
        // Only emptiness is checked; any non-empty text is used as the recipient as typed.
        if (etEmail.text.toString().isEmpty()) {
            Toast.makeText(baseContext, "Email required", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Today minus 30 days, at the start of that day, in epoch millis.
            val since = LocalDate.now().minusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // orEmpty makes a null result and an empty list both end in the "No records found"
            // toast.
            val sessions = getSleepSessionsOnDate(this@ActivityBYOD, since).orEmpty()
            if (sessions.isEmpty()) {
                Toast.makeText(
                    this@ActivityBYOD,
                    "No records found for the past 30 days",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                sendRecordsByEmail(sessions)
            }
        }
    }

    private fun requestHealthPermissions() {
        permissionLauncher.launch(HealthConnectUtils.requiredPermissions)
    }

    private fun ignoreActivityResult(): Unit {
        // do nothing
    }

    @SuppressLint("SetTextI18n")
    private fun loadRecordsForDate(year: Int, month: Int, day: Int) {
        // A local var shadows the parameter so the 0-based picker month can be shifted, for
        // example 0 becomes 1 for January before LocalDateTime.of, which needs 1 to 12.
        var month = month
        // The profile is read before the coroutine starts; its wake-up and sleep times are passed
        // as longs through ValueHelper.longOrZero.
        val profile = driveDatabase.profileDao().getProfile()
        month++ // DatePickerDialog months start from 0
        lifecycleScope.launch(Dispatchers.Main) {
            // Builds midnight of the chosen day in the system zone, then moves it to 12:00.
            // getRecordByDisplayDate is always given midday local time of that day.
            val dateTime = ZonedDateTime.of(
                LocalDateTime.of(year, month, day, 0,0),
                ZoneId.of(ZoneId.systemDefault().id))
                .truncatedTo(ChronoUnit.DAYS)
                .withHour(12)

            val record = getRecordByDisplayDate(
                this@ActivityBYOD,
                dateTime,
                ValueHelper.longOrZero(profile?.timeToWakeUp),
                ValueHelper.longOrZero(profile?.timeToGoToSleep)
            )

            // When no metrics come back, the text view shows a notice and then the record's own
            // string form.
            val message = if (record.metrics == null) "No record found for chosen date. Showing an empty record.\n\n" else ""
            textViewResult.text = "$message $record"

            val metrics = record.metrics
            // The epoch views are only written when metrics exist, so after an empty day they keep
            // the values of the last day that had data.
            if (metrics != null) {
                tvNumEpochs.text = "Number of Epochs: ${metrics.numEpochs}"
                tvLightEpochs.text = "Light Epochs: ${metrics.lightEpochs}"
                tvDeepEpochs.text = "Deep Epochs: ${metrics.deepEpochs}"
                tvRemEpochs.text = "REM Epochs: ${metrics.remEpochs}"
                tvSleepEpochs.text = "Sleep Epochs: ${metrics.sleepEpochs}"
                tvWakeEpochs.text = "Wake Epochs: ${metrics.wakeEpochs}"
                tvUnknownEpochs.text = "Unknown Epochs: ${metrics.unknownEpochs}"
            }
        }
    }

    private suspend fun checkHealthConnectStatus(year: Int, month: Int, day: Int) {
        // getSdkStatus is called a second time to build the message, so the toast shows the status
        // read at that moment.
        if (HealthConnectUtils.getSdkStatus(this) != HealthConnectUtils.AvailabilityStatus.AVAILABLE) {
            Toast.makeText(
                this,
                "HealthConnect SDK not available - Status: ${HealthConnectUtils.getSdkStatus(this)}",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val client = HealthConnectUtils.getHealthConnectClient(this)
        // Asks the Health Connect client which permissions are granted now; records load only when
        // every required permission is among them.
        val grantedPermissions = client.permissionController.getGrantedPermissions()
        val permissionsGranted = grantedPermissions.containsAll(HealthConnectUtils.requiredPermissions)
        if (permissionsGranted) {
            loadRecordsForDate(year, month, day)
        } else {
            // requestHealthPermissions is not a suspend function; this starts the permission
            // dialog, and a new date pick is needed after granting.
            lifecycleScope.launch { requestHealthPermissions() }
        }
    }

    private fun sendRecordsByEmail(healthApiData: List<SleepSessionData>) {
        val cal = Calendar.getInstance()
        // Local time with a numeric offset, e.g. 14:05:09 at UTC+1 ends in "T14:05:09+0100"; this
        // is used as the timestamp.
        val format = "yyyy-MM-dd'T'HH:mm:ssZ"
        // Formats the current time with the pattern above in the default locale to fill the
        // payload timestamp.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val formatted = sdf.format(cal.time);

        val records = toByodRecords(healthApiData)
        // clientId and eventType are fixed strings; userId and deviceId come from
        // preferencesRepository, and the device id is made through DeviceUtils when none exists
        // yet.
        val healthConnectPayload = HealthConnectPayload(
            clientId = "driveAndroidApp",
            data = HealthConnectPayload.Data(records),
            userId = preferencesRepository.username,
            deviceId = DeviceUtils.getOrCreateDeviceId(preferencesRepository),
            eventType = "HealthConnect",
            timestamp = formatted
        )

        // The InstantAdapter is registered so Instant fields in the sessions and payload are
        // written through it.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Instant::class.java, InstantAdapter())
            .create()
        // The raw sessions and the built payload are both serialized, and both go into the same
        // file under separate headings.
        val jsonHealthApiData = gson.toJson(healthApiData)
        val jsonTest = gson.toJson(healthConnectPayload)

        // A new uniquely named file in the external cache dir is made on each send, so earlier
        // files are not overwritten.
        val tempFile = File.createTempFile("BYODdata", ".txt", applicationContext.externalCacheDir)
        val fw = FileWriter(tempFile)
        val bw = BufferedWriter(fw)
        bw.write("Health API data as JSON:\n")
        bw.write(jsonHealthApiData)
        bw.write("\n\n\nPayload sent to SSL API:\n")
        bw.write(jsonTest)
        // close flushes the buffered writer, so the whole text is on disk before the URI is
        // shared.
        bw.close()

        // Copy the local file URI to a shareable Content URI, using the files paths specified in xml
        // and getUriForFile() transforms the file URI into a content URI, using the information stored in the xml provider metadata
        val fullPath = tempFile.canonicalPath
        val localFile = File("", fullPath)
        // The authority must equal the FileProvider's authority in the manifest, and the file must
        // sit in a path listed in its XML; otherwise getUriForFile throws
        // IllegalArgumentException.
        val downloadFileUri: Uri? = FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".fileprovider",
            localFile)

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "*/*"
        emailIntent.data = Uri.parse("mailto:")
        val emails = arrayOf(etEmail.text.toString())
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails)
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT, "BYOD test payload")
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Attached is the past 30 days of BYOD data for your device.")
        // Lets the app chosen from the chooser open the content URI of the attachment.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        emailIntent.type = "message/rfc822"
        // Attaches the shared file as the email's stream.
        emailIntent.putExtra(Intent.EXTRA_STREAM, downloadFileUri)

        // The chooser result goes to ignoreActivityResult, so nothing happens when the user
        // returns.
        this.chooserLauncher.launch(Intent.createChooser(emailIntent, "Email via…"))
    }

    /**
     * Binds the views and wires the two click paths: the date label leads to the record view, and
     * the send button leads to the email export.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_byod)

        textViewResult = findViewById(R.id.et_byod_record)
        textViewDate = findViewById(R.id.tv_byod_date)
        textViewDate.setOnClickListener { onDateFieldClick(it) }
        tvNumEpochs = findViewById(R.id.tv_numEpochs)
        tvLightEpochs = findViewById(R.id.tv_lightEpochs)
        tvDeepEpochs = findViewById(R.id.tv_deepEpochs)
        tvRemEpochs = findViewById(R.id.tv_remEpochs)
        tvSleepEpochs = findViewById(R.id.tv_sleepEpochs)
        tvWakeEpochs = findViewById(R.id.tv_wakeEpochs)
        tvUnknownEpochs = findViewById(R.id.tv_unknownEpochs)

        btnSendAllRecords = findViewById(R.id.btn_send_records)
        btnSendAllRecords.setOnClickListener { onSendClick(it) }

        etEmail = findViewById(R.id.ed_byod_email)
    }

    override fun onResume() {
        super.onResume()
    }
}
