/*
 * Shows a screen that asks for microphone and coarse location permission and, once they are
 * granted, starts noise and light tracking and fetches a forecast for the device's position.
 * onViewCreated checks both permissions, and each permission request re-runs the same check when
 * it returns, so the grant and refusal paths share one code path. For location, a last known
 * position is used directly; if there is none, high-accuracy updates are requested and the first
 * result fetches the forecast and unregisters the callback. Brightness and noise values from the
 * view model drive the two glow views, and onDestroy stops tracking and any pending location
 * updates.
 */
package meldevio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import app.base.BaseFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import activity.result.contract.RequestPermissionContract
import app.databinding.MeldeVioBinding
import com.ixnevex.drive.R
import app.util.CountryChecker
import app.util.setGone
import app.util.setVisible

class LocationPermissionFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MeldeVioBinding
    private val viewModel: MeldeVioViewModel by viewModels()
    /**
     * Stays null until the permission and GPS checks both pass, so stopLocationUpdates does
     * nothing before then.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * The permission result is ignored; the callback re-reads the current permission state
     * instead.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(RequestPermissionContract()) {
            checkLocationPermission()
        }
    private val audioPermissionLauncher =
        registerForActivityResult(RequestPermissionContract()) {
            checkAudioPermission()
        }
    /**
     * Takes only the first location, then unregisters so one update request yields one forecast
     * fetch; an empty result shows the GPS error and leaves the updates running.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isNotEmpty()) {
                val location = locationResult.locations[0]
                viewModel.fetchForecast(location, CountryChecker.isOutsideUs(requireContext()))
                stopLocationUpdates()
            } else {
                viewModel.showGpsError()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MeldeVioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs in onDestroy rather than onDestroyView, so tracking and updates outlive the view until
     * the fragment itself goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopTracking()
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsFacade.logEvent(AnalyticsEvent.SANCTUARY_SCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupClickListeners()
        observeGlowLevels()
        // Audio is checked before location, so noise and light tracking can start even when
        // location is refused.
        checkAudioPermission()
        checkLocationPermission()
    }

    private fun checkAudioPermission() {
        updateAudioState(
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
        )
    }

    /**
     * Only the GPS provider counts; a device with only network location enabled takes the GPS
     * error path.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun setupClickListeners() {
        binding.allowAccessButton.setOnClickListener {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

        // This button only re-runs the location check and opens no system settings.
        binding.settingsButton.setOnClickListener {
            checkLocationPermission()
        }

        binding.closeButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.allowLocationButton.setOnClickListener {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        binding.infoButtonIcon.setOnClickListener {
            parentFragmentManager.beginTransaction().apply {
                // The details fragment is added on top of this one and put on the back stack, so
                // back or its close button returns here.
                add(R.id.fragment_container, PopBackFragment(), "")
                addToBackStack(null)
            }.commit()
        }
    }

    private fun observeGlowLevels() {
        // Observers use viewLifecycleOwner so they are removed with the view rather than the
        // fragment.
        viewModel.brightness.observe(viewLifecycleOwner) { level ->
            binding.lightLevelView.setGlow(level)
        }
        viewModel.noiseLevel.observe(viewLifecycleOwner) { level ->
            binding.noiseLevelView.setGlow(level)
        }
    }

    private fun updateAudioState(granted: Boolean) {
        if (granted) {
            binding.allowAccessButton.setGone()
            // A cache directory path is passed only on API level 30 (R); every other level passes
            // null.
            val cacheDirPath = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                requireContext().cacheDir.absolutePath
            } else {
                null
            }
            viewModel.startNoiseTracking(cacheDirPath)
            viewModel.startLightTracking()
        } else {
            binding.allowAccessButton.setVisible()
        }
    }

    /**
     * Three outcomes: permission and GPS on fetch a location, permission without GPS shows the
     * error, and no permission shows the allow button.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (isGpsEnabled()) {
                binding.allowLocationButton.setGone()
                fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(requireActivity())
                // The listener runs asynchronously, so it can fire after the fragment has left its
                // activity.
                fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                    // A location that arrives after the fragment is destroyed starts no updates.
                    if (!isAdded) return@addOnSuccessListener
                    if (location == null) {
                        // No last known location, so ask for fresh updates instead
                        LocationRequest
                            .create()
                            .apply {
                                // Updates are asked for every 10000 ms, that is 10 s, but may
                                // arrive as often as every 5 s.
                                interval = 10000
                                fastestInterval = 5000
                                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            }
                            .run {
                                fusedLocationClient?.requestLocationUpdates(
                                    this,
                                    locationCallback,
                                    Looper.getMainLooper()
                                )
                            }
                    } else {
                        // A known last location is used as is, and no location updates are
                        // started.
                        viewModel.fetchForecast(location, CountryChecker.isOutsideUs(requireContext()))
                    }
                }

            } else {
                // The button is hidden here because the permission is already granted; only GPS is
                // missing.
                viewModel.showGpsError()
                binding.allowLocationButton.setGone()
            }
        } else {
            binding.allowLocationButton.setVisible()
        }
    }

    private fun stopLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }
}
