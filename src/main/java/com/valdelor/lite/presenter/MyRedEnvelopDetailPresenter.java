/*
 * Loads one year of a user's red-envelope statistics, either sent or received, one page at a time,
 * and pushes the records and totals to the view. loadData builds the selectable years once from
 * the current year and then runs a refreshing loadPage. setYear changes the year used by later
 * loads. currentPage is shared between calls: each request posts the current value and advances
 * it, and an empty page or an error steps it back so the next call asks for the same page again.
 */
package com.valdelor.lite.presenter;

import android.util.ArrayMap;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.RedEnvelopStaisticalBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.net.TimeHelper;
import app.net.DateFormatUtils;
import app.net.RedEnvelopDetailView;

/**
 * 红包统计P
 *
 */
public class MyRedEnvelopDetailPresenter extends BasePresenter<RedEnvelopDetailView> {
    /**
     * Next page number to request, starting at 1. loadPage posts it and increments it before the
     * reply arrives.
     */
    public int currentPage = 1;

    /**
     * Year sent with every request; it is set from the current year on the first loadData, or by
     * setYear.
     */
    public int year;
    /**
     * Null until the first loadData; after that it holds the current year and the two years before
     * it, oldest first.
     */
    public List<Integer> years;

    @Override
    public void onCreate() {
    }

    /**
     * @param send true 发 false 收
     */
    public void loadData(boolean send) {
        // The current year as a four-digit string, taken from the device clock through TimeHelper.
        String essence = DateFormatUtils.formatDate(TimeHelper.getCurrentTimeMillis(), new SimpleDateFormat("yyyy"));
        // The years are built only once, so a later loadData keeps any year chosen through setYear
        // instead of resetting it.
        if (years == null) {
            years = new ArrayList();
            int parseInt = Integer.parseInt(essence);
            // If the current year is Y, the list becomes Y-2, Y-1, Y, and Y is selected and shown.
            years.add(parseInt - 2);
            years.add(parseInt - 1);
            years.add(parseInt);
            year = parseInt;
            view.showYear(parseInt);
        }
        // Always a refresh, so paging restarts from page 1.
        loadPage(send, true);
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * refresh resets paging to page 1 and is passed on to showRecords, so the view can replace its
     * list rather than append to it.
     */
    public void loadPage(boolean send, boolean refresh) {
        if (refresh) currentPage = 1;
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap();
        params.put("year", year);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // Post-increment: with currentPage at 1, page 1 is requested and the field is already 2
        // while the request is in flight.
        params.put("current", currentPage++);
        params.put("size", 100);
        if (send) {
            addDisposable(ApiClient.getInstance().getSendStatistics(params).subscribeWith(new BaseNetCallback<RedEnvelopStaisticalBean>() {
                @Override
                public void onSuccess(NewBaseData<RedEnvelopStaisticalBean> response) {
                    // A missing or empty list steps the counter back. For example, page 3 is
                    // requested, the counter becomes 4, the page comes back empty and the counter
                    // returns to 3, so the next load asks for page 3 again rather than skipping
                    // past the end.
                    if (response.getData().getSendList() == null || response.getData().getSendList().getSize() == 0) {
                        currentPage--;
                    }
                    view.hideLoading();
                    // Records are shown only when a list is present, but the totals below are
                    // shown on every success, so they refresh even when the page is empty.
                    if (response.getData().getSendList() != null) {
                        view.showRecords(response.getData().getSendList().getRecords(), refresh);
                    }
                    view.showStatistics(response.getData().getSendtotal().getSumMoney(), response.getData().getSendtotal().getRedPackCount());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    view.hideLoading();
                    // Undoes the increment made when the request was built, so a retry asks for
                    // the page that failed.
                    currentPage--;
                }
            }));

        } else {
            // Same flow as the send branch, but it uses the receive endpoint and the receive list
            // and receive total fields.
            addDisposable(ApiClient.getInstance().getReceiveStatistics(params).subscribeWith(new BaseNetCallback<RedEnvelopStaisticalBean>() {
                @Override
                public void onSuccess(NewBaseData<RedEnvelopStaisticalBean> response) {
                    if (response.getData().getReceiveList() == null || response.getData().getReceiveList().getSize() == 0) {
                        currentPage--;
                    }
                    view.hideLoading();
                    if (response.getData().getReceiveList() != null) {
                        view.showRecords(response.getData().getReceiveList().getRecords(), refresh);
                    }
                    view.showStatistics(response.getData().getReceiveTotal().getSumMoney(), response.getData().getReceiveTotal().getRedPackCount());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    view.hideLoading();
                    currentPage--;
                }
            }));
        }
    }

    /**
     * Before loadData has run this returns a new empty list, so callers never get null. After that
     * it returns the shared list itself.
     */
    public List<Integer> getYears() {
        if (years == null) return new ArrayList<>();
        return years;
    }
}
