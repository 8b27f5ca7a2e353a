/*
 * Declares two Retrofit-callback calls: one for dashboard content, one for weather at a string
 * latitude and longitude with an app id.
 */
package app.dalvinex;

import com.ixnevex.drive.api.responses.ContentDashboardResult;
import com.ixnevex.drive.models.OpenWeatherResponse;

import retrofit2.Callback;

public interface DashboardApi {
  public void fetchDashboardContent(Callback<ContentDashboardResult> callback);

  public void fetchWeather(String latitude, String longitude, String appId,
      Callback<OpenWeatherResponse> callback);
}
