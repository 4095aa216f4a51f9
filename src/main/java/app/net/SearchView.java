/*
 * One callback carries a search's outcome: whether these are message results, the query they
 * answer, and the found items.
 */
package app.net;

import com.valdelor.module_base.model.bean.SearchResultBean;

import java.util.List;

/** The global search screen (SearchActivity): contacts, groups and chat records found for a keyword. */
public interface SearchView extends BaseView {
    void showSearchResults(Boolean isMessage, String query, List<SearchResultBean> results);
}
