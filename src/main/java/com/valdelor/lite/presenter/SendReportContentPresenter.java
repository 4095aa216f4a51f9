/*
 * Sends a user report to the server and drives the report screen's feedback. submitReport rejects
 * empty text locally. Otherwise it posts the reporter's uid and nickname, taken from the
 * application's user info, along with the target, the text, the attachment and the title. On
 * success it shows a toast and finishes the activity it was given; on failure it only hides
 * loading.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.net.ApiClient;
import app.net.SendReportContentView;

public class SendReportContentPresenter extends BasePresenter<SendReportContentView> {
    @Override
    public void onCreate() {

    }

    /**
     * 提交用户举报信息
     *
     * @param content     文字举报内容
     * @param attachedPic 举报附件
     * @param toName      被举报人
     * @param targetId    被举报人id
     * @param activity    当前页面
     * @param reportTitle 举报理由
     */
    public void submitReport(String content, String attachedPic, String toName, String targetId, Activity activity, String reportTitle) {
        // Empty content is rejected before any request is made, and loading is cleared here just
        // as on the success and error paths.
        if (TextUtils.isEmpty(content)) {
            view.hideLoading();
            view.showToast(R.string.The_report_cannot_be_empty);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("reportUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("reportNickname", LiteApplication.getInstance().getUserInfoBean().getNickname());
        map.put("reportContent", content);
        map.put("reportToUid", targetId);
        map.put("reportToNickname", toName);
        // attachedPic goes out as is under file_attach; a HashMap accepts a null value here.
        map.put("file_attach", attachedPic);
        map.put("reportTitle", reportTitle);
        addDisposable(ApiClient.getInstance().reportContent(map).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onError(int errorCode, String error) {
                // The base class handles the error first, then the loading indicator is cleared
                // and the screen stays open.
                super.onError(errorCode, error);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                view.hideLoading();
                view.showToast(R.string.To_report_success);
                // The screen closes only after a successful submission.
                activity.finish();
            }
        }));
    }
}
