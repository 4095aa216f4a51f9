/*
 * Mutable SDK-wide settings; @JvmField makes isDebug a plain static field for Java, and
 * maxFileLength is 1,048,576 bytes.
 */
package com.fenretix.sdk.wepay.constant

import java.io.File

object ConfigConstants {
    //调试日志
    @JvmField
    var isDebug = false

    //上传图片最大字节数
    const val maxFileLength = 1024 * 1024

    //图片保存目录, set by WalletPay.init to the app's files folder
    var weboxFilePath = System.getProperty("java.io.tmpdir") + File.separator + "webox" + File.separator
}
