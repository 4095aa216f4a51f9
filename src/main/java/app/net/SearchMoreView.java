/*
 * A single callback delivers each page: the outcome flag, the page number, the keyword searched
 * and that page's results.
 */
package app.net;

import com.valdelor.module_base.model.bean.SearchResultBean;

import java.util.List;

/** The "more results" screen of one kind (SearchMoreActivity), one page at a time. */
public interface SearchMoreView extends BaseView {
    void onSearchResult(boolean resutlt, int page, String keyword, List<SearchResultBean> list);
}
