package app.net;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class DataSourceFactory {

    private Resources resources;

    private ImageConfig imageConfig;

    private ImageRequest imageRequest;

    private Executor executor;

    private MemoryCache<CacheKey, CloseableImage> memoryCache;

    @Nullable
    private ImmutableList<ImageRequest> defaultRequests;

    @Nullable
    private DataSupplier<Boolean> prefetchEnabled;

    /**
     * Stores the shared arguments that createDataSource reuses for every data source. It must run
     * before createDataSource, with non-null resources.
     */
    public void init(
            @Nullable Resources resources,
            @Nullable ImageConfig imageConfig,
            ImageRequest imageRequest,
            Executor executor,
            MemoryCache<CacheKey, CloseableImage> memoryCache,
            ImmutableList<ImageRequest> defaultRequests,
            DataSupplier<Boolean> prefetchEnabled) {
        this.resources = resources;
        this.imageConfig = imageConfig;
        this.imageRequest = imageRequest;
        this.executor = executor;
        this.memoryCache = memoryCache;
        this.defaultRequests = defaultRequests;
        this.prefetchEnabled = prefetchEnabled;
    }

    public ProducerDataSource fetchDataSource(
            DataSupplier<DataSourceResult<CloseableReference<CloseableImage>>> dataSourceSupplier,
            String controllerId,
            CacheKey callerContextImgKey,
            Object callerContext) {
        // Passes null for requests, so no request list is supplied.
        return createDataSource(dataSourceSupplier, controllerId, callerContextImgKey, callerContext, null);
    }

    /**
     * Builds only from its own arguments, not from the stored fields, so it works without init().
     */
    public ProducerDataSource createProducerDataSource(
        @Nullable Resources resources,
        @Nullable ImageConfig imageConfig,
        ImageRequest imageRequest,
        Executor executor,
        MemoryCache<CacheKey, CloseableImage> memoryCache,
        ImmutableList<ImageRequest> defaultRequests,
        ImmutableList<ImageRequest> requests,
        DataSupplier<DataSourceResult<CloseableReference<CloseableImage>>> dataSourceSupplier,
        String controllerId,
        CacheKey callerContextImgKey,
        Object callerContext) {
        ProducerDataSource result =
                new ProducerDataSource(
                        resources, imageConfig, imageRequest, executor, memoryCache, dataSourceSupplier,
                        controllerId, callerContextImgKey, callerContext, defaultRequests);
        // Request listeners are attached after construction rather than passed to the constructor.
        result.setRequestListeners(requests);
        return result;
    }

    public ProducerDataSource createDataSource(
        @Nullable DataSupplier<DataSourceResult<CloseableReference<CloseableImage>>> dataSourceSupplier,
        String controllerId,
        CacheKey callerContextImgKey,
        Object callerContext, ImmutableList<ImageRequest> requests) {
        // Only resources is checked, so a null resources counts as "init() not called". The other
        // fields are used as stored, even if null.
        Preconditions.checkState(this.resources != null, "init() not called");
        ProducerDataSource dataSource =
                createProducerDataSource(
                        resources,
                        imageConfig,
                        imageRequest,
                        executor,
                        memoryCache,
                        defaultRequests,
                        requests,
                        dataSourceSupplier,
                        controllerId,
                        callerContextImgKey,
                        callerContext);

        // The supplier is read once, when the data source is created. Later changes affect only
        // newer sources. With no supplier, setPrefetch is not called at all.
        if (prefetchEnabled != null) {
            dataSource.setPrefetch(prefetchEnabled.get());
        }

        return dataSource;
    }
}
