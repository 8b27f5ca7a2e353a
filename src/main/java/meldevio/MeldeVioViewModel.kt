/*
 * Feeds a bedroom-check screen from three inputs: the light sensor, the microphone and a weather
 * lookup for the current location. Light readings and recorder amplitude are written into
 * LiveData, and each sensor event recomputes one status message from the latest brightness and
 * noise. fetchForecast sends coordinates to DashboardApi and turns the callback into temperature
 * text, an icon and a description graded against a comfort range. Callers start with
 * startLightTracking and startNoiseTracking and must call stopTracking to cancel sampling, release
 * the recorder and unregister the sensor listener.
 */
package meldevio

import android.content.Context
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.media.MediaRecorder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dalvinex.DashboardApi
import app.util.ValueHelper
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.models.OpenWeatherResponse
import com.ixnevex.drive.persistence.tables.Profile
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Acts as its own sensor listener, so onSensorChanged runs on each event until stopTracking
 * unregisters it.
 */
class MeldeVioViewModel : BaseViewModel(), SensorEventListener {

    @Inject
    lateinit var driveApplication: DriveApplication
    @Inject
    lateinit var driveRepository: DashboardApi

    private var maxRange: Float = 0f
    /**
     * Brightness at or below this value, in the light sensor's units (lux), counts as dark enough.
     */
    private val brightnessThreshold = 5.0f
    /**
     * Compared with the scaled values in mutableNoise; since samples are divided by 10, a raw
     * amplitude of 500 is the cutoff.
     */
    private val noiseThreshold = 50.0f

    private val mutableNoise = MutableLiveData<Float>()
    private val noise: LiveData<Float> = mutableNoise

    /**
     * Read-only view of the noise samples posted by the recorder loop.
     */
    val noiseLevel: LiveData<Float>
        get() {
            return noise
        }

    private val mutableBrightness = MutableLiveData<Float>()
    val brightness: LiveData<Float> = mutableBrightness

    /**
     * Holds the access prompt until the first sensor event runs updateBrightnessMessage.
     */
    private val mutableStatusMessageId =
        MutableLiveData(R.string.check_bedroom_allow_access_message)
    val statusMessageId: LiveData<Int> = mutableStatusMessageId

    /**
     * "?" is the placeholder before a forecast arrives and after any error.
     */
    private val mutableTemperatureText = MutableLiveData("?")
    val temperatureText: LiveData<String> = mutableTemperatureText

    private val mutableErrorVisible = MutableLiveData(false)
    val errorVisible: LiveData<Boolean> = mutableErrorVisible

    private val mutableTemperatureDescription = MutableLiveData<String>()
    val temperatureDescription: LiveData<String> = mutableTemperatureDescription

    private val mutableTemperatureIcon = MutableLiveData(R.drawable.ic_temperature_cold)
    val temperatureIcon: LiveData<Int> = mutableTemperatureIcon

    private lateinit var sensorManager: SensorManager
    private var lightSensor: Sensor? = null
    private lateinit var resources: Resources
    private lateinit var profile: Profile

    // region Noise
    private var recorder: MediaRecorder? = null
    /**
     * Kept so stopTracking can cancel the sampling loop before the recorder is released.
     */
    private var noiseJob: Job? = null
    // endregion

    init {
        // Injection must run first, since the lines below read driveApplication.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance())
            .inject(this)

        sensorManager = driveApplication.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)

        resources = driveApplication.resources

        profile = driveDatabase.profileDao().getProfile()

        mutableTemperatureDescription.value =
            resources.getString(R.string.check_bedroom_local_temperature_description)
    }

    /**
     * Picks one message with a fixed precedence: dark and quiet first, then brightness, then
     * noise. For example, brightness 3 with noise 60 gives the noisy message, while brightness 10
     * with noise 60 gives the brightness message because that branch is checked first.
     */
    private fun updateBrightnessMessage() {
        val brightness = ValueHelper.floatOrZero(brightness.value)
        val noise = ValueHelper.floatOrZero(noise.value)
        mutableStatusMessageId.value = when {
            brightness <= brightnessThreshold && noise < noiseThreshold ->
                R.string.check_bedroom_rest_easy_message
            brightness > brightnessThreshold ->
                R.string.check_bedroom_high_brightness_message
            else -> R.string.check_bedroom_noisy_message
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Only light events set brightness; values[0] holds the illuminance.
        if (event != null && event.sensor?.type == Sensor.TYPE_LIGHT) {
            mutableBrightness.value = event.values[0]
        }

        // Runs on every callback, so the status reflects new noise only when a sensor event
        // arrives; noise samples alone never refresh it.
        updateBrightnessMessage()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun fetchForecast(location: Location, useMetric: Boolean) {

        val lat = location.latitude
        val lon = location.longitude

        // The same flag picks the API's unit system and, in updateTemperature, the suffix and
        // comfort range, so both stay consistent.
        val units = if (useMetric) "metric" else "imperial"

        viewModelScope.launch {
            driveRepository.fetchWeather(
                lat.toString(),
                lon.toString(),
                units,
                object : Callback<OpenWeatherResponse> {

                    override fun onResponse(
                        call: Call<OpenWeatherResponse>,
                        response: Response<OpenWeatherResponse>
                    ) {
                        // A response without a body changes nothing on screen.
                        val body = response.body()
                        if (body != null) {
                            // If the temperature cannot be read it stays Int.MIN_VALUE, which
                            // updateTemperature shows as the error state.
                            var temperature = Int.MIN_VALUE
                            try {
                                // toInt truncates toward zero, so 20.7 becomes 20 and -3.7 becomes
                                // -3.
                                temperature = body.getMain().temp.toInt()
                            } catch (nfe: Exception) { /* Do nothing. */ }

                            // Retrofit may answer off the main thread, where LiveData can't be set.
                            viewModelScope.launch { updateTemperature(temperature, useMetric) }
                        }
                    }

                    // Network failures land here; the error state is applied through
                    // viewModelScope like the success path.
                    override fun onFailure(call: Call<OpenWeatherResponse>, t: Throwable) {
                        DriveApplication.getInstance().logEvent("getForecast failed", t.toString())
                        viewModelScope.launch { showErrorState() }
                    }
                })
        }
    }

    /**
     * Takes the integer built in onResponse, where Int.MIN_VALUE means the temperature could not
     * be read.
     */
    private fun updateTemperature(temperature: Int, useMetric: Boolean) {
        if (temperature == Int.MIN_VALUE) {
            showErrorState()
            return
        } else {
            mutableErrorVisible.value = false
            val optimalTemperature: String

            // The range text set here and the numeric cutoffs below must be changed together.
            if (useMetric) {
                mutableTemperatureText.value = "$temperature°C"
                optimalTemperature = "16°C–20°C"
            } else {
                mutableTemperatureText.value = "$temperature°F"
                optimalTemperature = "60°F–68°F"
            }

            // Update temperature icon and description data for range
            if (useMetric == true) {
                // Integer bands: below 16 is cold, 16 to 20 inclusive is perfect, matching the
                // "16°C–20°C" label, and 21 and up is hot; together they cover every Int, so
                // exactly one branch runs.
                if (temperature < 16) {
                    mutableTemperatureIcon.value = R.drawable.ic_temperature_cold
                    mutableTemperatureDescription.value =
                        resources.getString(
                            R.string.check_bedroom_local_temperature_cold,
                            optimalTemperature
                        )
                } else if (16 <= temperature && temperature < 21) {
                    mutableTemperatureIcon.value = R.drawable.ic_temperature_perfect
                    mutableTemperatureDescription.value =
                        resources.getString(
                            R.string.check_bedroom_local_temperature_perfect,
                            optimalTemperature
                        )
                } else if (temperature >= 21) {
                    mutableTemperatureIcon.value = R.drawable.ic_temperature_hot
                    mutableTemperatureDescription.value =
                        resources.getString(
                            R.string.check_bedroom_local_temperature_hot,
                            optimalTemperature
                        )
                }
            } else {
                // Same banding in Fahrenheit: below 60 cold, 60 to 68 perfect, 69 and up hot; for
                // example 68 is perfect and 69 is hot.
                if (temperature < 60) {
                    mutableTemperatureIcon.value = R.drawable.ic_temperature_cold
                    mutableTemperatureDescription.value =
                        resources.getString(
                            R.string.check_bedroom_local_temperature_cold,
                            optimalTemperature
                        )
                } else if (60 <= temperature && temperature < 69) {
                    mutableTemperatureIcon.value = R.drawable.ic_temperature_perfect
                    mutableTemperatureDescription.value =
                        resources.getString(
                            R.string.check_bedroom_local_temperature_perfect,
                            optimalTemperature
                        )
                } else if (temperature >= 69) {
                    mutableTemperatureIcon.value = R.drawable.ic_temperature_hot
                    mutableTemperatureDescription.value =
                        resources.getString(
                            R.string.check_bedroom_local_temperature_hot,
                            optimalTemperature
                        )
                }
            }
        }
    }

    /**
     * Unlike showErrorState, leaves errorVisible and the icon as they were.
     */
    fun showGpsError() {
        mutableTemperatureText.value = "?"
        mutableTemperatureDescription.value =
            resources.getString(R.string.check_bedroom_local_gps_error)
    }

    /**
     * The icon keeps whatever the last successful reading set.
     */
    private fun showErrorState() {
        mutableErrorVisible.value = true
        mutableTemperatureText.value = "?"
        mutableTemperatureDescription.value =
            resources.getString(R.string.check_bedroom_local_temperature_error)
    }

    /**
     * From here sensor events reach onSensorChanged until stopTracking unregisters the listener.
     */
    fun startLightTracking() {
        maxRange = ValueHelper.floatOrZero(lightSensor?.maximumRange)
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun startNoiseTracking(tempPath: String?) {
        //region Noise
        if (recorder == null) {
            // Without a directory the audio goes to /dev/null; the recording itself is not read
            // here, only maxAmplitude.
            val path = if (tempPath == null || tempPath.isEmpty()) {
                "/dev/null"
            } else {
                "$tempPath/temp.3gp"
            }

            // The setters follow the order MediaRecorder requires: source, then format, then
            // encoder, then output file, all before prepare.
            recorder = MediaRecorder()
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder?.setOutputFile(path)
        }
        // A recorder left from an earlier call is reused and prepare and start run on it again;
        // any exception is logged and no sampling job is launched.
        try {
            recorder?.prepare()
            recorder?.start()
            // Runs on the IO dispatcher, which is why samples are posted rather than set.
            noiseJob = viewModelScope.launch(Dispatchers.IO) {
                // Sample the recorder's amplitude every 100 ms while the scope is active
                while (isActive) {
                    delay(100)
                    // maxAmplitude returns the peak since its previous call, so each sample is the
                    // loudest point of the last 100 ms; dividing by 10 maps the 16-bit maximum of
                    // 32767 to about 3277.
                    mutableNoise.postValue(readMaxAmplitude().toFloat() / 10)
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        //endregion
    }

    /**
     * Yields 0 when there is no recorder or its amplitude can't be read in its current state, such
     * as right after stop while the loop is still finishing.
     */
    private fun readMaxAmplitude(): Int {
        return try {
            recorder?.maxAmplitude ?: 0
        } catch (e: IllegalStateException) {
            0
        }
    }

    /**
     * Cancels sampling before stopping the recorder, then unregisters this listener from every
     * sensor; cancellation is cooperative, which readMaxAmplitude's catch covers.
     */
    fun stopTracking() {
        //region Noise
        noiseJob?.cancel()
        noiseJob = null
        if (recorder != null) {
            try {
                // Release happens even if stop throws.
                recorder?.stop()
            } catch (e: Exception) {
                Logger.error(e)
            } finally {
                recorder?.release()
            }
            // Clearing the field lets the next startNoiseTracking build a fresh recorder.
            recorder = null
        }
        //endregion

        sensorManager.unregisterListener(this)
    }
}
