/*
 * Reports whether the active network has Wi-Fi, cellular or Ethernet transport. It returns false
 * when the connectivity service, the active network or its capabilities are missing.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var result = false
        connectivityManager?.let {
            // Only the active network is checked, and a null activeNetwork yields null
            // capabilities and so false.
            val networkCapabilities = it.getNetworkCapabilities(it.activeNetwork)
            networkCapabilities?.let { networkCapabilities ->
                result = when {
                    // Any other transport, such as Bluetooth alone, falls to false, and a listed
                    // transport alone doesn't prove internet access.
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }


        }
        return result
    }
}
