/*
 * Builds PipelineDraweeController instances from shared dependencies that init stores in fields.
 * init must run before createDataSource or fetchDataSource. Otherwise the resources check throws
 * IllegalStateException. fetchDataSource calls createDataSource with no per-call drawable
 * factories. createDataSource passes the stored fields to createProducerDataSource, which builds
 * the controller and attaches the per-call factories. If a supplier was stored, the controller's
 * debug overlay flag is then set from that supplier.
 */
package app.net;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class DataSourceFactory {

    /**
     * A non-null value is the only sign createDataSource uses to decide that init has run.
     */
    private Resources resources;

    private DeferredReleaser imageConfig;

    private DrawableFactory imageRequest;

    private Executor executor;

    private MemoryCache<CacheKey, CloseableImage> memoryCache;

    /**
     * Given to every controller's constructor as its default drawable factories. Per-call
     * factories are attached separately.
     */
    @Nullable
    private ImmutableList<DrawableFactory> defaultRequests;

    /**
     * Queried on every createDataSource call, so a change in its value affects only controllers
     * built after the change.
     */
    @Nullable
    private Supplier<Boolean> prefetchEnabled;

    /**
     * Each call overwrites all fields. Controllers built earlier keep the objects they were
     * constructed with.
     */
    public void init(
            @Nullable Resources resources,
            @Nullable DeferredReleaser imageConfig,
            DrawableFactory imageRequest,
            Executor executor,
            MemoryCache<CacheKey, CloseableImage> memoryCache,
            ImmutableList<DrawableFactory> defaultRequests,
            Supplier<Boolean> prefetchEnabled) {
        this.resources = resources;
        this.imageConfig = imageConfig;
        this.imageRequest = imageRequest;
        this.executor = executor;
        this.memoryCache = memoryCache;
        this.defaultRequests = defaultRequests;
        this.prefetchEnabled = prefetchEnabled;
    }

    /**
     * Convenience entry point that supplies no per-call drawable factories.
     */
    public PipelineDraweeController fetchDataSource(
            Supplier<DataSource<CloseableReference<CloseableImage>>> dataSourceSupplier,
            String controllerId,
            CacheKey callerContextImgKey,
            Object callerContext) {
        return createDataSource(dataSourceSupplier, controllerId, callerContextImgKey, callerContext, null);
    }

    /**
     * Uses only its parameters and no fields, so it can be called without init.
     */
    public PipelineDraweeController createProducerDataSource(
        @Nullable Resources resources,
        @Nullable DeferredReleaser imageConfig,
        DrawableFactory imageRequest,
        Executor executor,
        MemoryCache<CacheKey, CloseableImage> memoryCache,
        ImmutableList<DrawableFactory> defaultRequests,
        ImmutableList<DrawableFactory> requests,
        Supplier<DataSource<CloseableReference<CloseableImage>>> dataSourceSupplier,
        String controllerId,
        CacheKey callerContextImgKey,
        Object callerContext) {
        PipelineDraweeController result =
                new PipelineDraweeController(
                        resources, imageConfig, imageRequest, executor, memoryCache, dataSourceSupplier,
                        controllerId, callerContextImgKey, callerContext, defaultRequests);
        // Custom factories are attached after construction, in addition to the default list given
        // to the constructor.
        result.setCustomDrawableFactories(requests);
        return result;
    }

    public PipelineDraweeController createDataSource(
        @Nullable Supplier<DataSource<CloseableReference<CloseableImage>>> dataSourceSupplier,
        String controllerId,
        CacheKey callerContextImgKey,
        Object callerContext, ImmutableList<DrawableFactory> requests) {
        // Because resources is the marker for init, calling init with null resources also fails
        // this check.
        Preconditions.checkState(this.resources != null, "init() not called");
        PipelineDraweeController dataSource =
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

        // When no supplier was given, the controller's debug overlay setting is left untouched.
        if (prefetchEnabled != null) {
            dataSource.setDrawDebugOverlay(prefetchEnabled.get());
        }

        return dataSource;
    }
}
