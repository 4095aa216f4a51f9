/*
 * Mutable code and name, with an isClick flag defaulting to true.
 */
package com.welmebex.wepay.net.bean

import androidx.annotation.Keep

@Keep
data class ServiceBean(
    var code: String,
    var name: String,
    var isClick: Boolean = true
)
