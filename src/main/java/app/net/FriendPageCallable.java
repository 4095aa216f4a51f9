/*
 * Fetches one page of a user's friend list synchronously, for use off the main thread. call blocks
 * on the first emission of the API observable, parses it into a paged friend result and returns
 * its records.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.valdelor.module_base.model.bean.BasePagingRequestBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches one page (20 friends) of a user's friend list; null when the server does not answer
 * with it.
 */
public class FriendPageCallable implements Callable<List<FriendBean>> {
    private final String userUid;
    private final int current;

    public FriendPageCallable(String userUid, int current) {
        this.userUid = userUid;
        this.current = current;
    }

    @Override
    public List<FriendBean> call() {
        // start_time is sent empty and the page size is fixed at 20; current is passed through as
        // the page number.
        HashMap<String, String> params = StringUtils3.mapOf("userUid", userUid, "start_time", "");
        params.put("size", "20");
        params.put("current", String.valueOf(current));
        NewBaseData<BasePagingRequestBean<FriendBean>> result = NewBaseData.handlerResponse(
                ApiClient.getInstance().getFriends(params).blockingFirst(),
                new TypeToken<BasePagingRequestBean<FriendBean>>() {
                });
        // Only code 10000 with data counts as success. Any other code, an unparsed response or
        // missing data gives null rather than an empty list, so a failed page differs from an
        // empty one.
        if (result == null || result.getCode() != 10000 || result.getData() == null) {
            return null;
        }
        return result.getData().getRecords();
    }
}
