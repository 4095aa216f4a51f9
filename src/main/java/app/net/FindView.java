/*
 * The discover tab's view contract, through which the presenter hands over the fetched discover
 * list.
 */
package app.net;

import com.valdelor.lite.model.bean.FindBean;

/**
 * The discover tab as its presenter sees it.
 */
public interface FindView extends BaseView {

    void showFindList(FindBean findBean);
}
