/*
 * Loads the Find module data through ApiClient and passes it to FindView only when the response
 * body is non-null; a null body or a failed call leaves the view unchanged, apart from
 * BaseNetCallback's default error handling.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.model.bean.FindBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.FindView;

public class FindPresenter extends BasePresenter<FindView> {

    @Override
    public void onDestroy() {

    }

    /** 加载Find模块数据 */
    public void loadFindList() {
        addDisposable(ApiClient.getInstance().getFind().subscribeWith(new BaseNetCallback<FindBean>() {
            @Override
            public void onSuccess(NewBaseData<FindBean> baseData) {
                if (baseData.getData() != null) {
                    view.showFindList(baseData.getData());
                }
            }
        }));
    }
}
