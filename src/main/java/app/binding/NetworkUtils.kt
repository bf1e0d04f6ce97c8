/*
 * Reports whether the active network has both internet capability and system-validated
 * connectivity. A missing service, no active network, no capabilities or any exception all give
 * false.
 */
package app.binding

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            cm?.activeNetwork?.let {
                cm.getNetworkCapabilities(it)?.run {
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } ?: false
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

}
