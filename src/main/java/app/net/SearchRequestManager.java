/*
 * One shared instance turns the parameter map into a request body with ApiClient.toGsonBody, calls
 * searchGroup, and blocks the calling thread in blockingFirst() until the first Result arrives for
 * the caller to unwrap.
 */
package app.net;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava2.Result;

/** The global search's server side: groups with a member matching the keyword, asked and awaited on the caller's thread. */
public class SearchRequestManager {
    private static final SearchRequestManager INSTANCE = new SearchRequestManager();

    public static SearchRequestManager getInstance() {
        return INSTANCE;
    }

    public Result<ResponseBody> search(Map<String, Object> params) {
        return ApiClient.getApi().searchGroup(ApiClient.toGsonBody(params)).blockingFirst();
    }
}
