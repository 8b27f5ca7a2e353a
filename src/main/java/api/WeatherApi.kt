/*
 * Declares one Retrofit GET on data/2.5/weather. Latitude, longitude, units and app id are all
 * passed as string query parameters, and the call returns a Call of OpenWeatherResponse.
 */
package api

import com.ixnevex.drive.models.OpenWeatherResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** OpenWeatherMap current weather (AppModule.provideWeatherService). */
interface WeatherApi {

    @GET("data/2.5/weather")
    fun getWeather(@Query("lat") latitude: String, @Query("lon") longitude: String,
                   @Query("units") units: String, @Query("appid") appId: String): Call<OpenWeatherResponse>
}
