/*
 * Loads the current user's balance list a page at a time, 100 rows per page, and pushes each
 * page's rows to the view. page holds the next page to request and is shared across calls. A
 * refresh restarts it at 1, and a failed request steps it back so the same page is asked for
 * again.
 */
package com.valdelor.lite.presenter;

import android.util.ArrayMap;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.BalanceListBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.BalanceListView;

public class BalancePresenter extends BasePresenter<BalanceListView> {
    /**
     * Public, so callers can read or reset the next page to request.
     */
    public int page = 1;

    @Override
    public void onDestroy() {

    }

    public void loadBalance(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("size", 100);
        // Post-increment sends the current value and then advances it. For example, with page at 1
        // the request asks for current=1 and page becomes 2.
        params.put("current", page++);
        addDisposable(ApiClient.getInstance().getBalanceList(params).subscribeWith(new BaseNetCallback<BalanceListBean>() {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                // Undoes the increment made when the request was sent, so in the example above
                // page returns to 1 for a retry.
                page--;
                // Both callbacks check view for null before using it.
                if (view != null) {
                    view.finishLoading();
                }
            }

            @Override
            public void onSuccess(NewBaseData<BalanceListBean> baseData) {
                if (view != null) {
                    view.showBalances(baseData.getData().getRows());
                }
            }
        }));
    }
}
