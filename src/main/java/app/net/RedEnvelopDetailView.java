/*
 * Three calls the presenter makes: the year, the year's sum as a String with its record count, and
 * each page of records with a refresh flag.
 */
package app.net;

import com.valdelor.lite.model.bean.ItemRedEnvelopStatisticalBean;

import java.util.List;

/** View of my red-packet statistics: MyRedEnvelopDetailPresenter shows the year, the year's total and a page of records. */
public interface RedEnvelopDetailView extends BaseView {
    void showYear(int year);

    void showRecords(List<ItemRedEnvelopStatisticalBean> records, boolean refresh);

    void showStatistics(String sumMoney, int count);
}
