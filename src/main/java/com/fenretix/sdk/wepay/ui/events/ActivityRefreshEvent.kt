package com.fenretix.sdk.wepay.ui.events

//通知某个界面刷新或关闭
data class ActivityRefreshEvent(val activity: Class<*>, val refresh: Boolean)
