/*
 * Gets the device position once per owner lifecycle and publishes it through ApplicationEx.lat,
 * lng and myAdress. Construction registers the object as an observer of the owner's lifecycle.
 * onCreate obtains the system LocationManager and, when no address is stored yet, starts location.
 * startLocation prefers an enabled GPS provider, then network, and uses the last known fix if
 * there is one, otherwise listening for updates. Each fix is reverse-geocoded off the main thread,
 * and onDestroy removes the listener.
 */
package com.torritro.f.ch.kotlin.manager

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torritro.f.ch.ApplicationEx
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.filelog.logI
import com.torritro.f.ch.kotlin.utils.toJsonString
import com.torritro.f.ch.util.log.AppLogger
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyLocationManager(private val owner: LifecycleOwner, private val context: Context) :
    DefaultLifecycleObserver {
    /**
     * Stays null until onCreate, so a startLocation call made earlier returns without doing
     * anything.
     */
    private var locationManager: LocationManager? = null
    /**
     * Built in init; destroyLocation unregisters it and clears the field.
     */
    private var locationListener: LocationListener? = null

    init {
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                logD(
                    s = "onLocationChanged location =" + toJsonString(location),
                    tag = TAG
                )
                ApplicationEx.lat = location.latitude
                ApplicationEx.lng = location.longitude
                val string = "纬度为：" + location.latitude + ",经度为：" + location.longitude
                AppLogger.i(TAG, "string" + string)
                // Geocoding blocks on I/O, so it runs on the IO dispatcher in the owner's scope,
                // which is cancelled when the owner is destroyed.
                owner.lifecycleScope.launch(Dispatchers.IO) {
                    ApplicationEx.myAdress = getAddress(location)
                }

            }

            override fun onProviderDisabled(provider: String) {
                logD(s = "onProviderDisabled arg0 =$provider", tag = TAG)
            }

            override fun onProviderEnabled(provider: String) {
                logD(s = "onProviderEnabled arg0 = $provider", tag = TAG)
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                logD(
                    s = "onStatusChanged arg0 = " + provider + " arg1 = " + status + " arg2 = " + toJsonString(
                        extras
                    ), tag = TAG
                )
            }

        }

        // Registering here means onCreate and onDestroy below are driven by the owner's lifecycle
        // without further calls from outside.
        owner.lifecycle.addObserver(this)
    }

    private fun destroyLocation() {
        locationListener?.also {
            locationManager?.removeUpdates(it)
            locationListener = null
        }
    }

    /**
     * Reverse-geocodes at most one result and joins its first two address lines; returns an empty
     * string when there is no result or when any step throws.
     */
    private fun getAddress(location: Location): String {
        var addList: MutableList<Address> = ArrayList()
        var address = ""
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            addList = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1
            )!!
            if (addList.size > 0) {
                address = try {
                    // A missing second line is concatenated as the text "null", e.g. "12 Main St"
                    // + null gives "12 Main Stnull", which the replace below strips back to "12
                    // Main St".
                    addList[0].getAddressLine(0) + addList[0].getAddressLine(
                        1
                    )
                } catch (e: Exception) {
                    addList[0].getAddressLine(0)!!
                }
            }
            address = address.replace("null", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return address
    }

    private fun initAndStartLocation() {
        //获取地理位置管理器
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Skips the lookup when an address is already stored, so a later owner does not repeat it.
        if (TextUtils.isEmpty(ApplicationEx.myAdress)) {
            startLocation()
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocation(){
        if (locationManager == null) {
            return
        }
        /**
         * getProviders(true)：获取所有可用的位置提供器
         * getProviders(false)：获取所有的位置提供器
         * LocationProvider.OUT_OF_SERVICE：状态　，服务区状态
         * LocationProvider.TEMPORARILY_UNAVAILABLE：状态　，临时的
         * LocationProvider.AVAILABLE：状态　，可用的
         */
        val providers: List<String> = locationManager!!.getProviders(true)
        // Stays null when neither GPS nor network is enabled, in which case nothing is requested.
        var locationProvider: String? = null

        // GPS is checked first, so it is chosen whenever both providers are enabled.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER
            logI(s = "is GPS", tag = TAG)
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            logI(s = "is network", tag = TAG)

        }
        // With a provider chosen, a cached fix is used directly; without one, updates are
        // requested at most every 3000 ms and only after a move of at least 1 metre.
        locationProvider?.also { provider ->
            //获取最新的地理位置信息
            val lastLocation = locationManager!!.getLastKnownLocation(provider)
            //使用getLastKnownLocation的方法得到的地点可用

            lastLocation?.also { location ->
                ApplicationEx.lat = location.latitude
                ApplicationEx.lng = location.longitude

                val string = "纬度为：" + location.latitude + ",经度为：" + location.longitude
                AppLogger.i(TAG, "string" + string)
                // Geocoder blocks, so the address is resolved on a separate thread while the
                // coordinates above are already set.
                Thread { ApplicationEx.myAdress = getAddress(location) }.start()
                // A cached fix is enough, so the listener is unregistered and no updates are
                // requested.
                destroyLocation()
                logI(s = "onActivityStopped", tag = TAG)

            } ?: locationManager?.requestLocationUpdates(
                provider,
                3000,
                1F,
                locationListener!!
            )
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initAndStartLocation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops updates so the listener does not outlive the owner.
        destroyLocation()
    }

    companion object {
        const val TAG = "LocationManager"
    }
}
