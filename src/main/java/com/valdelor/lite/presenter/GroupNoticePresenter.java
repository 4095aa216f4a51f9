/*
 * Backs the group notice list: it loads announcements page by page, deletes a notice, and pins or
 * unpins one. Each result goes to NoticeListView, with the list position where a single row is
 * affected. The public currentPage field is the only state shared across calls; loadAnnouncements
 * moves it before each request and restores it if the request fails.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.GroupNoticeListBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import org.json.JSONObject;

import app.net.NoticeListView;
import app.net.ApiClient;

public class GroupNoticePresenter extends BasePresenter<NoticeListView> {
    /**
     * The 1-based number of the last requested page. It is public, so callers can read or reset
     * it.
     */
    public int currentPage = 1;

    @Override
    public void onDestroy() {

    }

    /**
     * position is not sent to the server; it is handed back to onNoticeDeleted after success so
     * the view can find that row.
     */
    public void deleteNotice(String g_id, String notice_id, int position) {
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("noticeId", notice_id);
        map.put("groupId", g_id);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getApi()
                .deleteNotice(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onSuccess(NewBaseData<JSONObject> announcement) {
                        view.hideLoading();
                        view.onNoticeDeleted(position);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));

    }

    public void loadAnnouncements(String g_id, boolean isRefresh) {
        // Saved before the counter moves so that a failed request can undo the change.
        final int previousPage = currentPage;
        // A refresh always asks for page 1, while loading more asks for the next page; for
        // example, currentPage 2 requests page 3.
        if (isRefresh)
            currentPage = 1;
        else {
            ++currentPage;
        }
        view.showLoading("");
        HashMap<String, Object> data = new HashMap<>();
        // Each request asks for a fixed page size of 50 rows.
        data.put("size", 50);
        data.put("current", currentPage);
        data.put("groupId", g_id);
        data.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getApi()
                .getNoticeList(data)
                .subscribeWith(new BaseNetCallback<GroupNoticeListBean>() {
                    @Override
                    public void onSuccess(NewBaseData<GroupNoticeListBean> groupNoticeListBeanNewBaseData) {
                        view.hideLoading();

                        // The rows are passed with isRefresh so the view can tell a refresh from
                        // an appended page.
                        view.onAnnouncementsLoaded(groupNoticeListBeanNewBaseData.getData().getRows(), isRefresh);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // restore the page counter so the same page is requested again
                        currentPage = previousPage;
                        // For example, with currentPage 3 a load-more moves it to 4; if that
                        // request fails it is back at 3, so the next load-more asks for page 4
                        // again. Unlike the other callbacks here, super.onError is not called.
                        view.hideLoading();
                        // The view is told whether the failed load was a refresh or a load-more.
                        view.setLoading(isRefresh);
                    }
                }));

    }

    /**
     * Uses the same pin toggle as the detail screen: topStatus 1 sends "0", and any other value
     * sends "1". On success the notice is flipped and returned with pos.
     */
    public void toggleTop(Announcement notice, int pos) {
        view.showLoading("");
        HashMap<String, Object> map_top = new HashMap<>();
        map_top.put("groupId", notice.getG_id());
        map_top.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map_top.put("noticeId", notice.getNotice_id());
        if (notice.getTopStatus() == 1)
            map_top.put("status", "0");
        else
            map_top.put("status", "1");
        addDisposable(ApiClient.getApi()
                .setNoticeTop(map_top)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onSuccess(NewBaseData<String> announcement) {
                        view.hideLoading();
                        // The caller's own Announcement instance is changed, so any list holding
                        // it already shows the new status when updateTopState runs.
                        if (notice.getTopStatus() == 1) {
                            notice.setTopStatus(0);
                            view.updateTopState(notice, pos, false);
                        } else {
                            notice.setTopStatus(1);
                            view.updateTopState(notice, pos, true);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));

    }
}
