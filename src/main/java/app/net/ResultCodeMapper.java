/*
 * Turns a liveness SDK result into the code an Activity returns to its caller.
 */
package app.net;

import android.app.Activity;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

/**
 * 活体检测结果码 → Activity 结果码：通过为 RESULT_OK，其余依次从 RESULT_FIRST_USER 起
 */
public class ResultCodeMapper {
    public static int toResultCode(ResultCode resultCode) {
        // Codes follow the enum's declaration order: ordinal 3 gives RESULT_FIRST_USER + 3 = 4.
        return resultCode == ResultCode.OK ? Activity.RESULT_OK : Activity.RESULT_FIRST_USER + resultCode.ordinal();
    }
}
