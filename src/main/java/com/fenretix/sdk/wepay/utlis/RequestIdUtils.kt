/*
 * Each read returns the current epoch milliseconds followed by an unpadded random number from 0 to
 * 9998.
 */
package com.fenretix.sdk.wepay.utlis

import kotlin.random.Random

object RequestIdUtils {
    val requestId: String
        get() = "" + System.currentTimeMillis() + Random.nextInt(9999)
}
