/*
 * Retrofit service with one call that posts a raw body.
 */
package app.net;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Upload service of the upload host.
 */
public interface FileApi {
    /**
     * Wrapped in Response, so an HTTP error status still arrives as a normal emission; only
     * network failures become errors.
     */
    @POST("file/upload")
    Observable<Response<ResponseBody>> upload(@Body RequestBody body);
}
