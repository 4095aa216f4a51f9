/*
 * Listens for system date, time and timezone change broadcasts and then recomputes the gap between
 * the device clock and a server clock. onReceive filters the three actions and calls
 * checkAndSyncTime, which runs the blocking syncTime on an RxJava io thread. syncTime fetches the
 * server time through ApiClient and stores the resulting offset with TimeUtils.saveOffset. Every
 * failure is logged and reported as false.
 */
package com.valdelor.module_base.broadReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.net_utils.NewBaseData;

import okhttp3.ResponseBody;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import io.reactivex.Observable;
import app.net.TimeUtils;
import app.net.AppLogger2;
import app.net.ApiClient;

public class DateTimeReceiver extends BroadcastReceiver {

    private static final String TIMEZONE_CHANGED_ACTION = "android.intent.action.TIMEZONE_CHANGED";
    private static final String TIME_SET_ACTION = "android.intent.action.TIME_SET";
    private static final String DATE_CHANGED_ACTION = "android.intent.action.DATE_CHANGED";

    /**
     * The result is emitted but nothing consumes it: subscribe() has no observer. syncTime catches
     * its own exceptions, so the emitter completes normally even when a sync fails.
     */
    public static void checkAndSyncTime() {
        Observable.create(emitter -> {
            boolean result = syncTime();
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }


    /**
     * Blocks the calling thread in blockingFirst until the first response arrives, so off the main
     * thread it should be called through checkAndSyncTime. It returns true only after an offset
     * has been saved. A null observable, a rejected response or any exception returns false.
     */
    public static boolean syncTime() {
        try {
            Observable<Response<ResponseBody>> call = ApiClient.getInstance().fetchTime();
            if (call != null) {
                NewBaseData<ResultSingleBean> data = NewBaseData.handlerResponse(call.blockingFirst(), ResultSingleBean.class);
                long time = System.currentTimeMillis();
                long dx = System.currentTimeMillis() - time;
                Log.i("校准时间", "校准时间网络延时:" + dx);
                // Only a response whose code equals 10000 is used. The offset is current device
                // millis minus (server systemTime + dx); for example, device 1,000,500 with server
                // 1,000,000 and dx 0 saves 500.
                if (data != null && data.getCode() == 10000) {
                    //电话时间-(后台调用接口的时间+网络超时时间)
                    long offset = (System.currentTimeMillis()) - (data.getData().getSystemTime() + dx);
                    TimeUtils.saveOffset(offset);
                    AppLogger2.logInfo("校准时间 成功:" + offset);
                    return true;
                } else {
                    AppLogger2.logError("校准时间失败");
                }
            } else {
                AppLogger2.logError("校准时间失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger2.logError("校准时间失败");
        }
        return false;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action delivered to this receiver is ignored.
        if (DATE_CHANGED_ACTION.equals(action) ||
                TIME_SET_ACTION.equals(action) ||
                TIMEZONE_CHANGED_ACTION.equals(action)) {
            checkAndSyncTime();
        }
    }
}
