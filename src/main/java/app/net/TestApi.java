/*
 * A Retrofit service with one call: a GET of test, with the body kept raw as a ResponseBody.
 */
package app.net;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

/**
 * Connectivity check used by the test screen.
 */
public interface TestApi {
    @GET("test")
    Observable<ResponseBody> test();
}
