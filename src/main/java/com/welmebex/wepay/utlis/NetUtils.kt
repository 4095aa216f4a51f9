/*
 * Reads the device's Wi-Fi MAC address and its first non-loopback IPv4 address, each with a fixed
 * fallback string.
 */
package com.welmebex.wepay.utlis

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

object NetUtils {
    @SuppressLint("HardwareIds")
    fun getMacAddress(context: Context): String {
        // A null WifiManager or null connection info falls through the safe calls to the fixed
        // address string below.
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifi?.connectionInfo?.macAddress ?: "02:00:00:00:00:00"
    }

    //本机IP
    fun getNetIp(): String {
        for (nif in NetworkInterface.getNetworkInterfaces()) {
            for (address in nif.inetAddresses) {
                if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: ""
            }
        }
        return "127.0.0.1"
    }
}
