/*
 * Makes one blocking tab-bar query and either caches and returns the page or returns null.
 */
package app.net;

import com.valdelor.module_base.model.bean.WebPageInfoBean;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Asks the server, on the calling thread, for the web tab it offers without a password; the page
 * is kept as the fallback for the next start. Null when the server offers none.
 */
public class DefaultWebPageProvider {

    public static WebPageInfoBean getDefault(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tabbarId", "");
        params.put("tabbarIsFirst", "1");
        // blockingFirst waits for the first emission, so the caller's thread stays blocked for the
        // whole request.
        Response<ResponseBody> response = ApiClient.getInstance().queryTabbar(params, true).blockingFirst();
        if (!response.isSuccessful()) {
            return null;
        }
        NewBaseData<WebPageInfoBean> data = NewBaseData.handlerResponse(response, WebPageInfoBean.class);
        // Only code 10000 with data whose isExist is "1" counts as a page. Any other code, flag or
        // missing data returns null without touching the cache.
        if (data == null || data.getCode() != 10000 || data.getData() == null || !"1".equals(data.getData().getIsExist())) {
            return null;
        }
        // Saved under this uid before returning, so the fallback matches what the caller gets.
        WebPageCacheHelper.saveFallback(uid, data.getData());
        return data.getData();
    }
}
