package app.dalvinex

import api.ApiClient
import api.WeatherApi
import com.ixnevex.drive.api.responses.ContentDashboardResult
import com.ixnevex.drive.models.OpenWeatherResponse
import retrofit2.Callback

/**
 * The dashboard's two sources: the posts the backend serves and the weather at a place from
 * OpenWeatherMap.
 */
class OpenWeatherRepository(private val weatherApi: WeatherApi) : DashboardApi {

    override fun fetchDashboardContent(callback: Callback<ContentDashboardResult>) {
        ApiClient.sleepScoreApi.getDashboardContent().enqueue(callback)
    }

    /** [appId] carries what the caller passes there: the units ("metric" or "imperial"). */
    override fun fetchWeather(latitude: String, longitude: String, appId: String, callback: Callback<OpenWeatherResponse>) {
        weatherApi.getWeather(latitude, longitude, appId, WEATHER_APP_ID).enqueue(callback)
    }

    companion object {
        private const val WEATHER_APP_ID = "drive"
    }
}
