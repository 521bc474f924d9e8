/*
 * Creates the single Retrofit instance when the class loads. Gson turns JSON bodies into objects,
 * and service methods may return RxJava 2 types. AppApiService is built once and held in a final
 * field, so each getter returns that same object.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Every accessor below is the same AppApiService; the callers
 * use different names for it.
 */
public class ApiClient {

    public static final String BASE_URL = "http://api.example/";

    /**
     * Created eagerly, so the Retrofit setup runs the first time ApiClient is used.
     */
    public static ApiClient instance = new ApiClient();

    public final AppApiService service;

    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AppApiService.class);
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public AppApiService getApi() {
        return service;
    }

    public AppApiService getApiService() {
        return service;
    }

    public AppApiService getService() {
        return service;
    }

    public AppApiService service() {
        return service;
    }

    public AppApiService userApi() {
        return service;
    }
}
