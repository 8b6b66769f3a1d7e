/*
 * Turns the ConnectivityManager default-network callbacks into a LiveData<Boolean>, registering
 * only while the LiveData has active observers. Values are posted from the callback and delivered
 * to observers on the main thread.
 */
package com.renvarel.sparkli

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * While observed, follows the default network: true when one becomes available, false when it
 * is lost.
 */
class BaseNetworkConnectionObserver(context: Context) :
    LiveData<Boolean>() {
    private val cm =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * One callback instance is kept so that the object registered in onActive is the same one
     * unregistered in onInactive.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue, not setValue, because these callbacks are not guaranteed to arrive on the
            // main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Runs when the last active observer stops, for example when the activity drops to CREATED,
     * leaving no callback registered, as the test checks.
     */
    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }
}
